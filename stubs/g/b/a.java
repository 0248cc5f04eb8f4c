package g.b;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import g.b.g.d_2;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the app's HTTP client library (unidentified; kept under the names its callers use):
 * the client singleton. It hands out one request builder per kind; every request goes through one
 * shared OkHttp client, response bodies are parsed with Gson, and callbacks are posted to the main
 * thread through {@link #mainHandler}.
 */
public class a {
    private static volatile a instance;

    public final OkHttpClient client = new OkHttpClient();
    public final Gson gson = new Gson();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the one client, made on first use (from any thread).
     */
    public static a f() {
        if (instance == null) {
            synchronized (a.class) {
                if (instance == null) {
                    instance = new a();
                }
            }
        }
        return instance;
    }

    /** A download request: GET, the body written into the file named by e(dir) and a(fileName). */
    public d_2 a() {
        return new d_2(this, d_2.DOWNLOAD);
    }

    /** A POST whose body is the JSON text given to c(json). */
    public d_2 b() {
        return new d_2(this, d_2.JSON);
    }

    /** A POST whose body is the params form-encoded. */
    public d_2 c() {
        return new d_2(this, d_2.FORM);
    }

    /** A multipart POST of the params and the file parts given to d(files). */
    public d_2 d() {
        return new d_2(this, d_2.UPLOAD);
    }

    /** A GET with the params appended to the URL's query, encoded. */
    public d_2 e() {
        return new d_2(this, d_2.GET);
    }
}
