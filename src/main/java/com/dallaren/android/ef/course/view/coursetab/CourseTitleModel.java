/*
 * Describes the course-tab title row for an Epoxy list. The row carries whether the course icon is
 * shown and a click callback, and pushes both into CourseTitleView when it is bound. The model can
 * be filled through the CourseTitleModelBuilder interface, whose setters forward to the *Chained
 * methods; the text given to setTitle becomes the model's Epoxy id and is never bound to the view.
 * Binding applies both attributes, or only those that changed when the model previously bound to
 * the same view is given, and equals and hashCode let Epoxy diff rows and catch changes made after
 * the model was added.
 */
package com.dallaren.android.ef.course.view.coursetab;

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
import com.dallaren.android.ef.course.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for CourseTitleView.
 * In this model, the icon visible can be set.
 */
public class CourseTitleModel extends EpoxyModel<CourseTitleView> implements GeneratedModel<CourseTitleView>, CourseTitleModelBuilder {
    /**
     * Slot that the Robust runtime uses to redirect patched methods; each PatchProxy check below
     * passes it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional Epoxy lifecycle listeners; equals and hashCode look only at whether each one is
     * set.
     */
    private OnModelBoundListener<CourseTitleModel, CourseTitleView> onModelBoundListener;
    private OnModelUnboundListener<CourseTitleModel, CourseTitleView> onModelUnboundListener;
    /**
     * Notified from handleVisibilityStateChanged.
     */
    private OnModelVisibilityStateChangedListener<CourseTitleModel, CourseTitleView> onModelVisibilityChangedListener;
    /**
     * Notified from handleVisibilityChanged with the visible percentages and pixel sizes.
     */
    private OnModelVisibilityChangedListener<CourseTitleModel, CourseTitleView> onVisibilityStateChangedListener;
    /**
     * Bit 0 is set by setCourseIconVisibleChained and bit 1 by setClickListenerChained, whatever
     * value they are given.
     */
    private final BitSet attributesSet = new BitSet(2);
    /**
     * Defaults to false, so a model built without setCourseIconVisible binds false to the view.
     */
    private boolean courseIconVisible = false;
    private Function1<? super View, Unit> clickListener = null;

    /**
     * Builder entry that sets the Epoxy id from the text through setTitleChained; no title is
     * shown.
     */
    @Override
    public CourseTitleModelBuilder setTitle(@Nullable CharSequence title) {
        return this.setTitleChained(title);
    }

