/*
 * Describes one full-width row of a song tab for an Epoxy list and pushes its values onto a
 * SongTabTopShootView. The row carries a DanceMV, a Pb_EfApiCommon.UserDanceInfo and two
 * callbacks, each of which receives both of those values. Callers chain the setters from
 * SongTopShootViewModelBuilder, set an id and add the model to an EpoxyController; no field is
 * required, so any of them may stay null. When the row is shown, Epoxy runs handlePreBind, one of
 * the bind overloads and handlePostBind, which also calls setShootSameGif on the view each time.
 * unbind clears the callbacks, and every method first lets the patch proxy supply a replacement
 * result.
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
import com.dallaren.android.ef.song.DanceMV;
import com.dallaren.android.ef.song.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements SongTopShootViewModelBuilder with covariant return types, so a chain started through
 * the interface still yields this model when called on it directly.
 */
public class SongTabTopShootViewModel extends EpoxyModel<SongTabTopShootView> implements GeneratedModel<SongTabTopShootView>, SongTopShootViewModelBuilder {
    // Robust hotfix hook; every method first asks PatchProxy whether a patch replaces it.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both data fields start null and stay nullable: their setters accept null, and bind passes
     * null on to the view as it is.
     */
    private DanceMV danceMV_DanceMV = null;
    private Pb_EfApiCommon.UserDanceInfo danceInfo_UserDanceInfo = null;
    /**
     * Optional lifecycle listeners, each called only when non-null. equals and hashCode count only
     * whether a listener is set.
     */
    private OnModelBoundListener<SongTabTopShootViewModel, SongTabTopShootView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SongTabTopShootViewModel, SongTabTopShootView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SongTabTopShootViewModel, SongTabTopShootView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SongTabTopShootViewModel, SongTabTopShootView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bits set by the setters: 0 for danceMV, 1 for danceInfo, 2 for clickShootNow and 3 for
     * clickShootSame. Unlike the title model, addTo checks none of them.
     */
    private final BitSet assignedFields = new BitSet(4);
    /**
     * Each callback takes the dance info and the MV; both callbacks default to null.
     */
    private Function2<? super Pb_EfApiCommon.UserDanceInfo, ? super DanceMV, Unit> clickShootNow = null;
    private Function2<? super Pb_EfApiCommon.UserDanceInfo, ? super DanceMV, Unit> clickShootSame = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout when it needs a new view for this model.
        return R.layout.song_tab_top_shoot_view;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row: with 2 spans in the grid this returns 2, so the row never
        // sits beside another item.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        // When a patch is installed for this method, its result stands and the rest is skipped;
        // the same guard opens every method here.
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 9754).isSupported) {
            return;
        }
        // Registers with the controller with no required-field check, since every property may be
        // left at its default.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SongTabTopShootView songTabTopShootView, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, songTabTopShootView, new Integer(position)}, this, changeQuickRedirect, false, 9755).isSupported) {
            return;
        }
        // Checks that the model's state still matches what it was when added, so a setter called
        // after addTo is reported before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(SongTabTopShootView songTabTopShootView) {
        if (PatchProxy.proxy(new Object[]{songTabTopShootView}, this, changeQuickRedirect, false, 9756).isSupported) {
            return;
        }
        // Full bind: pushes all four values in a fixed order (dance info, shoot-same callback, MV,
        // shoot-now callback), whatever the view held before.
        super.bind(songTabTopShootView);
        songTabTopShootView.setDanceInfo(this.danceInfo_UserDanceInfo);
        songTabTopShootView.setClickShootSame(this.clickShootSame);
        songTabTopShootView.setDanceMV(this.danceMV_DanceMV);
        songTabTopShootView.setClickShootNow(this.clickShootNow);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(SongTabTopShootView songTabTopShootView, EpoxyModel<?> previouslyBoundModel) {
        if (PatchProxy.proxy(new Object[]{songTabTopShootView, previouslyBoundModel}, this, changeQuickRedirect, false, 9757).isSupported) {
            return;
        }
        // Diffing needs the old values, so a previous model of any other type falls back to the
        // full bind.
        if (!(previouslyBoundModel instanceof SongTabTopShootViewModel)) {
            bind(songTabTopShootView);
            return;
        }
        SongTabTopShootViewModel songTabTopShootViewModel = (SongTabTopShootViewModel) previouslyBoundModel;
        super.bind(songTabTopShootView);
        Pb_EfApiCommon.UserDanceInfo userDanceInfo = this.danceInfo_UserDanceInfo;
        // The dance info is compared with its own equals, null-safe on both sides. setDanceInfo
        // runs only when the value differs from the one the previous model gave this view.
        if (userDanceInfo != null ? !userDanceInfo.equals(songTabTopShootViewModel.danceInfo_UserDanceInfo) : songTabTopShootViewModel.danceInfo_UserDanceInfo != null) {
            songTabTopShootView.setDanceInfo(this.danceInfo_UserDanceInfo);
        }
        // Callbacks are diffed only by whether each is null, so replacing one non-null callback
        // with another does not call the setter.
        if ((this.clickShootSame == null) != (songTabTopShootViewModel.clickShootSame == null)) {
            songTabTopShootView.setClickShootSame(this.clickShootSame);
        }
        DanceMV danceMV = this.danceMV_DanceMV;
        // The MV is compared the same way as the dance info: equal values, or both null, skip
        // setDanceMV.
        if (danceMV != null ? !danceMV.equals(songTabTopShootViewModel.danceMV_DanceMV) : songTabTopShootViewModel.danceMV_DanceMV != null) {
            songTabTopShootView.setDanceMV(this.danceMV_DanceMV);
        }
        if ((this.clickShootNow == null) != (songTabTopShootViewModel.clickShootNow == null)) {
            songTabTopShootView.setClickShootNow(this.clickShootNow);
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(SongTabTopShootView songTabTopShootView, int position) {
        if (PatchProxy.proxy(new Object[]{songTabTopShootView, new Integer(position)}, this, changeQuickRedirect, false, 9758).isSupported) {
            return;
        }
        // The bound listener runs first, then the mutation check, so any change the listener makes
        // to the model is caught.
        OnModelBoundListener<SongTabTopShootViewModel, SongTabTopShootView> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, songTabTopShootView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // setShootSameGif runs after every bind, full or partial, and after validation. It is the
        // only view call here that does not come from a model field.
        songTabTopShootView.setShootSameGif();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(SongTabTopShootView songTabTopShootView) {
        if (PatchProxy.proxy(new Object[]{songTabTopShootView}, this, changeQuickRedirect, false, 9760).isSupported) {
            return;
        }
        // super.unbind runs first, and the unbound listener then receives a view that still
        // carries this model's values.
        super.unbind(songTabTopShootView);
        OnModelUnboundListener<SongTabTopShootViewModel, SongTabTopShootView> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, songTabTopShootView);
        }
        // Only the two callbacks are cleared. The MV and dance info stay on the view until the
        // next bind sets them.
        songTabTopShootView.setClickShootNow(null);
        songTabTopShootView.setClickShootSame(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, SongTabTopShootView songTabTopShootView) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), songTabTopShootView}, this, changeQuickRedirect, false, 9762).isSupported) {
            return;
        }
        // The listener hears the new state before Epoxy's own handling in super.
        OnModelVisibilityStateChangedListener<SongTabTopShootViewModel, SongTabTopShootView> stateListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, songTabTopShootView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, songTabTopShootView);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SongTabTopShootView songTabTopShootView) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), songTabTopShootView}, this, changeQuickRedirect, false, 9764).isSupported) {
            return;
        }
        // The percentages and pixel sizes go unchanged to the listener first, then to super.
        OnModelVisibilityChangedListener<SongTabTopShootViewModel, SongTabTopShootView> visibilityListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, songTabTopShootView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, songTabTopShootView);
    }

    @Override // com.dallaren.android.ef.song.songtab.SongTopShootViewModelBuilder
    public SongTabTopShootViewModel setDanceMV(DanceMV danceMV) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{danceMV}, this, changeQuickRedirect, false, 9766);
        if (proxy.isSupported) {
            return (SongTabTopShootViewModel) proxy.result;
        }
        this.assignedFields.set(0);
        onMutation();
        this.danceMV_DanceMV = danceMV;
        return this;
    }

    @Override // com.dallaren.android.ef.song.songtab.SongTopShootViewModelBuilder
    public SongTabTopShootViewModel setDanceInfo(Pb_EfApiCommon.UserDanceInfo userDanceInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userDanceInfo}, this, changeQuickRedirect, false, 9767);
        if (proxy.isSupported) {
            return (SongTabTopShootViewModel) proxy.result;
        }
        this.assignedFields.set(1);
        onMutation();
        this.danceInfo_UserDanceInfo = userDanceInfo;
        return this;
    }

    @Override // com.dallaren.android.ef.song.songtab.SongTopShootViewModelBuilder
    public SongTabTopShootViewModel setClickShootNow(Function2<? super Pb_EfApiCommon.UserDanceInfo, ? super DanceMV, Unit> clickShootNow) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clickShootNow}, this, changeQuickRedirect, false, 9768);
        if (proxy.isSupported) {
            return (SongTabTopShootViewModel) proxy.result;
        }
        this.assignedFields.set(2);
        onMutation();
        this.clickShootNow = clickShootNow;
        return this;
    }

    @Override // com.dallaren.android.ef.song.songtab.SongTopShootViewModelBuilder
    public SongTabTopShootViewModel setClickShootSame(Function2<? super Pb_EfApiCommon.UserDanceInfo, ? super DanceMV, Unit> clickShootSame) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clickShootSame}, this, changeQuickRedirect, false, 9769);
        if (proxy.isSupported) {
            return (SongTabTopShootViewModel) proxy.result;
        }
        this.assignedFields.set(3);
        onMutation();
        this.clickShootSame = clickShootSame;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SongTabTopShootViewModel id(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 9770);
        if (proxy.isSupported) {
            return (SongTabTopShootViewModel) proxy.result;
        }
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SongTabTopShootViewModel id(@Nullable Number... numbers) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 9771);
        if (proxy.isSupported) {
            return (SongTabTopShootViewModel) proxy.result;
        }
        super.id(numbers);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel, com.dallaren.android.ef.song.songtab.SongTopShootViewModelBuilder
    public SongTabTopShootViewModel id(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 9773);
        if (proxy.isSupported) {
            return (SongTabTopShootViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9782);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A model always equals itself. Otherwise the other object must be this type and pass
        // EpoxyModel's own equality, which includes the id.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SongTabTopShootViewModel) || !super.equals(obj)) {
            return false;
        }
        SongTabTopShootViewModel songTabTopShootViewModel = (SongTabTopShootViewModel) obj;
        // Listeners are compared only by whether each is set, not by identity.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (songTabTopShootViewModel.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (songTabTopShootViewModel.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (songTabTopShootViewModel.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (songTabTopShootViewModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        DanceMV danceMV = this.danceMV_DanceMV;
        // Data fields are compared by value through their own equals, null-safe. The callbacks
        // after them are compared only by whether each is set.
        if (danceMV == null ? songTabTopShootViewModel.danceMV_DanceMV != null : !danceMV.equals(songTabTopShootViewModel.danceMV_DanceMV)) {
            return false;
        }
        Pb_EfApiCommon.UserDanceInfo userDanceInfo = this.danceInfo_UserDanceInfo;
        if (userDanceInfo == null ? songTabTopShootViewModel.danceInfo_UserDanceInfo != null : !userDanceInfo.equals(songTabTopShootViewModel.danceInfo_UserDanceInfo)) {
            return false;
        }
        if ((this.clickShootNow == null) != (songTabTopShootViewModel.clickShootNow == null)) {
            return false;
        }
        return (this.clickShootSame == null) == (songTabTopShootViewModel.clickShootSame == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9783);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Same listener part as the title model: with all four listeners null, this equals
        // super.hashCode() times 31 to the fifth power, in wrapping int arithmetic.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        DanceMV danceMV = this.danceMV_DanceMV;
        // Each data field adds its own hash, or 0 when null, and the running sum is then
        // multiplied by 31 for the next term.
        int hashCode2 = (hashCode + (danceMV != null ? danceMV.hashCode() : 0)) * 31;
        Pb_EfApiCommon.UserDanceInfo userDanceInfo = this.danceInfo_UserDanceInfo;
        // Each callback adds 1 when set and 0 when null. With all listeners and both data fields
        // null and only clickShootNow set, the result is super.hashCode() times 31 to the eighth
        // power plus 31.
        return ((((hashCode2 + (userDanceInfo != null ? userDanceInfo.hashCode() : 0)) * 31) + (this.clickShootNow != null ? 1 : 0)) * 31) + (this.clickShootSame == null ? 0 : 1);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9784);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Shows only the two data fields, followed by EpoxyModel's own description; callbacks and
        // listeners are left out.
        return "SongTabTopShootViewModel_{danceMV_DanceMV=" + this.danceMV_DanceMV + ", danceInfo_UserDanceInfo=" + this.danceInfo_UserDanceInfo + "}" + super.toString();
    }
}
