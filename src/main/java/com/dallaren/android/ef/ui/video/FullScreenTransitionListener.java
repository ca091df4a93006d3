/*
 * Marks a transition as running on the shared FullScreenHelper from its start until it either ends
 * or is cancelled. The helper is the only state touched, and it is supplied once through the
 * package-private constructor.
 */
package com.dallaren.android.ef.ui.video;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps {@link FullScreenHelper#transitioning} in sync with the running transition.
 */
public class FullScreenTransitionListener extends TransitionListenerAdapter
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null whenever a callback fires, since each callback writes to it directly.
     */
    FullScreenHelper helper;

    @Override
    public void onTransitionStart(@NonNull Transition transition){
        if(PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 10390).isSupported) {
            return;
        }
        super.onTransitionStart(transition);
        helper.transitioning = true;
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition){
        if(PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 10391).isSupported) {
            return;
        }
        super.onTransitionCancel(transition);
        // Clearing the flag on cancel as well as on end keeps it from staying true when a
        // transition is interrupted.
        helper.transitioning = false;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition){
        if(PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 10392).isSupported) {
            return;
        }
        super.onTransitionEnd(transition);
        helper.transitioning = false;
    }

    FullScreenTransitionListener(FullScreenHelper helper) {
        super();
        this.helper = helper;
    }
}
