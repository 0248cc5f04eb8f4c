/*
 * Holds window settings for a dialog: size, gravity, whether the background is dimmed and whether
 * an outside touch cancels it. The nested Builder supplies defaults that callers overwrite through
 * its public fields before build copies them into a new config.
 */
package app.dialog.config;

import android.view.ViewGroup;

import app.util.DensityUtils;

/**
 * Function:弹窗配置信息
 */

public class DialogConfig {

    public boolean dimBehind;

    public boolean canceledOnTouchOutside;

    public int width;

    public int height;

    public int gravity;

    public DialogConfig(int width, int height, boolean dimBehind, boolean canceledOnTouchOutside, int gravity) {
        this.width = width;
        this.height = height;
        this.gravity = gravity;
        this.dimBehind = dimBehind;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public boolean isDimBehind() {
        return dimBehind;
    }

    public static class Builder {
        public int width;
        public int height;
        public boolean dimBehind;
        public boolean canceledOnTouchOutside;
        public int gravity;

        public Builder() {
            // Defaults are full screen width, wrap-content height, a dimmed background, cancel on
            // outside touch, and gravity 0.
            width = DensityUtils.getScreenWidth();
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dimBehind = true;
            canceledOnTouchOutside = true;
            gravity = 0;
        }

        public DialogConfig build() {
            return new DialogConfig(width, height, dimBehind, canceledOnTouchOutside, gravity);
        }
    }
}
