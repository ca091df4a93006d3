package com.bumptech.glide.request.b;

import com.bumptech.glide.load.DataSource;

/**
 * A transition factory: it picks the transition for a resource by where the resource came from
 * (a and c.a implement it).
 */
public interface e<R> {
    d<R> a(DataSource dataSource, boolean isFirstResource);
}
