/*
 * An Epoxy model that carries a ClassV1ModuleSummary and a click callback onto a
 * CourseDetailExpandItem inflated from the ef_coursedetail_item_expand layout. Setters call
 * onMutation and mark a bit for each required field, and addTo then insists the module summary was
 * set. Binding copies the summary and callback onto the view, or, given a previous model of this
 * type, only what changed; handlePostBind then fires the bound listener, revalidates, and calls
 * useProps. Every method but getSpanSize and getDefaultLayout first asks PatchProxy and, when it
 * reports the call as supported, returns that result instead of running its body.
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
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleSummary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.coursedetail.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CourseDetailExpandItemModel extends EpoxyModel<CourseDetailExpandItem> implements GeneratedModel<CourseDetailExpandItem>, CourseDetailExpandItemBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four listener fields take part in equals and hashCode only through whether each is null.
     */
    private OnModelBoundListener<CourseDetailExpandItemModel, CourseDetailExpandItem> onBindListener;
    private OnModelUnboundListener<CourseDetailExpandItemModel, CourseDetailExpandItem> onUnbindListener;
    private OnModelVisibilityStateChangedListener<CourseDetailExpandItemModel, CourseDetailExpandItem> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CourseDetailExpandItemModel, CourseDetailExpandItem> visibilityChangedListener;
    private ClassV1ModuleSummary moduleSummary = null;
    private Function1<? super ClassV1ModuleSummary, Unit> clickListener = null;
    /**
     * Bit 0 records that moduleSummary was set and bit 1 that clickListener was set; only bit 0 is
     * checked, in addTo.
     */
    private final BitSet requiredFieldsSet = new BitSet(2);

    /**
     * Returns the first argument, which Epoxy passes as the total span count, so the item fills a
     * whole row.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required-field check runs after super.addTo and the debug validation, so a model
        // missing its summary throws only after it has been handed to the controller.
        if (!PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 2516).isSupported) {
            super.addTo(controller);
            addWithDebugValidation(controller);
            if (!this.requiredFieldsSet.get(0)) {
                throw new IllegalStateException("A value is required for moduleSummary");
            }
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CourseDetailExpandItem courseDetailExpandItem, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, courseDetailExpandItem, new Integer(i)}, this, changeQuickRedirect, false, 2517).isSupported) {
            return;
        }
        // Compares the state captured when the model was added with its current state; the
        // position is passed along for the error message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(CourseDetailExpandItem courseDetailExpandItem) {
        if (!PatchProxy.proxy(new Object[]{courseDetailExpandItem}, this, changeQuickRedirect, false, 2518).isSupported) {
            super.bind(courseDetailExpandItem);
            // The summary is written straight into the view's field and the callback installed as
            // is, even when it is null.
            courseDetailExpandItem.moduleSummary = this.moduleSummary;
            courseDetailExpandItem.clickCallback(this.clickListener);
        }
    }

    @Override
    public void bind(CourseDetailExpandItem courseDetailExpandItem, EpoxyModel previousModel) {
        if (!PatchProxy.proxy(new Object[]{courseDetailExpandItem, previousModel}, this, changeQuickRedirect, false, 2519).isSupported) {
            // Without an earlier model of this exact type there is nothing to diff against, so a
            // full bind is done.
            if (!(previousModel instanceof CourseDetailExpandItemModel)) {
                bind(courseDetailExpandItem);
                return;
            }
            CourseDetailExpandItemModel courseDetailExpandItemModel = (CourseDetailExpandItemModel) previousModel;
            super.bind(courseDetailExpandItem);
            ClassV1ModuleSummary classV1ModuleSummary = this.moduleSummary;
            // Reassigns the summary only when equals says it differs, with two nulls counting as
            // equal; e.g. previous null and current non-null takes this branch.
            if (classV1ModuleSummary != null ? !classV1ModuleSummary.equals(courseDetailExpandItemModel.moduleSummary) : courseDetailExpandItemModel.moduleSummary != null) {
                courseDetailExpandItem.moduleSummary = this.moduleSummary;
            }
            // The callback is reinstalled only when exactly one of the two listeners is null; two
            // different non-null listeners count as unchanged, so the view keeps the callback it
            // already has.
            if ((this.clickListener == null) != (courseDetailExpandItemModel.clickListener == null)) {
                courseDetailExpandItem.clickCallback(this.clickListener);
            }
        }
    }

    @Override
    public void handlePostBind(CourseDetailExpandItem courseDetailExpandItem, int i) {
        if (PatchProxy.proxy(new Object[]{courseDetailExpandItem, new Integer(i)}, this, changeQuickRedirect, false, 2520).isSupported) {
            return;
        }
        // The bound listener runs before the second validation, so a listener that changes the
        // model is caught before useProps applies the props.
        OnModelBoundListener<CourseDetailExpandItemModel, CourseDetailExpandItem> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, courseDetailExpandItem, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        courseDetailExpandItem.useProps();
    }

    @Override
    public CourseDetailExpandItemModel setModuleSummary(ClassV1ModuleSummary classV1ModuleSummary) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classV1ModuleSummary}, this, changeQuickRedirect, false, 2528);
        if (!result.isSupported) {
            // Null is rejected with IllegalArgumentException before any state changes, leaving bit
            // 0 clear.
            if (classV1ModuleSummary != null) {
                // onMutation runs before the field is written, so changing a model already added
                // to a controller fails there rather than altering it.
                this.requiredFieldsSet.set(0);
                onMutation();
                this.moduleSummary = classV1ModuleSummary;
                return this;
            }
            throw new IllegalArgumentException("moduleSummary cannot be null");
        }
        return (CourseDetailExpandItemModel) result.result;
    }

    @Override
    public CourseDetailExpandItemModel setClickListener(Function1<? super ClassV1ModuleSummary, Unit> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 2529);
        if (result.isSupported) {
            return (CourseDetailExpandItemModel) result.result;
        }
        // Unlike the summary setter, null is accepted and bit 1 is set even for null.
        this.requiredFieldsSet.set(1);
        onMutation();
        this.clickListener = listener;
        return this;
    }

    /**
     * Each id overload only delegates to EpoxyModel and returns this typed as the subclass for
     * chaining.
     */
    @Override
    public CourseDetailExpandItemModel id(long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 2530);
        if (result.isSupported) {
            return (CourseDetailExpandItemModel) result.result;
        }
        super.id(j);
        return this;
    }

    @Override
    public CourseDetailExpandItemModel id(@Nullable Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 2531);
        if (result.isSupported) {
            return (CourseDetailExpandItemModel) result.result;
        }
        super.id(ids);
        return this;
    }

    @Override
    public CourseDetailExpandItemModel id(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 2533);
        if (result.isSupported) {
            return (CourseDetailExpandItemModel) result.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.ef_coursedetail_item_expand;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, CourseDetailExpandItem courseDetailExpandItem) {
        // The model's own visibility listener is notified before the superclass hook.
        if (!PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), courseDetailExpandItem}, this, changeQuickRedirect, false, 2526).isSupported) {
            OnModelVisibilityChangedListener<CourseDetailExpandItemModel, CourseDetailExpandItem> listener = this.visibilityChangedListener;
            if (listener != null) {
                listener.onVisibilityChanged(this, courseDetailExpandItem, f, f2, i, i2);
            }
            super.onVisibilityChanged(f, f2, i, i2, courseDetailExpandItem);
        }
    }

    @Override
    public void onVisibilityStateChanged(int i, CourseDetailExpandItem courseDetailExpandItem) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), courseDetailExpandItem}, this, changeQuickRedirect, false, 2524).isSupported) {
            // The state listener set through setVisibilityStateChangedListener is notified first,
            // then the superclass hook.
            OnModelVisibilityStateChangedListener<CourseDetailExpandItemModel, CourseDetailExpandItem> listener = this.visibilityStateChangedListener;
            if (listener != null) {
                listener.onVisibilityStateChanged(this, courseDetailExpandItem, i);
            }
            super.onVisibilityStateChanged(i, courseDetailExpandItem);
        }
    }

    @Override
    public void unbind(CourseDetailExpandItem courseDetailExpandItem) {
        if (!PatchProxy.proxy(new Object[]{courseDetailExpandItem}, this, changeQuickRedirect, false, 2522).isSupported) {
            // After the unbind listener runs, the click callback is cleared so the recycled view
            // keeps no callback from this model.
            super.unbind(courseDetailExpandItem);
            OnModelUnboundListener<CourseDetailExpandItemModel, CourseDetailExpandItem> listener = this.onUnbindListener;
            if (listener != null) {
                listener.onModelUnbound(this, courseDetailExpandItem);
            }
            courseDetailExpandItem.clickCallback(null);
        }
    }

    @Override
    public CourseDetailExpandItemModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<CourseDetailExpandItemModel, CourseDetailExpandItem> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 2525);
        if (result.isSupported) {
            return (CourseDetailExpandItemModel) result.result;
        }
        // This listener has no required bit; only onMutation guards the change.
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2542);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof CourseDetailExpandItemModel)) {
                return false;
            }
            // The base model state must match before this model's own fields are compared.
            if (!super.equals(obj)) {
                return false;
            }
            CourseDetailExpandItemModel courseDetailExpandItemModel = (CourseDetailExpandItemModel) obj;
            if ((this.onBindListener == null) != (courseDetailExpandItemModel.onBindListener == null)) {
                return false;
            }
            if ((this.onUnbindListener == null) != (courseDetailExpandItemModel.onUnbindListener == null)) {
                return false;
            }
            if ((this.visibilityStateChangedListener == null) != (courseDetailExpandItemModel.visibilityStateChangedListener == null)) {
                return false;
            }
            if ((this.visibilityChangedListener == null) != (courseDetailExpandItemModel.visibilityChangedListener == null)) {
                return false;
            }
            // The summary is compared by equals, with two nulls counting as equal.
            ClassV1ModuleSummary classV1ModuleSummary = this.moduleSummary;
            if (classV1ModuleSummary != null) {
                if (!classV1ModuleSummary.equals(courseDetailExpandItemModel.moduleSummary)) {
                    return false;
                }
            } else if (courseDetailExpandItemModel.moduleSummary != null) {
                return false;
            }
            // The click listener, like the listeners above, counts only by whether it is null.
            if ((this.clickListener == null) == (courseDetailExpandItemModel.clickListener == null)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2543);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each listener adds 1 or 0 and the whole is folded with factor 31, matching equals, which
        // compares only nullness; e.g. super hash 1 and only clickListener set gives 31^6 + 1 =
        // 887503682.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        ClassV1ModuleSummary classV1ModuleSummary = this.moduleSummary;
        // A null summary adds 0, in line with equals treating two null summaries as equal.
        int hashCode2 = (hashCode + (classV1ModuleSummary != null ? classV1ModuleSummary.hashCode() : 0)) * 31;
        if (this.clickListener != null) {
            i = 1;
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2544);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the summary is printed, followed by the superclass string.
        return "CourseDetailExpandItemModel_{moduleSummary_ClassV1ModuleSummary=" + this.moduleSummary + "}" + super.toString();
    }
}
