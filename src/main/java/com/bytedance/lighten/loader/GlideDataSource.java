/*
 * Starts a Glide load as soon as it is constructed and reports the outcome through
 * AbstractDataSource: a ready drawable goes to deliverResult, and a failure goes to setFailure. A
 * flag marks when a Glide target callback is running. setResult routes through onDrawableResult,
 * which stores the drawable and clears the Glide target unless that flag is set.
 */
package com.bytedance.lighten.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.lighten.loader.attr.AbstractDataSource;

import java.lang.ref.WeakReference;

/**
 * Data source that loads a drawable through a Glide request.
 */
public class GlideDataSource extends AbstractDataSource {

    private WeakReference<Context> mContextRef;
    private Target requestTarget;


    @Override protected void setResult(@Nullable Object result) {
        onDrawableResult((Drawable) result);
    }

    /**
     * True only while a Glide target callback is delivering a result or a failure.
     */
    private boolean isNotifying = false;

    public GlideDataSource(Context context, RequestBuilder requestManager, Object request,
            boolean useDiskCache) {
        this.mContextRef = new WeakReference<>(context);
        RequestBuilder manager = requestManager;
        // Any other request object leaves the builder unchanged.
        if (request instanceof RequestOptions) {
            manager = requestManager.apply((RequestOptions) request);
        }
        this.requestTarget = manager.into(new BaseTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource,
                    @Nullable Transition<? super Drawable> transition) {
                isNotifying = true;
                GlideDataSource.this.deliverResult(resource, true);
                isNotifying = false;
            }

            @Override public void getSize(@NonNull SizeReadyCallback cb) {
                // Asks Glide for the image at its original size.
                cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                isNotifying = true;
                GlideDataSource.this.setFailure(new Throwable("PreKLighten GlideDataSource load failed"));
                isNotifying = false;
            }

            // Nothing to remove, since getSize answers at once and keeps no callback.
            @Override public void removeCallback(@NonNull SizeReadyCallback cb) {
            }
        });
    }

    /**
     * Stores the result via the parent, then clears the Glide target so Glide can release the
     * request. The context is held weakly, so if it has been collected the clear is skipped.
     */
    protected void onDrawableResult(@Nullable Drawable result) {
        if (isNotifying) {
            return;
        }
        super.setResult(result);

        if (mContextRef != null) {
            Context context = mContextRef.get();
            if (context != null) {
                Glide.with(context).clear(requestTarget);
            }
        }
    }
}
