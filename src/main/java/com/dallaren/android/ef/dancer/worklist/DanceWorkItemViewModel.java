/*
 * Epoxy model for one dance work item view. The builder setters store a UserWorkInfo and a click
 * callback, bind pushes both onto DanceWorkItemView, and handlePostBind then calls fillData on the
 * view. Every setter calls onMutation before it changes state. addTo records the model for Epoxy's
 * debug validation, and handlePreBind and handlePostBind check it, so a model edited after being
 * added, or during binding, is reported. equals and hashCode cover the work info and only the
 * nullness of each listener, which is also what the diffing bind overload compares.
 */
package com.dallaren.android.ef.dancer.worklist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.dancer.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DanceWorkItemViewModel extends EpoxyModel<DanceWorkItemView> implements GeneratedModel<DanceWorkItemView>, DanceWorkItemModelBuilder {
    /**
     * Robust hot-patch hook: when a patch handles a method, PatchProxy.proxy reports isSupported
     * and the method returns early or returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnModelBoundListener<DanceWorkItemViewModel, DanceWorkItemView> onModelBoundListener;
    private OnModelUnboundListener<DanceWorkItemViewModel, DanceWorkItemView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<DanceWorkItemViewModel, DanceWorkItemView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<DanceWorkItemViewModel, DanceWorkItemView> onModelVisibilityChangedListener;
    /**
     * Bit 0 is set by applyUserWorkInfo and bit 1 by setClickListener, which records which builder
     * attributes were assigned.
     */
    private final BitSet assignedFlags = new BitSet(2);
    private Pb_EfApiCommon.UserWorkInfo userWorkInfo = null;
    /**
     * Stays null until setClickListener runs; equals, hashCode and the diffing bind look only at
     * whether it is null.
     */
    private Function1<? super Pb_EfApiCommon.UserWorkInfo, Unit> clickListener = null;

    @Override
    public DanceWorkItemModelBuilder click(Function1<? super Pb_EfApiCommon.UserWorkInfo, Unit> clickListener) {
        return setClickListener(clickListener);
    }

    @Override
    public EpoxyModel<DanceWorkItemView> id(@Nullable Number... ids) {
        return applyIds(ids);
    }

    @Override
    public DanceWorkItemModelBuilder withStringId(@Nullable CharSequence charSequence) {
        return applyStringId(charSequence);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DanceWorkItemView danceWorkItemView) {
        onVisibilityChanged(visibilityState, danceWorkItemView);
    }

    @Override
    public EpoxyModel<DanceWorkItemView> id(@Nullable CharSequence charSequence) {
        return applyStringId(charSequence);
    }

    @Override
    public DanceWorkItemModelBuilder setUserWorkInfo(Pb_EfApiCommon.UserWorkInfo userWorkInfo) {
        return applyUserWorkInfo(userWorkInfo);
    }

    @Override
    public EpoxyModel<DanceWorkItemView> id(long modelId) {
        return applyLongId(modelId);
    }

    @Override
    public void bind(DanceWorkItemView danceWorkItemView) {
        bindItemView(danceWorkItemView);
    }

    @Override
    public void unbind(DanceWorkItemView danceWorkItemView) {
        unbindItemView(danceWorkItemView);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model first, then addWithDebugValidation lets Epoxy remember
        // the model's state so a later change can be detected at bind time.
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 3850).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DanceWorkItemView danceWorkItemView, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, danceWorkItemView, new Integer(position)}, this, changeQuickRedirect, false, 3851).isSupported) {
            return;
        }
        // Fails Epoxy's check if any setter ran after addTo, because the model's state would no
        // longer match what was recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindItemView(DanceWorkItemView danceWorkItemView) {
        if (PatchProxy.proxy(new Object[]{danceWorkItemView}, this, changeQuickRedirect, false, 3852).isSupported) {
            return;
        }
        // Sets the work info before the click callback; the view's fillData runs later, in
        // handlePostBind, once both are in place.
        super.bind(danceWorkItemView);
        danceWorkItemView.setUserWorkInfo(this.userWorkInfo);
        danceWorkItemView.click(this.clickListener);
    }

    @Override
    public void bind(DanceWorkItemView danceWorkItemView, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{danceWorkItemView, previousModel}, this, changeQuickRedirect, false, 3853).isSupported) {
            return;
        }
        // A previous model of another type gives nothing to diff against, so the full bind runs
        // instead.
        if (!(previousModel instanceof DanceWorkItemViewModel)) {
            bindItemView(danceWorkItemView);
            return;
        }
        DanceWorkItemViewModel danceWorkItemViewModel = (DanceWorkItemViewModel) previousModel;
        super.bind(danceWorkItemView);
        Pb_EfApiCommon.UserWorkInfo userWorkInfo = this.userWorkInfo;
        // Null-safe comparison: the work info is pushed again only when it differs by equals, for
        // example null versus non-null, or two unequal protos.
        if (userWorkInfo != null ? !userWorkInfo.equals(danceWorkItemViewModel.userWorkInfo) : danceWorkItemViewModel.userWorkInfo != null) {
            danceWorkItemView.setUserWorkInfo(this.userWorkInfo);
        }
        // Callbacks are compared by nullness, as in equals. The view gets the new callback only
        // when one side is null and the other is not.
        if ((this.clickListener == null) != (danceWorkItemViewModel.clickListener == null)) {
            danceWorkItemView.click(this.clickListener);
        }
    }

    @Override
    public void handlePostBind(DanceWorkItemView danceWorkItemView, int position) {
        if (PatchProxy.proxy(new Object[]{danceWorkItemView, new Integer(position)}, this, changeQuickRedirect, false, 3854).isSupported) {
            return;
        }
        // The bound listener runs before the second validation, so a listener that changes the
        // model is caught by that check.
        OnModelBoundListener<DanceWorkItemViewModel, DanceWorkItemView> boundListener = this.onModelBoundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, danceWorkItemView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // fillData runs after bind has set the work info and the callback, so it sees their final
        // values.
        danceWorkItemView.fillData();
    }

    public void unbindItemView(DanceWorkItemView danceWorkItemView) {
        if (PatchProxy.proxy(new Object[]{danceWorkItemView}, this, changeQuickRedirect, false, 3856).isSupported) {
            return;
        }
        super.unbind(danceWorkItemView);
        OnModelUnboundListener<DanceWorkItemViewModel, DanceWorkItemView> unboundListener = this.onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, danceWorkItemView);
        }
        // Clearing the callback stops a recycled view from invoking this model's callback.
        danceWorkItemView.click((Function1<? super Pb_EfApiCommon.UserWorkInfo, Unit>) null);
    }

    @Override
    public void onVisibilityChanged(float heightFraction, float widthFraction, int visibleHeight, int visibleWidth, DanceWorkItemView danceWorkItemView) {
        if (PatchProxy.proxy(new Object[]{new Float(heightFraction), new Float(widthFraction), new Integer(visibleHeight), new Integer(visibleWidth), danceWorkItemView}, this, changeQuickRedirect, false, 3860).isSupported) {
            return;
        }
        // The listener is notified before the superclass handling; the int overload below keeps
        // the same order.
        OnModelVisibilityChangedListener<DanceWorkItemViewModel, DanceWorkItemView> visibilityListener = this.onModelVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, danceWorkItemView, heightFraction, widthFraction, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(heightFraction, widthFraction, visibleHeight, visibleWidth, danceWorkItemView);
    }

    public void onVisibilityChanged(int visibilityState, DanceWorkItemView danceWorkItemView) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), danceWorkItemView}, this, changeQuickRedirect, false, 3858).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<DanceWorkItemViewModel, DanceWorkItemView> stateListener = this.onModelVisibilityStateChangedListener;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, danceWorkItemView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, danceWorkItemView);
    }

    public DanceWorkItemViewModel applyUserWorkInfo(Pb_EfApiCommon.UserWorkInfo userWorkInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userWorkInfo}, this, changeQuickRedirect, false, 3862);
        if (proxy.isSupported) {
            return (DanceWorkItemViewModel) proxy.result;
        }
        // onMutation runs before the field is written, so Epoxy can reject a change to a model it
        // has already added to a controller.
        this.assignedFlags.set(0);
        onMutation();
        this.userWorkInfo = userWorkInfo;
        return this;
    }

    public DanceWorkItemViewModel setClickListener(Function1<? super Pb_EfApiCommon.UserWorkInfo, Unit> listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 3863);
        if (proxy.isSupported) {
            return (DanceWorkItemViewModel) proxy.result;
        }
        this.assignedFlags.set(1);
        onMutation();
        this.clickListener = listener;
        return this;
    }

    public DanceWorkItemViewModel applyLongId(long modelId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(modelId)}, this, changeQuickRedirect, false, 3864);
        if (proxy.isSupported) {
            return (DanceWorkItemViewModel) proxy.result;
        }
        // Delegates to EpoxyModel.id, then returns the concrete type so further setters can be
        // chained.
        super.id(modelId);
        return this;
    }

    public DanceWorkItemViewModel applyIds(@Nullable Number... ids) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 3865);
        if (proxy.isSupported) {
            return (DanceWorkItemViewModel) proxy.result;
        }
        super.id(ids);
        return this;
    }

    public DanceWorkItemViewModel applyStringId(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 3867);
        if (proxy.isSupported) {
            return (DanceWorkItemViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Layout that Epoxy inflates for this model's DanceWorkItemView.
        return R.layout.ef_dancer_impl_dance_work_item_view;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 3876);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Identity short-circuits. Otherwise the type, the superclass state, the presence of each
        // listener and the work info must all match.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DanceWorkItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DanceWorkItemViewModel danceWorkItemViewModel = (DanceWorkItemViewModel) obj;
        if ((this.onModelBoundListener == null) != (danceWorkItemViewModel.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (danceWorkItemViewModel.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (danceWorkItemViewModel.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (danceWorkItemViewModel.onModelVisibilityChangedListener == null)) {
            return false;
        }
        Pb_EfApiCommon.UserWorkInfo userWorkInfo = this.userWorkInfo;
        if (userWorkInfo != null ? !userWorkInfo.equals(danceWorkItemViewModel.userWorkInfo) : danceWorkItemViewModel.userWorkInfo != null) {
            return false;
        }
        // Click callbacks count as equal when both are null or both are non-null, which matches
        // their term in hashCode.
        return (this.clickListener == null) == (danceWorkItemViewModel.clickListener == null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3877);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each listener adds 0 or 1 after a multiply by 31, in the same order as equals. Example:
        // with superclass hash h, the four model listeners and the work info null, and a click
        // callback set, the result is h*31^6 + 1.
        int hashCode = super.hashCode();
        int boundHash = (hashCode * 31) + (this.onModelBoundListener == null ? 0 : 1);
        // clickHash is filled in last, after the work info term has been folded in.
        int clickHash = 0;
        int unboundHash = (boundHash * 31) + (this.onModelUnboundListener == null ? 0 : 1);
        int visibilityStateHash = (unboundHash * 31) + (this.onModelVisibilityStateChangedListener == null ? 0 : 1);
        int visibilityHash = (visibilityStateHash * 31) + (this.onModelVisibilityChangedListener == null ? 0 : 1);
        int shiftedHash = visibilityHash * 31;
        Pb_EfApiCommon.UserWorkInfo userWorkInfo = this.userWorkInfo;
        int hashCode2 = (shiftedHash + (userWorkInfo != null ? userWorkInfo.hashCode() : 0)) * 31;
        if (this.clickListener != null) {
            clickHash = 1;
        }
        return hashCode2 + clickHash;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3878);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints only the work info, followed by the superclass's own string.
        return "DanceWorkItemViewModel_{userWorkInfo_UserWorkInfo=" + this.userWorkInfo + "}" + super.toString();
    }
}
