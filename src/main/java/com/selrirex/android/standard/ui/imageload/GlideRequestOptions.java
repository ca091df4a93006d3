package com.selrirex.android.standard.ui.imageload;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that {@link GlideRequestManager} keeps: Glide's request options.
 */
public class GlideRequestOptions extends RequestOptions {
}
