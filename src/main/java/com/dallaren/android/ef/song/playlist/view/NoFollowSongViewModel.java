/*
 * Epoxy model for a NoFollowSongView that carries no view data of its own, so binding only runs
 * the base EpoxyModel logic plus optional bound, unbound and visibility listeners. The view is
 * built in code by createView, and getDefaultLayout refuses to supply a layout. Most methods first
 * ask PatchProxy with their own index; when the answer isSupported, they return that result
 * instead of running their body. Epoxy calls addTo, handlePreBind, bind or rebindView,
 * handlePostBind and then unbind, and the two validation checks compare model state between these
 * steps.
 */
package com.dallaren.android.ef.song.playlist.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.BitSet;

public class NoFollowSongViewModel extends EpoxyModel<NoFollowSongView> implements GeneratedModel<NoFollowSongView>, NoFollowSongViewBuilder {
    /**
     * Static Robust redirect handed to every PatchProxy.proxy call in this class. Whether a call
     * is taken over is decided by the isSupported flag of the returned result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sized 0 because this model declares no attributes to track as assigned.
     */
    private final BitSet assignedFlags = new BitSet(0);
    private OnModelBoundListener<NoFollowSongViewModel, NoFollowSongView> boundListener;
    private OnModelUnboundListener<NoFollowSongViewModel, NoFollowSongView> unboundListener;
    /**
     * Typed as the visibility-state listener; dispatchVisibilityStateChanged fires it with the
     * state code.
     */
    private OnModelVisibilityStateChangedListener<NoFollowSongViewModel, NoFollowSongView> visibilityListener;
    /**
     * Typed as the visibility-changed listener; dispatchVisibilityChanged fires it with all four
     * measurements.
     */
    private OnModelVisibilityChangedListener<NoFollowSongViewModel, NoFollowSongView> visibilityStateListener;

    /**
     * The overrides from here through id(long) only forward to the named methods below, so each
     * redirect index and body lives in one place.
     */
    @Override
    public View buildView(ViewGroup viewGroup) {
        return createView(viewGroup);
    }

    @Override
    public NoFollowSongViewModel id(@Nullable Number... numberArr) {
        return applySpanSize(numberArr);
    }

    @Override
    public void onVisibilityChanged(float f11, float f12, int i11, int i12, NoFollowSongView obj) {
        dispatchVisibilityChanged(f11, f12, i11, i12, obj);
    }

    @Override
    public void bind(NoFollowSongView obj, EpoxyModel<?> oVar) {
        rebindView(obj, oVar);
    }

    @Override
    public void onVisibilityStateChanged(int i11, NoFollowSongView obj) {
        dispatchVisibilityStateChanged(i11, obj);
    }

    /**
     * setTitle and id(CharSequence) both end in applyTitle, which hands the sequence to the base
     * id(CharSequence); nothing is stored for the view.
     */
    @Override
    public NoFollowSongViewBuilder setTitle(@Nullable CharSequence charSequence) {
        return applyTitle(charSequence);
    }

    @Override
    public NoFollowSongViewModel id(@Nullable CharSequence charSequence) {
        return applyTitle(charSequence);
    }

    @Override
    public NoFollowSongViewModel id(long j11) {
        return setId(j11);
    }

    @Override
    public void addTo(EpoxyController lVar) {
        if (PatchProxy.proxy(new Object[]{lVar}, this, changeQuickRedirect, false, 9303).isSupported) {
            return;
        }
        // The base addTo registers the model with the controller first. addWithDebugValidation
        // then captures the state that the later validateStateHasNotChangedSinceAdded calls
        // compare against.
        super.addTo(lVar);
        addWithDebugValidation(lVar);
    }

