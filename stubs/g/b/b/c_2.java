package g.b.b;

/**
 * Stand-in for the app's HTTP client library (unidentified; kept under the names its callers use):
 * the download callback, called on the main thread. Subclasses override the three steps and call
 * the super versions first.
 */
public abstract class c_2 {

    /** Called once when the whole body is in the file. */
    public void b() {
    }

    /** Called once when the download fails; a partly written file is deleted first. */
    public void c(Exception e) {
    }

    /**
     * Called as bytes arrive, each time the percentage moves.
     *
     * @param total    the body length in bytes, -1 when the server does not say
     * @param current  the bytes written so far
     * @param progress the percentage 0..100; stays 0 while the length is unknown
     */
    public void e(long total, long current, long progress) {
    }
}
