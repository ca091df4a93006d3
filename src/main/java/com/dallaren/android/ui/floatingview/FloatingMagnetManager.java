/*
 * Keeps one floating view for the whole process and moves it between host FrameLayouts, such as an
 * activity's content layout. attach stores the margins and hands the view to setFloatingView.
 * setFloatingView takes any previous view out of the recorded host, applies the margins and
 * bottom-end layout params, and adds the new view only if a host is already known. setParentLayout
 * and removeFromLayout move the view into and out of a host, so attach and attachToActivity work
 * in either order. handleTouchEvent passes touches that land outside the view to that view while
 * it is not being dragged. Most methods first let PatchProxy supply a result and skip their body
 * when it does.
 */
package com.dallaren.android.ui.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dallaren.android.uikit.floatingview.FloatingMagnetView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FloatingMagnetManager {

    /**
     * Handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile so that a thread seeing a non-null instance in the unlocked check of getInstance
     * also sees it fully constructed.
     */
    private static volatile FloatingMagnetManager instance = null;
    /**
     * Host the view is added to. When this is null, the view is held but not shown until
     * setParentLayout supplies a layout.
     */
    private FrameLayout parentLayout;
    /**
     * The one managed view. Only setFloatingView assigns it, and nothing in this class clears it.
     */
    private FloatingMagnetView floatingView;

    /**
     * Margins from the last attach call. They reach the view both through setMargin and through
     * the layout params.
     */
    private int mTopMargin = 0;
    private int mBottomMargin = 0;

    private FloatingMagnetManager() {
    }

    /**
     * Creates the singleton lazily with double-checked locking, and takes the class lock only
     * while instance is still null.
     */
    public static FloatingMagnetManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13442);
        if (proxy.isSupported) {
            return (FloatingMagnetManager) proxy.result;
        }
        if (instance == null) {
            synchronized (FloatingMagnetManager.class) {
                if (instance == null) {
                    instance = new FloatingMagnetManager();
                }
            }
        }
        return instance;

    }

    /**
     * Swaps in a new view under the instance lock. Passing the view already held does nothing, so
     * margins just changed by attach are not reapplied to it.
     */
    private void setFloatingView(FloatingMagnetView floatingMagnetView) {
        if (PatchProxy.proxy(new Object[]{floatingMagnetView}, this, changeQuickRedirect, false, 13444).isSupported) {
            return;
        }
        synchronized (FloatingMagnetManager.this) {
            if (this.floatingView == null || this.floatingView != floatingMagnetView) {
                // Only the layout recorded in parentLayout is asked to drop the old view.
                if (null != this.floatingView && null != parentLayout) {
                    parentLayout.removeView(this.floatingView);
                }
                this.floatingView = floatingMagnetView;
                // Margins and layout params are set before the view is added, so its first layout
                // pass already uses them.
                this.floatingView.setMargin(mTopMargin, mBottomMargin);
                this.floatingView.setLayoutParams(createLayoutParams());
                addToParent(floatingMagnetView);
            }
        }

    }

    /**
     * Margins are stored before setFloatingView because createLayoutParams reads them. For
     * example, attach(v, 20, 40) gives v bottom-end params with top margin 20 and bottom margin
     * 40. Returns this for chaining.
     */
    public FloatingMagnetManager attach(FloatingMagnetView fmView, int topMargin, int bottomMargin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fmView, new Integer(topMargin), new Integer(bottomMargin)}, this, changeQuickRedirect, false, 13445);
        if (proxy.isSupported) {
            return (FloatingMagnetManager) proxy.result;
        }
        this.mTopMargin = topMargin;
        this.mBottomMargin = bottomMargin;
        setFloatingView(fmView);
        return this;
    }

    /**
     * If the activity is null or its content layout can't be found, setParentLayout receives null
     * and only clears parentLayout.
     */
    public FloatingMagnetManager attachToActivity(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 13446);
        if (proxy.isSupported) {
            return (FloatingMagnetManager) proxy.result;
        }
        setParentLayout(findContentLayout(activity));
        return this;
    }

    /**
     * With no layout or no view yet, this only records the layout. Otherwise it moves the view out
     * of whatever ViewGroup holds it and into the given layout. A view already inside that layout
     * is left where it is.
     */
    public FloatingMagnetManager setParentLayout(FrameLayout frameLayout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frameLayout}, this, changeQuickRedirect, false, 13447);
        if (proxy.isSupported) {
            return (FloatingMagnetManager) proxy.result;
        }
        if (frameLayout == null || this.floatingView == null) {
            this.parentLayout = frameLayout;
        } else {
            ViewParent parent = this.floatingView.getParent();
            if (parent != frameLayout) {
                // The view is detached first because ViewGroup.addView throws if the child still
                // has a parent.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(this.floatingView);
                }
                this.parentLayout = frameLayout;
                frameLayout.addView(this.floatingView);
            }
        }
        return this;
    }

    public FloatingMagnetManager detachFromActivity(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 13448);
        if (proxy.isSupported) {
            return (FloatingMagnetManager) proxy.result;
        }
        removeFromLayout(findContentLayout(activity));
        return this;
    }

    /**
     * Removes the view only if this layout really holds it, and forgets the host only if it is
     * this layout. Detaching an activity that is not the current host therefore leaves the current
     * host untouched. The view reference is kept, so a later setParentLayout adds it again.
     */
    public FloatingMagnetManager removeFromLayout(FrameLayout frameLayout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frameLayout}, this, changeQuickRedirect, false, 13449);
        if (proxy.isSupported) {
            return (FloatingMagnetManager) proxy.result;
        }
        if (this.floatingView != null && frameLayout != null) {
            if (this.floatingView.getParent() == frameLayout) {
                frameLayout.removeView(this.floatingView);
            }
        }
        if (this.parentLayout == frameLayout) {
            this.parentLayout = null;
        }
        return this;
    }

    /**
     * Stays true once any view has been attached, even after it is removed from every layout.
     */
    public boolean hasFloatingView() {
        return this.floatingView != null;
    }

    /**
     * Raw coordinates are screen-based and truncated to int to match getLocationOnScreen. Touches
     * during a drag are ignored, so dragging past the view's edge does not count as a touch
     * outside.
     */
    public void handleTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 13452).isSupported) {
            return;
        }
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        if (this.floatingView != null && !this.floatingView.isDragging() && !isTouchInView(this.floatingView, rawX, rawY)) {
            this.floatingView.onTouchOutside(motionEvent);
        }
    }

    /**
     * Bounds are inclusive and use the measured size. A view at (100, 200) measuring 50 by 30
     * covers x 100 to 150 and y 200 to 230, so (150, 230) is inside and (151, 230) is not. A null
     * view counts as not touched.
     */
    private boolean isTouchInView(View view, int rawX, int rawY) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, new Integer(rawX), new Integer(rawY)}, this, changeQuickRedirect, false, 13453);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int measuredWidth = view.getMeasuredWidth() + left;
        int measuredHeight = view.getMeasuredHeight() + top;
        return rawY >= top && rawY <= measuredHeight && rawX >= left && rawX <= measuredWidth;
    }

    /**
     * Does nothing without a host; the view then waits for setParentLayout.
     */
    private void addToParent(FloatingMagnetView floatingMagnetView) {
        if (PatchProxy.proxy(new Object[]{floatingMagnetView}, this, changeQuickRedirect, false, 13454).isSupported) {
            return;
        }
        if (this.parentLayout != null) {
            this.parentLayout.addView(floatingMagnetView);
        }
    }

    /**
     * Builds wrap_content params pinned to the bottom-end corner. Left and right margins keep the
     * defaults of a new LayoutParams, while top and bottom come from the stored margins.
     */
    private FrameLayout.LayoutParams createLayoutParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13455);
        if (proxy.isSupported) {
            return (FrameLayout.LayoutParams) proxy.result;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        layoutParams.setMargins(layoutParams.leftMargin, this.mTopMargin, layoutParams.rightMargin, this.mBottomMargin);
        return layoutParams;
    }

    /**
     * Looks up a fixed view id in the window's decor view and casts the result. Any exception,
     * including a failed cast, is printed and yields null.
     */
    private FrameLayout findContentLayout(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 13456);
        if (proxy.isSupported) {
            return (FrameLayout) proxy.result;
        }
        if (activity == null) {
            return null;
        }
        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(16908290);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
