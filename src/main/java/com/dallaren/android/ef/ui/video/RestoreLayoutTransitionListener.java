/*
 * Holds everything FullScreenHelper.restoreLayout needs: the helper, the activity whose window
 * gets its flags back, and the two full-screen containers. It passes them along whichever way the
 * exit transition finishes.
 */
package com.dallaren.android.ef.ui.video;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Restores the small layout once the exit transition ends or is cancelled.
 */
public class RestoreLayoutTransitionListener extends TransitionListenerAdapter
{
    public static ChangeQuickRedirect changeQuickRedirect;
    FullScreenHelper helper;
    /**
     * Only the Activity is stored; its window is looked up at callback time rather than captured
     * here.
     */
    Activity activity;
    ViewGroup content;
    ViewGroup root;

    @Override
    public void onTransitionCancel(@NonNull Transition transition)
    {
        if(PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 10393).isSupported) {
            return;
        }
        super.onTransitionCancel(transition);
        // content and root must be the same containers the video view was moved into, because
        // restoreLayout removes the view from content and then removes content from root.
        helper.restoreLayout(activity.getWindow(), content, root);
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition)
    {
        if(PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 10394).isSupported) {
            return;
        }
        super.onTransitionEnd(transition);
        helper.restoreLayout(activity.getWindow(), content, root);
    }

    RestoreLayoutTransitionListener(FullScreenHelper helper, ViewGroup content, Activity activity, ViewGroup root)
    {
        super();
        this.helper = helper;
        this.content = content;
        this.activity = activity;
        this.root = root;
    }
}
