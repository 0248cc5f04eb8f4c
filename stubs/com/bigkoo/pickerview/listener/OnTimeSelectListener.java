package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener: gets the picked time.
 */
public interface OnTimeSelectListener {

    /** Called by TimePickerView.returnData with the time on the wheels and the picker's view. */
    void onTimeSelect(Date date, View v);
}
