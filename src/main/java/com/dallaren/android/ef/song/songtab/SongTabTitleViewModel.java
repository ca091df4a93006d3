/*
 * Describes one full-width row of a song tab for an Epoxy list, holding a level label, a flag that
 * enables the level click and two click callbacks, and pushes them onto a SongTabTitleView.
 * Callers chain the setters, give an id and add the model to an EpoxyController; addTo then
 * requires that the level text was set. When the row is shown, Epoxy calls handlePreBind, one of
 * the bind overloads and handlePostBind, and calls unbind when the view is recycled. The
 * two-argument bind copies only what differs from the model last shown in that view. Every method
 * first lets the patch proxy supply a replacement result.
 */
package com.dallaren.android.ef.song.songtab;

import android.view.View;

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
import com.dallaren.android.ef.song.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extends EpoxyModel for its id, layout and validation support, and implements the builder
 * interface with covariant returns, so each setter returns this concrete type and calls can chain.
 */
public class SongTabTitleViewModel extends EpoxyModel<SongTabTitleView> implements GeneratedModel<SongTabTitleView>, SongTabTitleViewModelBuilder {
    // Robust hotfix hook; every method first asks PatchProxy whether a patch replaces it.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional lifecycle listeners. Each is called only when non-null, and equals and hashCode
     * look only at whether a listener is set, not at which one it is.
     */
    private OnModelBoundListener<SongTabTitleViewModel, SongTabTitleView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SongTabTitleViewModel, SongTabTitleView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SongTabTitleViewModel, SongTabTitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SongTabTitleViewModel, SongTabTitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Required label: setLevelText rejects null, and addTo throws if it was never set.
     */
    private String levelText;
    /**
     * Records which setters have run: bit 0 for levelText, 1 for levelClickEnabled, 2 for
     * collectionClick and 3 for levelClick. Only bit 0 is read, in addTo.
     */
    private final BitSet assignedFields = new BitSet(4);
    /**
     * These defaults apply when a setter is never called: the level click starts disabled and both
     * callbacks start null.
     */
    private boolean levelClickEnabled_Boolean = false;
    private Function1<? super View, Unit> collectionClick = null;
    private Function1<? super View, Unit> levelClick = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout when it needs a new view for this model.
        return R.layout.song_tab_title_view;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row: in a grid of 3 spans this returns 3, so the title never
        // shares a row with another item.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        // When a patch is installed for this method, its result stands and none of the code below
        // runs; the same guard opens every method here.
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 9715).isSupported) {
            return;
        }
        // The model is registered with the controller first, and only then does the required-field
        // check run. An unset levelText throws IllegalStateException instead of letting a row with
        // no label be bound.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setLevelText");
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SongTabTitleView songTabTitleView, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, songTabTitleView, new Integer(position)}, this, changeQuickRedirect, false, 9716).isSupported) {
            return;
        }
        // Checks that the model's state still matches what it was when added, so a setter called
        // after addTo is reported before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(SongTabTitleView songTabTitleView) {
        if (PatchProxy.proxy(new Object[]{songTabTitleView}, this, changeQuickRedirect, false, 9717).isSupported) {
            return;
        }
        // Full bind: every property is pushed, whatever the view showed before. It is used for a
        // first bind and when the previous model was of another type.
        super.bind(songTabTitleView);
        songTabTitleView.setLevelText(this.levelText);
        songTabTitleView.setCollectionClick(this.collectionClick);
        songTabTitleView.setLevelClick(this.levelClick);
        songTabTitleView.setLevelClickEnabled(this.levelClickEnabled_Boolean);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(SongTabTitleView songTabTitleView, EpoxyModel<?> previouslyBoundModel) {
        if (PatchProxy.proxy(new Object[]{songTabTitleView, previouslyBoundModel}, this, changeQuickRedirect, false, 9718).isSupported) {
            return;
        }
        // Diffing needs the old values, so a previous model of any other type falls back to the
        // full bind.
        if (!(previouslyBoundModel instanceof SongTabTitleViewModel)) {
            bind(songTabTitleView);
            return;
        }
        SongTabTitleViewModel songTabTitleViewModel = (SongTabTitleViewModel) previouslyBoundModel;
        super.bind(songTabTitleView);
        String levelText = this.levelText;
        // Text is compared by value, with null handled on both sides. "Lv1" after "Lv1" skips the
        // call, while "Lv2" after "Lv1", or any text after null, sets it again.
        if (levelText != null ? !levelText.equals(songTabTitleViewModel.levelText) : songTabTitleViewModel.levelText != null) {
            songTabTitleView.setLevelText(this.levelText);
        }
        // A callback counts as changed only when one side is null and the other is not. Two
        // different non-null callbacks are treated as the same, matching equals and hashCode.
        if ((this.collectionClick == null) != (songTabTitleViewModel.collectionClick == null)) {
            songTabTitleView.setCollectionClick(this.collectionClick);
        }
        if ((this.levelClick == null) != (songTabTitleViewModel.levelClick == null)) {
            songTabTitleView.setLevelClick(this.levelClick);
        }
        boolean levelClickEnabled = this.levelClickEnabled_Boolean;
        if (levelClickEnabled != songTabTitleViewModel.levelClickEnabled_Boolean) {
            songTabTitleView.setLevelClickEnabled(levelClickEnabled);
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(SongTabTitleView songTabTitleView, int position) {
        if (PatchProxy.proxy(new Object[]{songTabTitleView, new Integer(position)}, this, changeQuickRedirect, false, 9719).isSupported) {
            return;
        }
        // The bound listener runs before the check below, so a listener that changes the model is
        // caught by that check with this message.
        OnModelBoundListener<SongTabTitleViewModel, SongTabTitleView> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, songTabTitleView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(SongTabTitleView songTabTitleView) {
        if (PatchProxy.proxy(new Object[]{songTabTitleView}, this, changeQuickRedirect, false, 9721).isSupported) {
            return;
        }
        // super.unbind runs first, and the unbound listener then receives a view that still
        // carries this model's values.
        super.unbind(songTabTitleView);
        OnModelUnboundListener<SongTabTitleViewModel, SongTabTitleView> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, songTabTitleView);
        }
        // Only the two callbacks are cleared, so a recycled view keeps no handlers from this
        // model. The label and the enabled flag stay until the next bind overwrites them.
        songTabTitleView.setCollectionClick(null);
        songTabTitleView.setLevelClick(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, SongTabTitleView songTabTitleView) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), songTabTitleView}, this, changeQuickRedirect, false, 9723).isSupported) {
            return;
        }
        // The listener hears the new state before Epoxy's own handling in super.
        OnModelVisibilityStateChangedListener<SongTabTitleViewModel, SongTabTitleView> stateListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, songTabTitleView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, songTabTitleView);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SongTabTitleView songTabTitleView) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), songTabTitleView}, this, changeQuickRedirect, false, 9725).isSupported) {
            return;
        }
        // The percentages and pixel sizes go unchanged to the listener first, then to super.
        OnModelVisibilityChangedListener<SongTabTitleViewModel, SongTabTitleView> visibilityListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, songTabTitleView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, songTabTitleView);
    }

    @Override // com.dallaren.android.ef.song.songtab.SongTabTitleViewModelBuilder
    public SongTabTitleViewModel setLevelText(String levelText) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{levelText}, this, changeQuickRedirect, false, 9727);
        if (proxy.isSupported) {
            return (SongTabTitleViewModel) proxy.result;
        }
        if (levelText != null) {
            this.assignedFields.set(0);
            // onMutation runs before the field is written, so Epoxy can check whether this model
            // may still be changed.
            onMutation();
            this.levelText = levelText;
            return this;
        }
        throw new IllegalArgumentException("levelText cannot be null");
    }

    @Override // com.dallaren.android.ef.song.songtab.SongTabTitleViewModelBuilder
    public SongTabTitleViewModel setLevelClickEnabled(boolean levelClickEnabled) {
        // The boolean reaches the patch proxy boxed as a Byte: 1 for true, 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(levelClickEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9728);
        if (proxy.isSupported) {
            return (SongTabTitleViewModel) proxy.result;
        }
        this.assignedFields.set(1);
        onMutation();
        this.levelClickEnabled_Boolean = levelClickEnabled;
        return this;
    }

    @Override // com.dallaren.android.ef.song.songtab.SongTabTitleViewModelBuilder
    public SongTabTitleViewModel setCollectionClick(Function1<? super View, Unit> collectionClick) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collectionClick}, this, changeQuickRedirect, false, 9729);
        if (proxy.isSupported) {
            return (SongTabTitleViewModel) proxy.result;
        }
        this.assignedFields.set(2);
        onMutation();
        this.collectionClick = collectionClick;
        return this;
    }

    @Override // com.dallaren.android.ef.song.songtab.SongTabTitleViewModelBuilder
    public SongTabTitleViewModel setLevelClick(Function1<? super View, Unit> levelClick) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{levelClick}, this, changeQuickRedirect, false, 9730);
        if (proxy.isSupported) {
            return (SongTabTitleViewModel) proxy.result;
        }
        this.assignedFields.set(3);
        onMutation();
        this.levelClick = levelClick;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SongTabTitleViewModel id(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 9731);
        if (proxy.isSupported) {
            return (SongTabTitleViewModel) proxy.result;
        }
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SongTabTitleViewModel id(@Nullable Number... numbers) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 9732);
        if (proxy.isSupported) {
            return (SongTabTitleViewModel) proxy.result;
        }
        super.id(numbers);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel, com.dallaren.android.ef.song.songtab.SongTabTitleViewModelBuilder
    public SongTabTitleViewModel id(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 9734);
        if (proxy.isSupported) {
            return (SongTabTitleViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9743);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A model always equals itself. Otherwise the other object must be this type and pass
        // EpoxyModel's own equality, which includes the id, before any field here is compared.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SongTabTitleViewModel) || !super.equals(obj)) {
            return false;
        }
        SongTabTitleViewModel songTabTitleViewModel = (SongTabTitleViewModel) obj;
        // Listeners and callbacks are compared only by whether each is set, while levelText and
        // the flag are compared by value. Two models with the same text and flag but different
        // non-null lambdas are therefore equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (songTabTitleViewModel.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (songTabTitleViewModel.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (songTabTitleViewModel.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (songTabTitleViewModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        String levelText = this.levelText;
        if (levelText == null ? songTabTitleViewModel.levelText != null : !levelText.equals(songTabTitleViewModel.levelText)) {
            return false;
        }
        if (this.levelClickEnabled_Boolean != songTabTitleViewModel.levelClickEnabled_Boolean) {
            return false;
        }
        if ((this.collectionClick == null) != (songTabTitleViewModel.collectionClick == null)) {
            return false;
        }
        return (this.levelClick == null) == (songTabTitleViewModel.levelClick == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9744);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Covers the same fields as equals; each step multiplies by 31 and adds one term. With all
        // four listeners null, this part equals super.hashCode() times 31 to the fifth power, in
        // wrapping int arithmetic.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        String levelText = this.levelText;
        // The text adds its String hash (0 when null) and the flag adds 1 when true. Each callback
        // adds 1 when set, so only whether a callback is present affects the hash.
        return ((((((hashCode + (levelText != null ? levelText.hashCode() : 0)) * 31) + (this.levelClickEnabled_Boolean ? 1 : 0)) * 31) + (this.collectionClick != null ? 1 : 0)) * 31) + (this.levelClick == null ? 0 : 1);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9745);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Shows only the label and the flag, followed by EpoxyModel's own description; callbacks
        // and listeners are left out.
        return "SongTabTitleViewModel_{levelText_String=" + this.levelText + ", levelClickEnabled_Boolean=" + this.levelClickEnabled_Boolean + "}" + super.toString();
    }
}
