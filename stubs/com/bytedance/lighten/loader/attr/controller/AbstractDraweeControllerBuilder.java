// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// the controller builder base: keeps the image request, caller context, listener, retry and animation
// settings and the old controller; build() has the subclass make (or reuse) a controller and sets it up.
// Its data source supplier asks the subclass for a new data source for the request each time.
package com.bytedance.lighten.loader.attr.controller;

import android.content.Context;

import com.bytedance.lighten.loader.attr.ImageDataSource;
import com.bytedance.lighten.loader.attr.Supplier;
import com.bytedance.lighten.loader.attr.interfaces.DraweeController;
import com.bytedance.lighten.loader.attr.interfaces.SimpleDraweeControllerBuilder;

import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractDraweeControllerBuilder<
        BUILDER extends AbstractDraweeControllerBuilder<BUILDER, REQUEST, IMAGE, INFO>, REQUEST, IMAGE, INFO>
        implements SimpleDraweeControllerBuilder {

    public enum CacheLevel {
        FULL_FETCH, DISK_CACHE, BITMAP_MEMORY_CACHE
    }

    private static final AtomicLong sIdCounter = new AtomicLong();

    private final Context mContext;
    private final Set<ControllerListener> mBoundControllerListeners;
    private Object mCallerContext;
    private REQUEST mImageRequest;
    private boolean mTapToRetryEnabled;
    private boolean mAutoPlayAnimations;
    private ControllerListener mControllerListener;
    private DraweeController mOldController;

    protected AbstractDraweeControllerBuilder(Context context, Set<ControllerListener> boundControllerListeners) {
        mContext = context;
        mBoundControllerListeners = boundControllerListeners;
    }

    protected abstract AbstractDraweeController createController();

    protected abstract ImageDataSource<IMAGE> createDataSource(REQUEST imageRequest, Object callerContext,
            CacheLevel cacheLevel);

    private BUILDER getThis() {
        return (BUILDER) this;
    }

    protected Context getContext() {
        return mContext;
    }

    public BUILDER setCallerContext(Object callerContext) {
        mCallerContext = callerContext;
        return getThis();
    }

    public Object getCallerContext() {
        return mCallerContext;
    }

    public BUILDER setImageRequest(REQUEST imageRequest) {
        mImageRequest = imageRequest;
        return getThis();
    }

    public BUILDER setTapToRetryEnabled(boolean enabled) {
        mTapToRetryEnabled = enabled;
        return getThis();
    }

    public BUILDER setAutoPlayAnimations(boolean enabled) {
        mAutoPlayAnimations = enabled;
        return getThis();
    }

    public BUILDER setControllerListener(ControllerListener controllerListener) {
        mControllerListener = controllerListener;
        return getThis();
    }

    @Override
    public BUILDER setOldController(DraweeController oldController) {
        mOldController = oldController;
        return getThis();
    }

    protected DraweeController getOldController() {
        return mOldController;
    }

    protected static String generateUniqueControllerId() {
        return String.valueOf(sIdCounter.getAndIncrement());
    }

    protected Supplier<ImageDataSource<IMAGE>> getDataSourceSupplier() {
        final REQUEST request = mImageRequest;
        final Object callerContext = mCallerContext;
        return new Supplier<ImageDataSource<IMAGE>>() {
            @Override
            public ImageDataSource<IMAGE> get() {
                return createDataSource(request, callerContext, CacheLevel.FULL_FETCH);
            }
        };
    }

    @Override
    public AbstractDraweeController build() {
        // Building with no request throws in this stub, whereas the library builds a controller
        // whose data source simply fails with a no-request error.
        if (mImageRequest == null) {
            throw new IllegalStateException("no image request to build a controller for");
        }
        AbstractDraweeController controller = createController();
        controller.setRetryEnabled(mTapToRetryEnabled);
        controller.setAutoPlayAnimations(mAutoPlayAnimations);
        if (mBoundControllerListeners != null) {
            for (ControllerListener listener : mBoundControllerListeners) {
                controller.addControllerListener(listener);
            }
        }
        controller.addControllerListener(mControllerListener);
        return controller;
    }
}
