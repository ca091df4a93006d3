/*
 * An ImageView whose image is clipped to a rounded rectangle matching its size. The radius is read
 * once from the roundRadius attribute of the RoundRectView styleable, defaulting to 0, and
 * setRadius can change it later. The outline provider reads mRadius whenever the outline is
 * rebuilt.
 */
package com.dallaren.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.ui.R;

public class RoundImageView extends AppCompatImageView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Protected, so subclasses can read it. A subclass that writes it directly must also call
     * invalidateOutline, as setRadius does, or the change won't show.
     */
    protected  float mRadius;

    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getDimension turns the attribute into pixels, for example 4dp at density 3 becomes 12f.
        // The finally block recycles the TypedArray even if reading throws.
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
                // The proxy check uses the changeQuickRedirect declared inside this anonymous
                // class.
                if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 13533).isSupported) {
                    return;
                }
                // Uses the image view's own getWidth and getHeight, so the rounded rect always
                // covers the full view.
                outline.setRoundRect(0,0,getWidth(),getHeight(),mRadius);
            }
        });
    }

    /**
     * Invalidating the outline is what makes the new radius visible, because the provider only
     * runs when the outline is rebuilt.
     */
    public void setRadius(float radius) {
        if (PatchProxy.proxy(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, 13532).isSupported) {
            return;
        }
        mRadius=radius;
        invalidateOutline();
    }
}
