// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// how the image is rounded: as a circle or with corner radii, with a border and padding; OVERLAY_COLOR
// paints the overlay colour outside the rounded shape, BITMAP_ONLY clips the image to it.
package com.bytedance.lighten.loader.attr.generic;

import java.util.Arrays;

public class RoundingParams {
    public enum RoundingMethod {
        OVERLAY_COLOR, BITMAP_ONLY
    }

    private RoundingMethod mRoundingMethod = RoundingMethod.BITMAP_ONLY;
    private boolean mRoundAsCircle;
    private float[] mCornersRadii;
    private int mOverlayColor;
    private float mBorderWidth;
    private int mBorderColor;
    private float mPadding;
    private boolean mScaleDownInsideBorders;

    public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
        mRoundAsCircle = roundAsCircle;
        return this;
    }

    public boolean getRoundAsCircle() {
        return mRoundAsCircle;
    }

    public RoundingParams setCornersRadius(float radius) {
        Arrays.fill(getOrCreateRoundedCornersRadii(), radius);
        return this;
    }

    public RoundingParams setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] radii = getOrCreateRoundedCornersRadii();
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        return this;
    }

    public float[] getCornersRadii() {
        return mCornersRadii;
    }

    private float[] getOrCreateRoundedCornersRadii() {
        if (mCornersRadii == null) {
            mCornersRadii = new float[8];
        }
        return mCornersRadii;
    }

    public RoundingParams setRoundingMethod(RoundingMethod roundingMethod) {
        mRoundingMethod = roundingMethod;
        return this;
    }

    public RoundingMethod getRoundingMethod() {
        return mRoundingMethod;
    }

    public RoundingParams setOverlayColor(int overlayColor) {
        mOverlayColor = overlayColor;
        return this;
    }

    public int getOverlayColor() {
        return mOverlayColor;
    }

    public RoundingParams setBorderWidth(float width) {
        // Any width is stored as given, negative included, unlike Fresco's RoundingParams, which
        // rejects a border width below 0 with an IllegalArgumentException.
        mBorderWidth = width;
        return this;
    }

    public float getBorderWidth() {
        return mBorderWidth;
    }

    public RoundingParams setBorderColor(int color) {
        mBorderColor = color;
        return this;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public RoundingParams setPadding(float padding) {
        // A negative padding is kept as given in this stub, whereas Fresco's RoundingParams throws
        // IllegalArgumentException for padding below 0.
        mPadding = padding;
        return this;
    }

    public float getPadding() {
        return mPadding;
    }

    public RoundingParams setScaleDownInsideBorders(boolean scaleDownInsideBorders) {
        mScaleDownInsideBorders = scaleDownInsideBorders;
        return this;
    }

}
