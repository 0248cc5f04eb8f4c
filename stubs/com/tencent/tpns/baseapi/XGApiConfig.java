package com.tencent.tpns.baseapi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the Tencent TPNS push SDK's base config, a push service this host does not have:
 * the app's push access id and server suffix, read from the manifest's meta-data
 * (XG_V2_ACCESS_ID and XG_SERVER_SUFFIX).
 */
public class XGApiConfig {

    /** The access id, 0 when the manifest has none. */
    public static long getAccessId(Context context) {
        Object value = metaData(context).get("XG_V2_ACCESS_ID");
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The server suffix, null when the manifest has none. */
    public static String getServerSuffix(Context context) {
        Object value = metaData(context).get("XG_SERVER_SUFFIX");
        return value == null ? null : value.toString();
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
