package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltevex.vep.application.MyApplication;

/**
 * Shows short messages to the user from any thread. An empty or null message shows nothing.
 * Notices stay up briefly; errors, warnings and alerts stay up longer, so they can be read.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Shows a brief notice. */
    public static void show(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    /** Shows a brief notice, the same as {@link #show(String)}. */
    public static void showToast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    /** Shows an error the user should read. */
    public static void showError(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    /** Shows a warning the user should read. */
    public static void showWarning(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    /** Shows an alert about the user's input. */
    public static void showAlert(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    /**
     * Shows the message on the main thread, posting to it when called from another thread.
     * Does nothing for an empty message or before the application has a context.
     */
    private static void toast(String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable r = () -> {
            Context context = MyApplication.getAppContext();
            if (context != null) {
                Toast.makeText(context, message, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
