/*
 * Callback that receives a picked date string with the caller's position and a type.
 */
package app.ui.picker;

public interface DateSelectListener {
    void onDateSelected(int position, int type, String value);
}
