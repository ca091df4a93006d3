/*
 * A do-nothing d that always returns false, kept as one shared instance; the nested a returns it
 * for every data source.
 */
package com.bumptech.glide.request.b;

import com.bumptech.glide.load.DataSource;

public class c<R> implements d<R> {
    static final c<?> IC = new c<>();

    private static final e<?> IE = new a<>();

    /**
     * The unchecked casts hold for any R because neither shared instance stores an R.
     */
    public static <R> e<R> mg() {
        return (e<R>) IE;
    }

    public static <R> d<R> mh() {
        return (d<R>) IC;
    }

    @Override
    public boolean a(R current, d.a adapter) {
        return false;
    }

    public static class a<R> implements e<R> {

        @Override
        public d<R> a(DataSource dataSource, boolean isFirstResource) {
            return (d<R>) IC;
        }
    }
}
