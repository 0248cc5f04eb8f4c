package app.update.net;

import com.google.gson.Gson;

/**
 * Gson的工具类
 *
 */
public class GsonHolder {

    /**
     * One shared Gson instance, created when the class loads, for reuse.
     */
    public static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }


}
