package com.renvivik;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.renvivik.view.base.BaseScanView;

/**
 * Stand-in for YXing's ScanCodeActivity, the scan screen. The camera preview and its torch are a
 * device this host does not have: the screen shows the subclass's layout, keeps the settings the
 * starter sent (intent extra "model") and the torch state, and reads no code from a camera; its
 * frame's animation is stopped when it closes. The short method names are the ones the subclass
 * overrides.
 */
public abstract class ScanCodeActivity extends AppCompatActivity {
    public ScanCodeModel model;
    public boolean flashOn;

    /** The layout of the screen. */
    public abstract int a2();

    /** Sets up the screen's views once the layout is shown; subclasses call this first. */
    public void b2() {
    }

    /** Turns the torch on or off. */
    public void q2(boolean on) {
        flashOn = on;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(a2());
        Object extra = getIntent().getSerializableExtra("model");
        model = extra instanceof ScanCodeModel ? (ScanCodeModel) extra : null;
        b2();
    }

    @Override
    protected void onDestroy() {
        cancelScanAnimations(getWindow().getDecorView());
        super.onDestroy();
    }

    /** Stops the animation of every scan frame under this view. */
    private static void cancelScanAnimations(View view) {
        if (view instanceof BaseScanView) {
            ((BaseScanView) view).cancelAnim();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                cancelScanAnimations(group.getChildAt(i));
            }
        }
    }
}
