// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// holds a view's hierarchy and controller, attaching the controller while the holder is attached.
package com.bytedance.lighten.loader.attr.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.bytedance.lighten.loader.attr.interfaces.DraweeController;
import com.bytedance.lighten.loader.attr.interfaces.DraweeHierarchy;

public class DraweeHolder<DH extends DraweeHierarchy> {
    private DH mHierarchy;
    private DraweeController mController;
    private boolean mIsHolderAttached;
    private boolean mIsControllerAttached;

    public static <DH extends DraweeHierarchy> DraweeHolder<DH> create(DH hierarchy, Context context) {
        DraweeHolder<DH> holder = new DraweeHolder<>();
        holder.setHierarchy(hierarchy);
        return holder;
    }

    public void onAttach() {
        mIsHolderAttached = true;
        attachOrDetachController();
    }

    public void onDetach() {
        mIsHolderAttached = false;
        attachOrDetachController();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach the controller only while it is attached, whereas Fresco's DraweeHolder
        // forwards them to any controller bound to this hierarchy.
        return mController != null && mIsControllerAttached && mController.onTouchEvent(event);
    }

    public void setController(DraweeController controller) {
        boolean wasAttached = mIsControllerAttached;
        if (wasAttached) {
            detachController();
        }
        if (mController != null && mController != controller) {
            mController.setHierarchy(null);
        }
        mController = controller;
        if (mController != null) {
            mController.setHierarchy(mHierarchy);
        }
        if (wasAttached) {
            attachController();
        } else {
            attachOrDetachController();
        }
    }

    public DraweeController getController() {
        return mController;
    }

    public void setHierarchy(DH hierarchy) {
        mHierarchy = hierarchy;
        if (mController != null) {
            mController.setHierarchy(hierarchy);
        }
        attachOrDetachController();
    }

    public DH getHierarchy() {
        return mHierarchy;
    }

    public Drawable getTopLevelDrawable() {
        return mHierarchy == null ? null : mHierarchy.getTopLevelDrawable();
    }

    private void attachOrDetachController() {
        // Attachment hangs on the holder's attached state alone, unlike Fresco's DraweeHolder,
        // which also requires the top-level drawable to be visible, so a hidden view's controller
        // still attaches here.
        if (mIsHolderAttached && mHierarchy != null && mController != null) {
            attachController();
        } else {
            detachController();
        }
    }

    private void attachController() {
        if (mIsControllerAttached || mController == null || mHierarchy == null) {
            return;
        }
        mIsControllerAttached = true;
        mController.onAttach();
    }

    private void detachController() {
        if (!mIsControllerAttached) {
            return;
        }
        mIsControllerAttached = false;
        if (mController != null) {
            mController.onDetach();
        }
    }
}
