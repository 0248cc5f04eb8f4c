/*
 * Generic callback for taps on a list item, or on a child view inside it identified by type.
 */
package app.view;

import android.view.View;

public interface ItemActionListener<K> {
    void onItemChildAction(View view, int position, int type, K data);

    void onItemAction(View view, K data);
}
