package g.b.g;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import g.b.a;

/**
 * Stand-in for the app's HTTP client library (unidentified; kept under the names its callers use):
 * a request builder of one kind (GET, form POST, JSON POST, multipart upload or download). The
 * setters collect the request; {@link #b()} turns it into a call that is sent.
 */
public class d_2 {
    public static final int GET = 0;
    public static final int FORM = 1;
    public static final int JSON = 2;
    public static final int UPLOAD = 3;
    public static final int DOWNLOAD = 4;

    public final a client;
    public final int kind;
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public String json;
    public final List<f_2> files = new ArrayList<>();
    public String dir;
    public String fileName;

    public d_2(a client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    /** Sets the address; a GET's params are added to its query when the call is built. */
    public d_2 url(String url) {
        this.url = url;
        return this;
    }

    /** Adds a header; a null value is sent as an empty one, a second value for a name replaces the first. */
    public d_2 addHeader(String name, String value) {
        headers.put(name, value == null ? "" : value);
        return this;
    }

    /**
     * Adds the parameters: the query of a GET, the fields of a form or of a multipart upload. A
     * JSON request sends them as its body only when no JSON text was set. Null values are skipped.
     */
    public d_2 params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    /** Sets the JSON text sent as the body of a JSON request. */
    public d_2 c(String json) {
        this.json = json;
        return this;
    }

    /** Adds the file parts of an upload. */
    public d_2 d(List<f_2> files) {
        if (files != null) {
            this.files.addAll(files);
        }
        return this;
    }

    /** Sets the folder a download is written into; it is made when missing. */
    public d_2 e(String dir) {
        this.dir = dir;
        return this;
    }

    /** Sets the name of the file a download is written to. */
    public d_2 a(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /** Builds the call; nothing is sent until it is given a callback. */
    public RequestCall b() {
        return new RequestCall(this);
    }
}
