package applet.bridge;

/**
 * Page paths inside the app's own applet ({@link FinClipHelper#appId}), as startApplet takes them.
 */
public class ApiNames {

    /** The applet's home page. */
    public static final String homePagePath = "pages/index/index";

    /** The applet's page of training modules (the Home screen's applet tiles open it). */
    public static final String modularPagePath = "pages/modular/index";
}
