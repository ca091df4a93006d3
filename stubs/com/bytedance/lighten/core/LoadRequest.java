// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// a request being put together from Lighten.load(...). Its setters keep the SDK's obfuscated names that the
// callers use: a(view)/c(imageView) bind the target, a(scaleType), a(circleOptions), a(transformation),
// E(w, h) resize, a(res, scaleType)/j(drawable) placeholder, b(res, scaleType)/cf(res) error image;
// a(listener) displays it on the target and a(bitmapCallback) loads it as a bitmap.
package com.bytedance.lighten.core;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bytedance.lighten.core.convert.ImageSource;
import com.bytedance.lighten.core.listener.BitmapCallback;
import com.bytedance.lighten.core.listener.ImageRequestListener;
import com.bytedance.lighten.core.listener.Transformation;

public class LoadRequest {
    Uri uri;
    int resourceId;
    UrlModel urlModel;
    ImageSetter target;
    ImageView imageView;
    int width;
    int height;
    ScaleType actualImageScaleType;
    int placeholderImageId;
    Drawable placeholderDrawable;
    ScaleType placeholderScaleType;
    int errorImageId;
    ScaleType errorScaleType;
    CircleOptions circleOptions;
    final TransformOptions transformOptions = new TransformOptions();
    boolean autoPlayAnimations;
    ImageRequestListener imageDisplayListener;
    BitmapCallback bitmapCallback;

    public LoadRequest(int resourceId) {
        this.resourceId = resourceId;
    }

    public LoadRequest(Uri uri) {
        this.uri = uri;
    }

    public LoadRequest(String url) {
        this.uri = url == null ? null : Uri.parse(url);
    }

    public LoadRequest(ImageSource source) {
        this.uri = source == null ? null : source.getUri();
    }

    public LoadRequest(Object source) {
        if (source instanceof Uri) {
            uri = (Uri) source;
        } else if (source instanceof String) {
            uri = Uri.parse((String) source);
        } else if (source instanceof java.io.File) {
            uri = Uri.fromFile((java.io.File) source);
        } else if (source instanceof Integer) {
            resourceId = (Integer) source;
        } else if (source instanceof ImageSource) {
            uri = ((ImageSource) source).getUri();
        } else if (source instanceof UrlModel) {
            urlModel = (UrlModel) source;
        }
    }

    /** Binds a view that shows requests itself (SmartImageView). */
    public LoadRequest a(ImageSetter view) {
        target = view;
        return this;
    }

    /** Binds a plain ImageView. */
    public LoadRequest c(ImageView view) {
        imageView = view;
        return this;
    }

    /** The scale type of the image shown. */
    public LoadRequest a(ScaleType scaleType) {
        actualImageScaleType = scaleType;
        return this;
    }

    /** Rounding of the image shown. */
    public LoadRequest a(CircleOptions options) {
        circleOptions = options;
        return this;
    }

    /** Adds a bitmap transformation. */
    public LoadRequest a(Transformation transformation) {
        if (transformation != null) {
            transformOptions.add(transformation);
        }
        return this;
    }

    /** Loads the image at this size. */
    public LoadRequest E(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Placeholder image resource and its scale type. */
    public LoadRequest a(int placeholderImageId, ScaleType scaleType) {
        this.placeholderImageId = placeholderImageId;
        this.placeholderScaleType = scaleType;
        return this;
    }

    /** Placeholder drawable. */
    public LoadRequest j(Drawable placeholder) {
        this.placeholderDrawable = placeholder;
        return this;
    }

    /** Error image resource and its scale type. */
    public LoadRequest b(int errorImageId, ScaleType scaleType) {
        this.errorImageId = errorImageId;
        this.errorScaleType = scaleType;
        return this;
    }

    /** Error image resource. */
    public LoadRequest cf(int errorImageId) {
        this.errorImageId = errorImageId;
        return this;
    }

    /** Shows the image on the bound view, telling the listener how it went. */
    public void a(ImageRequestListener listener) {
        imageDisplayListener = listener;
        Lighten.display(new ImageRequest(this));
    }

    /** Loads the image as a bitmap and hands it to the callback. */
    public void a(BitmapCallback callback) {
        bitmapCallback = callback;
        Lighten.loadBitmap(new ImageRequest(this));
    }
}
