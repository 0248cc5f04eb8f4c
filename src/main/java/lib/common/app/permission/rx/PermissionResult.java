package lib.common.app.permission.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The answer to one permission request: granted is true only when every permission asked for is
 * held.
 */
public class PermissionResult {
    public final String[] permissions;
    public final boolean granted;

    public PermissionResult(String[] permissions, boolean granted) {
        this.permissions = permissions;
        this.granted = granted;
    }

    /**
     * Opens this app's page in the system settings, where the user can grant what was refused.
     * Does nothing for a null context.
     */
    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
