/*
 * Extends Glide's RequestManager so the request builders it creates are GlideRequestBuilder
 * instances and the options it stores are GlideRequestOptions. All builders are created in as().
 * The other typed entry points call the superclass and narrow its result, which works only because
 * the superclass builds those requests through as(). setRequestOptions converts incoming options,
 * so defaults later handed to builders have the subtype.
 */
package com.selrirex.android.standard.ui.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    @CheckResult
    @Override
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passes the Glide instance, this manager, the inherited context and the requested
        // resource type. Returning any other builder type here would break the casts in every
        // method below.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap() { return (GlideRequestBuilder<Bitmap>) super.asBitmap(); }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        // The load overloads go through asDrawable and then the builder's load, so the result is
        // the Drawable builder made by as(). Without the as() override this cast would fail at
        // runtime.
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {

        return (GlideRequestBuilder<Drawable>)super.load(string);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {

        return (GlideRequestBuilder<Drawable>)super.load(uri);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {

        return (GlideRequestBuilder<Drawable>)super.load(file);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<File> downloadOnly() {
        // downloadOnly also builds its File-typed request through as(), so the narrowing holds
        // here too.
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    /**
     * Wraps plain options in {@link GlideRequestOptions} before applying them.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Options that already have the subtype are stored as they are. Anything else is copied
        // onto a fresh GlideRequestOptions through apply before being stored.
        if (options instanceof GlideRequestOptions){
            super.setRequestOptions(options);
        }else{
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }

    }


}
