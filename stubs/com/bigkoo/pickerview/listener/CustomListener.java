package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener: sets up the picker's own layout.
 */
public interface CustomListener {

    /** Called once when the picker is built, with the inflated custom layout, to look up its views. */
    void customLayout(View v);
}
