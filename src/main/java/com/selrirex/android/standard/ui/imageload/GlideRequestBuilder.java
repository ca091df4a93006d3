package com.selrirex.android.standard.ui.imageload;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The request builder that {@link GlideRequestManager} hands out: Glide's builder plus a cross-fade switch.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** With {@code enabled} the loaded image fades in over its placeholder; otherwise it appears at once. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> crossFade(boolean enabled) {
        if (enabled) {
            transition((TransitionOptions) DrawableTransitionOptions.withCrossFade());
        }
        return this;
    }
}
