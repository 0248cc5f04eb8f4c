/*
 * Callback contract that takes integer state and progress values and reports readiness and
 * loading.
 */
package app.ui.callback;

public interface StateCallback {
    void setState(int stateDefault);

    boolean isReady();

    boolean isLoading();

    void setProgress(int i);
}
