/*
 * Describes one song entry row in an Epoxy list. The setters store song info, a SongContentInfo, a
 * playing flag, a playback status int and a click callback, and binding copies these into a
 * SongVideoItemView built in code at full parent width. rebindIfChanged pushes only the fields
 * that differ from the previous model. After listeners and validation, handlePostBind calls the
 * view's autoSetData. Nothing in this class requires a field to be set, so a model can be added
 * with its constructor defaults. Most methods first defer to PatchProxy and skip their body when
 * it reports support.
 */
package com.dallaren.android.ef.song.mv.view;

import android.view.View;
import android.view.ViewGroup;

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
import com.dallaren.android.ef.song.SongContentInfo;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements SongVideoItemViewModelBuilder by forwarding each builder setter to a typed setter
 * that returns this model.
 */
public class SongVideoItemViewModel extends EpoxyModel<SongVideoItemView> implements GeneratedModel<SongVideoItemView>, SongVideoItemViewModelBuilder {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lifecycle and visibility callbacks; equals and hashCode count only whether each one is
     * present.
     */
    private OnModelBoundListener<SongVideoItemViewModel, SongVideoItemView> onBoundListener;
    private OnModelUnboundListener<SongVideoItemViewModel, SongVideoItemView> onUnboundListener;
    private OnModelVisibilityStateChangedListener<SongVideoItemViewModel, SongVideoItemView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SongVideoItemViewModel, SongVideoItemView> onVisibilityChangedListener;
    /**
     * Holds five bits, set in setter order: 0 songInfo, 1 childrenSong, 2 playing, 3
     * playbackStatus, 4 onClickListener.
     */
    private final BitSet requiredFields = new BitSet(5);
    /**
     * May stay null; bind and rebind pass null straight to the view, and equals and hashCode treat
     * null as a value.
     */
    private Pb_EfApiCommon.UserSongInfo songInfo;
    private SongContentInfo childrenSong;
    private boolean playing;
    /**
     * Plain int passed to the view unchanged; the compare in rebindIfChanged is numeric only.
     */
    private int playbackStatus;
    /**
     * Receives the clicked View and a SongContentInfo; comparison and hashing only look at whether
     * it is null.
     */
    @Nullable
    private Function2<? super View, ? super SongContentInfo, Unit> onClickListener;


    /**
     * Explicit defaults: no song data, not playing, status 0 and no click callback, the same
     * values a row shows if no setter is called.
     */
    public SongVideoItemViewModel() {
        this.songInfo = (Pb_EfApiCommon.UserSongInfo) null;
        this.childrenSong = (SongContentInfo) null;
        this.playing = false;
        this.playbackStatus = 0;
        this.onClickListener = null;
    }

    /**
     * Each builder method below forwards to the matching typed setter, so it goes through the same
     * onMutation and required-bit steps.
     */
    @Override
    public SongVideoItemViewModelBuilder setIdString(@Nullable CharSequence idString) {
        return this.setIdCharSequence(idString);
    }

    @Override
    public SongVideoItemViewModelBuilder setSongInfo(Pb_EfApiCommon.UserSongInfo songInfo) {
        return this.setSongInfoValue(songInfo);
    }

    @Override
    public SongVideoItemViewModelBuilder setChildrenSong(SongContentInfo childrenSong) {
        return this.setChildrenSongValue(childrenSong);
    }


    @Override
    public SongVideoItemViewModelBuilder setPlaying(boolean playing) {
        return this.setPlayingValue(playing);
    }

    @Override
    public SongVideoItemViewModelBuilder setPlaybackStatus(int playbackStatus) {
        return this.setPlaybackStatusValue(playbackStatus);
    }

    @Override
    public SongVideoItemViewModelBuilder setOnClick(@Nullable Function2<? super View, ? super SongContentInfo, Unit> onClick) {
        return this.setOnClickListener(onClick);
    }

    /**
     * The id overloads keep the concrete model type by delegating to the setters near the end of
     * the class.
     */
    @Override
    public EpoxyModel<SongVideoItemView> id(@Nullable Number... numbers) {
        return setIds(numbers);
    }

    @Override
    public EpoxyModel<SongVideoItemView> id(@Nullable CharSequence charSequence) {
        return setIdCharSequence(charSequence);
    }

    @Override
    public EpoxyModel<SongVideoItemView> id(long id) {
        return setIdValue(id);
    }

    /**
     * Epoxy calls this when the view last showed previousModel, so only changed fields are pushed.
     */
    @Override
    public void bind(SongVideoItemView view, EpoxyModel<?> previousModel) {
        rebindIfChanged(view, previousModel);
    }

    @Override
    public void bind(SongVideoItemView view) {
        bindFields(view);
    }

