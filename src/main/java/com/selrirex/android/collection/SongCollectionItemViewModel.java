/*
 * Epoxy model that carries one song entry and three click callbacks to a SongCollectionItemView.
 * Each setter marks its attribute in a bit set and calls onMutation, and the builder methods
 * delegate to those setters. On binding, values are pushed onto the view, either all at once or
 * through a diff against the previous model. handlePostBind then fires any bound listener, checks
 * the model was not changed and has the view fill itself. equals and hashCode compare callbacks
 * only by whether they are null, so swapping one non-null lambda for another does not count as a
 * change.
 */
package com.selrirex.android.collection;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import java.util.BitSet;

public class SongCollectionItemViewModel extends EpoxyModel<SongCollectionItemView>
        implements GeneratedModel<SongCollectionItemView>, SongCollectionItemModelBuilder {
    /**
     * Bit 0 is song info, 1 is clickEntirety, 2 is clickMv and 3 is clickDelete; the setters set
     * these bits and nothing in this class clears them.
     */
    private final BitSet assignedAttributes = new BitSet(4);
    private OnModelUnboundListener<SongCollectionItemViewModel, SongCollectionItemView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<SongCollectionItemViewModel, SongCollectionItemView> onVisibilityChangedListener;
    private OnModelVisibilityChangedListener<SongCollectionItemViewModel, SongCollectionItemView> onVisibilityStateChangedListener;
    /**
     * Stays null until setUserSongInfo is called; a full bind still passes that null to the view.
     */
    private Pb_EfApiCommon.UserSongInfo userSongInfo = null;
    private kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, kotlin.Unit> clickEntirety = null;
    private kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, kotlin.Unit> clickMv = null;
    private kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, kotlin.Unit> clickDelete = null;
    private OnModelBoundListener<SongCollectionItemViewModel, SongCollectionItemView> onBindListener;

    @Override
    public SongCollectionItemModelBuilder userSongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo) {
        return setUserSongInfo(userSongInfo);
    }

    @Override
    public SongCollectionItemViewModel id(long id) {
        return setId(id);
    }

    @Override
    public SongCollectionItemModelBuilder clickEntirety(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, kotlin.Unit> clickEntirety) {
        return setClickEntirety(clickEntirety);
    }

    @Override
    public SongCollectionItemModelBuilder clickMv(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, kotlin.Unit> clickMv) {
        return setClickMv(clickMv);
    }

    @Override
    public SongCollectionItemModelBuilder clickDelete(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, kotlin.Unit> clickDelete) {
        return setClickDelete(clickDelete);
    }

    @Override
    public void addTo(EpoxyController l) {
        // super.addTo registers the model with the controller first; addWithDebugValidation then
        // lets the controller's debug check, used later by validateStateHasNotChangedSinceAdded,
        // notice changes made after adding.
        super.addTo(l);
        addWithDebugValidation(l);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SongCollectionItemView view, int position) {
        // Fails before any value reaches the view if the model's state differs from when it was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SongCollectionItemView object) {
        // Full bind: all four values are pushed without looking at earlier state, nulls included.
        super.bind(object);
        object.setClickEntirety(clickEntirety);
        object.setUserSongInfo(userSongInfo);
        object.setClickDelete(clickDelete);
        object.setClickMv(clickMv);
    }

    @Override
    public void bind(SongCollectionItemView object, EpoxyModel<?> previousModel) {
        // A previous model of another type, or null, gives nothing to diff against, so the full
        // bind is used instead.
        if (!(previousModel instanceof SongCollectionItemViewModel)) {
            bind(object);
            return;
        }

        SongCollectionItemViewModel that = (SongCollectionItemViewModel) previousModel;
        super.bind(object);

        // Callbacks are compared only by null-ness. For example, an old and a new non-null clickMv
        // skip setClickMv, while an old non-null and a new null clickMv call setClickMv(null).
        if ((clickEntirety == null) != (that.clickEntirety == null)) {
            object.setClickEntirety(clickEntirety);
        }
        // Song info is compared with equals, with null handled on either side, so the view gets it
        // again only when the entry differs.
        if (userSongInfo != null ? !userSongInfo.equals(that.userSongInfo) : that.userSongInfo != null) {
            object.setUserSongInfo(userSongInfo);
        }
        if ((clickDelete == null) != (that.clickDelete == null)) {
            object.setClickDelete(clickDelete);
        }
        if ((clickMv == null) != (that.clickMv == null)) {
            object.setClickMv(clickMv);
        }
    }

    @Override
    public void handlePostBind(SongCollectionItemView object, int position) {
        // Copying the field to a local and null-checking it means the listener is called only when
        // one is present.
        OnModelBoundListener<SongCollectionItemViewModel, SongCollectionItemView> onBindListener_epoxyGeneratedModel = onBindListener;
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        // This check runs after the bind listener, so a listener that changes the model is also
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs last, after every setter from bind has been applied, so the view renders from a
        // complete set of values.
        object.fillDataIntoView();
    }

    @Override
    public void unbind(SongCollectionItemView object) {
        // Only the three callbacks are cleared, so the recycled view drops its references to them.
        // The song info stays until the next bind overwrites it.
        super.unbind(object);
        OnModelUnboundListener<SongCollectionItemViewModel, SongCollectionItemView> onUnbindListener_epoxyGeneratedModel = onUnbindListener;
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

        object.setClickEntirety(null);
        object.setClickMv(null);
        object.setClickDelete(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SongCollectionItemView object) {
        // The listener is told first, and the base model handles the new state after it.
        OnModelVisibilityStateChangedListener<SongCollectionItemViewModel, SongCollectionItemView> onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChangedListener;
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int top, int bottom, SongCollectionItemView object) {
        OnModelVisibilityChangedListener<SongCollectionItemViewModel, SongCollectionItemView> onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChangedListener;
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, top, bottom);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, object);
    }

    public SongCollectionItemViewModel setUserSongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo) {
        // The bit is set and onMutation runs before the assignment, so if onMutation throws, the
        // field keeps its old value.
        assignedAttributes.set(0);
        onMutation();
        this.userSongInfo = userSongInfo;
        return this;
    }

    public SongCollectionItemViewModel setClickEntirety(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, kotlin.Unit> clickEntirety) {
        assignedAttributes.set(1);
        onMutation();
        this.clickEntirety = clickEntirety;
        return this;
    }

    public SongCollectionItemViewModel setClickMv(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, kotlin.Unit> clickMv) {
        assignedAttributes.set(2);
        onMutation();
        this.clickMv = clickMv;
        return this;
    }

    public SongCollectionItemViewModel setClickDelete(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserSongInfo, kotlin.Unit> clickDelete) {
        assignedAttributes.set(3);
        onMutation();
        this.clickDelete = clickDelete;
        return this;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

    /**
     * setId, setText and setNumbers each hand their argument to a different EpoxyModel.id
     * overload, which derives the model id from it; the id builder method goes through setId.
     */
    public SongCollectionItemViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public SongCollectionItemViewModel setText(@Nullable CharSequence text) {
        super.id(text);
        return this;
    }

    public SongCollectionItemViewModel setNumbers(@Nullable Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Layout inflated when the model supplies its own view.
        return R.layout.eggl_collection_impl_collection_item_view;
    }


    /**
     * super.equals covers the base model fields such as the id. The listeners and callbacks count
     * only by null-ness, while song info is compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SongCollectionItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SongCollectionItemViewModel that = (SongCollectionItemViewModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (userSongInfo != null ? !userSongInfo.equals(that.userSongInfo) : that.userSongInfo != null) {
            return false;
        }
        if ((clickEntirety == null) != (that.clickEntirety == null)) {
            return false;
        }
        if ((clickMv == null) != (that.clickMv == null)) {
            return false;
        }
        if ((clickDelete == null) != (that.clickDelete == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals so that equal models hash alike: each listener or callback adds 1 if
        // non-null and 0 otherwise, and song info adds its own hash. With only clickMv set, for
        // example, the three callback terms fold in 0, 1, 0.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (userSongInfo != null ? userSongInfo.hashCode() : 0);
        result = 31 * result + (clickEntirety != null ? 1 : 0);
        result = 31 * result + (clickMv != null ? 1 : 0);
        result = 31 * result + (clickDelete != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the song info is listed; base model fields follow from super.toString.
        return "SongCollectionItemViewModel_{" +
                "userSongInfo_UserSongInfo=" + userSongInfo +
                "}" + super.toString();
    }
}
