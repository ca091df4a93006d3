/*
 * Cross-fades from the adapter's current Drawable to the new one with a TransitionDrawable, sets
 * that on the adapter and returns true.
 */
package com.bumptech.glide.request.b;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class b implements d<Drawable> {

    private final int duration;
    private final boolean Iz;

    public b(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.Iz = isCrossFadeEnabled;
    }

    @Override
    public boolean a(Drawable current, d.a adapter) {
        Drawable previous = adapter.getCurrentDrawable();
        // With nothing shown yet, a transparent ColorDrawable (color 0) becomes the start layer,
        // so the image fades in from empty.
        if (previous == null) {
            previous = new ColorDrawable(0);
        }
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{previous, current});
        transition.setCrossFadeEnabled(Iz);
        transition.startTransition(duration);
        adapter.setDrawable(transition);
        return true;
    }

}
