/*
 * Epoxy model that carries a list of UserSongInfo, two display flags and an enter-click callback
 * into a SongTabInvitationView, always spanning the full grid row. Fluent setters record each
 * assignment in requiredFieldSet and call onMutation, and addTo then insists that setTryList was
 * called. On bind the model either pushes every prop or, given a previous model of this class,
 * only those that differ; after binding it runs the optional bound listener, re-validates and
 * starts the view's animation. Unbinding drops the click callback from the view, and equals and
 * hashCode cover the same props so Epoxy's diffing and change checks agree.
 */
package com.dallaren.android.ef.song.songtab;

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
import com.dallaren.android.ef.song.R;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SongTabInvitationViewModel extends EpoxyModel<SongTabInvitationView> implements GeneratedModel<SongTabInvitationView> {
    /**
     * Most methods pass their arguments, this model and a per-method integer to PatchProxy.proxy
     * along with this field; when the result reports isSupported, the method returns that result,
     * or nothing, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // Bit per prop that has been assigned; bit 0 (tryList) must be set before the model is added.
    private final BitSet requiredFieldSet = new BitSet(4);
    /**
     * Defaults hold until a setter runs: both flags are false and clickEnter is null. tryList
     * starts null, but setTryList rejects null, so a null list remains only when setTryList was
     * never called.
     */
    private boolean executeAnimation = false;
    private List<Pb_EfApiCommon.UserSongInfo> tryList;
    private boolean showView = false;
    private Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickEnter = (Function1) null;
    /**
     * Optional lifecycle listeners. equals and hashCode look only at whether each one is set, not
     * at which instance it is.
     */
    private OnModelBoundListener<SongTabInvitationViewModel, SongTabInvitationView> onBindListener;
    private OnModelUnboundListener<SongTabInvitationViewModel, SongTabInvitationView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<SongTabInvitationViewModel, SongTabInvitationView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SongTabInvitationViewModel, SongTabInvitationView> onVisibilityChangedListener;

    /**
     * The three id overloads route through setIds, setKey and setId, which run the proxy check and
     * return this concrete model type.
     */
    @Override
    public EpoxyModel<SongTabInvitationView> id(@Nullable Number... ids) {
        return setIds(ids);
    }

    @Override
    public EpoxyModel<SongTabInvitationView> id(@Nullable CharSequence key) {
        return setKey(key);
    }

    @Override
    public EpoxyModel<SongTabInvitationView> id(long id) {
        return setId(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 9627).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The tryList requirement is checked after super.addTo and addWithDebugValidation. Only
        // bit 0 is tested, so the other three props may be left at their defaults.
        if (!this.requiredFieldSet.get(0)) {
            throw new IllegalStateException("A value is required for setTryList");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SongTabInvitationView songTabInvitationView, int position) {
        if (PatchProxy.proxy(new Object[]{holder, songTabInvitationView, new Integer(position)}, this, changeQuickRedirect, false, 9628).isSupported) {
            return;
        }
        // When Epoxy's debug validation is on, this compares the current hashCode with the one
        // recorded at add time and throws with this message if they differ, so setters must not be
        // called between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SongTabInvitationView songTabInvitationView) {
        if (PatchProxy.proxy(new Object[]{songTabInvitationView}, this, changeQuickRedirect, false, 9629).isSupported) {
            return;
        }
        super.bind(songTabInvitationView);
        // The full bind pushes all four props in a fixed order: the list, the visibility flag, the
        // click callback and then the animation flag.
        songTabInvitationView.setTryList(this.tryList);
        songTabInvitationView.setShowView(this.showView);
        songTabInvitationView.setClickEnter(this.clickEnter);
        songTabInvitationView.setExecuteAnimation(this.executeAnimation);
    }

    @Override
    public void bind(SongTabInvitationView songTabInvitationView, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{songTabInvitationView, previousModel}, this, changeQuickRedirect, false, 9630).isSupported) {
            return;
        }
        // Without a previous model of this class there is nothing to diff against, so it falls
        // back to the full bind.
        if (!(previousModel instanceof SongTabInvitationViewModel)) {
            bind(songTabInvitationView);
            return;
        }
        SongTabInvitationViewModel songTabInvitationViewModel = (SongTabInvitationViewModel) previousModel;
        super.bind(songTabInvitationView);
        // tryList is pushed again when the lists differ by equals, including null versus non-null.
        // Two equal lists skip setTryList even when they are different instances.
        List<Pb_EfApiCommon.UserSongInfo> list = this.tryList;
        if (list != null) {
            if (!list.equals(songTabInvitationViewModel.tryList)) {
                songTabInvitationView.setTryList(this.tryList);
            }
        } else if (songTabInvitationViewModel.tryList != null) {
            songTabInvitationView.setTryList(this.tryList);
        }
        if (this.showView != songTabInvitationViewModel.showView) {
            songTabInvitationView.setShowView(this.showView);
        }
        // The callback is compared only by nullness. If both models hold non-null callbacks, say
        // lambdas A and then B, setClickEnter is not called and the view keeps whatever callback
        // it already has.
        if ((this.clickEnter == null) != (songTabInvitationViewModel.clickEnter == null)) {
            songTabInvitationView.setClickEnter(this.clickEnter);
        }
        if (this.executeAnimation != songTabInvitationViewModel.executeAnimation) {
            songTabInvitationView.setExecuteAnimation(this.executeAnimation);
        }
    }

    @Override
    public void handlePostBind(SongTabInvitationView songTabInvitationView, int position) {
        if (PatchProxy.proxy(new Object[]{songTabInvitationView, new Integer(position)}, this, changeQuickRedirect, false, 9631).isSupported) {
            return;
        }
        // The bound listener runs before the second state check, so with validation on, a listener
        // that calls a setter makes it throw. handleAnimation comes last, after every prop,
        // executeAnimation included, has reached the view.
        OnModelBoundListener<SongTabInvitationViewModel, SongTabInvitationView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, songTabInvitationView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        songTabInvitationView.handleAnimation();
    }

    @Override
    public void unbind(SongTabInvitationView songTabInvitationView) {
        if (PatchProxy.proxy(new Object[]{songTabInvitationView}, this, changeQuickRedirect, false, 9633).isSupported) {
            return;
        }
        super.unbind(songTabInvitationView);
        OnModelUnboundListener<SongTabInvitationViewModel, SongTabInvitationView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, songTabInvitationView);
        }
        // Clearing the callback after the unbound listener has run detaches the view from this
        // model's click handler while the view waits to be reused.
        songTabInvitationView.setClickEnter((Function1) null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SongTabInvitationView songTabInvitationView) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), songTabInvitationView}, this, changeQuickRedirect, false, 9635).isSupported) {
            return;
        }
        // The model's own listener is notified before the base class handles the visibility
        // change; onVisibilityChanged below keeps the same order.
        OnModelVisibilityStateChangedListener<SongTabInvitationViewModel, SongTabInvitationView> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, songTabInvitationView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, songTabInvitationView);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, SongTabInvitationView songTabInvitationView) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(heightVisible), new Integer(widthVisible), songTabInvitationView}, this, changeQuickRedirect, false, 9637).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<SongTabInvitationViewModel, SongTabInvitationView> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, songTabInvitationView, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, songTabInvitationView);
    }

    public SongTabInvitationViewModel setTryList(List<Pb_EfApiCommon.UserSongInfo> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9639);
        if (proxy.isSupported) {
            return (SongTabInvitationViewModel) proxy.result;
        }
        // This is the one required prop. Null is rejected outright, and the bit set next is the
        // one addTo checks.
        if (list == null) {
            throw new IllegalArgumentException("tryList cannot be null");
        }
        this.requiredFieldSet.set(0);
        // onMutation runs before the field changes, so the Epoxy base class can reject a change to
        // a model that is already added while its validation is on.
        onMutation();
        this.tryList = list;
        return this;
    }

    public SongTabInvitationViewModel setExecuteAnimation(boolean executeAnimation) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array; setShowView
        // does the same.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(executeAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9640);
        if (proxy.isSupported) {
            return (SongTabInvitationViewModel) proxy.result;
        }
        this.requiredFieldSet.set(1);
        onMutation();
        this.executeAnimation = executeAnimation;
        return this;
    }

    public SongTabInvitationViewModel setShowView(boolean showView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(showView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9641);
        if (proxy.isSupported) {
            return (SongTabInvitationViewModel) proxy.result;
        }
        this.requiredFieldSet.set(2);
        onMutation();
        this.showView = showView;
        return this;
    }

    public SongTabInvitationViewModel setClickEnter(Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickEnter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clickEnter}, this, changeQuickRedirect, false, 9642);
        if (proxy.isSupported) {
            return (SongTabInvitationViewModel) proxy.result;
        }
        // Unlike setTryList, a null callback is accepted and simply leaves the view without an
        // enter handler.
        this.requiredFieldSet.set(3);
        onMutation();
        this.clickEnter = clickEnter;
        return this;
    }

    /**
     * These are typed wrappers over the base id methods. They return this model rather than the
     * base EpoxyModel, so chained calls keep access to the prop setters.
     */
    public SongTabInvitationViewModel setId(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 9643);
        if (proxy.isSupported) {
            return (SongTabInvitationViewModel) proxy.result;
        }
        super.id(id);
        return this;
    }

    public SongTabInvitationViewModel setIds(@Nullable Number... ids) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 9644);
        if (proxy.isSupported) {
            return (SongTabInvitationViewModel) proxy.result;
        }
        super.id(ids);
        return this;
    }

    public SongTabInvitationViewModel setKey(@Nullable CharSequence key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 9646);
        if (proxy.isSupported) {
            return (SongTabInvitationViewModel) proxy.result;
        }
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the model unless another layout is set on it.
        return R.layout.song_tab_invitation_view;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item fill a whole grid row; in a 4-span grid it
        // takes all 4 spans.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9655);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        // super.equals compares the base model state, such as the id, before the props of this
        // class are checked.
        if (!(obj instanceof SongTabInvitationViewModel) || !super.equals(obj)) {
            return false;
        }
        SongTabInvitationViewModel songTabInvitationViewModel = (SongTabInvitationViewModel) obj;
        // Listeners and clickEnter are compared by presence only, matching hashCode, which adds 1
        // or 0 for each. tryList uses List.equals, with two nulls treated as equal.
        if ((this.onBindListener == null) != (songTabInvitationViewModel.onBindListener == null) || (this.onUnbindListener == null) != (songTabInvitationViewModel.onUnbindListener == null) || (this.onVisibilityStateChangedListener == null) != (songTabInvitationViewModel.onVisibilityStateChangedListener == null) || (this.onVisibilityChangedListener == null) != (songTabInvitationViewModel.onVisibilityChangedListener == null)) {
            return false;
        }
        List<Pb_EfApiCommon.UserSongInfo> list = this.tryList;
        if (list == null ? songTabInvitationViewModel.tryList == null : list.equals(songTabInvitationViewModel.tryList)) {
            return this.executeAnimation == songTabInvitationViewModel.executeAnimation && this.showView == songTabInvitationViewModel.showView && (this.clickEnter == null) == (songTabInvitationViewModel.clickEnter == null);
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9656);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A 31-multiplier chain over the same fields that equals compares: the base hash, four
        // listener-present bits, the list hash, the two flags and the callback-present bit.
        // Example: if only showView changes from false to true, the final hash rises by exactly
        // 31, because showView's term is multiplied by 31 once more before the callback bit is
        // added.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        List<Pb_EfApiCommon.UserSongInfo> list = this.tryList;
        return ((((((hashCode + (list != null ? list.hashCode() : 0)) * 31) + (this.executeAnimation ? 1 : 0)) * 31) + (this.showView ? 1 : 0)) * 31) + (this.clickEnter != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9657);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // clickEnter and the listeners are left out of the string, and the base class text is
        // appended after the closing brace.
        return "SongTabInvitationViewModel_{tryList_List=" + this.tryList + ", executeAnimation_Boolean=" + this.executeAnimation + ", showView_Boolean=" + this.showView + "}" + super.toString();
    }
}
