/*
 * A LinearLayout clipped to a rounded rectangle the size of the layout, so its children are cut at
 * the rounded corners. The radius comes from the roundRadius attribute of the RoundRectView
 * styleable, or 0 if absent. setRadius updates it and refreshes the outline, and getRadius returns
 * the stored pixel value.
 */
package com.dallaren.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.ui.R;

public class RoundLinearLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private float mRadius;

    public RoundLinearLayout(@NonNull Context context) {
        this(context,null);
    }

    public RoundLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0, meaning no default style attribute from the theme.
        this(context, attrs,0);
    }

    public RoundLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The radius must be in place before setOutlineProvider, since the provider reads mRadius.
        // The TypedArray is recycled in finally whether or not reading succeeds.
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
                // The anonymous provider has its own changeQuickRedirect field, and this check
                // consults that one.
                if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 13535).isSupported) {
                    return;
                }
                // Builds the rounded rect from the layout's current size; for example, a 300 by
                // 100 layout with radius 12 gets 12px corners on a 300 by 100 outline.
                outline.setRoundRect(0,0,getWidth(),getHeight(),mRadius);
            }
        });
    }

    /**
     * After storing the radius, invalidateOutline triggers a fresh getOutline call; without it,
     * the old corners would remain.
     */
    public void setRadius(float radius){
        if (PatchProxy.proxy(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, 13534).isSupported) {
            return;
        }
        mRadius=radius;
        invalidateOutline();
    }

    public float getRadius() {
        return mRadius;
    }
}
