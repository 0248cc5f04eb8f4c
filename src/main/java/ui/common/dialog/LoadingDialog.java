package ui.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The app's one loading dialog: a spinner over the current page. show(Context) puts it up,
 * dismiss() takes it down; at most one is showing at a time.
 */
public class LoadingDialog {
    private static Dialog dialog;

    protected LoadingDialog() {
    }

    /**
     * Shows the spinner over the activity behind the given context (a wrapped context, such as a
     * WebView's, is unwrapped). A spinner already up on that activity stays; one on another
     * activity is replaced. Nothing is shown for a null context, a context with no activity, or
     * an activity that is finishing.
     */
    public static void show(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            return;
        }
        dismiss();
        Dialog d = new Dialog(activity);
        d.setOwnerActivity(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(new ProgressBar(activity));
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
        dialog = d;
    }

    /**
     * Takes the spinner down; does nothing when none is up.
     */
    public static void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            Activity owner = d.getOwnerActivity();
            if (owner == null || !owner.isDestroyed()) {
                d.dismiss();
            }
        }
    }

    /**
     * The activity a context stands for, looking through ContextWrappers; null if there is none.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
