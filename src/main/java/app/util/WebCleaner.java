package app.util;

import android.webkit.CookieManager;

/**
 * Clears what a closed web page leaves behind in the shared web view state.
 */
public class WebCleaner {

    /**
     * Drops the session cookies (among them the userInfo cookie a page gets when it loads, which
     * carries the login) and writes the cookie store out, so the next page starts from the
     * current login only.
     */
    public static void clear() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
    }
}
