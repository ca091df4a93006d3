/*
 * A relative layout whose drawing is clipped to a shape with a downward-bulging bottom edge. The
 * left and right ends sit arcHeight above the bottom and the centre touches it. arcHeight comes
 * from XML once in the constructor. onDraw rebuilds the path for the current size on each draw and
 * clips before the superclass draws.
 */
package com.dallaren.android.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.uikit.R;

/**
 * 绘制底部凸弧线。
 *
 */
@SuppressWarnings("unused")
public class BottomArcRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BottomArcRelativeLayout(Context context) {
        this(context, null);
    }

    public BottomArcRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false); // for draw worked.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // Without the attribute, arcHeight is 0 and the clip is the full rectangle.
        mArcHeight = array.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        array.recycle();
    }

    private Path path = new Path();
    private int mArcHeight; // 弧线高度

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13011).isSupported) {
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight() - mArcHeight);
        // Ends at height - arcHeight and a control point at height + arcHeight put the curve's
        // middle exactly on the bottom edge. For example, with height 120 and arc 10 the ends are
        // at 110 and the middle is at 120.
        path.quadTo(getWidth() / 2, getHeight() + mArcHeight, getWidth(),
                getHeight() - mArcHeight);
        path.lineTo(getWidth(), 0);
        path.close();
        // The clip precedes super.onDraw so the drawing that follows is cut to the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
