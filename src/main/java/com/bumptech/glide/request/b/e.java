package com.bumptech.glide.request.b;

import com.bumptech.glide.load.DataSource;

/**
 * The transition factory of the tree's copy of Glide's transition classes (Glide's own is
 * TransitionFactory): it picks the transition for a resource by where the resource came from.
 * a and c.a implement it.
 */
public interface e<R> {
    d<R> a(DataSource dataSource, boolean isFirstResource);
}
