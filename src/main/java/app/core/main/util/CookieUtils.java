package app.core.main.util;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Cookies for the app's web pages.
 */
public class CookieUtils {

    /**
     * Stores cookie ("name=value", optionally with attributes) for url in the web views' shared
     * cookie store and writes the store out, so the page loaded next sends it.
     */
    public static void setCookie(Context context, String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }
}
