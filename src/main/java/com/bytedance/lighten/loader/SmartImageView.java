/*
 * An image view that turns an ImageRequest into a Glide load handed to its drawee controller.
 * display fills a reused RequestOptions with size and transformations, configures the hierarchy's
 * rounding, background, scale type and placeholder, failure and retry images, then builds a Glide
 * RequestBuilder for the request uri, optionally attaches a listener that relays results, and
 * installs a new controller built with the previous one. The options object and transformation
 * list outlive each display, so settings from an earlier request remain unless overwritten.
 */
package com.bytedance.lighten.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ImageInfo;
import com.bytedance.lighten.core.ImageRequest;
import com.bytedance.lighten.core.ImageSetter;
import com.bytedance.lighten.core.SmartHierarchy;
import com.bytedance.lighten.core.listener.ImageRequestListener;
import com.bytedance.lighten.core.listener.Transformation;
import com.bytedance.lighten.loader.attr.Checks;
import com.bytedance.lighten.loader.attr.generic.RoundingParams;
import com.bytedance.lighten.loader.attr.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@SuppressLint("AppCompatCustomView")
public class SmartImageView extends SimpleDraweeView implements SmartHierarchy, ImageSetter {

    /**
     * Rebuilt on every display by wrapping each request Transformation in a Glide transformation.
     */
    private List<com.bumptech.glide.load.Transformation> mTransformationList;

    /**
     * Created on the first display and mutated in place by later ones, so it is shared across
     * requests to this view.
     */
    private com.bumptech.glide.request.RequestOptions mRequestOptions;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void display(ImageRequest request) {
        onDisplay(request);
    }

    @SuppressLint("CheckResult")
    private void onDisplay(ImageRequest request) {
        // The argument check runs before any options or hierarchy state is touched.
        Checks.checkArgument(request != null, "LightenImageRequest can not null");

        if (mRequestOptions == null) {
            mRequestOptions = new com.bumptech.glide.request.RequestOptions();
        }
        resize(request);

        buildCirCleOptions(request);
        buildTransformations(request);
        buildBackgroundImage(request);
        buildActualImageScaleType(request);
        buildOtherLevelImage(request);
        // Only request.getUri() is given to Glide, and Glide.with takes the request's context
        // rather than the view's.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = Glide.with(request.getContext())
                .load(request.getUri());
        buildImageDisplayListener(request, requestBuilder);
        // The shared RequestOptions object is passed as the controller's caller context.
        setImage(requestBuilder, mRequestOptions, request);
    }

    private void resize(ImageRequest request) {
        // Both sides must be positive: for example, 200 by 0 skips override, leaving any size set
        // by an earlier request on the shared options.
        if (request.getWidth() > 0 && request.getHeight() > 0) {
            mRequestOptions.override(request.getWidth(), request.getHeight());
        }
    }

    /**
     * Each call builds a fresh controller; the current one is passed through setOldController.
     */
    private void setImage(com.bumptech.glide.RequestBuilder<Drawable> requestBuilder, @Nullable Object callerContext, ImageRequest request) {
        // The flag passed after auto-play is true only when getRetryImageId() is positive. The
        // controller loads the given builder, so a display listener added to it is told.
        setController(getControllerBuilder().setCallerContext(callerContext).setAutoPlayAnimations(request.isAutoPlayAnimations())
                .setTapToRetryEnabled(request.getRetryImageId() > 0).setImageRequest(requestBuilder).setOldController(getController()).build());
    }

