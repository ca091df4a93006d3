/*
 * A RelativeLayout clipped to a rounded rectangle over its full bounds, so children drawn into a
 * corner are trimmed along the curve. The starting radius is the roundRadius attribute of the
 * RoundRectView styleable, defaulting to 0 for square corners. setRadius changes the radius and
 * refreshes the outline, and getRadius reads it back in pixels.
 */
package com.dallaren.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.ui.R;

public class RoundRelativeLayout extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private float mRadius;

    public RoundRelativeLayout(@NonNull Context context) {
        this(context,null);
    }

    public RoundRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so no theme default style is looked up.
        this(context,attrs,0);
    }

    public RoundRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getDimension returns pixels; for example, 10dp at density 2 gives 20f. The finally block
        // guarantees recycle even if reading fails.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.RoundRectView);
        try {
            mRadius = typedArray.getDimension(R.styleable.RoundRectView_roundRadius,0f);
        }finally {
            typedArray.recycle();
        }

        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getOutline(View view, Outline outline) {
                // The anonymous class's own changeQuickRedirect is the field checked here.
                if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 13537).isSupported) {
                    return;
                }
                // The outline is rebuilt from the layout's current width and height each time the
                // provider is called.
                outline.setRoundRect(0,0,getWidth(),getHeight(),mRadius);
            }
        });
    }

    /**
     * invalidateOutline is needed after the assignment; otherwise the outline built with the
     * previous radius stays in use.
     */
    public void setRadius(float radius){
        if (PatchProxy.proxy(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, 13536).isSupported) {
            return;
        }
        mRadius=radius;
        invalidateOutline();
    }

    public float getRadius() {
        return mRadius;
    }
}
