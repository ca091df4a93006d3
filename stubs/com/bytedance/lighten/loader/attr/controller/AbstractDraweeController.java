// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// the controller base. On attach it submits: tells its listeners, shows the placeholder, takes a data source
// from the subclass and, on the UI thread, shows its result (starting an animation when asked) or the
// failure/retry image. On detach it releases: closes the data source, releases the image, shows the
// placeholder again. With tap-to-retry on, a tap on a failed image submits again.
package com.bytedance.lighten.loader.attr.controller;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.bytedance.lighten.loader.attr.ImageDataSource;
import com.bytedance.lighten.loader.attr.components.ControllerComponents;
import com.bytedance.lighten.loader.attr.interfaces.DraweeController;
import com.bytedance.lighten.loader.attr.interfaces.DraweeHierarchy;
import com.bytedance.lighten.loader.attr.interfaces.SettableDraweeHierarchy;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDraweeController implements DraweeController {
    private final ControllerComponents mComponents;
    private final List<ControllerListener> mListeners = new ArrayList<>();
    private String mId;
    private Object mCallerContext;
    private SettableDraweeHierarchy mHierarchy;
    private ImageDataSource mDataSource;
    private Object mFetchedImage;
    private boolean mIsAttached;
    private boolean mIsRequestSubmitted;
    private boolean mHasFetchFailed;
    private boolean mRetryEnabled;
    private boolean mAutoPlayAnimations;

    public AbstractDraweeController(ControllerComponents components, String id, Object callerContext) {
        mComponents = components;
        init(id, callerContext);
    }

    protected void init(String id, Object callerContext) {
        release();
        mListeners.clear();
        mId = id;
        mCallerContext = callerContext;
        mRetryEnabled = false;
        mAutoPlayAnimations = false;
    }

    protected abstract ImageDataSource getDataSource();

    protected abstract Drawable transformResult(Object image);

    protected abstract Object prepareResult(Object image);

    protected abstract void releaseImage(Object image);

    protected abstract int getResultHash(Object image);

    protected void onFinalizeDrawable(Drawable drawable) {
    }

    public void addControllerListener(ControllerListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void setRetryEnabled(boolean enabled) {
        mRetryEnabled = enabled;
    }

    public void setAutoPlayAnimations(boolean autoPlay) {
        mAutoPlayAnimations = autoPlay;
    }

    @Override
    public void setHierarchy(DraweeHierarchy hierarchy) {
        if (mIsRequestSubmitted) {
            release();
        }
        mHierarchy = (SettableDraweeHierarchy) hierarchy;
        if (mHierarchy != null) {
            mHierarchy.reset();
            if (mIsAttached) {
                submitRequest();
            }
        }
    }

    @Override
    public void onAttach() {
        mIsAttached = true;
        if (!mIsRequestSubmitted && mHierarchy != null) {
            submitRequest();
        }
    }

    @Override
    public void onDetach() {
        mIsAttached = false;
        // The release runs at once on detach; the library defers it to a later main-thread pass,
        // so a quick detach and reattach there keeps the image instead of fetching again.
        release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(mRetryEnabled && mHasFetchFailed)) {
            return false;
        }
        // Any ACTION_UP after a failure resubmits, with no tap detection and no cap on attempts,
        // while the library retries only on a recognised tap and only a limited number of times.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            release();
            submitRequest();
        }
        return true;
    }

    private void submitRequest() {
        mIsRequestSubmitted = true;
        mHasFetchFailed = false;
        for (ControllerListener l : new ArrayList<>(mListeners)) {
            l.onSubmit(mId, mCallerContext);
        }
        if (mHierarchy != null) {
            mHierarchy.reset();
        }
        final ImageDataSource dataSource = getDataSource();
        mDataSource = dataSource;
        if (dataSource == null) {
            onFailure(new IllegalStateException("no data source"));
            return;
        }
        dataSource.subscribe(new ImageDataSource.Subscriber() {
            @Override
            public void onNewResult(ImageDataSource ds) {
                if (ds != mDataSource) {
                    ds.close();
                    return;
                }
                onNewImage(ds.getResult());
            }

            @Override
            public void onFailure(ImageDataSource ds) {
                if (ds != mDataSource) {
                    ds.close();
                    return;
                }
                AbstractDraweeController.this.onFailure(ds.getFailureCause());
            }
        }, mComponents.getUiThreadExecutor());
    }

    private void onNewImage(Object image) {
        // A null result is dropped silently, so no failure is shown or reported; the library
        // treats a finished null result as a failure.
        if (image == null) {
            return;
        }
        if (mFetchedImage != null && mFetchedImage != image) {
            releaseImage(mFetchedImage);
        }
        mFetchedImage = image;
        // No exception from transformResult is caught here; the library catches it, releases the
        // image and reports a failure.
        Drawable drawable = transformResult(image);
        if (mHierarchy != null) {
            mHierarchy.setImage(drawable);
        }
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable != null && mAutoPlayAnimations) {
            animatable.start();
        }
        Object info = prepareResult(image);
        for (ControllerListener l : new ArrayList<>(mListeners)) {
            l.onFinalImageSet(mId, info, animatable);
        }
    }

    private void onFailure(Throwable throwable) {
        mHasFetchFailed = true;
        if (mHierarchy != null) {
            if (mRetryEnabled) {
                mHierarchy.setRetry(throwable);
            } else {
                mHierarchy.setFailure(throwable);
            }
        }
        for (ControllerListener l : new ArrayList<>(mListeners)) {
            l.onFailure(mId, throwable);
        }
    }

    private void release() {
        boolean wasSubmitted = mIsRequestSubmitted;
        mIsRequestSubmitted = false;
        mHasFetchFailed = false;
        if (mDataSource != null) {
            mDataSource.close();
            mDataSource = null;
        }
        if (mFetchedImage != null) {
            Drawable drawable = transformResult(mFetchedImage);
            if (drawable != null) {
                onFinalizeDrawable(drawable);
            }
            releaseImage(mFetchedImage);
            mFetchedImage = null;
        }
        if (mHierarchy != null) {
            mHierarchy.reset();
        }
        if (wasSubmitted) {
            for (ControllerListener l : new ArrayList<>(mListeners)) {
                l.onRelease(mId);
            }
        }
    }

    @Override
    public String toString() {
        return "id=" + mId + ", attached=" + mIsAttached + ", submitted=" + mIsRequestSubmitted
                + ", failed=" + mHasFetchFailed + ", image=" + (mFetchedImage == null ? 0 : getResultHash(mFetchedImage));
    }
}
