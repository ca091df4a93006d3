/*
 * Holds the data for one list item that Epoxy draws with LiveGameBeforeView: a class id, live
 * start details, a video summary, a group id, user info and a current timestamp. Callers fill it
 * through the builder methods, which forward to the setters. Each setter records a bit in
 * requiredFieldFlags and calls onMutation. When the model is added to an EpoxyController, addTo
 * refuses it unless the class id, live details and video summary were set. Binding copies the
 * fields onto the view, either all of them or only those that differ from the previously bound
 * model, and then handlePostBind refreshes the view's status. Most methods first ask PatchProxy
 * whether the call is redirected and, if so, return its result instead of running their own body.
 */
package com.dallaren.android.ef.coursedetail.view;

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
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_start.proto.Pb_EfApiClassLiveMatchV1LiveDetailStart.LiveDetailStartData;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserV1Info;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.coursedetail.R;
import com.dallaren.android.ef.coursedetail.model.VideoSummary;

import java.util.BitSet;

/**
 * Implementing LiveGameStartViewModelBuilder lets the builder-style calls below return that
 * interface. The setters they delegate to return this concrete type for chaining.
 */
public class LiveGameBeforeViewModel2 extends EpoxyModel<LiveGameBeforeView> implements GeneratedModel<LiveGameBeforeView>, LiveGameStartViewModelBuilder {

    /**
     * Static hook passed to every PatchProxy.proxy call here; a method runs its own body only when
     * PatchProxy reports the call as not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only through setClassId or tag, which reject null. On bind it is copied straight into
     * the view's public classId field.
     */
    private String classId;

    /**
     * The four listener fields are never assigned in this class, so they stay null unless set
     * elsewhere. equals and hashCode look only at whether each is present.
     */
    private OnModelBoundListener<LiveGameBeforeViewModel2, LiveGameBeforeView> onModelBoundListener;

    private OnModelUnboundListener<LiveGameBeforeViewModel2, LiveGameBeforeView> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<LiveGameBeforeViewModel2, LiveGameBeforeView> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<LiveGameBeforeViewModel2, LiveGameBeforeView> onModelVisibilityChangedListener;

    /**
     * Required: setLiveDetail rejects null, and addTo throws if it was never set.
     */
    private LiveDetailStartData liveDetail;

    /**
     * Required like liveDetail, and the first field addTo checks.
     */
    private VideoSummary videoSummary;

    // Bits 0-5: classId, liveDetail, videoSummary, groupId, userInfo, nowTimeStamp have been set
    private final BitSet requiredFieldFlags = new BitSet(6);
    /**
     * Optional: addTo does not check bit 3, so a group id that was never set binds as 0.
     */
    private long groupId = 0;

    /**
     * Optional and nullable: setUserInfo does not reject null, and a null value is passed to the
     * view as is.
     */
    private UserV1Info userInfo = (UserV1Info) null;
    /**
     * Optional like groupId; if it was never set it binds as 0.
     */
    private long nowTimeStamp = 0;

    /**
     * The three id overloads route through setItemId, setIds and setCharSequence, which call
     * EpoxyModel.id and return this model.
     */
    @Override
    public EpoxyModel<LiveGameBeforeView> id(long id) {
        return setItemId(id);
    }

    @Override
    public EpoxyModel<LiveGameBeforeView> id(@Nullable Number... numberArr) {
        return setIds(numberArr);
    }

    @Override
    public EpoxyModel<LiveGameBeforeView> id(@Nullable CharSequence charSequence) {
        return setCharSequence(charSequence);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.ef_coursedetail_layout_live_game_before;
    }

    /**
     * tag maps to classId, not to an Epoxy id. key, further down, does set the Epoxy id from its
     * char sequence, exactly like id(CharSequence).
     */
    @Override
    public LiveGameStartViewModelBuilder tag(String classId) {
        return setClassId(classId);
    }

    @Override
    public LiveGameStartViewModelBuilder detailData(LiveDetailStartData liveDetailStartData) {
        return setLiveDetail(liveDetailStartData);
    }

    @Override
    public LiveGameStartViewModelBuilder course(VideoSummary videoSummary) {
        return setVideoSummary(videoSummary);
    }

    @Override
    public LiveGameStartViewModelBuilder groupId(long groupId) {
        return setGroupId(groupId);
    }

    @Override
    public LiveGameStartViewModelBuilder userInfo(UserV1Info userInfo) {
        return setUserInfo(userInfo);
    }

    @Override
    public LiveGameStartViewModelBuilder nowTimeStamp(long nowTimeStamp) {
        return setNowTimeStamp(nowTimeStamp);
    }

