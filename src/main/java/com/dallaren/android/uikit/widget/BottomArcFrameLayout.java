/*
 * A frame layout whose drawing is clipped to a shape with a bottom edge that bulges downward. The
 * edges sit arcHeight above the bottom and the middle touches the bottom. arcHeight is read from
 * XML once in the constructor. onDraw rebuilds and applies the clip path from the current size on
 * each draw.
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
 * 绘制底部弧线。
 *
 */
public class BottomArcFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BottomArcFrameLayout(Context context) {
        this(context, null);
    }

    public BottomArcFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false); // for onDraw worked.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // An absent attribute gives 0, so the bottom edge is straight and nothing is cut away.
        mArcHeight = array.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        array.recycle();
    }

    private Path path = new Path();
    private int mArcHeight; // 弧线高度

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13009).isSupported) {
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight() - mArcHeight); // 让除弧线外的部分显示
        // The ends sit arcHeight above the bottom and the control point arcHeight below it, so the
        // curve's middle reaches exactly the bottom edge. For example, height 200 and arc 20 give
        // ends at 180 and midpoint 0.25*180 + 0.5*220 + 0.25*180 = 200.
        path.quadTo(getWidth() / 2, getHeight() + mArcHeight, getWidth(),
                getHeight() - mArcHeight);
        path.lineTo(getWidth(), 0);
        path.close();
        // The clip is applied before super.onDraw so the content drawn afterward stays inside the
        // path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
