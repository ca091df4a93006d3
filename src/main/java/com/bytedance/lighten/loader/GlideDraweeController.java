/*
 * Connects the drawee controller base class to a supplier of drawable data sources. The base class
 * asks getDataSource for a source and calls the result hooks. Here every hook passes the drawable
 * through unchanged, release does nothing, and the result hash is the drawable's own hashCode.
 * reinit lets a controller be reused for a new request, which ControllerBuilder does when the old
 * controller is of this type.
 */
package com.bytedance.lighten.loader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bytedance.lighten.loader.attr.ImageDataSource;
import com.bytedance.lighten.loader.attr.Supplier;
import com.bytedance.lighten.loader.attr.ToStringUtil;
import com.bytedance.lighten.loader.attr.components.ControllerComponents;
import com.bytedance.lighten.loader.attr.controller.AbstractDraweeController;

/**
 * Drawee controller whose images come from drawable data sources.
 */
public class GlideDraweeController extends AbstractDraweeController {

    private final Resources mResources;
    /**
     * Not final because reinit swaps it for the next request's supplier.
     */
    private Supplier<ImageDataSource<Drawable>> dataSourceSupplier;

    public GlideDraweeController(Resources resources, ControllerComponents components,
            Supplier<ImageDataSource<Drawable>> dataSourceSupplier, String id, Object callerContext) {
        super(components, id, callerContext);
        this.mResources = resources;
        setDataSourceSupplier(dataSourceSupplier);
    }

    /**
     * Resets the id and caller context in the base class first, then installs the new supplier so
     * the next getDataSource call loads the new request.
     */
    public void reinit(Supplier<ImageDataSource<Drawable>> dataSourceSupplier, String id, Object callerContext) {
        super.init(id, callerContext);
        setDataSourceSupplier(dataSourceSupplier);
    }

    private void setDataSourceSupplier(Supplier<ImageDataSource<Drawable>> dataSourceSupplier) {
        this.dataSourceSupplier = dataSourceSupplier;
    }

    @Override protected ImageDataSource<Drawable> getDataSource() {
        // Asks the supplier on every call; whether this yields a new data source depends on the
        // supplier.
        return dataSourceSupplier.get();
    }

    @Override protected Drawable transformResult(Object rawDrawable) {
        Drawable result = (Drawable) rawDrawable;
        return transformDrawable(result);
    }

    /**
     * prepareResult and transformResult both cast and hand off to hooks that return the drawable
     * unchanged; subclasses can override those hooks.
     */
    @Override protected Object prepareResult(Object rawDrawable) {
        Drawable result = (Drawable) rawDrawable;
        return prepareDrawable(result);
    }

    protected Drawable transformDrawable(Drawable drawable) {
        return drawable;
    }

    @Override protected void onFinalizeDrawable(Drawable drawable) {
    }

    protected void releaseDrawable(Drawable drawable) {

    }

    /**
     * computes hash for given result - the drawable's hashcode, or 0 for null
     *
     * @param drawable the drawable to compute hash for
     * @return computed hash
     */
    protected int computeHash(Drawable drawable) {
        // For example, a null result hashes to 0.
        return (drawable != null) ? drawable.hashCode() : 0;
    }

    @Override
    protected void releaseImage(Object rawDrawable) {
        Drawable drawable = (Drawable) rawDrawable;
        releaseDrawable(drawable);
    }

    @Override protected int getResultHash(Object rawDrawable) {
        return computeHash((Drawable) rawDrawable);
    }

    protected Drawable prepareDrawable(Drawable drawable) {
        return drawable;
    }

    @Override
    public String toString() {
        return ToStringUtil.toStringHelper(this)
                .add("super", super.toString())
                .add("dataSourceSupplier", dataSourceSupplier)
                .toString();
    }
}