    @Override
    public EpoxyModel<CourseTitleView> id(@Nullable Number[] numbers) {
        return setIds(numbers);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseTitleView view) {
        handleVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void bind(CourseTitleView view, EpoxyModel<?> previousModel) {
        bindWithPrevious(view, previousModel);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CourseTitleView view) {
        handleVisibilityStateChanged(visibilityState, view);
    }

    /**
     * This id overload also goes through setTitleChained, so it and setTitle set the same id from
     * the same text.
     */
    @Override
    public EpoxyModel<CourseTitleView> id(@Nullable CharSequence charSequence) {
        return setTitleChained(charSequence);
    }

    /**
     * Builder entry that forwards to setCourseIconVisibleChained.
     */
    @Override
    public CourseTitleModelBuilder setCourseIconVisible(boolean visible) {
        return setCourseIconVisibleChained(visible);
    }


    @Override
    public EpoxyModel<CourseTitleView> id(long id) {
        return setId(id);
    }

    @Override
    public void bind(CourseTitleView view) {
        bindView(view);
    }

    @Override
    public void unbind(CourseTitleView view) {
        unbindView(view);
    }

    /**
     * Builder entry that forwards to setClickListenerChained.
     */
    @Override
    public CourseTitleModelBuilder setClickListener(Function1 clickListener) {
        return setClickListenerChained(clickListener);
    }

    /**
     * Adds the model to the controller and records its state, so later debug checks can detect
     * changes made after this point.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 1062).isSupported) {
            return;
        } else {
            super.addTo(controller);
            addWithDebugValidation(controller);
        }
    }

    /**
     * Runs before bind; under Epoxy's debug validation it throws if the hash no longer matches the
     * one recorded in addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CourseTitleView view, int position) {
        if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, changeQuickRedirect, false, 1063).isSupported) {
            return;
        } else {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    /**
     * Full bind: sets the icon visibility and the click callback without comparing them against
     * any earlier state.
     */
    public void bindView(CourseTitleView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1064).isSupported) {
            return;
        } else {
            super.bind(view);
            view.setCourseIconVisible(this.courseIconVisible);
            view.setClick(this.clickListener);
        }
    }

    /**
     * Partial bind for a reused view. A previous model of another type gets a full bind; otherwise
     * only the attributes that differ are pushed. For example, a previous model with the icon
     * hidden and a new one with it shown lead to one setCourseIconVisible(true) call, while two
     * models that both show it leave the view alone.
     */
    public void bindWithPrevious(CourseTitleView view, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 1065).isSupported) {
            return;
        } else if (!(previousModel instanceof CourseTitleModel)) {
            this.bindView(view);
        } else {
            CourseTitleModel that = (CourseTitleModel)previousModel;
            super.bind(view);
            if (this.courseIconVisible != that.courseIconVisible) {
                view.setCourseIconVisible(this.courseIconVisible);
            }

            // The click listener is compared only by whether it is null, matching equals and
            // hashCode.
            if ((this.clickListener == null) !=  (that.clickListener == null)) {
                view.setClick(this.clickListener);
            }

        }
    }

    /**
     * Runs after bind: notifies the bound listener, then checks that neither the bind nor the
     * listener changed the model.
     */
    @Override
    public void handlePostBind(CourseTitleView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1066).isSupported) {
            return;
        } else {
            if (this.onModelBoundListener != null) {
                this.onModelBoundListener.onModelBound(this, view, position);
            }

            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    /**
     * Unbinding clears the click callback so the recycled view cannot call back into this model.
     */
    public void unbindView(CourseTitleView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1068).isSupported) {
            return;
        } else {
            super.unbind(view);
            if (this.onModelUnboundListener != null) {
                this.onModelUnboundListener.onModelUnbound(this, view);
            }

            view.setClick((Function1) null);
        }
    }

    /**
     * The parameter named position carries the Epoxy visibility state, passed unchanged to the
     * listener and the base class.
     */
    public void handleVisibilityStateChanged(int position, CourseTitleView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 1070).isSupported) {
            return;
        } else {
            if (this.onModelVisibilityChangedListener != null) {
                this.onModelVisibilityChangedListener.onVisibilityStateChanged(this, view, position);
            }

            super.onVisibilityStateChanged(position, view);
        }
    }

    /**
     * Notifies the listener before the base class with the same four measurements.
     */
    public void handleVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseTitleView view) {
        if (PatchProxy.proxy(new Object[]{percentVisibleHeight, percentVisibleWidth, new Integer(visibleHeight), new Integer(visibleWidth), view}, this, changeQuickRedirect, false, 1072).isSupported) {
            return;
        } else {
            if (this.onVisibilityStateChangedListener != null) {
                this.onVisibilityStateChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
            }

            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
        }
    }

    /**
     * Robust receives its arguments as objects, so the boolean travels as a Byte of 1 or 0; the
     * setter then marks bit 0, calls onMutation for Epoxy's debug validation, and stores the
     * value.
     */
    public CourseTitleModel setCourseIconVisibleChained(boolean visible) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1074);
        if (proxy.isSupported) {
            return (CourseTitleModel) proxy.result;
        } else {
            this.attributesSet.set(0);
            this.onMutation();
            this.courseIconVisible = visible;
            return this;
        }
    }

    /**
     * Marks bit 1, calls onMutation, and stores the callback; null is accepted and binds a null
     * click to the view.
     */
    public CourseTitleModel setClickListenerChained(Function1<? super View, Unit> clickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 1075);
        if (proxy.isSupported) {
            return (CourseTitleModel) proxy.result;
        } else {
            this.attributesSet.set(1);
            this.onMutation();
            this.clickListener = clickListener;
            return this;
        }
    }

    /**
     * The id setters delegate to EpoxyModel.id and return this model for chaining.
     */
    public CourseTitleModel setId(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 1076);
        if (proxy.isSupported) {
            return (CourseTitleModel) proxy.result;
        } else {
            super.id(id);
            return this;
        }
    }

    /**
     * Epoxy hashes the numbers into a single long id.
     */
    public CourseTitleModel setIds(@Nullable Number... numbers) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 1077);
        if (proxy.isSupported) {
            return (CourseTitleModel) proxy.result;
        } else {
            super.id(numbers);
            return this;
        }
    }

    /**
     * Uses the title text as the Epoxy id, so two models given the same text share an id in
     * Epoxy's diffing.
     */
    public CourseTitleModel setTitleChained(@Nullable CharSequence title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 1079);
        if (proxy.isSupported) {
            return (CourseTitleModel) proxy.result;
        } else {
            super.id(title);
            return this;
        }
    }

    /**
     * The layout that Epoxy inflates for this row when no other layout is set.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.layout_course_tab_title_view;
    }

    /**
     * Equal when the base comparison passes, the same listeners are present, and courseIconVisible
     * and the presence of a click listener match.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 1088);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof CourseTitleModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CourseTitleModel that = (CourseTitleModel)o;
            if ((this.onModelBoundListener == null) !=  (that.onModelBoundListener == null)) {
                return false;
            } else if ((this.onModelUnboundListener == null) !=  (that.onModelUnboundListener == null)) {
                return false;
            } else if ((this.onModelVisibilityChangedListener == null) !=  (that.onModelVisibilityChangedListener == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener == null) !=  (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if (this.courseIconVisible!=  that.courseIconVisible) {
                return false;
            } else {
                return (this.clickListener == null) ==  (that.clickListener == null);
            }
        }
    }

    /**
     * Folds the same fields as equals with a multiplier of 31. For example, with a base hash of 0,
     * no listeners, the icon visible and no click listener, the steps give 0, 0, 0, 0, then 31·0+1
     * = 1, then 31·1+0 = 31.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1089);
        if (proxy.isSupported) {
            return (int) proxy.result;
        } else {
            int result = super.hashCode();
            result = 31 * result + (this.onModelBoundListener != null ? 1 : 0);
            result = 31 * result + (this.onModelUnboundListener != null ? 1 : 0);
            result = 31 * result + (this.onModelVisibilityChangedListener != null ? 1 : 0);
            result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
            result = 31 * result + (this.courseIconVisible ? 1 : 0);
            result = 31 * result + (this.clickListener != null ? 1 : 0);
            return result;
        }
    }

    /**
     * Includes only courseIconVisible and the base EpoxyModel text.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1090);
        return proxy.isSupported ? (String) proxy.result : "CourseTitleViewModel_{courseIconVisible_Boolean=" + this.courseIconVisible + "}" + super.toString();
    }

    /**
     * Returning totalSpanCount makes the title fill a whole row in a grid.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
