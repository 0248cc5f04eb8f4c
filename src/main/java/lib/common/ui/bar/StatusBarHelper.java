package lib.common.ui.bar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Styles one activity's status bar: collect the settings with statusBarDarkFont and setBarFlags,
 * apply them with init(), and let go of the activity with destroy().
 */
public class StatusBarHelper {
    public Activity activity;
    public boolean darkFont;
    public float statusAlpha;
    public int barFlags;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * A helper for the given activity.
     */
    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /**
     * Asks for dark icons when darkFont is true. Where the system can't draw dark icons, the bar
     * is shaded black at statusAlpha (0 to 1) instead, so light icons stay readable.
     */
    public StatusBarHelper statusBarDarkFont(boolean darkFont, float statusAlpha) {
        this.darkFont = darkFont;
        this.statusAlpha = Math.max(0f, Math.min(1f, statusAlpha));
        return this;
    }

    /**
     * System UI visibility flags (View.SYSTEM_UI_FLAG_*) added to the window's on init().
     */
    public StatusBarHelper setBarFlags(int flags) {
        this.barFlags = flags;
        return this;
    }

    /**
     * Applies the settings to the activity's window; does nothing after destroy() or for an
     * activity with no window.
     */
    public void init() {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | barFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            window.setStatusBarColor(Color.argb(Math.round(statusAlpha * 255), 0, 0, 0));
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Lets go of the activity; later calls to init() do nothing.
     */
    public void destroy() {
        activity = null;
    }
}
