package lib.common.ui.load;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ui.common.dialog.LoadingDialog;

/**
 * The loading dialog of one page: show() puts the app's {@link LoadingDialog} up over this page.
 */
public class PageLoader extends LoadingDialog {
    public final Activity activity;

    public PageLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ties the loader to the page's lifecycle: a spinner still up when the page is destroyed is
     * taken down. Does nothing for a page that has no lifecycle.
     */
    public void init() {
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the spinner over this page.
     */
    public void show() {
        LoadingDialog.show(activity);
    }
}
