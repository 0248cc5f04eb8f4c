package app.util;

import com.google.gson.Gson;

import app.update.net.GsonHolder;

/**
 * The app's one Gson. It is the instance GsonHolder keeps, so both names parse and write JSON the
 * same way (plain field names as keys, no pretty printing).
 */
public class JsonHelper {

    /**
     * Returns the shared Gson; never null.
     */
    public static Gson getInstance() {
        return GsonHolder.getGson();
    }

    /**
     * Same instance as getInstance.
     */
    public static Gson getGson() {
        return GsonHolder.getGson();
    }
}
