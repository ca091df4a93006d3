/*
 * Makes the horizontal AppCompat seek bar work vertically. Measurement and size callbacks swap
 * width and height, onDraw rotates the canvas before the superclass draws, and touches map the Y
 * position straight to progress. mStartFrom sets the direction for both drawing and touch, and
 * comes from the ef_uikit_startFrom attribute or from setStartFrom: 0 puts zero progress at the
 * bottom and 1 puts it at the top. Most methods first pass their arguments to PatchProxy and
 * return early, with the proxied result where there is one, when it reports isSupported.
 */
package com.dallaren.android.ef.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.uikit.R;

public class VerticalSeekBar extends AppCompatSeekBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "VerticalSeekBar";

    /**
     * 0, the default, fills from the bottom; 1 fills from the top.
     */
    private int mStartFrom = 0;

    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 11032).isSupported) {
            return;
        }
        if (attrs != null) {
            // Only ef_uikit_startFrom is read, defaulting to 0; with null attrs the field stays 0.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ef_uikit_VerticalSeekBar, defStyle, 0);
            mStartFrom = a.getInt(R.styleable.ef_uikit_VerticalSeekBar_ef_uikit_startFrom, 0);
            a.recycle();
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 11033).isSupported) {
            return;
        }
        // The superclass measures a horizontal bar from the swapped specs, and the result is
        // swapped back so the view's height holds the track length.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public synchronized void onDraw(Canvas c) {
        if (PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 11034).isSupported) {
            return;
        }
        // Mode 0 rotates -90 degrees and shifts by the height so drawing runs from bottom to top;
        // mode 1 rotates 90 degrees and shifts by the width so it runs from top to bottom.
        if (mStartFrom == 0) {
            c.rotate(-90);
            c.translate(-getHeight(), 0);
        } else {
            c.rotate(90);
            c.translate(0, -getWidth());
        }
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11035);
        if (((PatchProxyResult) proxy).isSupported) {
            return (boolean)((PatchProxyResult) proxy).result;
        }
        if (!isEnabled()) {
            return false;
        }
        // Every action returns true while the bar is enabled, so it consumes the whole gesture;
        // all three branches update progress, but only move reports onProgressChanged, with
        // fromUser true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                updateProgress(event);
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setPressed(true);
                int progress = updateProgress(event);
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onProgressChanged(this, progress, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                updateProgress(event);
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 11036).isSupported) {
            return;
        }
        super.setProgress(progress);
        // Re-applies the swapped size to the superclass after each progress change so its layout
        // follows the rotated dimensions.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 11037).isSupported) {
            return;
        }
        // The swap lets the horizontal superclass lay out its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        // The listener is stored here rather than handed to the superclass, so onTouchEvent makes
        // all of its callbacks.
        mOnSeekBarChangeListener = l;
    }

    private int updateProgress(MotionEvent event) {
        Object proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11038);
        if (((PatchProxyResult) proxy).isSupported) {
            return (int)((PatchProxyResult) proxy).result;
        }
        int progress = 0;
        if (mStartFrom == 0) {
            // With max 100 and height 200: y 50 gives 100 - 25 = 75, y 0 gives 100, and y 200
            // gives 0.
            progress = getMax() - (int) (getMax() * event.getY() / getHeight());
            if (progress <= 0) {
                progress = 0;
            }
        } else {
            // Mode 1 maps the top to 0, so y 50 gives 25 with the same numbers.
            progress = (int) (getMax() * event.getY() / getHeight());
        }
        // Clamps to 0..max in both modes, so a touch dragged past either end of the view stops at
        // the range limit.
        progress = Math.max(0, Math.min(progress, getMax()));
        setProgress(progress);
        return progress;
    }

    public void setStartFrom(int mode) {
        // Other values are ignored and the current mode is kept.
        if (mode == 0 || mode == 1) {
            mStartFrom = mode;
        }
    }
}
