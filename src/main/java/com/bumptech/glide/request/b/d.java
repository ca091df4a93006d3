/*
 * Contract for showing a new resource through an adapter that exposes and replaces the view's
 * current Drawable.
 */
package com.bumptech.glide.request.b;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface d<R> {
    boolean a(R current, a adapter);

    interface a {

        @Nullable
        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);

        View getView();

    }
}
