/*
 * An image view whose drawing is clipped to a shape with a downward-bulging bottom edge. The
 * corners are raised by arcHeight and the centre stays on the bottom. The three constructors chain
 * to the last one, which reads arcHeight from XML once. onDraw rebuilds the clip from the current
 * size before the image view draws its content.
 */
package com.dallaren.android.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.uikit.R;

/**
 * 绘制底部弧形。
 *
 */
public class BottomArcImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BottomArcImageView(Context context) {
        this(context, null);
    }

    public BottomArcImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomArcImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // An absent attribute yields 0, which makes the bottom straight.
        mArcHeight = array.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        array.recycle();
    }

    private Path path = new Path();
    private int mArcHeight; // 弧线高度

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 13010).isSupported) {
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight() - mArcHeight); // 让除弧线外的部分显示
        // The control point lies arcHeight below the bottom while the ends lie arcHeight above it,
        // so the middle of the curve falls exactly on the bottom edge. For example, height 300 and
        // arc 30 put the ends at 270 and the middle at 300.
        path.quadTo(getWidth() / 2, getHeight() + mArcHeight, getWidth(),
                getHeight() - mArcHeight);
        path.lineTo(getWidth(), 0);
        path.close();
        // Clipping before super.onDraw limits the image drawing to the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
