// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// rounding of a shown image (circle, corner radii, border, overlay colour). The builder keeps the SDK's
// obfuscated names that the callers use: Jo() makes a builder, w(width) sets the border width, Ju() builds.
package com.bytedance.lighten.core;

public class CircleOptions {
    public enum RoundingMethod {
        OVERLAY_COLOR, BITMAP_ONLY
    }

    public static class CornersRadii {
        private float topLeft;
        private float topRight;
        private float bottomRight;
        private float bottomLeft;

        public float getTopLeft() {
            return topLeft;
        }

        public float getTopRight() {
            return topRight;
        }

        public float getBottomRight() {
            return bottomRight;
        }

        public float getBottomLeft() {
            return bottomLeft;
        }
    }

    private boolean roundAsCircle = true;
    private float cornersRadius;
    private CornersRadii cornersRadii;
    private float borderWidth;
    private int borderColor;
    private int overlayColor;
    private float padding;
    private boolean scaleDownInsideBorders;
    private RoundingMethod roundingMethod = RoundingMethod.BITMAP_ONLY;

    /** A builder of circle options (round as circle unless told otherwise). */
    public static Builder Jo() {
        return new Builder();
    }

    public static class Builder {
        private final CircleOptions options = new CircleOptions();

        /** Sets the border width in pixels. */
        public Builder w(float borderWidth) {
            options.borderWidth = borderWidth;
            return this;
        }

        /** Builds the options. */
        public CircleOptions Ju() {
            return options;
        }
    }

    public boolean isRoundAsCircle() {
        return roundAsCircle;
    }

    public float getCornersRadius() {
        return cornersRadius;
    }

    public CornersRadii getCornersRadii() {
        return cornersRadii;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    public float getPadding() {
        return padding;
    }

    public boolean isScaleDownInsideBorders() {
        return scaleDownInsideBorders;
    }

    public RoundingMethod getRoundingMethod() {
        return roundingMethod;
    }
}
