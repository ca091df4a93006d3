// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// an ImageView that shows its hierarchy's top-level drawable and runs its controller while attached to a
// window; initialize(supplier) gives every view its controller builders. An image set on it directly
// (drawable, bitmap, resource) drops the controller.
package com.bytedance.lighten.loader.attr.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bytedance.lighten.loader.attr.Supplier;
import com.bytedance.lighten.loader.attr.controller.AbstractDraweeControllerBuilder;
import com.bytedance.lighten.loader.attr.generic.GenericDraweeHierarchy;
import com.bytedance.lighten.loader.attr.generic.GenericDraweeHierarchyBuilder;
import com.bytedance.lighten.loader.attr.interfaces.DraweeController;

@SuppressLint("AppCompatCustomView")
public class SimpleDraweeView extends ImageView {
    private static Supplier<? extends AbstractDraweeControllerBuilder> sDraweeControllerBuilderSupplier;

    private DraweeHolder<GenericDraweeHierarchy> mDraweeHolder;

    public static void initialize(Supplier<? extends AbstractDraweeControllerBuilder> supplier) {
        sDraweeControllerBuilderSupplier = supplier;
    }

    public SimpleDraweeView(Context context) {
        super(context);
        init(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // XML attributes are ignored, so the hierarchy keeps the builder defaults, unlike Fresco,
        // which inflates the hierarchy from them.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
        mDraweeHolder = DraweeHolder.create(hierarchy, context);
        super.setImageDrawable(mDraweeHolder.getTopLevelDrawable());
    }

    public AbstractDraweeControllerBuilder getControllerBuilder() {
        // Fresco's SimpleDraweeView checks the supplier when the view is constructed and keeps one
        // builder, while this stub fails only here and takes a new builder from the supplier on
        // every call.
        if (sDraweeControllerBuilderSupplier == null) {
            throw new IllegalStateException("SimpleDraweeView was not initialized!");
        }
        return sDraweeControllerBuilderSupplier.get();
    }

    public GenericDraweeHierarchy getHierarchy() {
        return mDraweeHolder.getHierarchy();
    }

    public void setController(DraweeController controller) {
        mDraweeHolder.setController(controller);
        super.setImageDrawable(mDraweeHolder.getTopLevelDrawable());
    }

    public DraweeController getController() {
        return mDraweeHolder.getController();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDraweeHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDraweeHolder.onDetach();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDraweeHolder.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (mDraweeHolder != null) {
            mDraweeHolder.setController(null);
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        if (mDraweeHolder != null) {
            mDraweeHolder.setController(null);
        }
        super.setImageResource(resId);
    }
}
