package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.teltevex.vep.application.MyApplication;

/**
 * Screen sizes and dp-to-pixel conversion for the device's display.
 */
public class DensityUtils {

    /**
     * dp to whole pixels at the display's density, rounded to nearest.
     */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Width in pixels of the area apps draw in (without the system bars).
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Full width in pixels of the display, system bars included.
     */
    public static int getRealScreenWidth() {
        return realMetrics().widthPixels;
    }

    /**
     * Full height in pixels of the display, system bars included.
     */
    public static int getRealScreenHeight() {
        return realMetrics().heightPixels;
    }

    /**
     * The display's full metrics; falls back to the app area before the application has a
     * context.
     */
    private static DisplayMetrics realMetrics() {
        Context context = MyApplication.getAppContext();
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return Resources.getSystem().getDisplayMetrics();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