    private void buildOtherLevelImage(ImageRequest request) {
        // A positive placeholder id wins over a placeholder drawable, which is used only when the
        // id is zero or negative. With neither set, the hierarchy keeps its earlier placeholder.
        if (request.getPlaceholderImageId() > 0) {
            // A null scale type uses the id-only setter and leaves the hierarchy to choose the
            // scaling.
            if (request.getPlaceholderScaleType() != null) {
                getHierarchy().setPlaceholderImage(
                        request.getPlaceholderImageId(), ScaleTypeConverter.convert(request.getPlaceholderScaleType()));
            } else {
                getHierarchy().setPlaceholderImage(request.getPlaceholderImageId());
            }
        } else if (request.getPlaceholderDrawable() != null) {
            getHierarchy().setPlaceholderImage(request.getPlaceholderDrawable());
        }
        // Without a positive error id, the failure image from an earlier request is left in place.
        if (request.getErrorImageId() > 0) {
            if (request.getErrorScaleType() != null) {
                getHierarchy().setFailureImage(request.getErrorImageId(),
                        ScaleTypeConverter.convert(request.getErrorScaleType()));
            } else {
                getHierarchy().setFailureImage(request.getErrorImageId());
            }
        }
        // Both the retry image here and tap-to-retry in setImage depend on the same positive retry
        // id.
        if (request.getRetryImageId() > 0) {
            if (request.getRetryScaleType() != null) {
                getHierarchy().setRetryImage(request.getRetryImageId(),
                        ScaleTypeConverter.convert(request.getRetryScaleType()));
            } else {
                getHierarchy().setRetryImage(request.getRetryImageId());
            }
        }
    }

    private void buildActualImageScaleType(ImageRequest request) {
        // A null scale type keeps whatever scale type the hierarchy already has.
        if (request.getActualImageScaleType() != null) {
            getHierarchy().setActualImageScaleType(ScaleTypeConverter.convert(request.getActualImageScaleType()));
        }
    }

    private void buildCirCleOptions(ImageRequest request) {
        // Without circle options, rounding applied by an earlier request stays on the hierarchy.
        if (request.getCircleOptions() != null) {
            CircleOptions circleOptions = request.getCircleOptions();
            getHierarchy().setRoundingParams(circleConvertRoundParams(circleOptions));
        }
    }

    private void buildBackgroundImage(ImageRequest request) {
        Drawable backgroundImageDrawable = request.getBackgroundImage();
        // Unlike the other builders, a null background is still applied, so it clears one left by
        // an earlier request.
        if (backgroundImageDrawable == null) {
            getHierarchy().setBackgroundImage(null);
        } else {
            getHierarchy().setBackgroundImage(backgroundImageDrawable);
        }
    }

    @SuppressLint("CheckResult")
    private void buildTransformations(ImageRequest request) {
        if (mTransformationList == null) {
            mTransformationList = new ArrayList<>();
        }
        // Clearing first keeps wrappers from the previous request from piling up in the list.
        mTransformationList.clear();
        if (request.getTransformationOptions() != null
                && request.getTransformationOptions().getTransformations() != null) {
            List<Transformation> processorList = request.getTransformationOptions().getTransformations();
            // Each wrapper keeps the order of the request's list.
            if (processorList != null) {
                for (Transformation iBitmapProcessor : processorList) {
                    mTransformationList.add(new BitmapProcessorTransformation(iBitmapProcessor));
                }
            }
        }
        // With no transformations, transform is not called, so the options keep any transformation
        // set by an earlier display.
        if (mTransformationList.size() > 0) {
            com.bumptech.glide.load.Transformation[] transformations
                    = mTransformationList.toArray(new com.bumptech.glide.load.Transformation[mTransformationList.size()]);
            // Several transformations are applied together, one after another in array order.
            mRequestOptions.transform(transformations);
        }
    }

    private RoundingParams circleConvertRoundParams(CircleOptions circleOptions) {
        if (circleOptions == null) {
            return null;
        }
        RoundingParams roundingParams;
        // Existing params are reused and mutated, so settings not written below carry over;
        // otherwise a fresh instance starts from defaults.
        if (getHierarchy().getRoundingParams() != null) {
            roundingParams = getHierarchy().getRoundingParams();
        } else {
            roundingParams = new RoundingParams();
        }
        roundingParams.setRoundAsCircle(circleOptions.isRoundAsCircle());
        // Corner radii are written only when given; for example, reused params keep radii from an
        // earlier request when these options have none.
        if (circleOptions.getCornersRadii() != null) {
            CircleOptions.CornersRadii borderRadius = circleOptions.getCornersRadii();
            roundingParams.setCornersRadii(
                    borderRadius.getTopLeft(), borderRadius.getTopRight(), borderRadius.getBottomRight(),
                    borderRadius.getBottomLeft());
        }
        // The remaining fields are copied every time, overwriting any values in reused params.
        roundingParams.setScaleDownInsideBorders(
                circleOptions.isScaleDownInsideBorders());
        roundingParams.setBorderWidth(circleOptions.getBorderWidth());
        roundingParams.setBorderColor(circleOptions.getBorderColor());
        roundingParams.setOverlayColor(circleOptions.getOverlayColor());
        roundingParams.setPadding(circleOptions.getPadding());
        roundingParams
                .setRoundingMethod(roundingMethodTransfer(circleOptions.getRoundingMethod()));

        return roundingParams;
    }

