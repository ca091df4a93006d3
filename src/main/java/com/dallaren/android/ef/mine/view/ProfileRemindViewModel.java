/*
 * Epoxy model for a remind row that carries an int remindText and a boolean remindVisible and
 * pushes them onto a ProfileRemindView. The ProfileRemindViewModelBuilder setters forward to
 * concrete setters, which mark a bit in assignedFlags and call onMutation before storing. addTo
 * checks no flags, so both values may keep their defaults of 0 and false. On bind the model copies
 * both values, or, given a previous model of the same class, only those that differ. Each method
 * that does more than delegate, apart from getSpanSize and getDefaultLayout, first lets the Robust
 * PatchProxy supply a patched result instead of running its body.
 */
package com.dallaren.android.ef.mine.view;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.mine.R;

import java.util.BitSet;

/**
 * The builder methods return the builder interface, but they are backed by the concrete setters,
 * which return this model.
 */
public class ProfileRemindViewModel extends EpoxyModel<ProfileRemindView> implements
        GeneratedModel<ProfileRemindView>,
        ProfileRemindViewModelBuilder {
    // Hot-patch redirect injected by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Run by handlePostBind after each bind when set; equals and hashCode look only at whether it
     * is null.
     */
    private OnModelBoundListener<ProfileRemindViewModel, ProfileRemindView> boundListener;
    /**
     * Run by unbindView after the base unbind when set.
     */
    private OnModelUnboundListener<ProfileRemindViewModel, ProfileRemindView> unboundListener;
    /**
     * Holds an OnModelVisibilityStateChangedListener; notifyVisibilityChanged passes it the
     * integer visibility state.
     */
    private OnModelVisibilityStateChangedListener<ProfileRemindViewModel, ProfileRemindView> visibilityChangedListener;
    /**
     * Holds an OnModelVisibilityChangedListener; notifyVisibilityStateChanged passes it the float
     * percentages and int sizes.
     */
    private OnModelVisibilityChangedListener<ProfileRemindViewModel, ProfileRemindView> visibilityStateChangedListener;
    // Tracks which attributes have been assigned
    private final BitSet assignedFlags = new BitSet(2);
    /**
     * Defaults to false; set through setRemindVisible, which marks bit 0.
     */
    private boolean remindVisible = false;
    /**
     * Defaults to 0 and goes unchanged to the view's setRemindText; set through setRemindText,
     * which marks bit 1.
     */
    private int remindText = 0;

    /**
     * Number-array id, forwarded through setSpanSizes to the base id method.
     */
    @Override
    public EpoxyModel<ProfileRemindView> id(@Nullable Number... numArr) {
        return setSpanSizes(numArr);
    }

    /**
     * Routes Epoxy's visibility callback through notifyVisibilityStateChanged so the listener runs
     * before the base code.
     */
    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, ProfileRemindView view) {
        notifyVisibilityStateChanged(f, f2, i, i2, view);
    }

    /**
     * Diff bind used when Epoxy supplies the previous model; see bindChanges.
     */
    @Override
    public void bind(ProfileRemindView view, EpoxyModel<?> previousModel) {
        bindChanges(view, previousModel);
    }

    /**
     * Routes the state callback through notifyVisibilityChanged so the listener runs before the
     * base code.
     */
    @Override
    public void onVisibilityStateChanged(int i, ProfileRemindView view) {
        notifyVisibilityChanged(i, view);
    }

    /**
     * Builder id from text; shares setId with the Epoxy id(CharSequence) override below.
     */
    @Override
    public ProfileRemindViewModelBuilder setIdText(@Nullable CharSequence charSequence) {
        return setId(charSequence);
    }

    @Override
    public EpoxyModel<ProfileRemindView> id(@Nullable CharSequence charSequence) {
        return setId(charSequence);
    }

    /**
     * Builder flag setter, forwarded to setRemindVisible2.
     */
    @Override
    public ProfileRemindViewModelBuilder setRemindVisible(boolean z) {
        return setRemindVisible2(z);
    }

    /**
     * Epoxy numeric id, set through setIdLong.
     */
    @Override
    public EpoxyModel<ProfileRemindView> id(long j) {
        return setIdLong(j);
    }

    /**
     * Builder int setter, forwarded to setRemindText2.
     */
    @Override
    public ProfileRemindViewModelBuilder setRemindText(int i) {
        return setRemindText2(i);
    }

    /**
     * Full bind with no previous model; bindFields copies both values.
     */
    @Override
    public void bind(ProfileRemindView view) {
        bindFields(view);
    }

    /**
     * Unbinding goes through unbindView, which runs the unbound listener.
     */
    @Override
    public void unbind(ProfileRemindView view) {
        unbindView(view);
    }

    /**
     * Adds the model and calls addWithDebugValidation; no assigned-flag check follows, so a model
     * with neither value set is accepted with 0 and false.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 6120).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Throws before binding if the model changed after it was added; the position goes into the
     * message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ProfileRemindView profileRemindView, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, profileRemindView, new Integer(i)}, this, changeQuickRedirect, false, 6121).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Base bind, then text before visibility, with no comparison against earlier values.
     */
    public void bindFields(ProfileRemindView profileRemindView) {
        if (PatchProxy.proxy(new Object[]{profileRemindView}, this, changeQuickRedirect, false, 6122).isSupported) {
            return;
        }
        super.bind(profileRemindView);
        profileRemindView.setRemindText(this.remindText);
        profileRemindView.setRemindVisible(this.remindVisible);
    }

    /**
     * With a previous ProfileRemindViewModel, only values that differ reach the view. For example,
     * previous text 5 and visible false, then new text 5 and visible true, calls only
     * setRemindVisible(true). A previous model of any other type triggers the full bindFields.
     */
    public void bindChanges(ProfileRemindView profileRemindView, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{profileRemindView, previousModel}, this, changeQuickRedirect, false, 6123).isSupported) {
            return;
        }
        if (!(previousModel instanceof ProfileRemindViewModel)) {
            bindFields(profileRemindView);
            return;
        }
        ProfileRemindViewModel profileRemindViewModel = (ProfileRemindViewModel) previousModel;
        super.bind(profileRemindView);
        int i = this.remindText;
        if (i != profileRemindViewModel.remindText) {
            profileRemindView.setRemindText(i);
        }
        boolean z = this.remindVisible;
        if (z != profileRemindViewModel.remindVisible) {
            profileRemindView.setRemindVisible(z);
        }
    }

    /**
     * Runs the bound listener first, then checks that binding did not change the model.
     */
    @Override
    public void handlePostBind(ProfileRemindView profileRemindView, int i) {
        if (PatchProxy.proxy(new Object[]{profileRemindView, new Integer(i)}, this, changeQuickRedirect, false, 6124).isSupported) {
            return;
        }
        OnModelBoundListener<ProfileRemindViewModel, ProfileRemindView> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, profileRemindView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Base unbind, then the unbound listener; the view keeps the values last bound to it.
     */
    public void unbindView(ProfileRemindView profileRemindView) {
        if (PatchProxy.proxy(new Object[]{profileRemindView}, this, changeQuickRedirect, false, 6126).isSupported) {
            return;
        }
        super.unbind(profileRemindView);
        OnModelUnboundListener<ProfileRemindViewModel, ProfileRemindView> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, profileRemindView);
        }
    }

    /**
     * Runs the listener first, then Epoxy's base handling of the integer state.
     */
    public void notifyVisibilityChanged(int i, ProfileRemindView profileRemindView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), profileRemindView}, this, changeQuickRedirect, false, 6128).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<ProfileRemindViewModel, ProfileRemindView> visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, profileRemindView, i);
        }
        super.onVisibilityStateChanged(i, profileRemindView);
    }

    /**
     * Runs the listener first, then Epoxy's base handling of the percentages and sizes.
     */
    public void notifyVisibilityStateChanged(float f, float f2, int i, int i2, ProfileRemindView profileRemindView) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), profileRemindView}, this, changeQuickRedirect, false, 6130).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<ProfileRemindViewModel, ProfileRemindView> visibilityStateChangedListener = this.visibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, profileRemindView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, profileRemindView);
    }

    /**
     * Returns the first argument, the total span count, so the row fills the grid width; for
     * example, 4 spans gives 4.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * The boolean is handed to PatchProxy boxed as a Byte of 1 or 0. The method then marks bit 0
     * and stores the value after onMutation.
     */
    public ProfileRemindViewModel setRemindVisible2(boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6132);
        if (proxy.isSupported) {
            return (ProfileRemindViewModel) proxy.result;
        }
        this.assignedFlags.set(0);
        onMutation();
        this.remindVisible = z;
        return this;
    }

    /**
     * Any int is stored, including 0; marks bit 1 after onMutation.
     */
    public ProfileRemindViewModel setRemindText2(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 6133);
        if (proxy.isSupported) {
            return (ProfileRemindViewModel) proxy.result;
        }
        this.assignedFlags.set(1);
        onMutation();
        this.remindText = i;
        return this;
    }

    /**
     * Sets the Epoxy id from a long; no assigned flag is touched.
     */
    public ProfileRemindViewModel setIdLong(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 6134);
        if (proxy.isSupported) {
            return (ProfileRemindViewModel) proxy.result;
        }
        super.id(j);
        return this;
    }

    /**
     * Passes the number array to the base id method and returns this model.
     */
    public ProfileRemindViewModel setSpanSizes(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 6135);
        if (proxy.isSupported) {
            return (ProfileRemindViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    /**
     * Sets the Epoxy id from text and returns this model for chaining.
     */
    public ProfileRemindViewModel setId(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 6137);
        if (proxy.isSupported) {
            return (ProfileRemindViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    /**
     * Layout resource that Epoxy inflates for this row by default.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_profile_remind_view;
    }

    /**
     * Equal only to another ProfileRemindViewModel that has equal base state, the same listeners
     * set or unset, and the same flag and text.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6146);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileRemindViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ProfileRemindViewModel profileRemindViewModel = (ProfileRemindViewModel) obj;
        if ((this.boundListener == null) != (profileRemindViewModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (profileRemindViewModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (profileRemindViewModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (profileRemindViewModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if (this.remindVisible != profileRemindViewModel.remindVisible) {
            return false;
        }
        if (this.remindText != profileRemindViewModel.remindText) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same fields as equals in a multiply-by-31 chain, so equal models hash alike.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6147);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each listener adds 1 or 0, a true flag adds 1, and remindText is added raw at the end.
        // For example, with running total x, visible true and text 7 finish as (x * 31 + 1) * 31 +
        // 7.
        return (((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.remindVisible ? 1 : 0)) * 31) + this.remindText;
    }

    /**
     * Shows both values followed by the base string; the listeners are left out.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6148);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ProfileRemindViewModel_{remindVisible_Boolean=" + this.remindVisible + ", remindText_Int=" + this.remindText + "}" + super.toString();
    }
}
