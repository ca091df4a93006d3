/*
 * A TextView clipped to a rounded rectangle covering the whole view, including its background. The
 * radius is taken from the roundRadius attribute of the RoundRectView styleable, falling back to 0
 * for square corners. setRadius changes the radius and asks for a new outline.
 */
package com.dallaren.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.ui.R;

public class RoundTextView extends AppCompatTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    private float mRadius;

    public RoundTextView(Context context) {
        this(context,null);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0, so no theme default style applies beyond what the superclass sets
        // up.
        this(context, attrs,0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attribute is converted to pixels, for example 6dp at density 2 gives 12f. recycle is
        // in finally so the TypedArray is always returned.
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
                // This check reads the changeQuickRedirect declared inside the anonymous provider.
                if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 13539).isSupported) {
                    return;
                }
                // Uses the text view's current size, so the rounded rect always matches the view's
                // bounds.
                outline.setRoundRect(0,0,getWidth(),getHeight(),mRadius);
            }
        });
    }

    /**
     * The new radius is drawn only after invalidateOutline makes the provider run again.
     */
    public void setRadius(float radius){
        if (PatchProxy.proxy(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, 13538).isSupported) {
            return;
        }
        mRadius=radius;
        invalidateOutline();
    }
}
