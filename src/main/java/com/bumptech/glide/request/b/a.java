/*
 * Chooses how a newly loaded Drawable is shown: a memory-cache result gets the shared no-op from
 * c, and anything else gets one lazily built cross-fade b, which is reused on every later call.
 */
package com.bumptech.glide.request.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class a implements e<Drawable> {

    private b IA;
    private final int duration;
    private final boolean Iz;

    protected a(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        Iz = isCrossFadeEnabled;
    }

    @Override
    public d<Drawable> a(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource is never consulted; only the data source decides.
        return dataSource == DataSource.MEMORY_CACHE
                ? c.mh()
                : me();
    }

    private d<Drawable> me() {
        if (IA == null) {
            IA = new b(duration, Iz);
        }
        return IA;
    }

    public static class a_2 {

        private final int IB;
        private boolean Iz;

        /**
         * Defaults to 300, passed on as the transition length in milliseconds.
         */
        public a_2() {
            this(300);
        }

        public a_2(int duration) {
            IB = duration;
        }


        public a_2 H(boolean isCrossFadeEnabled) {
            Iz = isCrossFadeEnabled;
            return this;
        }


        public a mf() {
            return new a(IB, Iz);
        }
    }

}
