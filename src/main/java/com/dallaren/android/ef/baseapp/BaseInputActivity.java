/*
 * Base activity that checks every global layout of its window for a shown or hidden soft keyboard
 * and, on each change, slides a view chosen by the subclass up by the keyboard's height or back to
 * zero. Touches that end outside the input views hide the keyboard, and pausing clears their
 * focus.
 */
package com.dallaren.android.ef.baseapp;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.minddance.android.common.ui.AppContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.log.LogDelegator;
import com.dallaren.android.ui.anim.AnimInterpolators;

import java.util.List;

/**
 * 可能弹出软键盘的Activity基类
 */

public abstract class BaseInputActivity extends EFBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last keyboard state seen by the layout listener; the panel animates only when a new layout
     * flips it.
     */
    private boolean keyboardShown = false;
    /**
     * Offset set by the latest animateInputPanel call; the hide animation starts from it.
     */
    private int lastTranslation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 512).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 516).isSupported) {
                    return;
                }
                final View rootView = getWindow().getDecorView();
                final Rect r = new Rect();

                //r will be populated with the coordinates of your view that area still visible.
                rootView.getWindowVisibleDisplayFrame(r);

                // Visible frame height plus the status bar, so that with no keyboard it matches
                // bodyHeight; for example, a frame from 80 to 1400 with an 80 px status bar gives
                // 1400.
                int visibleHeight = r.bottom - r.top + AppContextHolder.getStatusBarHeight();
                // Example: a 2400 px decor view minus a 120 px navigation bar gives 2280.
                int bodyHeight = rootView.getHeight() - AppContextHolder.getNavigationBarHeight(BaseInputActivity.this);

                // With those numbers, 1400/2280 is about 0.61, below 0.8, so the keyboard counts
                // as shown and 880 px is passed as its height; a full frame gives 1.0 and counts
                // as hidden.
                boolean show = ((double) visibleHeight / (double) bodyHeight < 0.8);

                if (show != keyboardShown) {
                    animateInputPanel(show, bodyHeight - visibleHeight);
                    keyboardShown = show;
                }
            }
        });
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 513).isSupported) {
            return;
        }
        super.onPause();
        // Every input view drops focus on pause.
        for (View view : getInputViews()) {
            view.clearFocus();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 514);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Only a finger lift judged by AppContextHolder to be outside the input views hides the
        // keyboard; the list must be non-empty because its first entry is handed to the hide call.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP &&
                getInputViews().size() > 0 && AppContextHolder.isTouchOutsideViews(getInputViews(), motionEvent)) {
            AppContextHolder.hideSoftInput(getInputViews().get(0));
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(motionEvent);
    }

    // 制作键盘弹出动画
    public void animateInputPanel(boolean show, int keyboardHeight) {
        if (PatchProxy.proxy(new Object[]{(byte)(show ? 1 : 0), keyboardHeight}, this, changeQuickRedirect, false, 515).isSupported) {
            return;
        }
        // Without a slide view there is nothing to move, and lastTranslation stays unchanged.
        if (getSlideView() == null) {
            return;
        }

        final ObjectAnimator objectAnimator;
        if (show) {
            objectAnimator = ObjectAnimator.ofFloat(getSlideView(), "translationY", 0, -keyboardHeight);
            LogDelegator.INSTANCE.i("BaseInputActivity", "from:0  to:" + (-keyboardHeight));
        } else {
            objectAnimator = ObjectAnimator.ofFloat(getSlideView(), "translationY", lastTranslation, 0);
            LogDelegator.INSTANCE.i("BaseInputActivity", "from:" + lastTranslation + "  to:0");
        }
        // Set after both branches; in the show case it equals that animation's end value, which
        // the next hide starts from.
        lastTranslation = -keyboardHeight;
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(AnimInterpolators.DEFAULT_INTERPOLATOR);
        objectAnimator.start();
    }

    // 需要跟随输入法移动View
    public abstract View getSlideView();

    // 需要输入的Viws
    public abstract List<View> getInputViews();
}
