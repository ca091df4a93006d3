/*
 * Implements the lighten loader on top of Glide. display validates the request and hands it to
 * SmartImageView or ImageDisplayHelper, loadBitmap decodes a bitmap through a Glide target, and
 * download fetches the file behind a Uri. Results of loadBitmap and download reach their callbacks
 * on the request's callback executor, or on the main thread when none is set. Blocking downloads
 * run on a two-thread pool owned by this instance.
 */
package com.bytedance.lighten.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bytedance.lighten.core.ImageCache;
import com.bytedance.lighten.core.ImageLoaderImpl;
import com.bytedance.lighten.core.ImageRequest;
import com.bytedance.lighten.core.listener.BitmapCallback;
import com.bytedance.lighten.core.listener.FileCallback;
import com.bytedance.lighten.core.utils.MainThreadExecutor;
import com.bytedance.lighten.core.utils.UriUtils;
import com.ss.android.ugc.aweme.thread.ThreadPoolHelper;
import com.ss.android.ugc.aweme.thread.ThreadPoolOptions;
import com.ss.android.ugc.aweme.thread.ThreadPoolType;

import java.io.File;
import java.util.concurrent.Executor;

public class LightenLoaderImpl implements ImageLoaderImpl {

    private ImageCache mCache;
    private Executor ioExecutor;

    LightenLoaderImpl(ImageCache cache) {
        mCache = cache;
        // A fixed pool, used by download, where Future.get blocks.
        this.ioExecutor = ThreadPoolHelper.createExecutor(ThreadPoolOptions.newBuilder(ThreadPoolType.FIXED)
                .name("glide-loader-io")
                .nThread(2) // 最大线程数
                .build());
    }

    /**
     * A null request is ignored. A target that is not a SmartImageView, with no ImageView, fails
     * with IllegalArgumentException, and a call off the UI thread fails with
     * IllegalThreadStateException. A SmartImageView target takes precedence over an ImageView.
     */
    @Override public void display(ImageRequest request) {
        if (request == null) {
            return;
        }
        if (!(request.getTarget() instanceof SmartImageView) && request.getImageView() == null) {
            throw new IllegalArgumentException(
                    "Lighten:only support SmartImageView or ImageView for displaying images!");
        }
        if (!UriUtils.isUIThread()) {
            throw new IllegalThreadStateException("Lighten:display image must be on ui thread!");
        }
        if (request.getTarget() instanceof SmartImageView) {
            SmartImageView draweeView = (SmartImageView) request.getTarget();
            draweeView.display(request);
            Log.d("Lighten:", "display image");
        } else if (request.getImageView() != null) {
            ImageView draweeView = request.getImageView();
            ImageDisplayHelper.display(draweeView, request);
            Log.d("Lighten:", "display image");
        }
    }

    /**
     * The request must be non-null, since its callback is read first. With no BitmapCallback the
     * load still runs, but its result is dropped.
     */
    @Override public void loadBitmap(final ImageRequest request) {
        final BitmapCallback bitmapCallback = request.getBitmapCallback();
        com.bumptech.glide.Glide.with(request.getContext())
                .asBitmap()
                .load(request.getUri())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (bitmapCallback == null) {
                            return;
                        }
                        // Delivery moves to the callback executor, so the callback's thread does
                        // not depend on the thread Glide called back on.
                        getCallbackExecutor(request).execute(new Runnable() {
                            @Override public void run() {
                                Log.d("Lighten:",
                                        "loadBitmap: onResourceReady, tid=" + Thread.currentThread());
                                bitmapCallback.onSuccess(resource);
                            }
                        });
                    }

                    @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The callback gets a new generic Exception; the error drawable is not
                        // passed on.
                        super.onLoadFailed(errorDrawable);
                        if (bitmapCallback == null) {
                            return;
                        }
                        LightenLoaderImpl.this.getCallbackExecutor(request).execute(new Runnable() {
                            @Override public void run() {
                                Log.d("Lighten:",
                                        "loadBitmap: onLoadFailed, tid=" + Thread.currentThread());
                                bitmapCallback.onFailure(new Exception("load bitmap failed."));
                            }
                        });
                    }
                });
    }

    /**
     * Uses the main-thread executor unless the request supplies its own.
     */
    private Executor getCallbackExecutor(ImageRequest request) {
        Executor runnableExecutor = MainThreadExecutor.getInstance();
        if (request.getCallbackExecutor() != null) {
            runnableExecutor = request.getCallbackExecutor();
        }
        return runnableExecutor;
    }

    @Override public void download(final ImageRequest request) {
        final FileCallback fileCallback = request.getFileCallback();
        // Without a callback the download is only submitted and never waited on, so it only fills
        // Glide's cache. Integer.MIN_VALUE for both sizes matches Glide's Target.SIZE_ORIGINAL.
        if (fileCallback == null) {
            com.bumptech.glide.Glide.with(request.getContext())
                    .downloadOnly()
                    .load(request.getUri())
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return;
        }
        // get blocks until the file is ready, so it runs on ioExecutor rather than on the caller's
        // thread.
        ioExecutor.execute(new Runnable() {
            @Override public void run() {
                try {
                    final File file = com.bumptech.glide.Glide.with(request.getContext())
                            .downloadOnly()
                            .load(request.getUri())
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    getCallbackExecutor(request).execute(new Runnable() {
                        @Override public void run() {
                            Log.d("Lighten:",
                                    "download: onCompleted, tid=" + Thread.currentThread());
                            fileCallback.onFileReady(file);
                        }
                    });
                } catch (final Exception exception) {
                    // Any exception from the download or from get, including interruption, is
                    // printed and then passed to onFailure on the callback executor.
                    exception.printStackTrace();
                    getCallbackExecutor(request).execute(new Runnable() {
                        @Override public void run() {
                            Log.d("Lighten:",
                                    "download: onFailed, tid=" + Thread.currentThread()
                                            + ", ex:" + exception);
                            fileCallback.onFailure(exception);
                        }
                    });
                }
            }
        });
    }

    /**
     * Memory trimming does nothing here.
     */
    @Override public void trimMemory(int level) {
    }
}
