/*
 * Logs warnings under a fixed tag while level is at most 4.
 */
package f.u.c.g.j0.push;

import android.util.Log;

public class PushLog {
    public static int level = 1;

    public static void warn(String text) {
        if (level <= 4) {
            Log.w("agtest", text);
        }
    }
}
