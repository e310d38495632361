/*
 * Scales pixel sizes from a 320×480 reference layout to the real width and height given to the
 * constructor; subclasses use the params helpers to size views.
 */
package com.ralbenex.util;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ScaledLayoutHelper {
    protected int baseWidth;
    protected int baseHeight;
    public ScaledLayoutHelper(int width, int height) {
        this.baseWidth = width;
        this.baseHeight = height;
    }
    /**
     * Both arguments pass through scaleWidth, so the result keeps the reference aspect ratio.
     */
    protected RelativeLayout.LayoutParams relativeParams(int width, int height) {
        return new RelativeLayout.LayoutParams(scaleWidth(width), scaleWidth(height));
    }
    protected LinearLayout.LayoutParams linearParams(int width, int height) {
        return new LinearLayout.LayoutParams(scaleWidth(width), scaleWidth(height));
    }
    protected int scaleWidth(int x) {
        // Example: with baseWidth 720, 100 becomes 100 / 320 × 720 = 225; the cast truncates any
        // fraction.
        return (int) ((x / 320f) * baseWidth);
    }
    protected int scaleHeight(int y) {
        return (int) ((y / 480f) * baseHeight);
    }
}
