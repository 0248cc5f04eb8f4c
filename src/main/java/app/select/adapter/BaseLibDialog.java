/*
 * Base bottom-sheet dialog that builds its content from a subclass layout, applies a DialogConfig,
 * and forwards show and dismiss to an optional LibDialogListener. Subclasses supply getLayoutId,
 * initView and initData. The constructor calls the first two, and show calls initData each time
 * the dialog is shown.
 */
package app.select.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import com.teltevex.vep.R;

import app.dialog.config.DialogConfig;
import butterknife.ButterKnife;

/**
 * 自定义弹窗可以在这里
 **/
public abstract class BaseLibDialog extends com.google.android.material.bottomsheet.BottomSheetDialog implements DialogInterface.OnDismissListener {
    public LibDialogListener listener = null;

    public BaseLibDialog(Context context) {
        this(context, new DialogConfig.Builder().build());
    }

    public BaseLibDialog(Context context, DialogConfig config) {
        super(context, R.style.ThemeCommonDialogStyle);
        // getLayoutId and initView are called from this constructor before the subclass's own
        // field initializers have run, so they must not depend on those fields.
        View rootView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        setCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // This sets the window alpha, not the dim level; the default 1.0 keeps the window fully
        // opaque.
        lp.alpha = getDimAmount(); //设置透明度
        getWindow().setAttributes(lp);
        if (!config.isDimBehind()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        initView(rootView);
        setOnDismissListener(this);
    }

    public float getDimAmount() {
        return 1.0f;
    }

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract void initData();

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    public void setOnLibDialogListener(LibDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        initData();
        if (listener != null) {
            listener.onShow();
        }
    }

    public interface LibDialogListener {
        void onShow();

        void onDismiss(DialogInterface dialog);
    }
}
