/*
 * A button whose drawing is clipped to a rounded rectangle the size of the view. The corner radius
 * comes from the roundRadius attribute of the RoundRectView styleable and defaults to 0, which
 * gives square corners. setRadius can change the radius later.
 */
package com.dallaren.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.ui.R;

public class RoundButton extends AppCompatButton {

    public static ChangeQuickRedirect changeQuickRedirect;

    private float mRadius;

    public RoundButton(Context context) {
        this(context,null);
    }

    public RoundButton(Context context, @Nullable AttributeSet attrs) {
        // Defaults to the theme's buttonStyle, so the button keeps its usual look when only
        // attributes are given.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public RoundButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getDimension converts the attribute to pixels; for example, 8dp at density 2 gives 16f.
        // recycle runs in finally, so the TypedArray is released even if reading fails.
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
                // The anonymous class declares its own changeQuickRedirect, so this check reads
                // that field rather than the button's.
                if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 13525).isSupported) {
                    return;
                }
                // Reads the button's current width and height each time the outline is requested,
                // rather than using the view argument.
                outline.setRoundRect(0,0,getWidth(),getHeight(),mRadius);
            }
        });

    }

    /**
     * invalidateOutline makes the provider rebuild the outline with the new radius; without it,
     * the existing outline keeps the old corners.
     */
    public void setRadius(float radius){
        if (PatchProxy.proxy(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, 13524).isSupported) {
            return;
        }
        mRadius = radius;
        invalidateOutline();
    }
}
