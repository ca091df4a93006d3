/*
 * A frame layout whose drawing is clipped to a shape whose bottom edge bows upward at the centre.
 * The height of that bow comes from the arcHeight attribute, read once in the constructor. onDraw
 * rebuilds the clip path on every draw from the view's current size.
 */
package com.dallaren.android.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.uikit.R;

/**
 * 绘制底部凹形弧线。
 *
 */
@SuppressWarnings("unused")
public class BottomArcConcaveFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BottomArcConcaveFrameLayout(Context context) {
        this(context, null);
    }

    public BottomArcConcaveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false); // for onDraw worked.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // If the attribute is absent it reads as 0, and the bottom edge becomes a straight line.
        mArcHeight = array.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        array.recycle();
    }

    private Path path = new Path();
    private int mArcHeight; // 弧线高度

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13007).isSupported) {
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight());
        // The control point is 2 * arcHeight above the bottom, so the curve's midpoint lands
        // arcHeight above it. For example, height 200 and arcHeight 20 give control y 160 and
        // midpoint 0.25*200 + 0.5*160 + 0.25*200 = 180.
        path.quadTo(getWidth() / 2, getHeight() - mArcHeight * 2, getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        path.close();
        // The clip is set before super.onDraw, so whatever is drawn after it in this pass is cut
        // to the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
