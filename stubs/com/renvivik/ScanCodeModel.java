package com.renvivik;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import app.gesture.ScanCodeHelper;

/**
 * Stand-in for YXing's ScanCodeModel: the settings of one scan, handed to the scan screen as the
 * intent extra "model". The activity (or fragment) that starts the scan is not sent along.
 */
public class ScanCodeModel implements Serializable {
    public final transient Activity mActivity;
    public transient Fragment mFragment;
    /** The look of the scan frame, e.g. 1002. */
    public int style;
    /** Whether a beep sounds when a code is read. */
    public boolean playAudio;

    public ScanCodeModel(Activity activity) {
        this.mActivity = activity;
    }

    public ScanCodeModel setStyle(int style) {
        this.style = style;
        return this;
    }

    public ScanCodeModel setPlayAudio(boolean playAudio) {
        this.playAudio = playAudio;
        return this;
    }

    /** The helper that starts the scan screen with these settings (YXing's ScanCodeConfig). */
    public ScanCodeHelper buidler() {
        return new ScanCodeHelper(this);
    }
}
