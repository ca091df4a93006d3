/*
 * Adapts drawee controller callbacks into calls on the request's ImageRequestListener. setRequest
 * must run first to capture the target view, the listener and the uri reported with every event.
 * Each callback logs, forwards to the listener when one is set, and updates two flags: a final
 * image sets both, intermediate, intermediate-failure and release callbacks clear both, and
 * onFailure clears only animated.
 */
package com.bytedance.lighten.loader;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.lighten.core.ImageInfo;
import com.bytedance.lighten.core.ImageRequest;
import com.bytedance.lighten.core.listener.ImageRequestListener;
import com.bytedance.lighten.loader.attr.controller.BaseImageControllerListener;

public class ImageRequestController extends BaseImageControllerListener {

    /**
     * Passed as the caller context on start, final image and failure events.
     */
    private SmartImageView imageView;
    private ImageRequestListener listener;
    private ImageRequest request;
    /**
     * The uri reported to the listener; fixed by setRequest and reused for all later events.
     */
    private Uri mUri;

    /**
     * True when the latest final image came with a non-null Animatable.
     */
    private boolean animated = false;
    /**
     * True from a final image until the next intermediate image, intermediate failure or release.
     */
    private boolean finalImageSet = false;

    ImageRequestController() {
    }


    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        // The object form casts to Drawable, so null passes through but any non-Drawable info
        // throws ClassCastException.
        onFinalImageSet(id, (Drawable) imageInfo, animatable);
    }

    @Override
    public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
        onIntermediateImageSet(id, (Drawable) imageInfo);
    }

    void setRequest(ImageRequest request) {
        this.request = request;
        // The cast requires the request target to be a SmartImageView; any other non-null target
        // throws ClassCastException.
        this.imageView = (SmartImageView) request.getTarget();

        this.listener = request.getImageDisplayListener();
        // Prefer the first url of the url model when one is set
        if (request.getUrlModel() != null && !request.getUrlModel().isEmpty()) {
            // For example, a url model holding urls a and b reports a; the rest are ignored. An
            // absent or empty model falls back to the request uri.
            mUri = Uri.parse(request.getUrlModel().getUrls().get(0));
        } else {
            mUri = request.getUri();
        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        Log.d("Lighten:", "onSubmit: id=" + id);
        // Reading the field once into a local keeps the null check and the call on the same
        // reference.
        ImageRequestListener listener1 = this.listener;
        if (listener1 != null) {
            listener1.onStart(mUri, this.imageView);
        }
    }

    public void onFinalImageSet(String id, @Nullable Drawable d, @Nullable Animatable anim) {
        Log.d("Lighten:", "onFinalImageSet: id=" + id);
        finalImageSet = true;
        // Flags are updated before the listener is called, and even when there is no listener.
        animated = anim != null;

        ImageRequestListener listener1 = this.listener;
        if (listener1 != null) {
            if (d != null) {
                // Intrinsic sizes are -1 for drawables without one, such as a plain color, and
                // that -1 passes straight into ImageInfo.
                int width = d.getIntrinsicWidth();
                int height = d.getIntrinsicHeight();
                ImageInfo imageInfo = new ImageInfo(width, height);
                this.listener.onFinalImageSet(mUri, this.imageView, imageInfo, anim);
            } else {
                listener1.onFinalImageSet(mUri, this.imageView, null, anim);
            }
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        Log.d("Lighten:", "onFailure: id=" + id + ", ex=" + throwable);
        ImageRequestListener listener1 = this.listener;
        if (listener1 != null) {
            listener1.onFailure(mUri, this.imageView, throwable);
        }
        // Only animated is cleared here; finalImageSet keeps its earlier value.
        animated = false;
    }

    public void onIntermediateImageSet(String id, @Nullable Drawable d) {
        // The superclass handler runs before logging and forwarding.
        super.onIntermediateImageSet(id, d);
        Log.d("Lighten:", "onIntermediateImageSet: id=" + id);
        ImageRequestListener listener1 = this.listener;
        if (listener1 != null) {
            if (d != null) {
                int width = d.getIntrinsicWidth();
                int height = d.getIntrinsicHeight();
                ImageInfo imageInfo = new ImageInfo(width, height);
                this.listener.onIntermediateImageSet(mUri, imageInfo);
            } else {
                listener1.onIntermediateImageSet(mUri, (ImageInfo) null);
            }
        }
        // Both flags reset, so only a later final image sets them again.
        animated = false;
        finalImageSet = false;
    }


    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        // The superclass handler runs before logging and forwarding.
        super.onIntermediateImageFailed(id, throwable);
        Log.d("Lighten:", "onIntermediateImageFailed: id=" + id);
        ImageRequestListener listener1 = this.listener;
        if (listener1 != null) {
            listener1.onIntermediateImageFailed(mUri, throwable);
        }
        animated = false;
        finalImageSet = false;
    }


    @Override
    public void onRelease(String id) {
        // The superclass handler runs before the listener hears of the release.
        super.onRelease(id);
        Log.d("Lighten:", "onRelease: id=" + id);
        ImageRequestListener listener1 = this.listener;
        if (listener1 != null) {
            listener1.onRelease(mUri);
        }
        // A released request leaves neither flag set.
        animated = false;
        finalImageSet = false;
    }
}
