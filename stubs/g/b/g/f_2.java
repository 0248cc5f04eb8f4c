package g.b.g;

/**
 * Stand-in for the app's HTTP client library (unidentified; kept under the names its callers use):
 * one file part of a multipart upload.
 */
public class f_2 {
    public final String name;
    public final String mimeType;
    public final String path;

    /**
     * @param name     the form field name the server reads the file under
     * @param mimeType the part's content type, e.g. "image/png"
     * @param path     the local file sent; the part's file name is its last segment
     */
    public f_2(String name, String mimeType, String path) {
        this.name = name;
        this.mimeType = mimeType;
        this.path = path;
    }
}
