package applet.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.filestore.StoreManager;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

/**
 * The app's entry into the applet SDK: opens an applet page in the applet screen, reads applet QR
 * codes, and clears the applet records on logout.
 */
public class FinClipHelper {

    private static final String TAG = "FinClipHelper";

    /** The app's own applet. */
    public static final String appId = "vep-applet";

    /**
     * Opens page {@code path} of applet {@code appId} in a new applet screen and records the applet
     * as used. A null activity or a blank appId does nothing; a blank path opens the home page.
     */
    public static void startApplet(Activity activity, String appId, String path) {
        Intent intent = appletIntent(activity, appId, path);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Like {@link #startApplet}, but returns to an applet screen already open (the pages above it
     * close) instead of stacking another one; used when coming back to the applet, e.g. after a
     * login it asked for. {@code path} may be null: the home page.
     */
    public static void startApplet2(Activity activity, String appId, String path) {
        Intent intent = appletIntent(activity, appId, path);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Handles a scanned code. An applet code (a link carrying an appId query parameter, such as the
     * app's own wdy2023://com.teltevex.vep/applet?appId=..&amp;path=..) opens that applet page; any
     * other http(s) link is handed to the browser. A null activity, a blank code or any other text
     * is ignored.
     */
    public static void handleQrCode(Activity activity, String code) {
        if (activity == null || TextUtils.isEmpty(code) || TextUtils.isEmpty(code.trim())) {
            return;
        }
        Uri uri = Uri.parse(code.trim());
        String codeAppId = uri.isHierarchical() ? uri.getQueryParameter("appId") : null;
        if (!TextUtils.isEmpty(codeAppId)) {
            startApplet(activity, codeAppId, uri.getQueryParameter("path"));
        } else if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (RuntimeException e) {
                Log.e(TAG, "no app opens " + code, e);
            }
        } else {
            Log.d(TAG, "not an applet code: " + code);
        }
    }

    /**
     * Clears the applet records the SDK keeps (applets, used applets, privacy settings, rendering
     * caches). Does nothing while the SDK has no application yet.
     */
    public static void logout() {
        Application application = FinAppClient.getApplication();
        if (application == null) {
            Log.d(TAG, "logout: the applet SDK was not started");
            return;
        }
        StoreManager stores = StoreManager.Companion.getInstance(application, true);
        stores.getAppletStore().clearAll();
        stores.getUsedAppletStore().clearAll();
        stores.getPrivacySettingStore().clearAll();
        stores.getRenderingCacheStore().clearAll();
    }

    /**
     * The intent of the applet screen for appId and path, with the applet recorded as used; null
     * for a null activity or a blank appId.
     */
    private static Intent appletIntent(Activity activity, String appId, String path) {
        if (activity == null || TextUtils.isEmpty(appId)) {
            Log.d(TAG, "applet not started: activity=" + activity + " appId=" + appId);
            return null;
        }
        Application application = activity.getApplication();
        if (FinAppClient.getApplication() == null) {
            FinAppClient.setApplication(application);
        }
        StoreManager.Companion.getInstance(application, true).getUsedAppletStore().save(new FinApplet(appId));
        Intent intent = new Intent(activity, FinAppHomeActivity.class);
        intent.putExtra(FinAppHomeActivity.EXTRA_APP_ID, appId);
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra(FinAppHomeActivity.EXTRA_PATH, path);
        }
        return intent;
    }
}
