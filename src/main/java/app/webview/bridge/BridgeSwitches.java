/*
 * Holds a single bridge switch, ENABLED, fixed on as a boxed Boolean.
 */
package app.webview.bridge;

public class BridgeSwitches {

    public static final Boolean ENABLED = true;
}