    /**
     * Registers the model and runs Epoxy's debug validation; unlike the header model, no required
     * field is checked.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        if (PatchProxy.proxy(new Object[]{epoxyController}, this, changeQuickRedirect, false, 9094).isSupported) {
            return;
        } else {
            super.addTo(epoxyController);
            addWithDebugValidation(epoxyController);
        }
    }

    @Override
    public SongVideoItemView buildView(ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 9095);
        if (proxyResult.isSupported) {
            return (SongVideoItemView) proxyResult.result;
        } else {
            SongVideoItemView view = new SongVideoItemView(parent.getContext());
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }

    /**
     * Fails with this message if any setter ran between addTo and this bind, because
     * onMutation-tracked state has changed.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SongVideoItemView view, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, view, new Integer(position)}, this, changeQuickRedirect, false, 9096).isSupported) {
            return;
        } else {
            this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    /**
     * Full bind: the click callback is set first, then song info, the SongContentInfo, the
     * playback status, and finally the playing flag.
     */
    public void bindFields(SongVideoItemView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9097).isSupported) {
            return;
        } else {
            super.bind(view);
            view.onClick(onClickListener);
            view.setSongInfo(songInfo);
            view.setChildrenSong(childrenSong);
            view.setPlaybackStatus(playbackStatus);
            view.setPlaying(playing);
        }
    }

    /**
     * A previous model of another class gets the full bind. Otherwise each field is compared on
     * its own, so a change to one field updates only that field's view setter.
     */
    public void rebindIfChanged(SongVideoItemView view, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 9098).isSupported) {
            return;
        } else if (!(previousModel instanceof SongVideoItemViewModel)) {
            this.bindFields(view);
        } else {
            SongVideoItemViewModel that = (SongVideoItemViewModel) previousModel;
            super.bind(view);
            // Only a change in presence re-sets the callback. Replacing one non-null lambda with
            // another leaves the view holding the older one; going from null to a lambda, or the
            // reverse, updates it.
            if ((this.onClickListener == null) != (that.onClickListener == null)) {
                view.onClick(this.onClickListener);
            }


            // Null-safe equality: for example, null compared with null skips the call, while a
            // value compared with null pushes the value.
            if (songInfo != null ? !songInfo.equals(that.songInfo) : that.songInfo != null) {
                view.setSongInfo(songInfo);
            }

            if (childrenSong != null ? !childrenSong.equals(that.childrenSong) : that.childrenSong != null) {
                view.setChildrenSong(childrenSong);
            }

            // For example, a previous status of 1 and a new status of 2 calls
            // setPlaybackStatus(2); if playing is unchanged, setPlaying is not called.
            if (playbackStatus != that.playbackStatus) {
                view.setPlaybackStatus(playbackStatus);
            }

            if (playing != that.playing) {
                view.setPlaying(playing);
            }

        }
    }

    /**
     * The bound listener runs, then validation, then autoSetData, so autoSetData sees every value
     * already pushed by bind or rebind.
     */
    @Override
    public void handlePostBind(SongVideoItemView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 9099).isSupported) {
            return;
        } else {
            if (onBoundListener != null) {
                onBoundListener.onModelBound(this, view, position);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
            view.autoSetData();
        }
    }

    /**
     * After EpoxyModel and the unbound listener run, the view's click callback is cleared, so a
     * recycled view keeps no callback from this model.
     */
    public void unbind(SongVideoItemView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9101).isSupported) {
            return;
        } else {
            super.unbind(view);
            if (onUnboundListener != null) {
                onUnboundListener.onModelUnbound(this, view);
            }
            view.onClick((Function2) null);
        }
    }

    /**
     * The listener is notified before EpoxyModel's own visibility-state handling.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, SongVideoItemView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 9103).isSupported) {
            return;
        } else {
            if (onVisibilityStateChangedListener != null) {
                onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
            }
            super.onVisibilityStateChanged(visibilityState, view);
        }
    }

    /**
     * Passes the visible percentages and extra space values unchanged to the listener, then to
     * EpoxyModel.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraSpaceConsumedByView, int extraSpaceForScrolling, SongVideoItemView view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(extraSpaceConsumedByView), new Integer(extraSpaceForScrolling), view}, this, changeQuickRedirect, false, 9105).isSupported) {
            return;
        } else {
            if (onVisibilityChangedListener != null) {
                onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, extraSpaceConsumedByView, extraSpaceForScrolling);
            }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraSpaceConsumedByView, extraSpaceForScrolling, view);
        }
    }

    /**
     * Sets bit 0 and records the mutation before storing; null is accepted and stored as is.
     */
    public SongVideoItemViewModel setSongInfoValue(Pb_EfApiCommon.UserSongInfo songInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{songInfo}, this, changeQuickRedirect, false, 9107);
        if (proxyResult.isSupported) {
            return (SongVideoItemViewModel) proxyResult.result;
        } else {
            this.requiredFields.set(0);
            this.onMutation();
            this.songInfo = songInfo;
            return this;
        }
    }

    /**
     * Same pattern for the SongContentInfo under bit 1; null is allowed.
     */
    public SongVideoItemViewModel setChildrenSongValue(SongContentInfo childrenSong) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{childrenSong}, this, changeQuickRedirect, false, 9108);
        if (proxyResult.isSupported) {
            return (SongVideoItemViewModel) proxyResult.result;
        } else {
            this.requiredFields.set(1);
            this.onMutation();
            this.childrenSong = childrenSong;
            return this;
        }
    }


    /**
     * The flag goes to PatchProxy boxed as a Byte, 1 for true and 0 for false; the field keeps the
     * boolean.
     */
    public SongVideoItemViewModel setPlayingValue(boolean playing) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(playing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9109);
        if (proxyResult.isSupported) {
            return (SongVideoItemViewModel) proxyResult.result;
        } else {
            this.requiredFields.set(2);
            this.onMutation();
            this.playing = playing;
            return this;
        }
    }

    /**
     * Stores any int without a range check, under bit 3.
     */
    public SongVideoItemViewModel setPlaybackStatusValue(int playbackStatus) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(playbackStatus)}, this, changeQuickRedirect, false, 9110);
        if (proxyResult.isSupported) {
            return (SongVideoItemViewModel) proxyResult.result;
        } else {
            this.requiredFields.set(3);
            this.onMutation();
            this.playbackStatus = playbackStatus;
            return this;
        }
    }

    /**
     * Accepts null, which later clears the view's callback on bind.
     */
    public SongVideoItemViewModel setOnClickListener(@Nullable Function2<? super View, ? super SongContentInfo, Unit> onClickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 9111);
        if (proxyResult.isSupported) {
            return (SongVideoItemViewModel) proxyResult.result;
        } else {
            this.requiredFields.set(4);
            this.onMutation();
            this.onClickListener = onClickListener;
            return this;
        }
    }

    /**
     * The id setters pass through to EpoxyModel and return this typed model.
     */
    public SongVideoItemViewModel setIdValue(long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 9112);
        if (proxyResult.isSupported) {
            return (SongVideoItemViewModel) proxyResult.result;
        } else {
            super.id(id);
            return this;
        }
    }

    public SongVideoItemViewModel setIds(@Nullable Number... numbers) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 9113);
        if (proxyResult.isSupported) {
            return (SongVideoItemViewModel) proxyResult.result;
        } else {
            super.id(numbers);
            return this;
        }
    }

    public SongVideoItemViewModel setIdCharSequence(@Nullable CharSequence charSequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 9115);
        if (proxyResult.isSupported) {
            return (SongVideoItemViewModel) proxyResult.result;
        } else {
            super.id(charSequence);
            return this;
        }
    }

    /**
     * Returns the same constant for every instance, so the view type never depends on the song
     * data.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The row has no layout resource; unless PatchProxy supplies a value, this throws.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9123);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
    }

    @Override
    public boolean equals(Object o) {
        // Identity, class and EpoxyModel equality are checked first, then listener presence, then
        // each data field.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 9125);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof SongVideoItemViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SongVideoItemViewModel that = (SongVideoItemViewModel) o;
            if ((onBoundListener == null) != (that.onBoundListener == null)) {
                return false;
            } else if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
                return false;
            } else if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else {
                // Song info and the SongContentInfo are compared with their own equals; playing
                // and playbackStatus are compared directly.
                if (songInfo != null ? !this.songInfo.equals(that.songInfo) : that.songInfo != null) {
                    return false;
                }
                if (childrenSong != null ? !childrenSong.equals(that.childrenSong) : that.childrenSong != null) {
                    return false;
                }
                if (playing != that.playing) {
                    return false;
                }
                if (playbackStatus != that.playbackStatus) {
                    return false;
                }
                // Only presence of the click callback counts, so two models with different
                // non-null lambdas are equal, which matches rebindIfChanged leaving the view's
                // callback untouched.
                if ((onClickListener == null) != (that.onClickListener == null)) {
                    return false;
                }
                return true;

            }
        }
    }

    @Override
    public int hashCode() {
        // Folds each field in with a factor of 31, in the same order equals checks them. The
        // listener and callback fields add 1 when present, playing adds 1 when true, and
        // playbackStatus is added raw, so a status of 3 adds 3 at its step.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9126);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int result = super.hashCode();
            result = 31 * result + (onBoundListener != null ? 1 : 0);
            result = 31 * result + (onUnboundListener != null ? 1 : 0);
            result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
            result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
            result = 31 * result + (songInfo != null ? this.songInfo.hashCode() : 0);
            result = 31 * result + (childrenSong != null ? childrenSong.hashCode() : 0);
            result = 31 * result + (playing ? 1 : 0);
            result = 31 * result + playbackStatus;
            result = 31 * result + (onClickListener != null ? 1 : 0);
            return result;


        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9127);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Lists the four data fields and then EpoxyModel's description; the click callback and
            // the listeners are left out.
            return "SongVideoItemViewModel_{songInfo_UserSongInfo=" + songInfo + ", childrenSong_ChildrenSong=" + childrenSong + ", playing_Boolean=" + playing + ", playbackStatus_Int=" + playbackStatus + "}" + super.toString();
        }
    }
}