    @Override
    public LiveGameStartViewModelBuilder key(@Nullable CharSequence charSequence) {
        return setCharSequence(charSequence);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // When redirected, neither the controller add nor the required-field checks run.
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 2779).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        // These checks run after the model has been added, in the order videoSummary, classId,
        // liveDetail. If several are missing, only the first in that order is named in the
        // exception. Bits 3 to 5 are never checked.
        if (!this.requiredFieldFlags.get(2)) {
            throw new IllegalStateException("A value is required for setVideoSummary");
        }
        if (!this.requiredFieldFlags.get(0)) {
            throw new IllegalStateException("A value is required for classId");
        }
        if (!this.requiredFieldFlags.get(1)) {
            throw new IllegalStateException("A value is required for setLiveDetail");
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LiveGameBeforeView liveGameBeforeView) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), liveGameBeforeView}, this, changeQuickRedirect, false, 2789).isSupported) {
            return;
        }
        // The listener sees the visibility values before the base class handles them.
        OnModelVisibilityChangedListener<LiveGameBeforeViewModel2, LiveGameBeforeView> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, liveGameBeforeView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, liveGameBeforeView);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LiveGameBeforeView liveGameBeforeView) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), liveGameBeforeView}, this, changeQuickRedirect, false, 2787).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<LiveGameBeforeViewModel2, LiveGameBeforeView> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, liveGameBeforeView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, liveGameBeforeView);
    }

    @Override
    public void unbind(LiveGameBeforeView liveGameBeforeView) {
        if (PatchProxy.proxy(new Object[]{liveGameBeforeView}, this, changeQuickRedirect, false, 2785).isSupported) {
            return;
        }
        // Unlike the visibility callbacks, the base class runs first here and the unbound listener
        // afterwards.
        super.unbind(liveGameBeforeView);
        OnModelUnboundListener<LiveGameBeforeViewModel2, LiveGameBeforeView> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, liveGameBeforeView);
        }
    }

    @Override
    public void handlePostBind(LiveGameBeforeView liveGameBeforeView, int position) {
        if (PatchProxy.proxy(new Object[]{liveGameBeforeView, new Integer(position)}, this, changeQuickRedirect, false, 2783).isSupported) {
            return;
        }
        // The bound listener runs after bind has set the view's fields, and before the state check
        // and updateStatusView.
        OnModelBoundListener<LiveGameBeforeViewModel2, LiveGameBeforeView> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, liveGameBeforeView, position);
        }
        // Throws if the model was changed during the bind call, by comparing its hashCode with the
        // value Epoxy recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after either bind overload has pushed every changed field, so the status view
        // reflects the complete data set.
        liveGameBeforeView.updateStatusView();
    }

    @Override
    public void bind(LiveGameBeforeView liveGameBeforeView) {
        if (PatchProxy.proxy(new Object[]{liveGameBeforeView}, this, changeQuickRedirect, false, 2781).isSupported) {
            return;
        }
        // Full bind: sets all six fields in a fixed order with liveDetail last, whether or not
        // they were set on the model.
        super.bind(liveGameBeforeView);
        liveGameBeforeView.setUserInfo(this.userInfo);
        liveGameBeforeView.setVideoSummary(this.videoSummary);
        liveGameBeforeView.classId = this.classId;
        liveGameBeforeView.setGroupId(this.groupId);
        liveGameBeforeView.setNowTimeStamp(this.nowTimeStamp);
        liveGameBeforeView.setLiveDetail(this.liveDetail);
    }

    @Override
    public void bind(LiveGameBeforeView liveGameBeforeView, EpoxyModel<?> previouslyBoundModel) {
        if (PatchProxy.proxy(new Object[]{liveGameBeforeView, previouslyBoundModel}, this, changeQuickRedirect, false, 2782).isSupported) {
            return;
        }
        // A previous model of another type, or null, gives nothing to compare with, so every field
        // is rebound.
        if (!(previouslyBoundModel instanceof LiveGameBeforeViewModel2)) {
            bind(liveGameBeforeView);
            return;
        }
        LiveGameBeforeViewModel2 liveGameBeforeViewModel2 = (LiveGameBeforeViewModel2) previouslyBoundModel;
        super.bind(liveGameBeforeView);
        UserV1Info userV1Info = this.userInfo;
        // Each field below is pushed only when it differs from the previous model's value. Objects
        // are compared with null-safe equals and longs with ==. For example, if only groupId
        // changed from 7 to 5, setGroupId(5) is the only setter called.
        if (userV1Info != null ? !userV1Info.equals(liveGameBeforeViewModel2.userInfo) : liveGameBeforeViewModel2.userInfo != null) {
            liveGameBeforeView.setUserInfo(this.userInfo);
        }
        VideoSummary videoSummary = this.videoSummary;
        if (videoSummary != null ? !videoSummary.equals(liveGameBeforeViewModel2.videoSummary) : liveGameBeforeViewModel2.videoSummary != null) {
            liveGameBeforeView.setVideoSummary(this.videoSummary);
        }
        String classId = this.classId;
        if (classId != null ? !classId.equals(liveGameBeforeViewModel2.classId) : liveGameBeforeViewModel2.classId != null) {
            liveGameBeforeView.classId = this.classId;
        }
        long groupId = this.groupId;
        if (groupId != liveGameBeforeViewModel2.groupId) {
            liveGameBeforeView.setGroupId(groupId);
        }
        long nowTimeStamp = this.nowTimeStamp;
        if (nowTimeStamp != liveGameBeforeViewModel2.nowTimeStamp) {
            liveGameBeforeView.setNowTimeStamp(nowTimeStamp);
        }
        LiveDetailStartData liveDetailStartData = this.liveDetail;
        if (liveDetailStartData != null ? !liveDetailStartData.equals(liveGameBeforeViewModel2.liveDetail) : liveGameBeforeViewModel2.liveDetail != null) {
            liveGameBeforeView.setLiveDetail(this.liveDetail);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LiveGameBeforeView liveGameBeforeView, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, liveGameBeforeView, new Integer(position)}, this, changeQuickRedirect, false, 2780).isSupported) {
            return;
        }
        // Runs before any bind. It throws if a setter changed the model after it was added to the
        // controller, because Epoxy's diff is built on the state recorded at that point.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public LiveGameBeforeViewModel2 setClassId(String classId) {
        // When the call is redirected, the proxy's result is returned as this model type and no
        // field or flag changes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{classId}, this, changeQuickRedirect, false, 2791);
        if (proxy.isSupported) {
            return (LiveGameBeforeViewModel2) proxy.result;
        }
        // Rejecting null before the flag is set keeps bit 0 meaning that a non-null classId was
        // supplied.
        if (classId == null) {
            throw new IllegalArgumentException("classId cannot be null");
        }
        this.requiredFieldFlags.set(0);
        // onMutation comes before the field changes, letting Epoxy reject changes to a model that
        // is already added to a controller.
        onMutation();
        this.classId = classId;
        return this;
    }

    public LiveGameBeforeViewModel2 setLiveDetail(LiveDetailStartData liveDetail) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{liveDetail}, this, changeQuickRedirect, false, 2792);
        if (proxy.isSupported) {
            return (LiveGameBeforeViewModel2) proxy.result;
        }
        if (liveDetail == null) {
            throw new IllegalArgumentException("liveDetail cannot be null");
        }
        this.requiredFieldFlags.set(1);
        onMutation();
        this.liveDetail = liveDetail;
        return this;
    }

    public LiveGameBeforeViewModel2 setVideoSummary(VideoSummary videoSummary) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoSummary}, this, changeQuickRedirect, false, 2793);
        if (proxy.isSupported) {
            return (LiveGameBeforeViewModel2) proxy.result;
        }
        if (videoSummary == null) {
            throw new IllegalArgumentException("videoSummary cannot be null");
        }
        this.requiredFieldFlags.set(2);
        onMutation();
        this.videoSummary = videoSummary;
        return this;
    }

    public LiveGameBeforeViewModel2 setGroupId(long groupId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(groupId)}, this, changeQuickRedirect, false, 2794);
        if (proxy.isSupported) {
            return (LiveGameBeforeViewModel2) proxy.result;
        }
        // A primitive cannot be null, so there is no check. The flag still records that the value
        // was set, though addTo ignores it.
        this.requiredFieldFlags.set(3);
        onMutation();
        this.groupId = groupId;
        return this;
    }

    public LiveGameBeforeViewModel2 setUserInfo(UserV1Info userInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userInfo}, this, changeQuickRedirect, false, 2795);
        if (proxy.isSupported) {
            return (LiveGameBeforeViewModel2) proxy.result;
        }
        // Unlike the three required setters, this one accepts null and still sets bit 4.
        this.requiredFieldFlags.set(4);
        onMutation();
        this.userInfo = userInfo;
        return this;
    }

    public LiveGameBeforeViewModel2 setNowTimeStamp(long nowTimeStamp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(nowTimeStamp)}, this, changeQuickRedirect, false, 2796);
        if (proxy.isSupported) {
            return (LiveGameBeforeViewModel2) proxy.result;
        }
        this.requiredFieldFlags.set(5);
        onMutation();
        this.nowTimeStamp = nowTimeStamp;
        return this;
    }

    public LiveGameBeforeViewModel2 setItemId(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 2797);
        if (proxy.isSupported) {
            return (LiveGameBeforeViewModel2) proxy.result;
        }
        // Delegates to EpoxyModel.id and narrows the return type for chaining.
        super.id(id);
        return this;
    }

    public LiveGameBeforeViewModel2 setIds(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 2798);
        if (proxy.isSupported) {
            return (LiveGameBeforeViewModel2) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    public LiveGameBeforeViewModel2 setCharSequence(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 2800);
        if (proxy.isSupported) {
            return (LiveGameBeforeViewModel2) proxy.result;
        }
        // Shared by id(CharSequence) and key, so both set the same Epoxy id.
        super.id(charSequence);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2809);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Equality covers the Epoxy base state, listener presence and all six data fields;
        // requiredFieldFlags is not compared.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveGameBeforeViewModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LiveGameBeforeViewModel2 liveGameBeforeViewModel2 = (LiveGameBeforeViewModel2) obj;
        // Listeners are compared only as null or non-null, so two models with different listener
        // instances can still be equal.
        if ((this.onModelBoundListener == null) != (liveGameBeforeViewModel2.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (liveGameBeforeViewModel2.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (liveGameBeforeViewModel2.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (liveGameBeforeViewModel2.onModelVisibilityChangedListener == null)) {
            return false;
        }
        String classId = this.classId;
        if (classId == null ? liveGameBeforeViewModel2.classId != null : !classId.equals(liveGameBeforeViewModel2.classId)) {
            return false;
        }
        LiveDetailStartData liveDetailStartData = this.liveDetail;
        if (liveDetailStartData == null ? liveGameBeforeViewModel2.liveDetail != null : !liveDetailStartData.equals(liveGameBeforeViewModel2.liveDetail)) {
            return false;
        }
        VideoSummary videoSummary = this.videoSummary;
        if (videoSummary == null ? liveGameBeforeViewModel2.videoSummary != null : !videoSummary.equals(liveGameBeforeViewModel2.videoSummary)) {
            return false;
        }
        if (this.groupId != liveGameBeforeViewModel2.groupId) {
            return false;
        }
        UserV1Info userV1Info = this.userInfo;
        if (userV1Info == null ? liveGameBeforeViewModel2.userInfo != null : !userV1Info.equals(liveGameBeforeViewModel2.userInfo)) {
            return false;
        }
        return this.nowTimeStamp == liveGameBeforeViewModel2.nowTimeStamp;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2810);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The 31-multiplier hash covers the same values that equals compares, so equal models get
        // equal hashes, which the bind-time state checks depend on.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        String classId = this.classId;
        int hashCode2 = (hashCode + (classId != null ? classId.hashCode() : 0)) * 31;
        LiveDetailStartData liveDetailStartData = this.liveDetail;
        int hashCode3 = (hashCode2 + (liveDetailStartData != null ? liveDetailStartData.hashCode() : 0)) * 31;
        VideoSummary videoSummary = this.videoSummary;
        int hashCode4 = (hashCode3 + (videoSummary != null ? videoSummary.hashCode() : 0)) * 31;
        long groupId = this.groupId;
        // A long is folded to an int by xoring its high and low 32 bits. For groupId 0x100000003,
        // the xor with 0x1 gives 0x100000002, which the int cast cuts to 2.
        int withGroupId = (hashCode4 + ((int) (groupId ^ (groupId >>> 32)))) * 31;
        UserV1Info userV1Info = this.userInfo;
        int hashCode5 = (withGroupId + (userV1Info != null ? userV1Info.hashCode() : 0)) * 31;
        long nowTimeStamp = this.nowTimeStamp;
        return hashCode5 + ((int) (nowTimeStamp ^ (nowTimeStamp >>> 32)));
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2811);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The base class's toString is appended after the closing brace of this model's fields.
        return "LiveGameBeforeViewModel_{classId_String=" + this.classId + ", liveDetail_LiveDetailStartData=" + this.liveDetail + ", videoSummary_LiveGameVideoSummary=" + this.videoSummary + ", groupId_Long=" + this.groupId + ", userInfo_UserV1Info=" + this.userInfo + ", nowTimeStamp_Long=" + this.nowTimeStamp + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item fill a whole row; in a 3-span grid it takes
        // all 3 spans.
        return totalSpanCount;
    }
}