    public NoFollowSongView createView(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 9304);
        if (result.isSupported) {
            return (NoFollowSongView) result.result;
        }
        // The view takes its context from the parent group; no layout resource is inflated.
        NoFollowSongView noFollowSongView = new NoFollowSongView(viewGroup.getContext());
        // Full parent width, content height.
        noFollowSongView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return noFollowSongView;
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, NoFollowSongView noFollowSongView, int i11) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, noFollowSongView, new Integer(i11)}, this, changeQuickRedirect, false, 9305).isSupported) {
            return;
        }
        // Lets the base class report a model that changed after addTo; i11 is the position passed
        // along for that report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i11);
    }

    public void bind(NoFollowSongView noFollowSongView) {
        if (PatchProxy.proxy(new Object[]{noFollowSongView}, this, changeQuickRedirect, false, 9306).isSupported) {
            return;
        }
        // There are no own fields to push, so a full bind is just the base bind.
        super.bind(noFollowSongView);
    }

    public void rebindView(NoFollowSongView noFollowSongView, EpoxyModel<?> oVar) {
        if (PatchProxy.proxy(new Object[]{noFollowSongView, oVar}, this, changeQuickRedirect, false, 9307).isSupported) {
            return;
        }
        // A previous model of another class cannot be compared, so a full bind runs. Otherwise
        // only the base bind runs, since this class has no fields to diff.
        if (!(oVar instanceof NoFollowSongViewModel)) {
            bind(noFollowSongView);
            return;
        }
        NoFollowSongViewModel noFollowSongViewModel = (NoFollowSongViewModel) oVar;
        super.bind(noFollowSongView);
    }

    public void handlePostBind(NoFollowSongView noFollowSongView, int i11) {
        if (PatchProxy.proxy(new Object[]{noFollowSongView, new Integer(i11)}, this, changeQuickRedirect, false, 9308).isSupported) {
            return;
        }
        // The listener runs before the check, so a listener that mutates the model is caught by
        // the validation that follows.
        OnModelBoundListener<NoFollowSongViewModel, NoFollowSongView> adVar = this.boundListener;
        if (adVar != null) {
            adVar.onModelBound(this, noFollowSongView, i11);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i11);
    }

    public void unbind(NoFollowSongView noFollowSongView) {
        if (PatchProxy.proxy(new Object[]{noFollowSongView}, this, changeQuickRedirect, false, 9310).isSupported) {
            return;
        }
        super.unbind(noFollowSongView);
        OnModelUnboundListener<NoFollowSongViewModel, NoFollowSongView> ahVar = this.unboundListener;
        if (ahVar != null) {
            ahVar.onModelUnbound(this, noFollowSongView);
        }
    }

    public void dispatchVisibilityStateChanged(int i11, NoFollowSongView noFollowSongView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i11), noFollowSongView}, this, changeQuickRedirect, false, 9312).isSupported) {
            return;
        }
        // The listener is told before the base visibility handling runs, the same order
        // dispatchVisibilityChanged uses.
        OnModelVisibilityStateChangedListener<NoFollowSongViewModel, NoFollowSongView> ajVar = this.visibilityListener;
        if (ajVar != null) {
            ajVar.onVisibilityStateChanged(this, noFollowSongView, i11);
        }
        super.onVisibilityStateChanged(i11, noFollowSongView);
    }

    public void dispatchVisibilityChanged(float f11, float f12, int i11, int i12, NoFollowSongView noFollowSongView) {
        if (PatchProxy.proxy(new Object[]{new Float(f11), new Float(f12), new Integer(i11), new Integer(i12), noFollowSongView}, this, changeQuickRedirect, false, 9314).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<NoFollowSongViewModel, NoFollowSongView> aiVar = this.visibilityStateListener;
        if (aiVar != null) {
            aiVar.onVisibilityChanged(this, noFollowSongView, f11, f12, i11, i12);
        }
        super.onVisibilityChanged(f11, f12, i11, i12, noFollowSongView);
    }

    public NoFollowSongViewModel setId(long j11) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j11)}, this, changeQuickRedirect, false, 9316);
        if (result.isSupported) {
            return (NoFollowSongViewModel) result.result;
        }
        // The base id(long) sets the model id; returning this keeps the chain typed as this model.
        super.id(j11);
        return this;
    }

    /**
     * Forwards the numbers unchanged to the base id(Number...), so they become the model id.
     */
    public NoFollowSongViewModel applySpanSize(@Nullable Number... numberArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 9317);
        if (result.isSupported) {
            return (NoFollowSongViewModel) result.result;
        }
        super.id(numberArr);
        return this;
    }

    public NoFollowSongViewModel applyTitle(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 9319);
        if (result.isSupported) {
            return (NoFollowSongViewModel) result.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9327);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Without a redirect, any caller reaching here gets this exception; buildView gets its
        // view from createView instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed view type means the base class never derives one from the layout, which
        // getDefaultLayout cannot supply.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9329);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof NoFollowSongViewModel)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            NoFollowSongViewModel noFollowSongViewModel = (NoFollowSongViewModel) obj;
            // Listeners are compared only by whether each is set, not by which instance. Two
            // models that differ only in their listener objects therefore count as equal.
            if ((this.boundListener == null) != (noFollowSongViewModel.boundListener == null)) {
                return false;
            }
            if ((this.unboundListener == null) != (noFollowSongViewModel.unboundListener == null)) {
                return false;
            }
            if ((this.visibilityListener == null) != (noFollowSongViewModel.visibilityListener == null)) {
                return false;
            }
            return (this.visibilityStateListener == null) == (noFollowSongViewModel.visibilityStateListener == null);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9330);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each listener adds 1 if set and 0 if not, matching equals. With super.hashCode() 2 and
        // only boundListener set: 2*31+1 = 63, then three more *31 steps give 63*29791 = 1876833.
        // Larger values wrap in int arithmetic.
        return (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9331);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The braces are empty because there are no own fields to print; the base string follows.
        return "NoFollowSongViewModel_{}" + super.toString();
    }
}
