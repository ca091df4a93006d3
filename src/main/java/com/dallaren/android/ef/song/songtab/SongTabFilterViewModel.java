/*
 * Epoxy model that holds the song tab filter state (unlock count, current song type and three
 * click callbacks) and pushes it into a SongTabFilterView when bound. Setters record each assigned
 * field in a bit set, call onMutation, then store the value; addTo then requires that curSongType
 * was set. When a previous model of the same class is given, bind pushes only the values that
 * differ, comparing callbacks only by whether they are null. Nearly every method first asks
 * PatchProxy, and when it reports the call as supported, the method returns the proxy's result
 * instead of running its own body.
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
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.song.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model that binds a {@link SongTabFilterView}.
 */
public class SongTabFilterViewModel extends EpoxyModel<SongTabFilterView>
        implements GeneratedModel<SongTabFilterView>, SongTabFilterViewBuilder {
    /**
     * Passed to every PatchProxy.proxy call together with an integer that differs per method; this
     * is the shared state that decides whether a method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnModelBoundListener<SongTabFilterViewModel, SongTabFilterView> modelBoundListener;
    private OnModelUnboundListener<SongTabFilterViewModel, SongTabFilterView> modelUnboundListener;
    private OnModelVisibilityChangedListener<SongTabFilterViewModel, SongTabFilterView> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<SongTabFilterViewModel, SongTabFilterView> visibilityStateChangedListener;
    private Pb_EfApiEnumType.SongType curSongType;
    // Bits: 0 unlockCount, 1 curSongType, 2 clickAll, 3 clickPoem, 4 clickCharacter
    private final BitSet assignedFlags = new BitSet(5);
    /**
     * Defaults to 0, and bit 0 records whether it was set explicitly, but only bit 1 is ever
     * checked.
     */
    private int unlockCount = 0;
    @Nullable
    private Function1<? super View, Unit> clickAll;
    @Nullable
    private Function1<? super View, Unit> clickPoem;
    @Nullable
    private Function1<? super View, Unit> clickCharacter;

    /**
     * Callbacks start out null, so an unbound view gets no click handlers unless a setter supplies
     * them.
     */
    public SongTabFilterViewModel() {
        clickAll = null;
        clickPoem = null;
        clickCharacter = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The order is register first, then debug validation, then the check, so the
        // missing-curSongType exception is thrown only after super.addTo has already run.
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 9477).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setCurSongType");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SongTabFilterView object,
                                   int position) {
        if (PatchProxy.proxy(new Object[]{holder, object, new Integer(position)}, this, changeQuickRedirect, false, 9478).isSupported) {
            return;
        }
        // Throws with this message if the model's state differs from the state Epoxy recorded when
        // it was added, so setter calls between addTo and bind are caught here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller " +
                "and being bound.", position);
    }

    @Override
    public void bind(SongTabFilterView object) {
        // Delegates so the full bind and the diffing bind share one path for pushing every value.
        bindView(object);
    }

    public void bindView(SongTabFilterView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 9479).isSupported) {
            return;
        }
        // Pushes all five values unconditionally; this is the path taken on a first bind or when
        // the previous model is of another class.
        super.bind(object);
        object.setClickAll(clickAll);
        object.setClickPoem(clickPoem);
        object.setCurSongType(curSongType);
        object.setClickCharacter(clickCharacter);
        object.setUnlockCount(unlockCount);
    }

    @Override
    public void bind(SongTabFilterView object, 
                                            EpoxyModel<?> previousModel) {
        if(PatchProxy.proxy(new Object[]{object, previousModel}, this, changeQuickRedirect, false, 9480).isSupported){
            return;
        }
        // A previous model of a different class or null gives nothing to diff against, so every
        // value is pushed.
        if (!(previousModel instanceof SongTabFilterViewModel)) {
            bindView(object);
            return;
        }

        SongTabFilterViewModel that = (SongTabFilterViewModel) previousModel;

        super.bind(object);
        // Callbacks are diffed by nullness only: if the previous clickAll was one non-null lambda
        // and the current one is another non-null lambda, setClickAll is not called and the view
        // keeps the earlier listener.
        if ((clickAll == null) != (that.clickAll == null)) {
            object.setClickAll(clickAll);
        }
        if ((clickPoem == null) != (that.clickPoem == null)) {
            object.setClickPoem(clickPoem);
        }
        // Null-safe equality; the view is updated when one side is null and the other is not, or
        // when both are set but not equal.
        if (curSongType != null ? !curSongType.equals(that.curSongType) : that.curSongType != null) {
            object.setCurSongType(curSongType);
        }
        if ((clickCharacter == null) != (that.clickCharacter == null)) {
            object.setClickCharacter(clickCharacter);
        }
        // Compared by value, so only a changed count is pushed, for example 3 to 4.
        if (unlockCount != that.unlockCount) {
            object.setUnlockCount(unlockCount);
        }
    }

    @Override
    public void handlePostBind(SongTabFilterView object, int position) {
        if(PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 9481).isSupported){
            return;
        }
        // The bound listener runs before the check, so any model change made inside the listener
        // is reported as a change during bind.
        OnModelBoundListener<SongTabFilterViewModel, SongTabFilterView> boundListener = modelBoundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(SongTabFilterView object) {
        unbindView(object);
    }

    public void unbindView(SongTabFilterView object) {
        if(PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 9483).isSupported){
            return;
        }
        // Only the three callbacks are cleared, so the view stops holding them after unbind;
        // unlockCount and curSongType stay on the view.
        super.unbind(object);
        OnModelUnboundListener<SongTabFilterViewModel, SongTabFilterView> listener = modelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        object.setClickAll(null);
        object.setClickPoem(null);
        object.setClickCharacter(null);
    }

    @Override
    public void onVisibilityStateChanged(int position, SongTabFilterView object) {
        visibilityChanged(position, object);
    }

    public void visibilityChanged(int position, SongTabFilterView object) {
        if(PatchProxy.proxy(new Object[]{new Integer(position), object}, this, changeQuickRedirect, false, 9485).isSupported){
            return;
        }
        // The model's listener is notified before the superclass handles the visibility state
        // change.
        OnModelVisibilityStateChangedListener<SongTabFilterViewModel, SongTabFilterView> listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            SongTabFilterView object) {
        if(PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth),object}, this, changeQuickRedirect, false, 9487).isSupported){
            return;
        }
        // Same order as the visibility state path: model listener first, then the superclass.
        OnModelVisibilityChangedListener<SongTabFilterViewModel, SongTabFilterView> listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public SongTabFilterViewModel setUnlockCount(int unlockCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(unlockCount)}, this, changeQuickRedirect, false, 9489);
        if(proxyResult.isSupported){
            return ((SongTabFilterViewModel) proxyResult.result);
        }
        // Each setter sets its flag, calls onMutation, then assigns; onMutation runs before the
        // assignment, so if it throws, the field keeps its old value even though the flag bit is
        // already set.
        assignedFlags.set(0);
        onMutation();
        this.unlockCount = unlockCount;
        return this;
    }

    public SongTabFilterViewModel setCurSongType(Pb_EfApiEnumType.SongType curSongType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{curSongType}, this, changeQuickRedirect, false, 9490);
        if(proxyResult.isSupported){
            return (SongTabFilterViewModel) proxyResult.result;
        }
        // Null is rejected here, so bit 1 being set implies a non-null curSongType, and the check
        // in addTo therefore guarantees one at bind time.
        if (curSongType == null) {
            throw new IllegalArgumentException("curSongType cannot be null");
        }
        assignedFlags.set(1);
        onMutation();
        this.curSongType = curSongType;
        return this;
    }

    public SongTabFilterViewModel setClickAll(@Nullable Function1<? super View, Unit> clickAll) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clickAll}, this, changeQuickRedirect, false, 9491);
        if(proxyResult.isSupported){
            return ((SongTabFilterViewModel) proxyResult.result);
        }
        // The flag is set even when null is passed, so bits 2 to 4 record that a setter was
        // called, not that a callback exists.
        assignedFlags.set(2);
        onMutation();
        this.clickAll = clickAll;
        return this;
    }

    public SongTabFilterViewModel setClickPoem(@Nullable Function1<? super View, Unit> clickPoem) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clickPoem}, this, changeQuickRedirect, false, 9492);
        if(proxyResult.isSupported){
            return ((SongTabFilterViewModel) proxyResult.result);
        }
        assignedFlags.set(3);
        onMutation();
        this.clickPoem = clickPoem;
        return this;
    }

    public SongTabFilterViewModel setClickCharacter(@Nullable Function1<? super View, Unit> clickCharacter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clickCharacter}, this, changeQuickRedirect, false, 9493);
        if(proxyResult.isSupported){
            return ((SongTabFilterViewModel) proxyResult.result);
        }
        assignedFlags.set(4);
        onMutation();
        this.clickCharacter = clickCharacter;
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The layout Epoxy inflates when no other view source is given.
        return R.layout.song_tab_filter_view;
    }

    @Override
    public SongTabFilterViewBuilder clickAll(@Nullable Function1<? super View, Unit> clickListener) {
        return setClickAll(clickListener);
    }

    @Override
    public SongTabFilterViewBuilder clickPoem(@Nullable Function1<? super View, Unit> clickListener) {
        return setClickPoem(clickListener);
    }

    @Override
    public SongTabFilterViewBuilder clickCharacter(@Nullable Function1<? super View, Unit> clickListener) {
        return setClickCharacter(clickListener);
    }

    @Override
    public EpoxyModel<SongTabFilterView> id(long id) {
        // The Epoxy id overloads route to setIdLong, setIds and setStringId, which call the same
        // superclass id methods but return this class so chains keep the concrete type; the
        // builder stringId and id(CharSequence) both end in setStringId.
        return setIdLong(id);
    }

    public SongTabFilterViewModel setIdLong(long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 9494);
        if(proxyResult.isSupported){
            return ((SongTabFilterViewModel) proxyResult.result);
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<SongTabFilterView> id(@Nullable Number... ids) {
        return setIds(ids);
    }

    public SongTabFilterViewModel setIds(@Nullable Number... ids) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 9495);
        if(proxyResult.isSupported){
            return ((SongTabFilterViewModel) proxyResult.result);
        }
        super.id(ids);
        return this;
    }

    @Override
    public SongTabFilterViewBuilder curSongType(Pb_EfApiEnumType.SongType curSongType) {
        return setCurSongType(curSongType);
    }

    @Override
    public SongTabFilterViewBuilder stringId(@Nullable CharSequence key) {
        return setStringId(key);
    }

    @Override
    public EpoxyModel<SongTabFilterView> id(@Nullable CharSequence key) {
        return setStringId(key);
    }

    public SongTabFilterViewModel setStringId(@Nullable CharSequence key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 9497);
        if(proxyResult.isSupported){
            return ((SongTabFilterViewModel) proxyResult.result);
        }
        super.id(key);
        return this;
    }

    @Override
    public SongTabFilterViewBuilder unlockCount(int unlockCount) {
        return setUnlockCount(unlockCount);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 9506);
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // Equality drives Epoxy's diffing: listeners and callbacks count only by nullness, while
        // unlockCount and curSongType are compared by value, so two models that differ only in
        // which non-null lambda they hold are equal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof SongTabFilterViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SongTabFilterViewModel that = (SongTabFilterViewModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (unlockCount != that.unlockCount) {
            return false;
        }
        if (curSongType != null ? !curSongType.equals(that.curSongType) : that.curSongType != null) {
            return false;
        }
        if ((clickAll == null) != (that.clickAll == null)) {
            return false;
        }
        if ((clickPoem == null) != (that.clickPoem == null)) {
            return false;
        }
        if ((clickCharacter == null) != (that.clickCharacter == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9507);
        if(proxyResult.isSupported){
            return ((int) proxyResult.result);
        }
        // Mirrors equals so equal models hash alike; each listener or callback adds 1 if set and 0
        // if not, for example only clickAll set contributes 1 at its step and 0 at the others.
        int _result = super.hashCode();
        _result = 31 * _result + (modelBoundListener != null ? 1 : 0);
        _result = 31 * _result + (modelUnboundListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
        _result = 31 * _result + unlockCount;
        _result = 31 * _result + (curSongType != null ? curSongType.hashCode() : 0);
        _result = 31 * _result + (clickAll != null ? 1 : 0);
        _result = 31 * _result + (clickPoem != null ? 1 : 0);
        _result = 31 * _result + (clickCharacter != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9508);
        if(proxyResult.isSupported){
            return ((String) proxyResult.result);
        }
        // Only unlockCount and curSongType are printed, followed by the superclass text.
        return "SongTabFilterViewModel_{"
                + "unlockCount_Int=" + unlockCount
                + ", curSongType_SongType=" + curSongType
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid of, say, 3 columns the filter takes all 3 and
        // fills a full row.
        return totalSpanCount;
    }
}
