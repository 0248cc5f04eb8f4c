/*
 * Callback that receives the chosen index as one int.
 */
package app.dialog.callback;

public interface IndexSelectListener {
    void onIndexSelected(int index);
}
