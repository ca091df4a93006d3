// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// the hierarchy: one top-level drawable that fills its view and draws the background and then the
// placeholder, the image, or the failure/retry image (the placeholder where those are not set), each placed
// by its scale type, clipped to the rounding (circle or corner radii) with its border and overlay colour.
package com.bytedance.lighten.loader.attr.generic;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bytedance.lighten.loader.attr.interfaces.SettableDraweeHierarchy;

public class GenericDraweeHierarchy implements SettableDraweeHierarchy {
    private final Resources mResources;
    private final RootDrawable mTopLevelDrawable = new RootDrawable();
    private RoundingParams mRoundingParams;
    private ImageView.ScaleType mActualImageScaleType;
    private Drawable mPlaceholderImage;
    private ImageView.ScaleType mPlaceholderImageScaleType;
    private Drawable mFailureImage;
    private ImageView.ScaleType mFailureImageScaleType;
    private Drawable mRetryImage;
    private ImageView.ScaleType mRetryImageScaleType;
    private Drawable mBackgroundImage;
    private Drawable mActualImage;
    private Drawable mShown;
    private ImageView.ScaleType mShownScaleType;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        mResources = builder.mResources;
        mRoundingParams = builder.mRoundingParams;
        mActualImageScaleType = builder.mActualImageScaleType;
        mPlaceholderImage = builder.mPlaceholderImage;
        mPlaceholderImageScaleType = builder.mPlaceholderImageScaleType;
        mFailureImage = builder.mFailureImage;
        mFailureImageScaleType = builder.mFailureImageScaleType;
        mRetryImage = builder.mRetryImage;
        mRetryImageScaleType = builder.mRetryImageScaleType;
        reset();
    }

    @Override
    public Drawable getTopLevelDrawable() {
        return mTopLevelDrawable;
    }

    private void show(Drawable drawable, ImageView.ScaleType scaleType) {
        mShown = drawable;
        mShownScaleType = scaleType;
        // The new drawable replaces the old one at once; the library fades it in over the
        // builder's fade duration, which is never read here.
        mTopLevelDrawable.invalidateSelf();
    }

    @Override
    public void reset() {
        mActualImage = null;
        show(mPlaceholderImage, mPlaceholderImageScaleType);
    }

    @Override
    public void setImage(Drawable drawable) {
        mActualImage = drawable;
        show(drawable, mActualImageScaleType);
    }

    @Override
    public void setFailure(Throwable throwable) {
        mActualImage = null;
        if (mFailureImage != null) {
            show(mFailureImage, mFailureImageScaleType);
        } else {
            show(mPlaceholderImage, mPlaceholderImageScaleType);
        }
    }

    @Override
    public void setRetry(Throwable throwable) {
        mActualImage = null;
        if (mRetryImage != null) {
            show(mRetryImage, mRetryImageScaleType);
        } else {
            setFailure(throwable);
        }
    }

    private void refreshIfShowing(Drawable old, Drawable now, ImageView.ScaleType scaleType) {
        if (mActualImage == null && mShown == old) {
            show(now, scaleType);
        }
    }

    public void setPlaceholderImage(int resourceId) {
        setPlaceholderImage(mResources.getDrawable(resourceId));
    }

    public void setPlaceholderImage(int resourceId, ImageView.ScaleType scaleType) {
        mPlaceholderImageScaleType = scaleType;
        setPlaceholderImage(mResources.getDrawable(resourceId));
    }

    public void setPlaceholderImage(Drawable drawable) {
        Drawable old = mPlaceholderImage;
        mPlaceholderImage = drawable;
        refreshIfShowing(old, drawable, mPlaceholderImageScaleType);
    }

    public void setFailureImage(int resourceId) {
        Drawable old = mFailureImage;
        mFailureImage = mResources.getDrawable(resourceId);
        refreshIfShowing(old, mFailureImage, mFailureImageScaleType);
    }

    public void setFailureImage(int resourceId, ImageView.ScaleType scaleType) {
        mFailureImageScaleType = scaleType;
        setFailureImage(resourceId);
    }

    public void setRetryImage(int resourceId) {
        Drawable old = mRetryImage;
        mRetryImage = mResources.getDrawable(resourceId);
        refreshIfShowing(old, mRetryImage, mRetryImageScaleType);
    }

    public void setRetryImage(int resourceId, ImageView.ScaleType scaleType) {
        mRetryImageScaleType = scaleType;
        setRetryImage(resourceId);
    }

    public void setActualImageScaleType(ImageView.ScaleType scaleType) {
        mActualImageScaleType = scaleType;
        if (mActualImage != null) {
            show(mActualImage, scaleType);
        }
    }

    public void setBackgroundImage(Drawable drawable) {
        mBackgroundImage = drawable;
        mTopLevelDrawable.invalidateSelf();
    }

    public void setRoundingParams(RoundingParams roundingParams) {
        mRoundingParams = roundingParams;
        mTopLevelDrawable.invalidateSelf();
    }

    public RoundingParams getRoundingParams() {
        return mRoundingParams;
    }

    private class RootDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mRect = new RectF();

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bounds.isEmpty()) {
                return;
            }
            RoundingParams rp = mRoundingParams;
            boolean rounded = rp != null && (rp.getRoundAsCircle() || rp.getCornersRadii() != null);
            mRect.set(bounds);
            if (rp != null && rp.getPadding() > 0) {
                mRect.inset(rp.getPadding(), rp.getPadding());
            }
            mPath.reset();
            if (rounded) {
                if (rp.getRoundAsCircle()) {
                    mPath.addCircle(mRect.centerX(), mRect.centerY(),
                            Math.min(mRect.width(), mRect.height()) / 2f, Path.Direction.CW);
                } else {
                    mPath.addRoundRect(mRect, rp.getCornersRadii(), Path.Direction.CW);
                }
            }
            int save = canvas.save();
            // BITMAP_ONLY here clips everything drawn, the background and any kind of drawable
            // included, while the library's BITMAP_ONLY rounds only bitmap and colour drawables.
            if (rounded && rp.getRoundingMethod() == RoundingParams.RoundingMethod.BITMAP_ONLY) {
                canvas.clipPath(mPath);
            }
            if (mBackgroundImage != null) {
                mBackgroundImage.setBounds(bounds);
                mBackgroundImage.draw(canvas);
            }
            Drawable shown = mShown;
            if (shown != null) {
                drawScaled(canvas, shown, mShownScaleType, bounds);
            }
            canvas.restoreToCount(save);
            if (rounded && rp.getRoundingMethod() == RoundingParams.RoundingMethod.OVERLAY_COLOR) {
                Path outside = new Path();
                outside.addRect(new RectF(bounds), Path.Direction.CW);
                outside.addPath(mPath);
                outside.setFillType(Path.FillType.EVEN_ODD);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(rp.getOverlayColor());
                canvas.drawPath(outside, mPaint);
            }
            if (rp != null && rp.getBorderWidth() > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(rp.getBorderWidth());
                mPaint.setColor(rp.getBorderColor());
                if (rounded) {
                    canvas.drawPath(mPath, mPaint);
                } else {
                    canvas.drawRect(mRect, mPaint);
                }
            }
        }

        private void drawScaled(Canvas canvas, Drawable d, ImageView.ScaleType scaleType, Rect bounds) {
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            int vw = bounds.width();
            int vh = bounds.height();
            if (dw <= 0 || dh <= 0 || scaleType == null || scaleType == ImageView.ScaleType.FIT_XY) {
                d.setBounds(bounds);
                d.draw(canvas);
                return;
            }
            d.setBounds(0, 0, dw, dh);
            Matrix m = new Matrix();
            float sx = vw / (float) dw;
            float sy = vh / (float) dh;
            switch (scaleType) {
                case CENTER:
                    m.setTranslate(Math.round((vw - dw) * 0.5f), Math.round((vh - dh) * 0.5f));
                    break;
                case CENTER_CROP: {
                    float s = Math.max(sx, sy);
                    m.setScale(s, s);
                    m.postTranslate(Math.round((vw - dw * s) * 0.5f), Math.round((vh - dh * s) * 0.5f));
                    break;
                }
                case CENTER_INSIDE: {
                    float s = Math.min(1f, Math.min(sx, sy));
                    m.setScale(s, s);
                    m.postTranslate(Math.round((vw - dw * s) * 0.5f), Math.round((vh - dh * s) * 0.5f));
                    break;
                }
                case FIT_START:
                case FIT_END:
                case FIT_CENTER:
                default: {
                    Matrix.ScaleToFit fit = scaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                            : scaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
                    m.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), fit);
                    break;
                }
            }
            int save = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            canvas.concat(m);
            d.draw(canvas);
            canvas.restoreToCount(save);
        }

        /**
         * Alpha and colour filter reach only the paint for the overlay and border, not the
         * background or the shown image; the library forwards them to the drawables it wraps.
         */
        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
