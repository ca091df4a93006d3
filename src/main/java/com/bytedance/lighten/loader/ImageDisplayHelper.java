/*
 * Binds an ImageRequest to a plain ImageView through a DraweeHolder kept in the view's tag.
 * display builds Glide RequestOptions (a size override and wrapped transformations), a hierarchy
 * from the request's placeholders, rounding and scale types, and a controller from LightenFacade's
 * builder, then shows the holder's top-level drawable. On first display it also wires an
 * AttachListener so the holder attaches, detaches and receives touches along with the view. Later
 * displays reuse the holder found in the tag.
 */
package com.bytedance.lighten.loader;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ImageRequest;
import com.bytedance.lighten.core.listener.Transformation;
import com.bytedance.lighten.core.utils.TagCompat;
import com.bytedance.lighten.loader.attr.generic.GenericDraweeHierarchy;
import com.bytedance.lighten.loader.attr.generic.GenericDraweeHierarchyBuilder;
import com.bytedance.lighten.loader.attr.generic.RoundingParams;
import com.bytedance.lighten.loader.attr.interfaces.DraweeHierarchy;
import com.bytedance.lighten.loader.attr.view.DraweeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * binding glide request to draweeview.
 */
public class ImageDisplayHelper {

    /**
     * display image by prepared drawee view
     */
    @SuppressLint("CheckResult") static void display(ImageView imageView, ImageRequest request) {
        if (imageView == null || request == null) {
            return;
        }
        DraweeHolder draweeHolder = null;
        // A holder stored by an earlier display call is found here, so repeated displays on the
        // same view reuse one holder instead of adding more listeners.
        Object tag = TagCompat.getTag(imageView);
        if (tag instanceof DraweeHolder) {
            draweeHolder = (DraweeHolder) tag;
        }
        RequestOptions options = new RequestOptions();
        // The request size wins when both of its sides are positive. Otherwise the view's measured
        // size is used if known, and otherwise no override is set. For example, a 0x0 request on a
        // view measured 300x200 loads at 300x200.
        if (request.getWidth() > 0 && request.getHeight() > 0) {
            options.override(request.getWidth(), request.getHeight());
        } else if (imageView.getMeasuredWidth() > 0 && imageView.getMeasuredHeight() > 0) {
            options.override(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        }
        applyRequestListeners(options, request);
        ImageRequestController requestController = new ImageRequestController();
        requestController.setRequest(request);
        if (draweeHolder == null) {
            // First display on this view: create a holder, give it a hierarchy and a controller,
            // and hook it to the view's lifecycle.
            draweeHolder = DraweeHolder.create(null, imageView.getContext());

            AttachListener attachListener = new AttachListener(draweeHolder);
            draweeHolder.setHierarchy(createHierarchy(imageView, request));
            // The options travel as the caller context, and tap-to-retry is enabled only when a
            // retry image id is set. LightenFacade.init must have run before this, since
            // getInstance returns null otherwise. setOldController reads the holder's controller
            // before setController replaces it.
            draweeHolder.setController(LightenFacade.getInstance().setCallerContext(options)
                    .setAutoPlayAnimations(request.isAutoPlayAnimations())
                    .setControllerListener(requestController)
                    .setTapToRetryEnabled(request.getRetryImageId() > 0)
                    .loadUri(getImageUri(request))
                    .setOldController(draweeHolder.getController())
                    .build());
            if (imageView instanceof HolderCallback) {
                ((HolderCallback) imageView).setListener(attachListener);
            }
            // The attach listener is added below, when the view may already be attached, so the
            // attach callback it would have missed is made by hand here.
            if (isAttachedToWindow(imageView)) {
                attachListener.onViewAttachedToWindow(imageView);
            }
            imageView.addOnAttachStateChangeListener(attachListener);
            // Replaces any touch listener the view had; touches now reach the holder through
            // AttachListener.
            imageView.setOnTouchListener(attachListener);
            // Stores the holder so the next display on this view takes the else branch.
            TagCompat.setTag(imageView, draweeHolder);
        } else {
            // Detaches the holder before its hierarchy and controller are swapped, and onAttach
            // afterwards attaches the new ones. Because setOldController passes the current
            // controller, a GlideDraweeController is reinitialised rather than replaced.
            draweeHolder.onDetach();
            draweeHolder.setHierarchy(createHierarchy(imageView, request));
            draweeHolder.setController(LightenFacade.getInstance().setCallerContext(options)
                    .setAutoPlayAnimations(request.isAutoPlayAnimations()).setControllerListener(requestController)
                    .setTapToRetryEnabled(request.getRetryImageId() > 0)
                    .loadUri(getImageUri(request))
                    .setOldController(draweeHolder.getController())
                    .build());
            draweeHolder.onAttach();
        }
        // Runs on both paths so the view shows the holder's current top-level drawable.
        imageView.setImageDrawable(draweeHolder.getTopLevelDrawable());
    }


    /**
     * Returns null when either argument is null. Circle options become rounding params; otherwise
     * default RoundingParams are used. A placeholder resource id takes precedence over a
     * placeholder drawable. Error, retry and fade settings are applied only when their ids or
     * duration are positive, and each scale type only when its image id is set.
     */
    private static GenericDraweeHierarchy createHierarchy(ImageView imageView,
            ImageRequest request) {

        if (imageView == null || request == null) {
            return null;
        }

        RoundingParams roundParams = null;

        if (request.getCircleOptions() != null) {
            roundParams = circleConvertRoundParams(request.getCircleOptions());
        }
        if (roundParams == null) {
            roundParams = new RoundingParams();
        }

        GenericDraweeHierarchyBuilder hierarchy = new GenericDraweeHierarchyBuilder(imageView.getResources())
                .setDesiredAspectRatio(request.getDesiredAspectRatio())
                .setRoundingParams(roundParams);

        if (request.getActualImageScaleType() != null) {
            hierarchy.setActualImageScaleType(ScaleTypeConverter.convert(request.getActualImageScaleType()));
        }
        if (request.getPlaceholderImageId() > 0) {
            hierarchy.setPlaceholderImage(request.getPlaceholderImageId());
            if (request.getPlaceholderScaleType() != null) {
                hierarchy.setPlaceholderImageScaleType(ScaleTypeConverter.convert(request.getPlaceholderScaleType()));
            }
        } else {
            if (request.getPlaceholderDrawable() != null) {
                hierarchy.setPlaceholderDrawable(request.getPlaceholderDrawable());
            }
        }
        if (request.getErrorImageId() > 0) {
            hierarchy.setFailureImage(request.getErrorImageId());
            if (request.getErrorScaleType() != null) {
                hierarchy.setFailureImageScaleType(ScaleTypeConverter.convert(request.getErrorScaleType()));
            }
        }

        if (request.getRetryImageId() > 0) {
            hierarchy.setRetryImage(request.getRetryImageId());
            if (request.getRetryScaleType() != null) {
                hierarchy.setRetryImageScaleType(ScaleTypeConverter.convert(request.getRetryScaleType()));
            }
        }

        if (request.getFadeDuration() > 0) {
            hierarchy.setFadeDuration(request.getFadeDuration());
        }

        return hierarchy.build();
    }

    /**
     * The explicit Uri is preferred. Otherwise the first URL of a non-empty url model is parsed.
     * With neither, null is returned.
     */
    private static Uri getImageUri(ImageRequest request) {
        if (request == null) {
            return null;
        }
        if (request.getUri() != null) {
            return request.getUri();
        } else if (request.getUrlModel() != null && !request.getUrlModel().isEmpty()) {
            //use the first url as current primary url to load.
            return Uri.parse(request.getUrlModel().getUrls().get(0));
        }
        return null;
    }

    /**
     * Wraps each lighten Transformation in a BitmapProcessorTransformation and applies them all at
     * once with options.transform, in list order. With no transformations the options are left
     * untouched.
     */
    private static void applyRequestListeners(RequestOptions options, ImageRequest request) {
        List<com.bumptech.glide.load.Transformation> transformations = new ArrayList<>();
        if (request.getTransformationOptions() != null && request.getTransformationOptions().getTransformations() != null) {
            List<Transformation> list = request.getTransformationOptions().getTransformations();
            if (list != null) {
                for (Transformation p : list) {
                    transformations.add(new BitmapProcessorTransformation(p));
                }
            }
        }

        if (transformations.size() > 0) {
            com.bumptech.glide.load.Transformation[] a = transformations.toArray(
                    new com.bumptech.glide.load.Transformation[transformations.size()]);
            if (options != null) {
                options.transform(a);
            }
        }
    }

    /**
     * Copies the circle options field by field, and per-corner radii, when present, are set after
     * the single corner radius. The rounding method is first set from roundingMethodTransfer. When
     * it is non-null, the check below sets it again, mapping OVERLAY_COLOR to OVERLAY_COLOR and
     * any other value to BITMAP_ONLY.
     */
    private static RoundingParams circleConvertRoundParams(CircleOptions circleOptions) {
        if (null == circleOptions) {
            return null;
        }

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(circleOptions.getCornersRadius());
        if (null != circleOptions.getCornersRadii()) {
            CircleOptions.CornersRadii cornerRadius = circleOptions.getCornersRadii();
            roundingParams.setCornersRadii(cornerRadius.getTopLeft(), cornerRadius.getTopRight(),
                    cornerRadius.getBottomRight(), cornerRadius.getBottomLeft());
        }
        roundingParams.setRoundAsCircle(circleOptions.isRoundAsCircle());
        roundingParams.setBorderWidth(circleOptions.getBorderWidth());
        roundingParams.setBorderColor(circleOptions.getBorderColor());
        roundingParams.setOverlayColor(circleOptions.getOverlayColor());
        roundingParams.setPadding(circleOptions.getPadding());
        roundingParams.setRoundingMethod(roundingMethodTransfer(circleOptions.getRoundingMethod()));
        if (null != circleOptions.getRoundingMethod()) {
            if (circleOptions.getRoundingMethod() == CircleOptions.RoundingMethod.OVERLAY_COLOR) {
                roundingParams.setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR);
            } else {
                roundingParams.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);
            }
        }
        return roundingParams;
    }

    /**
     * Null, and any value other than OVERLAY_COLOR, map to BITMAP_ONLY.
     */
    private static RoundingParams.RoundingMethod roundingMethodTransfer(
            CircleOptions.RoundingMethod roundingMethod) {
        if (roundingMethod == null) {
            return RoundingParams.RoundingMethod.BITMAP_ONLY;
        }
        switch (roundingMethod) {
            case BITMAP_ONLY:
                return RoundingParams.RoundingMethod.BITMAP_ONLY;
            case OVERLAY_COLOR:
                return RoundingParams.RoundingMethod.OVERLAY_COLOR;
            default:
                return RoundingParams.RoundingMethod.BITMAP_ONLY;
        }
    }

    /**
     * View.isAttachedToWindow exists from KitKat on; on older versions a non-null window token is
     * taken as the sign of attachment.
     */
    private static boolean isAttachedToWindow(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return view.isAttachedToWindow();
        }
        return view.getWindowToken() != null;
    }

    /**
     * Lets a custom ImageView receive the AttachListener created on first display.
     */
    public interface HolderCallback {
        void setListener(HolderCallback listener);
    }

    /**
     * Ties a DraweeHolder to one view. Window attach and detach events go to the holder's onAttach
     * and onDetach, and touches go to its onTouchEvent. A null holder makes every callback do
     * nothing, and touches then go unconsumed.
     */
    private static class AttachListener
            implements View.OnAttachStateChangeListener, View.OnTouchListener, HolderCallback {

        DraweeHolder<DraweeHierarchy> mDraweeHolder;

        public AttachListener(DraweeHolder<DraweeHierarchy> holder) {
            this.mDraweeHolder = holder;
        }

        @Override public void onViewAttachedToWindow(View v) {
            if (this.mDraweeHolder != null) {
                this.mDraweeHolder.onAttach();
            }
        }

        @Override public void onViewDetachedFromWindow(View v) {
            if (this.mDraweeHolder != null) {
                this.mDraweeHolder.onDetach();
            }
        }

        @Override public boolean onTouch(View v, MotionEvent event) {
            return this.mDraweeHolder != null && mDraweeHolder.onTouchEvent(event);
        }

        @Override public void setListener(HolderCallback listener) {

        }
    }
}