    private static RoundingParams.RoundingMethod roundingMethodTransfer(
            CircleOptions.RoundingMethod method) {
        // Any method other than OVERLAY_COLOR, null included, maps to BITMAP_ONLY.
        return method == CircleOptions.RoundingMethod.OVERLAY_COLOR
                ? RoundingParams.RoundingMethod.OVERLAY_COLOR
                : RoundingParams.RoundingMethod.BITMAP_ONLY;
    }


    public void setImageDisplayListener(ImageRequestListener displayListener) {

    }

    @SuppressLint("CheckResult")
    private void buildImageDisplayListener(final ImageRequest request,
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder) {
        // With no display listener, no Glide listener is added and results go unreported.
        final ImageRequestListener listener = request.getImageDisplayListener();
        if (listener == null) {
            return;
        }
        // With a null executor, callbacks run directly on the thread that Glide uses to report.
        final Executor executor = request.getCallbackExecutor();
        requestBuilder.addListener(new com.bumptech.glide.request.RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                    com.bumptech.glide.request.target.Target<Drawable> target,
                    boolean isFirstResource) {
                final GlideException exception = e;
                if (executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The uri reported is always request.getUri(), whereas
                            // ImageRequestController may report the first url of a url model
                            // instead.
                            listener.onFailure(request.getUri(),
                                    SmartImageView.this, exception);
                        }
                    });
                } else {
                    listener.onFailure(request.getUri(), SmartImageView.this,
                            exception);
                }
                // Returning false lets Glide go on with its own handling, so the target still gets
                // the failure.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                    com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource,
                    boolean isFirstResource) {
                final Drawable drawable = resource;
                // Size comes from the drawable's intrinsic dimensions, which are -1 when it has
                // none.
                final ImageInfo imageInfo = new ImageInfo(resource.getIntrinsicWidth(),
                        resource.getIntrinsicHeight());
                Animatable animatable = null;
                // Drawables that implement Animatable, such as animated GIFs, are passed on as the
                // animatable; all others give null.
                if (drawable instanceof Animatable) {
                    animatable = (Animatable) drawable;
                }
                final Animatable finalAnimatable = animatable;

                if (executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinalImageSet(request.getUri(),
                                    SmartImageView.this, imageInfo, finalAnimatable);
                        }
                    });
                } else {
                    listener.onFinalImageSet(request.getUri(), SmartImageView.this,
                            imageInfo, animatable);
                }
                // Returning false keeps Glide's default of setting the resource on the target.
                return false;
            }
        });
    }

    public void setPlaceholderImage(int placeholderImageId) {
        // Zero or negative ids are ignored, leaving the current placeholder.
        if (placeholderImageId > 0) {
            getHierarchy().setPlaceholderImage(placeholderImageId);
        }
    }

    public void setPlaceholderImage(@Nullable Drawable placeholderDrawable) {
        // Unlike the id overload, null is forwarded to the hierarchy unchecked.
        getHierarchy().setPlaceholderImage(placeholderDrawable);
    }

    public void setActualImageScaleType(com.bytedance.lighten.core.ScaleType scaleType) {
        // A null scale type is ignored, matching buildActualImageScaleType.
        if (scaleType != null) {
            getHierarchy().setActualImageScaleType(ScaleTypeConverter.convert(scaleType));
        }
    }

    public void setCircleOptions(CircleOptions circleOptions) {
        // Null options leave the hierarchy's rounding unchanged.
        if (circleOptions == null) {
            return;
        }
        getHierarchy().setRoundingParams(circleConvertRoundParams(circleOptions));
    }

    /**
     * The view serves as its own SmartHierarchy.
     */
    public SmartHierarchy getSmartHierarchy() {
        return this;
    }

}
