package com.bytedance.lighten.core.listener;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.lighten.core.ImageInfo;

/**
 * Interface for intercepting lifecycle events of image fetches.
 */
public interface ImageRequestListener {

    /**
     * Invoked before submitting a request.
     *
     * @param uri      the image uri
     * @param callerContext the view showing the image
     */
    void onStart(Uri uri,
                 @Nullable View callerContext);

    /**
     * Invoked after the final image has been set.
     *
     * @param uri        the image uri
     * @param callerContext the view showing the image
     * @param imageInfo  final image info, may be null
     * @param animatable optional animatable object (if image is animated)
     */
    void onFinalImageSet(
            Uri uri,
            @Nullable View callerContext,
            @Nullable ImageInfo imageInfo,
            @Nullable Animatable animatable);

    /**
     * Invoked after an intermediate image has been set.
     *
     * @param uri       the image uri
     * @param imageInfo image info, may be null
     */
    void onIntermediateImageSet(Uri uri, @Nullable ImageInfo imageInfo);

    /**
     * Invoked after an intermediate result has failed.
     *
     * @param uri the image uri
     */
    void onIntermediateImageFailed(Uri uri, Throwable throwable);

    /**
     * Invoked after fetching the final result has failed.
     *
     * @param uri       the image uri
     * @param callerContext the view showing the image
     * @param throwable      exception indicating the failure.
     */
    void onFailure(Uri uri, @Nullable View callerContext, @Nullable Throwable throwable);

    /**
     * Invoked after the request has been released.
     *
     * @param uri the image uri
     */
    void onRelease(Uri uri);
}
