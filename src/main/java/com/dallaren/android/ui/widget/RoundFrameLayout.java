/*
 * A FrameLayout clipped to a rounded rectangle covering its bounds, so children drawn near the
 * corners are cut off along the curve. The radius starts from the roundRadius attribute of the
 * RoundRectView styleable, or 0 when unset. setRadius and getRadius change and read it, in pixels.
 */
package com.dallaren.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.ui.R;

public class RoundFrameLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private float mRadius;

    public RoundFrameLayout(@NonNull Context context) {
        this(context,null);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no theme default style is applied.
        this(context,attrs,0);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is read before the outline provider is installed, so the first outline
        // already uses it. recycle sits in finally so the TypedArray is always released.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.RoundRectView);
        try{
            mRadius = typedArray.getDimension(R.styleable.RoundRectView_roundRadius,0f);
        }finally {
            typedArray.recycle();
        }
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getOutline(View view, Outline outline) {
                // This reads the anonymous class's own changeQuickRedirect, not the layout's.
                if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 13531).isSupported) {
                    return;
                }
                // The outline spans 0,0 to the layout's current width and height, with mRadius at
                // every corner.
                outline.setRoundRect(0,0,getWidth(),getHeight(),mRadius);
            }
        });
    }

    /**
     * Stores the radius and invalidates the outline so the provider runs again; a value of 0 gives
     * square corners.
     */
    public void setRadius(float radius) {
        if (PatchProxy.proxy(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, 13530).isSupported) {
            return;
        }
        mRadius=radius;
        invalidateOutline();
    }

    public float getRadius() {
        return mRadius;
    }
}
