package com.selrirex.android.collection;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.ad;
import com.airbnb.epoxy.ah;
import com.airbnb.epoxy.ai;
import com.airbnb.epoxy.aj;
import com.airbnb.epoxy.l;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import java.util.BitSet;

/**
 * Row model for one saved song. Setters record state here, and bindView or bindChanges copy it
 * onto a SongCollectionItemView. equals and hashCode cover the same fields, so the two stay
 * consistent.
 */
public class SongCollectionItemViewModel extends o
        implements t<SongCollectionItemView>, SongCollectionItemModelBuilder {
    /**
     * One bit per attribute, in setter order: 0 userSongInfo, 1 clickEntirety, 2 clickMv, 3
     * clickDelete. A bit is set even when the value passed is null.
     */
    private final BitSet assignedAttributes = new BitSet(4);
    private ah<SongCollectionItemViewModel, SongCollectionItemView> onUnbindListener;
    private aj<SongCollectionItemViewModel, SongCollectionItemView> onVisibilityChangedListener;
    private ai<SongCollectionItemViewModel, SongCollectionItemView> onVisibilityStateChangedListener;
    private Pb_EfApiCommon.UserSongInfo userSongInfo = null;
    private kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, kotlin.t> clickEntirety = null;
    private kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, kotlin.t> clickMv = null;
    private kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, kotlin.t> clickDelete = null;
    private ad<SongCollectionItemViewModel, SongCollectionItemView> onBindListener;

    @Override
    public o a(@Nullable Number[] numbers) {
        return setNumbers(numbers);
    }

    @Override
    public void a(float v, float v1, int i, int i1, Object object) {
        dispatchVisibilityPercentChanged(v, v1, i, i1, (SongCollectionItemView) object);
    }

    @Override
    public void a(Object object, o o) {
        bindChanges((SongCollectionItemView) object, o);
    }

    @Override
    public SongCollectionItemModelBuilder userSongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo) {
        return setUserSongInfo(userSongInfo);
    }

    @Override
    public void b(int i, Object object) {
        dispatchVisibilityChanged(i, (SongCollectionItemView) object);
    }

    @Override
    public o c(@Nullable CharSequence text) {
        return setText(text);
    }

    @Override
    public SongCollectionItemModelBuilder id(long id) {
        return setId(id);
    }

    @Override
    public SongCollectionItemModelBuilder clickEntirety(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, kotlin.t> clickEntirety) {
        return setClickEntirety(clickEntirety);
    }

    @Override
    public SongCollectionItemModelBuilder clickMv(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, kotlin.t> clickMv) {
        return setClickMv(clickMv);
    }

    @Override
    public o j(long id) {
        return setId(id);
    }

    @Override
    public SongCollectionItemModelBuilder clickDelete(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, kotlin.t> clickDelete) {
        return setClickDelete(clickDelete);
    }

    @Override
    public void l(Object object) {
        bindView((SongCollectionItemView) object);
    }

    @Override
    public void m(Object object) {
        releaseView((SongCollectionItemView) object);
    }

    @Override
    public void d(l l) {
        super.d(l);
        e(l);
    }

    @Override
    public void a(EpoxyViewHolder holder, SongCollectionItemView view, int position) {
        c("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Pushes every field whether or not it changed. This is the path taken when there is no
     * previous model of this type to diff against.
     */
    public void bindView(SongCollectionItemView object) {
        super.l(object);
        object.setClickEntirety(clickEntirety);
        object.setUserSongInfo(userSongInfo);
        object.setClickDelete(clickDelete);
        object.setClickMv(clickMv);
    }

    /**
     * Diffs against the previous model so only changed fields reach the view. A previous model of
     * any other type falls back to a full bindView.
     */
    public void bindChanges(SongCollectionItemView object, o previousModel) {
        if (!(previousModel instanceof SongCollectionItemViewModel)) {
            bindView(object);
            return;
        }

        SongCollectionItemViewModel that = (SongCollectionItemViewModel) previousModel;
        super.l(object);

        // Callbacks are compared only by null-ness, as in equals. Replacing one non-null callback
        // with another does not re-set it here.
        if ((clickEntirety == null) != (that.clickEntirety == null)) {
            object.setClickEntirety(clickEntirety);
        }
        // Null-safe: two null infos count as unchanged, otherwise UserSongInfo.equals decides.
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

    /**
     * fillDataIntoView runs last, after the bind listener, so the view draws from the fields
     * already set on it.
     */
    @Override
    public void a(SongCollectionItemView object, int position) {
        ad<SongCollectionItemViewModel, SongCollectionItemView> onBindListener_epoxyGeneratedModel = onBindListener;
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.a(this, object, position);
        }

        c("The model was changed during the bind call.", position);
        object.fillDataIntoView();
    }

    /**
     * Clears only the click callbacks, so a recycled view holds no reference to them. userSongInfo
     * stays on the view until the next bind.
     */
    public void releaseView(SongCollectionItemView object) {
        super.m(object);
        ah<SongCollectionItemViewModel, SongCollectionItemView> onUnbindListener_epoxyGeneratedModel = onUnbindListener;
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.a(this, object);
        }

        object.setClickEntirety(null);
        object.setClickMv(null);
        object.setClickDelete(null);
    }

    /**
     * The listener runs before the superclass handler. The percent variant below keeps the same
     * order.
     */
    public void dispatchVisibilityChanged(int visibilityState, SongCollectionItemView object) {
        aj<SongCollectionItemViewModel, SongCollectionItemView> onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChangedListener;
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.b(this, object, visibilityState);
        }

        super.b(visibilityState, object);
    }

    public void dispatchVisibilityPercentChanged(float percentVisibleHeight, float percentVisibleWidth, int top, int bottom, SongCollectionItemView object) {
        ai<SongCollectionItemViewModel, SongCollectionItemView> onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChangedListener;
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.a(this, object, percentVisibleHeight, percentVisibleWidth, top, bottom);
        }

        super.a(percentVisibleHeight, percentVisibleWidth, top, bottom, object);
    }

    /**
     * Each setter marks its bit before storing the value. A null argument still counts as
     * assigned.
     */
    public SongCollectionItemViewModel setUserSongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo) {
        assignedAttributes.set(0);
        bV();
        this.userSongInfo = userSongInfo;
        return this;
    }

    public SongCollectionItemViewModel setClickEntirety(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, kotlin.t> clickEntirety) {
        assignedAttributes.set(1);
        bV();
        this.clickEntirety = clickEntirety;
        return this;
    }

    public SongCollectionItemViewModel setClickMv(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, kotlin.t> clickMv) {
        assignedAttributes.set(2);
        bV();
        this.clickMv = clickMv;
        return this;
    }

    public SongCollectionItemViewModel setClickDelete(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserSongInfo, kotlin.t> clickDelete) {
        assignedAttributes.set(3);
        bV();
        this.clickDelete = clickDelete;
        return this;
    }

    @Override
    public int b(int width, int height, int position) {
        return width;
    }

    public SongCollectionItemViewModel setId(long id) {
        super.j(id);
        return this;
    }

    public SongCollectionItemViewModel setText(@Nullable CharSequence text) {
        super.c(text);
        return this;
    }

    public SongCollectionItemViewModel setNumbers(@Nullable Number... numbers) {
        super.a(numbers);
        return this;
    }

    @Override
    @LayoutRes
    protected int bS() {
        return R.layout.eggl_collection_impl_collection_item_view;
    }


    /**
     * Listeners and callbacks count only by presence, not identity, while userSongInfo is compared
     * by value. Two rows with different lambdas but the same song are equal.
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

    /**
     * Mirrors equals: presence adds 1 or 0, so models that are equal always hash alike.
     * userSongInfo is followed by three more terms, so a change in its hash shifts the result by
     * that change times 31^3 = 29791, wrapping in int.
     */
    @Override
    public int hashCode() {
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

    /**
     * Prints only userSongInfo from this class, followed by the superclass text.
     */
    @Override
    public String toString() {
        return "SongCollectionItemViewModel_{" +
                "userSongInfo_UserSongInfo=" + userSongInfo +
                "}" + super.toString();
    }
}
