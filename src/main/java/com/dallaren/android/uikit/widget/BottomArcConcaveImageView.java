/*
 * A frame layout that clips its drawing to a shape with an upward-bowing bottom edge. The depth of
 * the bow is the arcHeight attribute, read once in the constructor. onDraw rebuilds the path from
 * the current width and height on each draw and clips the canvas before the superclass draws.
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
public class BottomArcConcaveImageView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BottomArcConcaveImageView(Context context) {
        this(context, null);
    }

    public BottomArcConcaveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false); // for onDraw worked.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // An absent attribute gives 0, and the bottom edge is then flat.
        mArcHeight = array.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        array.recycle();
    }

    private Path path = new Path();
    private int mArcHeight; // 弧线高度

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13008).isSupported) {
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight());
        // The corners stay on the bottom edge while the control point sits twice the arc height
        // above it. Because a quadratic curve's midpoint is a quarter-half-quarter blend, the
        // centre rises exactly arcHeight: 200 high with arc 20 puts the centre at 180.
        path.quadTo(getWidth() / 2, getHeight() - mArcHeight * 2, getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        path.close();
        // Clipping comes before super.onDraw so the drawing that follows is limited to the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
