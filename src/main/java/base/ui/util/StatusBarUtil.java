package base.ui.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Paints a page's status bar: its colour, light or dark icons, and whether the content keeps
 * clear of the bar.
 */
public class StatusBarUtil {

    /**
     * Gives the activity's status bar the colour colorRes, with light (white) icons when
     * lightIcons is true and dark icons otherwise; fitsWindow keeps the content below the bar.
     * A null activity, or one with no window, is left as it is.
     */
    public static void setStatusBar(Activity activity, boolean lightIcons, boolean fitsWindow, int colorRes) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsWindow);
        }
    }

    /**
     * The same as {@link #setStatusBar(Activity, boolean, boolean, int)}.
     */
    public static void setStatusBarColor(Activity activity, boolean lightIcons, boolean fitsWindow, int colorRes) {
        setStatusBar(activity, lightIcons, fitsWindow, colorRes);
    }
}
