// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// the builder of a hierarchy: placeholder, failure and retry images with their scale types, the image's
// scale type, rounding, aspect ratio and fade time.
package com.bytedance.lighten.loader.attr.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class GenericDraweeHierarchyBuilder {
    final Resources mResources;
    /**
     * The aspect ratio and fade duration are stored but never read by GenericDraweeHierarchy, so
     * neither has any effect in this stub.
     */
    float mDesiredAspectRatio;
    int mFadeDuration;
    RoundingParams mRoundingParams;
    ImageView.ScaleType mActualImageScaleType = ImageView.ScaleType.CENTER_CROP;
    Drawable mPlaceholderImage;
    ImageView.ScaleType mPlaceholderImageScaleType = ImageView.ScaleType.CENTER_INSIDE;
    Drawable mFailureImage;
    ImageView.ScaleType mFailureImageScaleType = ImageView.ScaleType.CENTER_INSIDE;
    Drawable mRetryImage;
    ImageView.ScaleType mRetryImageScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        mResources = resources;
    }

    public GenericDraweeHierarchyBuilder setDesiredAspectRatio(float desiredAspectRatio) {
        mDesiredAspectRatio = desiredAspectRatio;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFadeDuration(int fadeDuration) {
        mFadeDuration = fadeDuration;
        return this;
    }

    public GenericDraweeHierarchyBuilder setRoundingParams(RoundingParams roundingParams) {
        mRoundingParams = roundingParams;
        return this;
    }

    public GenericDraweeHierarchyBuilder setActualImageScaleType(ImageView.ScaleType scaleType) {
        mActualImageScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(int resourceId) {
        mPlaceholderImage = mResources.getDrawable(resourceId);
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderDrawable(Drawable drawable) {
        mPlaceholderImage = drawable;
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImageScaleType(ImageView.ScaleType scaleType) {
        mPlaceholderImageScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImage(int resourceId) {
        mFailureImage = mResources.getDrawable(resourceId);
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImageScaleType(ImageView.ScaleType scaleType) {
        mFailureImageScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setRetryImage(int resourceId) {
        mRetryImage = mResources.getDrawable(resourceId);
        return this;
    }

    public GenericDraweeHierarchyBuilder setRetryImageScaleType(ImageView.ScaleType scaleType) {
        mRetryImageScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(this);
    }
}
