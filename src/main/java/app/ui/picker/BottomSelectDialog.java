/*
 * Shows a full-width dialog anchored to the bottom of the screen. It lists BasicItemInfoEnumsBean
 * items in a RecyclerView and reports the choice through OnItemSelectListener. The view is built
 * once in the constructor. toggle then shows the dialog with a title and a type chosen by the
 * caller, or hides it if it is already showing. Tapping a row or cancel passes that type and an
 * item to the listener and dismisses the dialog, so the listener must be set before the dialog is
 * shown.
 */
package app.ui.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.BasicItemInfoEnumsBean;

import app.core.main.picker.adapter.BasicItemAdapter;

import java.util.List;

public class BottomSelectDialog extends Dialog {
    public List<BasicItemInfoEnumsBean> items;
    public View contentView;
    public TextView cancel;

    public RecyclerView recyclerView;
    public BasicItemAdapter adapter;
    public TextView titleView;
    public OnItemSelectListener listener;
    /**
     * Set by toggle each time the dialog opens and passed back in every callback, so one dialog
     * can serve several fields.
     */
    public int type;

    public BottomSelectDialog(@NonNull Context context, List<BasicItemInfoEnumsBean> data, int themeResId) {
        super(context, themeResId);
        // items must be assigned before initView runs, because initView hands them to the adapter.
        this.items = data;
        initView(context);
    }

    //初始化布局
    public void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_popup_window, null);

        cancel = contentView.findViewById(R.id.tv_cancel);
        titleView = contentView.findViewById(R.id.txt_title);
        recyclerView = contentView.findViewById(R.id.rv_content);
        setContentView(contentView);
        adapter = new BasicItemAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // listener is read without a null check, so a tap before
                // setPopWindowOnItemSelectListener throws. The item is taken from the adapter, not
                // from the items field.
                listener.onItemSelected(type, BottomSelectDialog.this.adapter.getItem(position));
                BottomSelectDialog.this.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel is reported as a separately built item made from -1 and the cancel label,
                // so the listener can tell it apart from a real row.
                BasicItemInfoEnumsBean itemBean = new BasicItemInfoEnumsBean(-1, "取消");
                listener.onItemSelected(type, itemBean);
                BottomSelectDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //设置弹窗宽度为屏幕宽度
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        this.contentView.setLayoutParams(params);

        //设置弹窗显示在底部及进入退出动画
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.AnimBottom);
    }

    //隐藏和显示弹窗
    public void toggle(int type, String title) {
        // When the dialog is already showing, this call only dismisses it and ignores its type and
        // title.
        if (isShowing()) {
            dismiss();
        } else {
            this.type = type;
            titleView.setText(title);
            show();
        }
    }

    //设置选中回调
    public void setPopWindowOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    //用于弹窗的item回调接口
    public interface OnItemSelectListener {
        void onItemSelected(int type, BasicItemInfoEnumsBean itemInfoBean);
    }
}
