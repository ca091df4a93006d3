/*
 * Epoxy model for a PlayListItemView row holding five bound values: song info, playing flag,
 * index, playback status and a nullable click listener. Each apply* setter marks a bit in
 * assignedFlags, calls onMutation and then stores the value. bind pushes every value to the view,
 * while rebindView pushes only the values that differ from a previous model of this class. After
 * binding, handlePostBind runs the bound listener, validates the model and calls autoFillData on
 * the view; unbind clears the view's click listener. Most methods first consult PatchProxy with
 * their own index and return its result when it isSupported.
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
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.BitSet;

public class PlayListItemViewModel extends EpoxyModel<PlayListItemView> implements GeneratedModel<PlayListItemView>, PlayListItemViewBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One bit per apply* setter: 0 song info, 1 playing, 2 index, 3 playback status, 4 click
     * listener. A bit is set on first assignment and nothing in this class clears it.
     */
    private final BitSet assignedFlags = new BitSet(5);
    private OnModelBoundListener<PlayListItemViewModel, PlayListItemView> boundListener;
    /**
     * Null by default. unbind also hands null to the view, so a recycled row drops whatever
     * listener was bound.
     */
    @Nullable
    private View.OnClickListener clickListener = null;
    private int index = 0;
    private int playbackStatus = 0;
    private boolean playing = false;
    /**
     * Null until applySongInfo runs. bind passes null straight to the view, and equals, hashCode
     * and rebindView all treat null as a value in its own right.
     */
    private Pb_EfApiCommon.UserSongInfo songInfo = null;
    private OnModelUnboundListener<PlayListItemViewModel, PlayListItemView> unboundListener;
    /**
     * Typed as the visibility-state listener; dispatchVisibilityStateChanged fires it.
     */
    private OnModelVisibilityStateChangedListener<PlayListItemViewModel, PlayListItemView> visibilityListener;
    /**
     * Typed as the visibility-changed listener; dispatchVisibilityChanged fires it with all four
     * measurements.
     */
    private OnModelVisibilityChangedListener<PlayListItemViewModel, PlayListItemView> visibilityStateListener;

    @Override
    public View buildView(ViewGroup viewGroup) {
        return createView(viewGroup);
    }

    @Override
    public PlayListItemViewModel id(@Nullable Number... numberArr) {
        return applySpanSize(numberArr);
    }

    @Override
    public void onVisibilityChanged(float f11, float f12, int i11, int i12, PlayListItemView obj) {
        dispatchVisibilityChanged(f11, f12, i11, i12, obj);
    }

    @Override
    public void bind(PlayListItemView obj, EpoxyModel<?> oVar) {
        rebindView(obj, oVar);
    }

    @Override
    public void onVisibilityStateChanged(int i11, PlayListItemView obj) {
        dispatchVisibilityStateChanged(i11, obj);
    }

    /**
     * setTitle and id(CharSequence) both reach applyTitle, which passes the sequence to the base
     * id(CharSequence); no title field is stored or bound.
     */
    @Override
    public PlayListItemViewBuilder setTitle(@Nullable CharSequence charSequence) {
        return applyTitle(charSequence);
    }

    @Override
    public PlayListItemViewModel id(@Nullable CharSequence charSequence) {
        return applyTitle(charSequence);
    }

    /**
     * This setter and the ones below forward to the apply* methods, which return
     * PlayListItemViewModel so the chain keeps the concrete type.
     */
    @Override
    public PlayListItemViewBuilder setPlaying(boolean z11) {
        return applyPlaying(z11);
    }

    @Override
    public PlayListItemViewBuilder setClickListener(@Nullable View.OnClickListener onClickListener) {
        return applyClickListener(onClickListener);
    }

    @Override
    public PlayListItemViewModel id(long j11) {
        return setId(j11);
    }

    @Override
    public PlayListItemViewBuilder setIndex(int i11) {
        return applyIndex(i11);
    }

    @Override
    public PlayListItemViewBuilder setPlaybackStatus(int i11) {
        return applyPlaybackStatus(i11);
    }

    @Override
    public PlayListItemViewBuilder setSongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo) {
        return applySongInfo(userSongInfo);
    }

    @Override
    public void addTo(EpoxyController lVar) {
        if (PatchProxy.proxy(new Object[]{lVar}, this, changeQuickRedirect, false, 9341).isSupported) {
            return;
        }
        // Registers with the controller, then lets debug validation capture the state that the
        // pre-bind and post-bind checks compare against.
        super.addTo(lVar);
        addWithDebugValidation(lVar);
    }

    public PlayListItemView createView(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 9342);
        if (result.isSupported) {
            return (PlayListItemView) result.result;
        }
        PlayListItemView playListItemView = new PlayListItemView(viewGroup.getContext());
        playListItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return playListItemView;
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PlayListItemView playListItemView, int i11) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, playListItemView, new Integer(i11)}, this, changeQuickRedirect, false, 9343).isSupported) {
            return;
        }
        // If a setter ran after addTo, the base class reports it here, with i11 as the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i11);
    }

    public void bind(PlayListItemView playListItemView) {
        if (PatchProxy.proxy(new Object[]{playListItemView}, this, changeQuickRedirect, false, 9344).isSupported) {
            return;
        }
        // Every field is pushed whether or not its assignedFlags bit is set, so unset fields reach
        // the view as their defaults: null, 0 or false.
        super.bind(playListItemView);
        playListItemView.onClick(this.clickListener);
        playListItemView.setSongInfo(this.songInfo);
        playListItemView.setIndex(this.index);
        playListItemView.setPlaybackStatus(this.playbackStatus);
        playListItemView.setPlaying(this.playing);
    }

    public void rebindView(PlayListItemView playListItemView, EpoxyModel<?> oVar) {
        if (PatchProxy.proxy(new Object[]{playListItemView, oVar}, this, changeQuickRedirect, false, 9345).isSupported) {
            return;
        }
        // A previous model of another class has nothing to compare against, so every field is
        // pushed through bind.
        if (!(oVar instanceof PlayListItemViewModel)) {
            bind(playListItemView);
            return;
        }
        PlayListItemViewModel playListItemViewModel = (PlayListItemViewModel) oVar;
        super.bind(playListItemView);
        // Only push the properties that differ from the previously bound model
        if ((this.clickListener == null) != (playListItemViewModel.clickListener == null)) {
            // Reached only when one listener is null and the other is not, the same presence test
            // that equals uses.
            playListItemView.onClick(this.clickListener);
        }
        Pb_EfApiCommon.UserSongInfo userSongInfo = this.songInfo;
        // Null-safe comparison. If this song info is null and the previous one was not,
        // setSongInfo(null) is pushed; two nulls push nothing.
        if (userSongInfo != null) {
            if (!userSongInfo.equals(playListItemViewModel.songInfo)) {
                playListItemView.setSongInfo(this.songInfo);
            }
        } else if (playListItemViewModel.songInfo != null) {
            playListItemView.setSongInfo(this.songInfo);
        }
        int i14 = this.index;
        // Example: previous index 3 and this index 4 push setIndex(4); equal values skip the call.
        if (i14 != playListItemViewModel.index) {
            playListItemView.setIndex(i14);
        }
        int i15 = this.playbackStatus;
        if (i15 != playListItemViewModel.playbackStatus) {
            playListItemView.setPlaybackStatus(i15);
        }
        boolean z11 = this.playing;
        if (z11 != playListItemViewModel.playing) {
            playListItemView.setPlaying(z11);
        }
    }

    public void handlePostBind(PlayListItemView playListItemView, int i11) {
        if (PatchProxy.proxy(new Object[]{playListItemView, new Integer(i11)}, this, changeQuickRedirect, false, 9346).isSupported) {
            return;
        }
        // The bound listener runs before validation, so a model changed by the listener is
        // reported by the check that follows.
        OnModelBoundListener<PlayListItemViewModel, PlayListItemView> adVar = this.boundListener;
        if (adVar != null) {
            adVar.onModelBound(this, playListItemView, i11);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i11);
        // Runs last, once bind or rebindView has put every field on the view.
        playListItemView.autoFillData();
    }

    public void unbind(PlayListItemView playListItemView) {
        if (PatchProxy.proxy(new Object[]{playListItemView}, this, changeQuickRedirect, false, 9348).isSupported) {
            return;
        }
        super.unbind(playListItemView);
        OnModelUnboundListener<PlayListItemViewModel, PlayListItemView> ahVar = this.unboundListener;
        if (ahVar != null) {
            ahVar.onModelUnbound(this, playListItemView);
        }
        // Cleared after the unbound listener has run, so the recycled view keeps no reference to
        // this model's listener.
        playListItemView.onClick((View.OnClickListener) null);
    }

    public void dispatchVisibilityStateChanged(int i11, PlayListItemView playListItemView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i11), playListItemView}, this, changeQuickRedirect, false, 9350).isSupported) {
            return;
        }
        // The listener is told before the base class handles the visibility state.
        OnModelVisibilityStateChangedListener<PlayListItemViewModel, PlayListItemView> ajVar = this.visibilityListener;
        if (ajVar != null) {
            ajVar.onVisibilityStateChanged(this, playListItemView, i11);
        }
        super.onVisibilityStateChanged(i11, playListItemView);
    }

    public void dispatchVisibilityChanged(float f11, float f12, int i11, int i12, PlayListItemView playListItemView) {
        if (PatchProxy.proxy(new Object[]{new Float(f11), new Float(f12), new Integer(i11), new Integer(i12), playListItemView}, this, changeQuickRedirect, false, 9352).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<PlayListItemViewModel, PlayListItemView> aiVar = this.visibilityStateListener;
        if (aiVar != null) {
            aiVar.onVisibilityChanged(this, playListItemView, f11, f12, i11, i12);
        }
        super.onVisibilityChanged(f11, f12, i11, i12, playListItemView);
    }

    public PlayListItemViewModel applySongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userSongInfo}, this, changeQuickRedirect, false, 9354);
        if (result.isSupported) {
            return (PlayListItemViewModel) result.result;
        }
        // onMutation comes before the write, so if the base class rejects the change by throwing,
        // the field keeps its old value.
        this.assignedFlags.set(0);
        onMutation();
        this.songInfo = userSongInfo;
        return this;
    }

    public PlayListItemViewModel applyPlaying(boolean z11) {
        // The boolean travels to the redirect as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(z11 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9355);
        if (result.isSupported) {
            return (PlayListItemViewModel) result.result;
        }
        this.assignedFlags.set(1);
        onMutation();
        this.playing = z11;
        return this;
    }

    public PlayListItemViewModel applyIndex(int i11) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i11)}, this, changeQuickRedirect, false, 9356);
        if (result.isSupported) {
            return (PlayListItemViewModel) result.result;
        }
        this.assignedFlags.set(2);
        onMutation();
        this.index = i11;
        return this;
    }

    public PlayListItemViewModel applyPlaybackStatus(int i11) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i11)}, this, changeQuickRedirect, false, 9357);
        if (result.isSupported) {
            return (PlayListItemViewModel) result.result;
        }
        this.assignedFlags.set(3);
        onMutation();
        this.playbackStatus = i11;
        return this;
    }

    public PlayListItemViewModel applyClickListener(@Nullable View.OnClickListener onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 9359);
        if (result.isSupported) {
            return (PlayListItemViewModel) result.result;
        }
        this.assignedFlags.set(4);
        onMutation();
        // A null listener is accepted; bind then passes null to the view.
        this.clickListener = onClickListener;
        return this;
    }

    public PlayListItemViewModel setId(long j11) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j11)}, this, changeQuickRedirect, false, 9360);
        if (result.isSupported) {
            return (PlayListItemViewModel) result.result;
        }
        // The base id(long) sets the model id, and this is returned for chaining.
        super.id(j11);
        return this;
    }

    public PlayListItemViewModel applySpanSize(@Nullable Number... numberArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 9361);
        if (result.isSupported) {
            return (PlayListItemViewModel) result.result;
        }
        // The numbers go to the base id(Number...) and become the model id.
        super.id(numberArr);
        return this;
    }

    public PlayListItemViewModel applyTitle(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 9363);
        if (result.isSupported) {
            return (PlayListItemViewModel) result.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9371);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // No layout resource backs this model; buildView gets its view from createView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed view type keeps the base class from deriving one through getDefaultLayout, which
        // throws.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9373);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof PlayListItemViewModel)) {
                return false;
            }
            // Base equality is checked first, then the listener presence flags, then the bound
            // values.
            if (!super.equals(obj)) {
                return false;
            }
            PlayListItemViewModel playListItemViewModel = (PlayListItemViewModel) obj;
            if ((this.boundListener == null) != (playListItemViewModel.boundListener == null)) {
                return false;
            }
            if ((this.unboundListener == null) != (playListItemViewModel.unboundListener == null)) {
                return false;
            }
            if ((this.visibilityListener == null) != (playListItemViewModel.visibilityListener == null)) {
                return false;
            }
            if ((this.visibilityStateListener == null) != (playListItemViewModel.visibilityStateListener == null)) {
                return false;
            }
            Pb_EfApiCommon.UserSongInfo userSongInfo = this.songInfo;
            // Null-safe: two null song infos match, but a null and a non-null do not.
            if (userSongInfo == null ? playListItemViewModel.songInfo != null : !userSongInfo.equals(playListItemViewModel.songInfo)) {
                return false;
            }
            if (this.playing != playListItemViewModel.playing) {
                return false;
            }
            if (this.index != playListItemViewModel.index) {
                return false;
            }
            if (this.playbackStatus != playListItemViewModel.playbackStatus) {
                return false;
            }
            // The click listener is counted by presence only, like the other listeners.
            return (this.clickListener == null) == (playListItemViewModel.clickListener == null);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9374);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The four listener-presence terms add 1 or 0 each, followed by one more *31 before the
        // song info term is added.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31;
        Pb_EfApiCommon.UserSongInfo userSongInfo = this.songInfo;
        // Example with super.hashCode() 0, no listeners, null song info, playing false, index 2,
        // playbackStatus 0 and a click listener set: 2*31 = 62, 62*31 = 1922, plus 1 gives 1923.
        // Larger values wrap in int arithmetic.
        return ((((((((hashCode + (userSongInfo != null ? userSongInfo.hashCode() : 0)) * 31) + (this.playing ? 1 : 0)) * 31) + this.index) * 31) + this.playbackStatus) * 31) + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9375);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints the bound values first, then the base class string.
        return "PlayListItemViewModel_{songInfo_UserSongInfo=" + this.songInfo + ", playing_Boolean=" + this.playing + ", index_Int=" + this.index + ", playbackStatus_Int=" + this.playbackStatus + ", onClick_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
