/*
 * Epoxy model that carries a course module's summary, class id, before and after states,
 * rounded-background flag and click callback into a CourseDetailModuleItem view. Setters store
 * each prop and mark its bit in requiredFlags, and addTo then insists that the summary and class
 * id were set. On binding, the model either copies every prop to the view or, given an earlier
 * model of the same type, copies only the props that differ; the post-bind step then notifies the
 * bound listener and calls useProps. equals and hashCode cover the same props, so Epoxy can tell
 * when a row changed, and most methods first let PatchProxy answer in their place.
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
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.coursedetail.R;
import com.dallaren.android.ef.coursedetail.model.ModuleState;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model that binds a course module summary to a {@link CourseDetailModuleItem}.
 */
public class CourseDetailModuleItemModel extends EpoxyModel<CourseDetailModuleItem>
        implements GeneratedModel<CourseDetailModuleItem> {
    /**
     * Robust patch hook: each proxied method passes its arguments to PatchProxy, and when the
     * returned result reports isSupported the method returns that result (or just returns) instead
     * of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional lifecycle and visibility listeners; equals and hashCode look only at whether each
     * one is present, not at which instance it is.
     */
    private OnModelBoundListener<CourseDetailModuleItemModel, CourseDetailModuleItem> onModelBoundListener;
    private OnModelUnboundListener<CourseDetailModuleItemModel, CourseDetailModuleItem> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<CourseDetailModuleItemModel, CourseDetailModuleItem> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CourseDetailModuleItemModel, CourseDetailModuleItem> onModelVisibilityChangedListener;
    /**
     * Required prop, set only through setModuleSummary, which rejects null, and written straight
     * into the view's public field on bind.
     */
    @Nullable
    private Pb_EfApiCommon.ClassV1ModuleSummary moduleSummary;
    @Nullable
    private String classId;
    // Bits 0 and 1 (moduleSummary, classId) are required before the model is added.
    private final BitSet requiredFlags = new BitSet(6);
    /**
     * The optional props below have setters that accept any value, including null, and still mark
     * their bit in requiredFlags.
     */
    @Nullable
    private ModuleState preState = null;
    @Nullable
    private ModuleState postState = null;
    private boolean isRoundBackGround = false;
    @Nullable
    private Function1<? super Pb_EfApiCommon.ClassV1ModuleSummary, Unit> clickCallback = null;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Throws IllegalStateException naming moduleSummary first, then classId, when the matching
     * setter never set that prop's bit.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 2647).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for moduleSummary");
        } else if (!this.requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for classId");
        }
    }

    /**
     * Runs before bind and throws with the message below if the model's props were changed after
     * it was added to the controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CourseDetailModuleItem object, int position) {
        Object[] objArr = {holder, object, new Integer(position)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2648).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(CourseDetailModuleItem view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2649).isSupported) {
            return;
        }
        super.bind(view);
        view.moduleSummary = this.moduleSummary;
        view.classId = this.classId;
        view.setPostState(this.postState);
        view.setIsRoundBackGround(this.isRoundBackGround);
        view.setPreState(this.preState);
        view.clickCallback(this.clickCallback);
    }

    @Override
    public void bind(CourseDetailModuleItem object, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{object, previousModel}, this, changeQuickRedirect, false, 2650).isSupported) {
            return;
        }
        if (!(previousModel instanceof CourseDetailModuleItemModel)) {
            bind(object);
            return;
        }
        CourseDetailModuleItemModel that = (CourseDetailModuleItemModel) previousModel;
        super.bind(object);
        Pb_EfApiCommon.ClassV1ModuleSummary classV1ModuleSummary = this.moduleSummary;
        // Null-safe inequality: two nulls count as equal, and exactly one null counts as a change.
        if (classV1ModuleSummary != null ? !classV1ModuleSummary.equals(that.moduleSummary) : that.moduleSummary != null) {
            object.moduleSummary = this.moduleSummary;
        }
        String st = this.classId;
        if (st != null ? !st.equals(that.classId) : that.classId != null) {
            object.classId = this.classId;
        }
        ModuleState moduleState = this.postState;
        if (moduleState != null ? !moduleState.equals(that.postState) : that.postState != null) {
            object.setPostState(this.postState);
        }
        boolean isRoundBackGround = this.isRoundBackGround;
        if (isRoundBackGround != that.isRoundBackGround) {
            object.setIsRoundBackGround(isRoundBackGround);
        }
        ModuleState moduleState2 = this.preState;
        if (moduleState2 != null ? !moduleState2.equals(that.preState) : that.preState != null) {
            object.setPreState(this.preState);
        }
        // The callback is compared only by presence, the same rule equals uses, so it is passed on
        // when it goes from null to set or from set to null.
        if ((this.clickCallback == null ? 1 : 0) != (that.clickCallback == null ? 1 : 0)) {
            object.clickCallback(this.clickCallback);
        }
    }

    @Override
    public void handlePostBind(CourseDetailModuleItem object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 2651).isSupported) {
            return;
        }
        OnModelBoundListener<CourseDetailModuleItemModel, CourseDetailModuleItem> adVar = this.onModelBoundListener;
        if (adVar != null) {
            adVar.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.useProps();
    }

    @Override
    public void unbind(CourseDetailModuleItem object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 2653).isSupported) {
            return;
        }
        super.unbind(object);
        OnModelUnboundListener<CourseDetailModuleItemModel, CourseDetailModuleItem> ahVar = this.onModelUnboundListener;
        if (ahVar != null) {
            ahVar.onModelUnbound(this, object);
        }
        object.clickCallback(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CourseDetailModuleItem object) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), object}, this, changeQuickRedirect, false, 2655).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<CourseDetailModuleItemModel, CourseDetailModuleItem> ajVar = this.onModelVisibilityStateChangedListener;
        if (ajVar != null) {
            ajVar.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseDetailModuleItem object) {
        Object[] objArr = {new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), object};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2657).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<CourseDetailModuleItemModel, CourseDetailModuleItem> aiVar = this.onModelVisibilityChangedListener;
        if (aiVar != null) {
            aiVar.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Every setter follows one pattern: reject null where the prop is required, mark the prop's
     * bit, call onMutation, then store the value and return this for chaining. Because onMutation
     * runs before the store, Epoxy's guard against changing a model already added to a controller
     * can throw before the model is altered.
     */
    public CourseDetailModuleItemModel setModuleSummary(Pb_EfApiCommon.ClassV1ModuleSummary moduleSummary) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{moduleSummary}, this, changeQuickRedirect, false, 2659);
        if (proxy.isSupported) {
            return (CourseDetailModuleItemModel) proxy.result;
        }
        if (moduleSummary == null) {
            throw new IllegalArgumentException("moduleSummary cannot be null");
        }
        // Bit 0 is the one addTo checks for moduleSummary.
        this.requiredFlags.set(0);
        onMutation();
        this.moduleSummary = moduleSummary;
        return this;
    }

    public CourseDetailModuleItemModel setClassId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2660);
        if (proxy.isSupported) {
            return (CourseDetailModuleItemModel) proxy.result;
        }
        if (str == null) {
            throw new IllegalArgumentException("classId cannot be null");
        }
        // Bit 1 backs the classId check in addTo.
        this.requiredFlags.set(1);
        onMutation();
        this.classId = str;
        return this;
    }

    public CourseDetailModuleItemModel setPreState(@Nullable ModuleState preState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{preState}, this, changeQuickRedirect, false, 2661);
        if (proxy.isSupported) {
            return (CourseDetailModuleItemModel) proxy.result;
        }
        this.requiredFlags.set(2);
        onMutation();
        this.preState = preState;
        return this;
    }

    public CourseDetailModuleItemModel setPostState(@Nullable ModuleState postState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{postState}, this, changeQuickRedirect, false, 2662);
        if (proxy.isSupported) {
            return (CourseDetailModuleItemModel) proxy.result;
        }
        this.requiredFlags.set(3);
        onMutation();
        this.postState = postState;
        return this;
    }

    public CourseDetailModuleItemModel setIsRoundBackGround(boolean isRoundBackGround) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(isRoundBackGround ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2663);
        if (proxy.isSupported) {
            return (CourseDetailModuleItemModel) proxy.result;
        }
        this.requiredFlags.set(4);
        onMutation();
        this.isRoundBackGround = isRoundBackGround;
        return this;
    }

    public CourseDetailModuleItemModel setClickCallback(@Nullable Function1<? super Pb_EfApiCommon.ClassV1ModuleSummary, Unit> clickCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clickCallback}, this, changeQuickRedirect, false, 2664);
        if (proxy.isSupported) {
            return (CourseDetailModuleItemModel) proxy.result;
        }
        this.requiredFlags.set(5);
        onMutation();
        this.clickCallback = clickCallback;
        return this;
    }

    @Override
    public CourseDetailModuleItemModel id(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 2665);
        if (proxy.isSupported) {
            return (CourseDetailModuleItemModel) proxy.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public CourseDetailModuleItemModel id(@Nullable Number... ids) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 2666);
        if (proxy.isSupported) {
            return (CourseDetailModuleItemModel) proxy.result;
        }
        super.id(ids);
        return this;
    }

    @Override
    public CourseDetailModuleItemModel id(@Nullable CharSequence key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2668);
        if (proxy.isSupported) {
            return (CourseDetailModuleItemModel) proxy.result;
        }
        super.id(key);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.ef_coursedetail_item_module;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 2677);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof CourseDetailModuleItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CourseDetailModuleItemModel that = (CourseDetailModuleItemModel) o;
        if ((this.onModelBoundListener == null ? 1 : 0) != (that.onModelBoundListener == null ? 1 : 0)) {
            return false;
        }
        if ((this.onModelUnboundListener == null ? 1 : 0) != (that.onModelUnboundListener == null ? 1 : 0)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null ? 1 : 0) != (that.onModelVisibilityStateChangedListener == null ? 1 : 0)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null ? 1 : 0) != (that.onModelVisibilityChangedListener == null ? 1 : 0)) {
            return false;
        }
        Pb_EfApiCommon.ClassV1ModuleSummary classV1ModuleSummary = this.moduleSummary;
        if (classV1ModuleSummary != null ? !classV1ModuleSummary.equals(that.moduleSummary) : that.moduleSummary != null) {
            return false;
        }
        String st = this.classId;
        if (st != null ? !st.equals(that.classId) : that.classId != null) {
            return false;
        }
        ModuleState moduleState = this.preState;
        if (moduleState != null ? !moduleState.equals(that.preState) : that.preState != null) {
            return false;
        }
        ModuleState moduleState2 = this.postState;
        if (moduleState2 != null ? !moduleState2.equals(that.postState) : that.postState != null) {
            return false;
        }
        if (this.isRoundBackGround != that.isRoundBackGround) {
            return false;
        }
        if ((this.clickCallback == null ? 1 : 0) == (that.clickCallback == null ? 1 : 0)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2678);
        if (proxy.isSupported) {
            return ((Number) proxy.result).intValue();
        }
        int result = super.hashCode();
        int result2 = result;
        int i = 1;
        int result3 = (result2 * 31) + (this.onModelBoundListener != null ? 1 : 0);
        int result4 = (result3 * 31) + (this.onModelUnboundListener != null ? 1 : 0);
        int result5 = (result4 * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0);
        int result6 = (result5 * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0);
        Pb_EfApiCommon.ClassV1ModuleSummary classV1ModuleSummary = this.moduleSummary;
        int hashCode = (result6 * 31) + (classV1ModuleSummary != null ? classV1ModuleSummary.hashCode() : 0);
        String st = this.classId;
        int hashCode2 = (hashCode * 31) + (st != null ? st.hashCode() : 0);
        ModuleState moduleState = this.preState;
        int hashCode3 = (hashCode2 * 31) + (moduleState != null ? moduleState.hashCode() : 0);
        ModuleState moduleState2 = this.postState;
        int hashCode4 = (hashCode3 * 31) + (moduleState2 != null ? moduleState2.hashCode() : 0);
        boolean isRoundBackGround = this.isRoundBackGround;
        // The boolean adds 1 for true and 0 for false after the earlier sum is multiplied by 31.
        int result7 = (isRoundBackGround ? 1 : 0) + (hashCode4 * 31);
        if (this.clickCallback == null) {
            i = 0;
        }
        return (result7 * 31) + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2679);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("CourseDetailModuleItemModel_{moduleSummary_ClassV1ModuleSummary=");
        sb.append(this.moduleSummary);
        sb.append(", classId_String=");
        sb.append(this.classId);
        sb.append(", preState_ModuleState=");
        sb.append(this.preState);
        sb.append(", postState_ModuleState=");
        sb.append(this.postState);
        sb.append(", isRoundBackGround_Boolean=");
        sb.append(this.isRoundBackGround);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
