/*
 * Binds the layout's chronometer_timer view to ALiReaderActivity.chronometerTimer; unbind leaves
 * it set.
 */
package com.teltevex.vep.module.study;

import android.view.View;
import android.widget.Chronometer;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.teltevex.vep.R;

public class ALiReaderActivity_ViewBinding implements Unbinder {

    public ALiReaderActivity_ViewBinding(ALiReaderActivity target, View source) {
        target.chronometerTimer = Utils.findRequiredViewAsType(source, R.id.chronometer_timer, "field 'chronometerTimer'", Chronometer.class);
    }

    @Override
    public void unbind() {
    }
}
