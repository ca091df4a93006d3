/*
 * Holds the data and callbacks for one LiveGameAfterView in an Epoxy list and applies them to the
 * view on bind. Values arrive through chainable setters, either directly or through the
 * LiveDetailEndModelBuilder methods that forward to them. Each setter records a bit in
 * assignedFlags and calls onMutation, and addTo then requires that detailData was set. On bind,
 * bindFields copies every value to the view, while bindDiff copies only what differs from a
 * previous model of the same class. Every method first calls PatchProxy.proxy and, when the result
 * is supported, returns that result or returns early instead of running its own body.
 */
package com.dallaren.android.ef.coursedetail.view;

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
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto.Pb_EfApiClassLiveMatchV1LiveDetailEnd;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.coursedetail.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 直播比赛结束view的model
 */
public class LiveGameAfterViewModel_ extends EpoxyModel<LiveGameAfterView> implements GeneratedModel<LiveGameAfterView>, LiveDetailEndModelBuilder {
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call along with a per-method
     * integer; when that call reports isSupported, the calling method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnModelBoundListener<LiveGameAfterViewModel_, LiveGameAfterView> onModelBoundListener;
    private OnModelUnboundListener<LiveGameAfterViewModel_, LiveGameAfterView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<LiveGameAfterViewModel_, LiveGameAfterView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<LiveGameAfterViewModel_, LiveGameAfterView> onModelVisibilityChangedListener;
    /**
     * Bit 0 is set by detailData, bit 1 by userInfo, bit 2 by nextCallBack and bit 3 by
     * shareCallback; only bit 0 is checked, in addTo.
     */
    private final BitSet assignedFlags;
    /**
     * Required: addTo throws if it was never set, and its setter rejects null.
     */
    private Pb_EfApiClassLiveMatchV1LiveDetailEnd.LiveDetailEndData detailData;
    private Pb_EfApiCommon.UserV1Info userInfo;

    /**
     * Set through setOnCloseListener and called with a Boolean; it is bound to the view and
     * cleared from the view on unbind.
     */
    @Nullable
    private Function1<? super Boolean, Unit> nextCallBack;

    /**
     * Set through setOnStateChangeListener; it receives a function that takes a Boolean and an
     * Integer.
     */
    @Nullable
    private Function1<? super Function2<? super Boolean, ? super Integer, Unit>, Unit> shareCallback;

    /**
     * Starts with no bits set and detailData left null, so detailData must be set before the model
     * is added.
     */
    public LiveGameAfterViewModel_() {
        super();
        this.assignedFlags = new BitSet(4);
        this.userInfo = (Pb_EfApiCommon.UserV1Info) null;
        this.nextCallBack = (Function1<? super Boolean, Unit>) null;
        this.shareCallback = (Function1<? super Function2<? super Boolean, ? super Integer, Unit>, Unit>) null;
    }

    @Override
    public int getSpanSize(int viewType, int position, int totalCount) {
        return viewType;
    }


    /**
     * Forwards to detailData, so a null argument throws IllegalArgumentException here too.
     */
    @Override
    public LiveDetailEndModelBuilder setData(Pb_EfApiClassLiveMatchV1LiveDetailEnd.LiveDetailEndData data) {
        return this.detailData(data);
    }

    /**
     * Forwards to userInfo, which accepts null.
     */
    @Override
    public LiveDetailEndModelBuilder setUserInfo(Pb_EfApiCommon.UserV1Info data) {
        return this.userInfo(data);
    }

    /**
     * Routes the Epoxy visibility event through visibilityChanged, so the registered listener runs
     * before the base handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LiveGameAfterView object) {
        this.visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Epoxy uses this form when a previous model is available; bindDiff then updates only what
     * changed.
     */
    @Override
    public void bind(LiveGameAfterView object, EpoxyModel<?> previousModel) {
        this.bindDiff(object, previousModel);
    }

    @Override
    public LiveDetailEndModelBuilder setMessage(@Nullable CharSequence id) {
        return this.id(id);
    }

    @Override
    public void onVisibilityStateChanged(int state, LiveGameAfterView object) {
        this.visibilityStateChanged(state, object);
    }


