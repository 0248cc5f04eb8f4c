package app.util;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /**
     * @param bottomRightRadius 右下角圆角度数
     * @param bottomLeftRadius  左下角圆角度数
     * @param color             填充色
     * @param hasStroke         是否有边框
     * @param strokeWidth       边框宽度
     * @param strokeColor       边框颜色
     * @return 可配置圆角、背景、边框的Drawable
     */
    public static GradientDrawable createCornerRadiiDrawable(int bottomRightRadius, int bottomLeftRadius,
                                                             int color, boolean hasStroke, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // Radii come in x,y pairs ordered top-left, top-right, bottom-right, bottom-left, so the
        // top corners are always square. Values are in pixels.
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        // When hasStroke is false, strokeWidth and strokeColor are ignored.
        if (hasStroke) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        drawable.setColor(color);
        return drawable;
    }

    /**
     * @param radius            圆角度数
     * @param color             填充色
     * @param hasStroke         是否有边框
     * @param strokeWidth       边框宽度
     * @param strokeColor       边框颜色
     * @return 可配置圆角（四边相同角度）、背景、边框的Drawable
     */
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean hasStroke, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // One radius in pixels applies to all four corners. A radius of 0 gives a plain rectangle.
        drawable.setCornerRadius(radius);
        if (hasStroke) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        drawable.setColor(color);
        return drawable;
    }

}
