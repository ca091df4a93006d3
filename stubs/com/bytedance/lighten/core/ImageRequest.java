// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// a finished request as the loader delegate reads it.
package com.bytedance.lighten.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.lighten.core.listener.BitmapCallback;
import com.bytedance.lighten.core.listener.FileCallback;
import com.bytedance.lighten.core.listener.ImageRequestListener;
import com.bytedance.lighten.core.utils.UriUtils;

import java.util.concurrent.Executor;

public class ImageRequest {
    private final LoadRequest r;
    private final Context context;
    private final Uri uri;

    ImageRequest(LoadRequest request) {
        r = request;
        Context ctx = null;
        if (r.target instanceof View) {
            ctx = ((View) r.target).getContext();
        } else if (r.imageView != null) {
            ctx = r.imageView.getContext();
        }
        if (ctx == null) {
            ctx = Lighten.getApplicationContext();
        }
        context = ctx;
        if (r.uri == null && r.resourceId != 0 && ctx != null) {
            uri = UriUtils.getResourceUri(ctx.getPackageName(), r.resourceId);
        } else {
            uri = r.uri;
        }
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public UrlModel getUrlModel() {
        return r.urlModel;
    }

    public ImageSetter getTarget() {
        return r.target;
    }

    public ImageView getImageView() {
        return r.imageView;
    }

    public int getWidth() {
        return r.width;
    }

    public int getHeight() {
        return r.height;
    }

    public ScaleType getActualImageScaleType() {
        return r.actualImageScaleType;
    }

    public int getPlaceholderImageId() {
        return r.placeholderImageId;
    }

    public Drawable getPlaceholderDrawable() {
        return r.placeholderDrawable;
    }

    public ScaleType getPlaceholderScaleType() {
        return r.placeholderScaleType;
    }

    public int getErrorImageId() {
        return r.errorImageId;
    }

    public ScaleType getErrorScaleType() {
        return r.errorScaleType;
    }

    public int getRetryImageId() {
        return 0;
    }

    public ScaleType getRetryScaleType() {
        return null;
    }

    public CircleOptions getCircleOptions() {
        return r.circleOptions;
    }

    public TransformOptions getTransformationOptions() {
        return r.transformOptions;
    }

    public Drawable getBackgroundImage() {
        return null;
    }

    public boolean isAutoPlayAnimations() {
        return r.autoPlayAnimations;
    }

    public int getFadeDuration() {
        return 0;
    }

    public float getDesiredAspectRatio() {
        return 0f;
    }

    public ImageRequestListener getImageDisplayListener() {
        return r.imageDisplayListener;
    }

    public BitmapCallback getBitmapCallback() {
        return r.bitmapCallback;
    }

    public FileCallback getFileCallback() {
        return null;
    }

    public Executor getCallbackExecutor() {
        return null;
    }
}
