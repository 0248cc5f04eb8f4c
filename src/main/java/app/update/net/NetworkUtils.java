/*
 * Reports whether a network is usable: Wi-Fi or mobile must be CONNECTED, and the active network
 * must be connected or connecting.
 */
package app.update.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo_wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfo_mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo networkInfo_active = cm.getActiveNetworkInfo();

        // A missing NetworkInfo leaves the state UNKNOWN, which never matches CONNECTED and avoids
        // a null dereference.
        NetworkInfo.State wifi = NetworkInfo.State.UNKNOWN;
        if (networkInfo_wifi != null){
            wifi = networkInfo_wifi.getState();
        }
        NetworkInfo.State mobile = NetworkInfo.State.UNKNOWN;
        if (networkInfo_mobile != null){
            mobile = networkInfo_mobile.getState();
        }

        if (NetworkInfo.State.CONNECTED == wifi || NetworkInfo.State.CONNECTED == mobile) {
            // For example, Wi-Fi CONNECTED with no active network gives false; mobile DISCONNECTED
            // with Wi-Fi UNKNOWN skips this check and stays false.
            isNetworkAvailable = networkInfo_active != null && networkInfo_active.isConnectedOrConnecting();
        }
        return isNetworkAvailable;
    }
}
