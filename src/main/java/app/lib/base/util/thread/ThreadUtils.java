package app.lib.base.util.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class ThreadUtils {

    /**
     * Runs task on the main thread after delayMillis milliseconds (at once for 0 or less).
     */
    public static void postDelayed(Runnable task, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, Math.max(0, delayMillis));
    }
}
