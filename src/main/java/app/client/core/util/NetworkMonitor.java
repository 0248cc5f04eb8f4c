package app.client.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Watches the device's connection between start() and stop() and tells the listeners the caller
 * set when it changes: Wi-Fi to mobile data and back, connection lost, connection regained. A
 * listener left unset is skipped. Each change is reported once; the state found at start() is
 * the baseline and is not reported.
 */
public class NetworkMonitor {
    /** No connection. */
    public static final int NONE = 0;
    /** Connected through Wi-Fi (or another unmetered link). */
    public static final int WIFI = 1;
    /** Connected through mobile data. */
    public static final int MOBILE = 2;

    /** Told when the connection type changes. */
    public interface ChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    /** Told whether playing now needs the user's leave (on mobile data), and when it goes on anyway. */
    public interface DialogListener {
        /**
         * permission is true when the connection became mobile data, so playing costs data, and
         * false when it became Wi-Fi.
         */
        void onPlayPermissionChanged(boolean permission);

        /** Playback goes on over mobile data. */
        void onContinuePlay();
    }

    /** Told when the device goes online or offline. */
    public interface NetStatusListener {
        void onNetStatusChanged(boolean isConnected);

        /** The connection was lost. */
        void onNetError();
    }

    public final Context context;
    public ChangeListener changeListener;
    public DialogListener dialogListener;
    public NetStatusListener netStatusListener;
    /** The last state seen: NONE, WIFI or MOBILE. */
    public int state = NONE;
    public boolean watching;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            onStateChanged(currentState());
        }
    };

    public NetworkMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }

    public void setDialogCallback(DialogListener listener) {
        this.dialogListener = listener;
    }

    public void setNetStatusListener(NetStatusListener listener) {
        this.netStatusListener = listener;
    }

    /**
     * Starts watching; the current state becomes the baseline. A second start() while watching
     * does nothing.
     */
    public void start() {
        if (watching) {
            return;
        }
        state = currentState();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A system broadcast still reaches a receiver that other apps can't send to.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        watching = true;
    }

    /**
     * Stops watching; does nothing when not watching.
     */
    public void stop() {
        if (!watching) {
            return;
        }
        watching = false;
        context.unregisterReceiver(receiver);
    }

    /**
     * Reports the move from the last state to newState to the listeners, then keeps newState.
     * The same state again reports nothing.
     */
    public void onStateChanged(int newState) {
        int old = state;
        if (newState == old) {
            return;
        }
        state = newState;
        if (newState == NONE) {
            if (changeListener != null) changeListener.onNetDisconnected();
            if (netStatusListener != null) {
                netStatusListener.onNetStatusChanged(false);
                netStatusListener.onNetError();
            }
            return;
        }
        if (old == NONE && netStatusListener != null) {
            netStatusListener.onNetStatusChanged(true);
        }
        if (newState == MOBILE) {
            if (changeListener != null) changeListener.onWifiTo4G();
            if (dialogListener != null) {
                dialogListener.onPlayPermissionChanged(true);
                dialogListener.onContinuePlay();
            }
        } else {
            if (changeListener != null) changeListener.on4GToWifi();
            if (dialogListener != null) dialogListener.onPlayPermissionChanged(false);
        }
    }

    /**
     * The device's connection now: NONE, MOBILE for mobile data, WIFI for any other link.
     */
    public int currentState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? MOBILE : WIFI;
    }
}