    /**
     * Full bind with no previous model, so every value is pushed to the view.
     */
    @Override
    public void bind(LiveGameAfterView object) {
        this.bindFields(object);
    }


    /**
     * The close listener is stored as nextCallBack.
     */
    @Override
    public LiveDetailEndModelBuilder setOnCloseListener(@Nullable Function1<? super Boolean, Unit> callback) {
        return this.nextCallBack(callback);
    }

    /**
     * The state-change listener is stored as shareCallback.
     */
    @Override
    public LiveDetailEndModelBuilder setOnStateChangeListener(@Nullable Function1<? super Function2<? super Boolean, ? super Integer, Unit>, Unit> callback) {
        return this.shareCallback(callback);
    }

    /**
     * Adds the model first and then checks bit 0 of assignedFlags, so a model whose detailData was
     * never set throws IllegalStateException from this call; the other three values are optional.
     */
    @Override
    public void addTo(EpoxyController holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 2718).isSupported) {
            return;
        }
        super.addTo(holder);
        this.addWithDebugValidation(holder);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for detailData");
        }
    }

    /**
     * Runs before binding at the given adapter position; the base check compares the model against
     * its state when it was added, so a setter called after addTo makes it throw.
     */
    public void handlePreBind(EpoxyViewHolder vh, LiveGameAfterView object, int position) {
        if (PatchProxy.proxy(new Object[]{vh, object, new Integer(position)}, this, changeQuickRedirect, false, 2719).isSupported) {
            return;
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Pushes all four values to the view: userInfo and both callbacks go through view methods,
     * while detailData is assigned straight to the view's field. A null userInfo or callback is
     * passed through as null.
     */
    public void bindFields(LiveGameAfterView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 2720).isSupported) {
            return;
        }
        super.bind(object);
        object.setUserInfo(this.userInfo);
        object.detailData = this.detailData;
        object.shareCallback(this.shareCallback);
        object.nextCallBack(this.nextCallBack);
    }

    /**
     * When the previous model is of another class, this falls back to a full bindFields.
     */
    public void bindDiff(LiveGameAfterView object, EpoxyModel<?> previousModel) {
        Object[] args = new Object[]{object, previousModel};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 2721).isSupported) {
            return;
        }
        if (!(previousModel instanceof LiveGameAfterViewModel_)) {
            this.bindFields(object);
        } else {
            // Same class, so each value is pushed only when it differs from the previous model's.
            // For example, if the previous userInfo was A and the current one is null,
            // that.userInfo is non-null and setUserInfo(null) clears it. If both are null, nothing
            // is pushed.
            LiveGameAfterViewModel_ that = (LiveGameAfterViewModel_)previousModel;
            super.bind(object);
            if (this.userInfo != null) {
                if (!this.userInfo.equals(that.userInfo)) {
                    object.setUserInfo(this.userInfo);
                }
            } else if (that.userInfo != null) {
                object.setUserInfo(this.userInfo);
            }

            if (this.detailData != null) {
                if (!this.detailData.equals(that.detailData)) {
                    object.detailData = this.detailData;
                }
            } else if (that.detailData != null) {
                object.detailData = this.detailData;
            }

            // Callbacks are compared only by whether they are null, so replacing one non-null
            // callback with another non-null one does not reach the view here.
            boolean this$shareCallback_null = this.shareCallback == null;
            boolean that$shareCallback_null = that.shareCallback == null;
            if (this$shareCallback_null != that$shareCallback_null) {
                object.shareCallback(this.shareCallback);
            }

            this$shareCallback_null = this.nextCallBack == null;
            that$shareCallback_null = that.nextCallBack == null;
            if (this$shareCallback_null != that$shareCallback_null) {
                object.nextCallBack(this.nextCallBack);
            }

        }
    }

    /**
     * Runs the bound listener first, so the validation that follows also catches changes the
     * listener makes to this model; useProps on the view comes last, after every value is in
     * place.
     */
    public void handlePostBind(LiveGameAfterView object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 2722).isSupported) {
            return;
        }
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.useProps();
    }

    /**
     * Clears both callbacks on the view after the unbound listener runs, so the view holds no
     * callback from this model until the next bind; userInfo and detailData stay on the view.
     */
    public void unbind(LiveGameAfterView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 2724).isSupported) {
            return;
        }
        super.unbind(object);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, object);
        }
        object.nextCallBack((Function1) null);
        object.shareCallback((Function1) null);
    }

    /**
     * The registered listener sees the new state before the base Epoxy handling runs.
     */
    public void visibilityStateChanged(int state, LiveGameAfterView object) {
        if (PatchProxy.proxy(new Object[]{new Integer(state), object}, this, changeQuickRedirect, false, 2726).isSupported) {
            return;
        }
        if (this.onModelVisibilityStateChangedListener != null) {
            this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, state);
        }

        super.onVisibilityStateChanged(state, object);
    }

    /**
     * Same order as visibilityStateChanged: the listener gets the visible percentages and sizes
     * before the base handling.
     */
    public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LiveGameAfterView object) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight),
                new Integer(visibleWidth), object}, this, changeQuickRedirect, false, 2728).isSupported) {
            return;
        }
        if (this.onModelVisibilityChangedListener != null) {
            this.onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Null is checked before any state changes, so a rejected call leaves assignedFlags and
     * detailData as they were; onMutation runs before the store so Epoxy can object to changes
     * made after the model was added.
     */
    public LiveGameAfterViewModel_ detailData(Pb_EfApiClassLiveMatchV1LiveDetailEnd.LiveDetailEndData detailData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detailData}, this, changeQuickRedirect, false, 2730);
        if (result.isSupported) {
            return (LiveGameAfterViewModel_) result.result;
        } else if (detailData == null) {
            throw new IllegalArgumentException("detailData cannot be null");
        } else {
            this.assignedFlags.set(0);
            this.onMutation();
            this.detailData = detailData;
            return this;
        }
    }

    /**
     * Unlike detailData, null is accepted here and still marks bit 1.
     */
    public LiveGameAfterViewModel_ userInfo(Pb_EfApiCommon.UserV1Info userInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userInfo}, this, changeQuickRedirect, false, 2731);
        if (result.isSupported) {
            return (LiveGameAfterViewModel_) result.result;
        } else {
            this.assignedFlags.set(1);
            this.onMutation();
            this.userInfo = userInfo;
            return this;
        }
    }

    /**
     * Marks bit 2 even when given null.
     */
    public LiveGameAfterViewModel_ nextCallBack(@Nullable Function1<? super Boolean, Unit> nextCallBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{nextCallBack}, this, changeQuickRedirect, false, 2732);
        if (result.isSupported) {
            return (LiveGameAfterViewModel_) result.result;
        } else {
            this.assignedFlags.set(2);
            this.onMutation();
            this.nextCallBack = nextCallBack;
            return this;
        }
    }

    /**
     * Marks bit 3 even when given null.
     */
    public LiveGameAfterViewModel_ shareCallback(@Nullable Function1<? super Function2<? super Boolean, ? super Integer, Unit>, Unit> shareCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareCallback}, this, changeQuickRedirect, false, 2733);
        if (result.isSupported) {
            return (LiveGameAfterViewModel_) result.result;
        } else {
            this.assignedFlags.set(3);
            this.onMutation();
            this.shareCallback = shareCallback;
            return this;
        }
    }

    /**
     * Sets the Epoxy id from a long and returns this typed model for chaining.
     */
    public LiveGameAfterViewModel_ id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 2734);
        if (result.isSupported) {
            return (LiveGameAfterViewModel_) result.result;
        } else {
            super.id(id);
            return this;
        }
    }

    /**
     * Builds the id from several numbers through the base varargs id.
     */
    public LiveGameAfterViewModel_ ids(@Nullable Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 2735);
        if (result.isSupported) {
            return (LiveGameAfterViewModel_) result.result;
        } else {
            super.id(ids);
            return this;
        }
    }

    /**
     * CharSequence form of the id; setMessage routes here.
     */
    public LiveGameAfterViewModel_ id(@Nullable CharSequence id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 2737);
        if (result.isSupported) {
            return (LiveGameAfterViewModel_) result.result;
        } else {
            super.id(id);
            return this;
        }
    }

    /**
     * The layout that Epoxy inflates for this model unless another one is chosen.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.ef_coursedetail_layout_live_game_after;
    }

    /**
     * Equal only when both are this class, the base Epoxy fields match, and detailData and
     * userInfo are equal, with both null counting as equal. Each listener and callback must also
     * be null on both sides or non-null on both. The callbacks themselves are never compared.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 2746);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this == o) {
            return true;
        } else if (!(o instanceof LiveGameAfterViewModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            LiveGameAfterViewModel_ that = (LiveGameAfterViewModel_)o;
            boolean this$onModelBoundListener_null = this.onModelBoundListener == null;
            boolean that$onModelBoundListener_null = that.onModelBoundListener == null;
            if (this$onModelBoundListener_null != that$onModelBoundListener_null) {
                return false;
            } else {
                this$onModelBoundListener_null = this.onModelUnboundListener == null;
                that$onModelBoundListener_null = that.onModelUnboundListener == null;
                if (this$onModelBoundListener_null != that$onModelBoundListener_null) {
                    return false;
                } else {
                    this$onModelBoundListener_null = this.onModelVisibilityStateChangedListener == null;
                    that$onModelBoundListener_null = that.onModelVisibilityStateChangedListener == null;
                    if (this$onModelBoundListener_null != that$onModelBoundListener_null) {
                        return false;
                    } else {
                        this$onModelBoundListener_null = this.onModelVisibilityChangedListener == null;
                        that$onModelBoundListener_null = that.onModelVisibilityChangedListener == null;
                        if (this$onModelBoundListener_null != that$onModelBoundListener_null) {
                            return false;
                        } else {
                            // The labeled block exits on a match; falling through to the return
                            // means detailData differs, for example when it is non-null here and
                            // null on the other model.
                            detailDataCheck: {
                                if (this.detailData != null) {
                                    if (this.detailData.equals(that.detailData)) {
                                        break detailDataCheck;
                                    }
                                } else if (that.detailData == null) {
                                    break detailDataCheck;
                                }

                                return false;
                            }

                            if (this.userInfo != null) {
                                if (!this.userInfo.equals(that.userInfo)) {
                                    return false;
                                }
                            } else if (that.userInfo != null) {
                                return false;
                            }

                            this$onModelBoundListener_null = this.nextCallBack == null;
                            that$onModelBoundListener_null = that.nextCallBack == null;
                            if (this$onModelBoundListener_null != that$onModelBoundListener_null) {
                                return false;
                            } else {
                                this$onModelBoundListener_null = this.shareCallback == null;
                                that$onModelBoundListener_null = that.shareCallback == null;
                                if (this$onModelBoundListener_null != that$onModelBoundListener_null) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors equals: listeners and callbacks add 1 or 0 according to whether they are null, and
     * the two data fields add their own hash. With every field null, the result is
     * super.hashCode() times 31 to the eighth power, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2747);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int result1 = super.hashCode();
            result1 = 31 * result1 + (this.onModelBoundListener != null ? 1 : 0);
            result1 = 31 * result1 + (this.onModelUnboundListener != null ? 1 : 0);
            result1 = 31 * result1 + (this.onModelVisibilityStateChangedListener != null ? 1 : 0);
            result1 = 31 * result1 + (this.onModelVisibilityChangedListener != null ? 1 : 0);
            result1 = 31 * result1 + (this.detailData != null ? this.detailData.hashCode() : 0);
            result1 = 31 * result1 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
            result1 = 31 * result1 + (this.nextCallBack != null ? 1 : 0);
            result1 = 31 * result1 + (this.shareCallback != null ? 1 : 0);
            return result1;
        }
    }

    /**
     * Lists only detailData and userInfo, followed by the base model's text; callbacks and
     * listeners are left out.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2748);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "LiveGameAfterViewModel_{detailData_LiveDetailEndData=" + this.detailData + ", userInfo_UserV1Info=" + this.userInfo + "}" + super.toString();
        }
    }
}
