/*
 * Epoxy model that holds a nickname, a birth value and two optional callbacks for a profile
 * name-and-birth row, and pushes them onto a ProfileNameBirthView. Callers fill it through chained
 * setters, some reached through the ProfileHeaderAvatarBuilder methods. Each setter marks a bit in
 * assignedFlags and calls onMutation before storing, and addTo then insists that the nickname was
 * set. On bind the model either copies every field to the view or, given a previous model of the
 * same class, copies only the fields that differ; unbind clears the callbacks on the view. Each
 * method that does more than delegate, apart from getSpanSize and getDefaultLayout, first asks the
 * Robust PatchProxy whether a patch replaces it, and if so returns the patch's result without
 * running its own body.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The ProfileHeaderAvatarBuilder methods only forward to the concrete setters below, so both entry
 * points share the same flag and mutation handling.
 */
public class ProfileNameBirthViewModel extends EpoxyModel<ProfileNameBirthView> implements
        GeneratedModel<ProfileNameBirthView>,
        ProfileHeaderAvatarBuilder {
    // Hot-patch redirect injected by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called from handlePostBind after the view is bound, when non-null; equals and hashCode count
     * only whether it is set.
     */
    private OnModelBoundListener<ProfileNameBirthViewModel, ProfileNameBirthView> boundListener;
    /**
     * Called from unbindView after the base unbind, when non-null.
     */
    private OnModelUnboundListener<ProfileNameBirthViewModel, ProfileNameBirthView> unboundListener;
    /**
     * Holds an OnModelVisibilityStateChangedListener, which notifyVisibilityChanged calls with the
     * integer visibility state before the base handler runs.
     */
    private OnModelVisibilityStateChangedListener<ProfileNameBirthViewModel, ProfileNameBirthView> visibilityChangedListener;
    /**
     * Holds an OnModelVisibilityChangedListener, which notifyVisibilityStateChanged calls with the
     * two float percentages and two int sizes before the base handler runs.
     */
    private OnModelVisibilityChangedListener<ProfileNameBirthViewModel, ProfileNameBirthView> visibilityStateChangedListener;
    // Tracks which attributes have been assigned
    private final BitSet assignedFlags = new BitSet(4);
    /**
     * Required value: it stays null until setNickName or setAvatar stores a non-null string, and
     * addTo throws if that never happened.
     */
    private String nickName;
    /**
     * Defaults to 0; written by setBirth and also by setId, which forwards its long here.
     */
    private long birth = 0;
    /**
     * Optional no-argument callback handed to the view's onClickBirth; set through setOnClickBirth
     * or setOnClickListener.
     */
    @Nullable
    private Function0<Unit> onClickBirth = null;
    /**
     * Optional callback taking a String, handed to the view's onTextChange; set through
     * setOnTextChange or onAvatarListener.
     */
    @Nullable
    private Function1<? super String, Unit> onTextChange = null;

    /**
     * Builder entry point that stores the text-change callback through setOnTextChange, marking
     * bit 3.
     */
    @Override
    public ProfileHeaderAvatarBuilder onAvatarListener(@Nullable Function1<? super String, Unit> onTextChange) {
        return setOnTextChange(onTextChange);
    }

    /**
     * Epoxy id from a number array, forwarded to setSpanSizes, which passes the array on to the
     * base id method.
     */
    @Override
    public EpoxyModel<ProfileNameBirthView> id(@Nullable Number... numArr) {
        return setSpanSizes(numArr);
    }

    /**
     * Epoxy supplies visible height and width percentages and pixel sizes; routing through
     * notifyVisibilityStateChanged lets the listener run before the base handler.
     */
    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, ProfileNameBirthView view) {
        notifyVisibilityStateChanged(f, f2, i, i2, view);
    }

    /**
     * Diff bind path used when Epoxy has the model previously bound to this view; see bindChanges.
     */
    @Override
    public void bind(ProfileNameBirthView view, EpoxyModel<?> previousModel) {
        bindChanges(view, previousModel);
    }

    /**
     * Routed through notifyVisibilityChanged so the state listener runs before the base handler.
     */
    @Override
    public void onVisibilityStateChanged(int i, ProfileNameBirthView view) {
        notifyVisibilityChanged(i, view);
    }

    /**
     * Builder id from text; shares setIdLong2 with the Epoxy id(CharSequence) override below.
     */
    @Override
    public ProfileHeaderAvatarBuilder setIdString(@Nullable CharSequence charSequence) {
        return setIdLong2(charSequence);
    }

    @Override
    public EpoxyModel<ProfileNameBirthView> id(@Nullable CharSequence charSequence) {
        return setIdLong2(charSequence);
    }

    /**
     * Stores the given long in birth through setBirth, marking bit 1; the Epoxy id is not touched.
     */
    @Override
    public ProfileHeaderAvatarBuilder setId(long senderId) {
        return setBirth(senderId);
    }

    /**
     * Epoxy numeric id, set through setIdLong.
     */
    @Override
    public EpoxyModel<ProfileNameBirthView> id(long j) {
        return setIdLong(j);
    }

    /**
     * Full bind with no previous model; bindFields copies every field.
     */
    @Override
    public void bind(ProfileNameBirthView view) {
        bindFields(view);
    }

    @Override
    public void unbind(ProfileNameBirthView view) {
        unbindView(view);
    }

    /**
     * Stores the string as nickName via setNickName, so it satisfies the addTo check and throws on
     * null just as setNickName does.
     */
    @Override
    public ProfileHeaderAvatarBuilder setAvatar(String str) {
        return setNickName(str);
    }

    /**
     * Stores the callback as onClickBirth via setOnClickBirth, marking bit 2.
     */
    @Override
    public ProfileHeaderAvatarBuilder setOnClickListener(@Nullable Function0<Unit> onClickBirth) {
        return setOnClickBirth(onClickBirth);
    }

    /**
     * Registers the model with the controller and calls addWithDebugValidation so Epoxy can later
     * detect changes. It then throws IllegalStateException if bit 0 (nickName) was never set; bits
     * 1 to 3 are not required.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 6085).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setNickName");
        }
    }

    /**
     * Before binding, throws if the model's state differs from its state when added; the position
     * goes into the failure message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ProfileNameBirthView profileNameBirthView, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, profileNameBirthView, new Integer(i)}, this, changeQuickRedirect, false, 6086).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Base bind first, then all four values go to the view with no comparison: click callback,
     * nickname, text callback, then birth.
     */
    public void bindFields(ProfileNameBirthView profileNameBirthView) {
        if (PatchProxy.proxy(new Object[]{profileNameBirthView}, this, changeQuickRedirect, false, 6087).isSupported) {
            return;
        }
        super.bind(profileNameBirthView);
        profileNameBirthView.onClickBirth(this.onClickBirth);
        profileNameBirthView.setNickName(this.nickName);
        profileNameBirthView.onTextChange(this.onTextChange);
        profileNameBirthView.setBirth(this.birth);
    }

    /**
     * A previous model of another class falls back to bindFields. Otherwise each field is compared
     * with the previous model's, and only the fields that differ are pushed to the view.
     */
    public void bindChanges(ProfileNameBirthView profileNameBirthView, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{profileNameBirthView, previousModel}, this, changeQuickRedirect, false, 6088).isSupported) {
            return;
        }
        if (!(previousModel instanceof ProfileNameBirthViewModel)) {
            bindFields(profileNameBirthView);
            return;
        }
        ProfileNameBirthViewModel profileNameBirthViewModel = (ProfileNameBirthViewModel) previousModel;
        super.bind(profileNameBirthView);
        boolean z = true;
        // Callbacks are compared only by whether they are null, so onClickBirth is called here
        // only when one side is null and the other is not.
        if ((this.onClickBirth == null) != (profileNameBirthViewModel.onClickBirth == null)) {
            profileNameBirthView.onClickBirth(this.onClickBirth);
        }
        // Null-safe string comparison: a non-null nickName is compared with equals, and a null one
        // rebinds only if the previous one was non-null. For example, previous "abc" and new "abc"
        // skip the call, while new "abd" rebinds.
        String str = this.nickName;
        if (str != null) {
            if (!str.equals(profileNameBirthViewModel.nickName)) {
                profileNameBirthView.setNickName(this.nickName);
            }
        } else if (profileNameBirthViewModel.nickName != null) {
            profileNameBirthView.setNickName(this.nickName);
        }
        // z stays true only when exactly one of the two text callbacks is null, the same null-ness
        // rule as for onClickBirth.
        if (!((this.onTextChange == null) != (profileNameBirthViewModel.onTextChange == null))) {
            z = false;
        }
        if (z) {
            profileNameBirthView.onTextChange(this.onTextChange);
        }
        // birth is compared by value; for example, 0 before and 0 now skips setBirth.
        long j = this.birth;
        if (j != profileNameBirthViewModel.birth) {
            profileNameBirthView.setBirth(j);
        }
    }

    /**
     * After binding, notifies the bound listener, then verifies that the bind itself did not
     * change the model.
     */
    @Override
    public void handlePostBind(ProfileNameBirthView profileNameBirthView, int i) {
        if (PatchProxy.proxy(new Object[]{profileNameBirthView, new Integer(i)}, this, changeQuickRedirect, false, 6089).isSupported) {
            return;
        }
        OnModelBoundListener<ProfileNameBirthViewModel, ProfileNameBirthView> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, profileNameBirthView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * After the base unbind and the unbound listener, sets both callbacks on the view to null so a
     * recycled view does not keep this model's lambdas; nickname and birth stay on the view.
     */
    public void unbindView(ProfileNameBirthView profileNameBirthView) {
        if (PatchProxy.proxy(new Object[]{profileNameBirthView}, this, changeQuickRedirect, false, 6091).isSupported) {
            return;
        }
        super.unbind(profileNameBirthView);
        OnModelUnboundListener<ProfileNameBirthViewModel, ProfileNameBirthView> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, profileNameBirthView);
        }
        profileNameBirthView.onClickBirth(null);
        profileNameBirthView.onTextChange(null);
    }

    /**
     * Runs the listener first, then Epoxy's base handling of the visibility state.
     */
    public void notifyVisibilityChanged(int i, ProfileNameBirthView profileNameBirthView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), profileNameBirthView}, this, changeQuickRedirect, false, 6093).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<ProfileNameBirthViewModel, ProfileNameBirthView> visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, profileNameBirthView, i);
        }
        super.onVisibilityStateChanged(i, profileNameBirthView);
    }

    /**
     * Runs the listener first, then Epoxy's base handling of the percentages and sizes.
     */
    public void notifyVisibilityStateChanged(float f, float f2, int i, int i2, ProfileNameBirthView profileNameBirthView) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), profileNameBirthView}, this, changeQuickRedirect, false, 6095).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<ProfileNameBirthViewModel, ProfileNameBirthView> visibilityStateChangedListener = this.visibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, profileNameBirthView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, profileNameBirthView);
    }

    /**
     * Returns the first argument, the total span count, so the row fills the whole grid width; for
     * example, a 3-span grid gets 3.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * Rejects null before touching any state, so a failed call leaves both the flag and the value
     * unchanged. On success it marks bit 0, the only bit addTo checks.
     */
    public ProfileNameBirthViewModel setNickName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6097);
        if (proxy.isSupported) {
            return (ProfileNameBirthViewModel) proxy.result;
        } else if (str == null) {
            throw new IllegalArgumentException("nickName cannot be null");
        } else {
            this.assignedFlags.set(0);
            onMutation();
            this.nickName = str;
            return this;
        }
    }

    /**
     * Accepts any long and marks bit 1; onMutation runs before the store so Epoxy can refuse a
     * change to a model already added.
     */
    public ProfileNameBirthViewModel setBirth(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 6098);
        if (proxy.isSupported) {
            return (ProfileNameBirthViewModel) proxy.result;
        }
        this.assignedFlags.set(1);
        onMutation();
        this.birth = j;
        return this;
    }

    /**
     * Null is accepted and clears the callback, and bit 2 is still set.
     */
    public ProfileNameBirthViewModel setOnClickBirth(@Nullable Function0<Unit> onClickBirth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onClickBirth}, this, changeQuickRedirect, false, 6099);
        if (proxy.isSupported) {
            return (ProfileNameBirthViewModel) proxy.result;
        }
        this.assignedFlags.set(2);
        onMutation();
        this.onClickBirth = onClickBirth;
        return this;
    }

    /**
     * Null is accepted; marks bit 3 before storing.
     */
    public ProfileNameBirthViewModel setOnTextChange(@Nullable Function1<? super String, Unit> onTextChange) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onTextChange}, this, changeQuickRedirect, false, 6100);
        if (proxy.isSupported) {
            return (ProfileNameBirthViewModel) proxy.result;
        }
        this.assignedFlags.set(3);
        onMutation();
        this.onTextChange = onTextChange;
        return this;
    }

    /**
     * Sets the Epoxy id from a long and returns this model for chaining; no assigned flag is
     * touched.
     */
    public ProfileNameBirthViewModel setIdLong(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 6101);
        if (proxy.isSupported) {
            return (ProfileNameBirthViewModel) proxy.result;
        }
        super.id(j);
        return this;
    }

    /**
     * Forwards the whole number array to the base id method; no assigned flag is touched.
     */
    public ProfileNameBirthViewModel setSpanSizes(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 6102);
        if (proxy.isSupported) {
            return (ProfileNameBirthViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    /**
     * Sets the Epoxy id from text through the base id(CharSequence) and returns this model.
     */
    public ProfileNameBirthViewModel setIdLong2(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 6104);
        if (proxy.isSupported) {
            return (ProfileNameBirthViewModel) proxy.result;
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
        return R.layout.item_profile_name_birth;
    }

    /**
     * Follows the same rules as the diff bind: after the base EpoxyModel equality, listeners and
     * callbacks count only by null-ness, nickName is compared by equals and birth by value.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6113);
        boolean z = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileNameBirthViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ProfileNameBirthViewModel profileNameBirthViewModel = (ProfileNameBirthViewModel) obj;
        if ((this.boundListener == null) != (profileNameBirthViewModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (profileNameBirthViewModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (profileNameBirthViewModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (profileNameBirthViewModel.visibilityStateChangedListener == null)) {
            return false;
        }
        String str = this.nickName;
        if (str == null ? profileNameBirthViewModel.nickName != null : !str.equals(profileNameBirthViewModel.nickName)) {
            return false;
        }
        if (this.birth != profileNameBirthViewModel.birth) {
            return false;
        }
        if ((this.onClickBirth == null) != (profileNameBirthViewModel.onClickBirth == null)) {
            return false;
        }
        // z ends true only when exactly one onTextChange is null, and that makes the models
        // unequal.
        if ((this.onTextChange == null) == (profileNameBirthViewModel.onTextChange == null)) {
            z = false;
        }
        if (z) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields as equals in a multiply-by-31 chain, so models that are equal also
     * hash alike.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6114);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each of the four listeners adds 1 if set and 0 if not.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        String str = this.nickName;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        // The long is folded into an int by XORing its high and low 32 bits, as Long.hashCode
        // does; for example, birth 4294967297 (high 1, low 1) folds to 0.
        long j = this.birth;
        return ((((hashCode2 + ((int) (j ^ (j >>> 32)))) * 31) + (this.onClickBirth != null ? 1 : 0)) * 31) + (this.onTextChange != null ? 1 : 0);
    }

    /**
     * Shows nickName and birth followed by the base string; the callbacks are left out.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6115);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ProfileNameBirthViewModel_{nickName_String=" + this.nickName + ", birth_Long=" + this.birth + "}" + super.toString();
    }
}
