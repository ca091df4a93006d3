/*
 * Describes one full-width course card for an Epoxy list. Callers set an image URL, title,
 * subtitle and click callback through chained setters, then add the model to an EpoxyController.
 * On bind, the values go into CourseSimpleCardView, either all at once or, when Epoxy passes the
 * model that was previously bound to the same view, only the values that differ. equals and
 * hashCode cover every attribute plus whether each listener is present, and Epoxy's diffing and
 * debug checks rely on them, so setters must run before addTo. Each method whose body opens with a
 * PatchProxy.proxy check can be taken over by an installed Robust patch, and then its own body is
 * skipped.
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
import com.airbnb.epoxy.StringAttributeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.course.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for CourseSimpleCardView.
 * The image, title, subtitle can be set here.
 */
public class CourseSimpleCardModel extends EpoxyModel<CourseSimpleCardView> implements GeneratedModel<CourseSimpleCardView> {
    /**
     * Slot that the Robust runtime uses to redirect patched methods; every PatchProxy check in
     * this class passes it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional Epoxy lifecycle listeners; only their presence, not their identity, takes part in
     * equals and hashCode.
     */
    private OnModelBoundListener<CourseSimpleCardModel, CourseSimpleCardView> onModelBoundListener;
    private OnModelUnboundListener<CourseSimpleCardModel, CourseSimpleCardView> onModelUnboundListener;
    /**
     * Notified from handleVisibilityStateChanged with the visibility state.
     */
    private OnModelVisibilityStateChangedListener<CourseSimpleCardModel, CourseSimpleCardView> onModelVisibilityChangedListener;
    /**
     * Notified from handleVisibilityChanged with the visible percentages and pixel sizes.
     */
    private OnModelVisibilityChangedListener<CourseSimpleCardModel, CourseSimpleCardView> onVisibilityStateChangedListener;
    /**
     * One bit per attribute setter: 0 image URL, 1 title, 2 subtitle, 3 click listener; a setter
     * marks its bit each time it runs, even when given null.
     */
    private final BitSet attributesSet = new BitSet(4);
    private String imageUrl = null;
    /**
     * Holds text that is resolved against a Context at bind time; the constructor creates it once
     * and setTitle only replaces the value inside it.
     */
    private StringAttributeData title;
    private StringAttributeData subtitle;
    private Function1<? super View, Unit> clickListener;

    /**
     * Starts title and subtitle as empty wrappers rather than null fields, so bindView can call
     * toString on them before any setter has run.
     */
    public CourseSimpleCardModel() {
        this.title = new StringAttributeData((CharSequence) null);
        this.subtitle = new StringAttributeData((CharSequence) null);
        this.clickListener = null;
    }

    /**
     * Every id overload routes to a chained setter below, which returns this model typed as
     * CourseSimpleCardModel.
     */
    @Override
    public EpoxyModel<CourseSimpleCardView> id(@Nullable Number[] numbers) {
        return setIds(numbers);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseSimpleCardView view) {
        handleVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Epoxy calls this overload when it rebinds a view that held an earlier model, so that only
     * changed attributes are pushed.
     */
    @Override
    public void bind(CourseSimpleCardView view, EpoxyModel<?> previousModel) {
        bindWithPrevious(view, previousModel);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CourseSimpleCardView view) {
        handleVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public EpoxyModel<CourseSimpleCardView> id(@Nullable CharSequence charSequence) {
        return setIdString(charSequence);
    }

    @Override
    public EpoxyModel<CourseSimpleCardView> id(long id) {
        return setId(id);
    }

    @Override
    public void bind(CourseSimpleCardView view) {
        bindView(view);
    }

    @Override
    public void unbind(CourseSimpleCardView view) {
        unbindView(view);
    }

    /**
     * Adds the model to the controller, then addWithDebugValidation records its state so that
     * later debug checks can tell whether it was changed after being added.
     */
    @Override
    public void addTo(EpoxyController controller) {
        // When an installed patch handles this method, it returns here without adding the model.
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 1018).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before bind; under Epoxy's debug validation it throws if the model's hash differs from
     * the one recorded in addTo, and the position is included in the message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CourseSimpleCardView view, int position) {
        if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, changeQuickRedirect, false, 1019).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind: pushes every attribute to the view whatever the view showed before; title and
     * subtitle are resolved to text with the view's own Context.
     */
    public void bindView(CourseSimpleCardView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1020).isSupported) {
            return;
        }
        // Lets the base EpoxyModel do its bind work before the card's fields are applied.
        super.bind(view);
        view.setClick(this.clickListener);
        view.setTitle(this.title.toString(view.getContext()));
        view.setSubtitle(this.subtitle.toString(view.getContext()));
        view.setImage(this.imageUrl);
    }

    /**
     * Partial bind for a reused view. If the previous model is of another type, every attribute is
     * set; otherwise each attribute is compared with the previous value and set only on a change.
     * For example, a previous title "Math" and a new title "Math" leave setTitle uncalled, while a
     * subtitle change from "A" to "B" calls setSubtitle once.
     */
    public void bindWithPrevious(CourseSimpleCardView view, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 1021).isSupported) {
            return;
        } else if (!(previousModel instanceof CourseSimpleCardModel)) {
            bindView(view);
        } else {
            CourseSimpleCardModel that = (CourseSimpleCardModel) previousModel;
            super.bind(view);
            // The click listener is compared only by whether it is null, in the same way as equals
            // and hashCode.
            if ((this.clickListener == null) !=  (that.clickListener == null)) {
                view.setClick(this.clickListener);
            }

            if (this.title != null) {
                if (!this.title.equals(that.title)) {
                    view.setTitle(this.title.toString(view.getContext()));
                }
            } else if (that.title != null) {
                view.setTitle(this.title.toString(view.getContext()));
            }

            if (this.subtitle != null) {
                if (!this.subtitle.equals(that.subtitle)) {
                    view.setSubtitle(this.subtitle.toString(view.getContext()));
                }
            } else if (that.subtitle != null) {
                view.setSubtitle(this.subtitle.toString(view.getContext()));
            }

            // imageUrl may be null; a null URL that follows a non-null one still reaches setImage,
            // with null.
            if (this.imageUrl != null) {
                if (!this.imageUrl.equals(that.imageUrl)) {
                    view.setImage(this.imageUrl);
                }
            } else if (that.imageUrl != null) {
                view.setImage(this.imageUrl);
            }

        }
    }

    /**
     * Runs after bind: notifies the bound listener, then checks again that neither the bind nor
     * the listener altered the model since it was added.
     */
    @Override
    public void handlePostBind(CourseSimpleCardView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1022).isSupported) {
            return;
        } else {
            if (this.onModelBoundListener != null) {
                this.onModelBoundListener.onModelBound(this, view, position);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    /**
     * Clearing the click callback on unbind keeps the view from invoking this model's lambda after
     * it is recycled for another model.
     */
    public void unbindView(CourseSimpleCardView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1024).isSupported) {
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
     * The parameter named position carries the Epoxy visibility state and is passed unchanged to
     * both the listener and the base class.
     */
    public void handleVisibilityStateChanged(int position, CourseSimpleCardView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 1026).isSupported) {
            return;
        } else {
            if (this.onModelVisibilityChangedListener != null) {
                this.onModelVisibilityChangedListener.onVisibilityStateChanged(this, view, position);
            }
            super.onVisibilityStateChanged(position, view);
        }
    }

    public void handleVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseSimpleCardView view) {
        if (PatchProxy.proxy(new Object[]{percentVisibleHeight, percentVisibleWidth, new Integer(visibleHeight), new Integer(visibleWidth), view}, this, changeQuickRedirect, false, 1028).isSupported) {
            return;
        } else {
            if (this.onVisibilityStateChangedListener != null) {
                this.onVisibilityStateChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
            }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
        }
    }

    /**
     * Marks bit 0, then calls onMutation so that Epoxy's debug validation can throw if the model
     * was already added to a controller, then stores the URL, which may be null.
     */
    public CourseSimpleCardModel setImageUrl(String imageUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 1030);
        if (proxy.isSupported) {
            return (CourseSimpleCardModel) proxy.result;
        }
        this.attributesSet.set(0);
        this.onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Writes into the existing StringAttributeData instead of replacing it, so title stays
     * non-null after construction; null text is accepted.
     */
    public CourseSimpleCardModel setTitle(@Nullable CharSequence title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 1032);
        if (proxy.isSupported) {
            return (CourseSimpleCardModel) proxy.result;
        }
        this.onMutation();
        this.attributesSet.set(1);
        this.title.setValue(title);
        return this;
    }

    public CourseSimpleCardModel setSubtitle(@Nullable CharSequence subtitle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subtitle}, this, changeQuickRedirect, false, 1037);
        if (proxy.isSupported) {
            return (CourseSimpleCardModel) proxy.result;
        }
        this.onMutation();
        this.attributesSet.set(2);
        this.subtitle.setValue(subtitle);
        return this;
    }

    /**
     * Only the presence of the listener is compared later, so swapping one non-null lambda for
     * another changes neither equals nor hashCode.
     */
    public CourseSimpleCardModel setClickListener(Function1<? super View, Unit> clickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 1041);
        if (proxy.isSupported) {
            return (CourseSimpleCardModel) proxy.result;
        }
        this.attributesSet.set(3);
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * The id setters delegate to EpoxyModel.id and return this model, so they chain with the
     * attribute setters.
     */
    public CourseSimpleCardModel setId(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 1042);
        if (proxy.isSupported) {
            return (CourseSimpleCardModel) proxy.result;
        }
        super.id(id);
        return this;
    }

    /**
     * Epoxy hashes the numbers into a single long id; null is passed straight through.
     */
    public CourseSimpleCardModel setIds(@Nullable Number... numbers) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 1043);
        if (proxy.isSupported) {
            return (CourseSimpleCardModel) proxy.result;
        }
        super.id(numbers);
        return this;
    }

    public CourseSimpleCardModel setIdString(@Nullable CharSequence idString) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{idString}, this, changeQuickRedirect, false, 1045);
        if (proxy.isSupported) {
            return (CourseSimpleCardModel) proxy.result;
        }
        super.id(idString);
        return this;
    }

    /**
     * The layout that Epoxy inflates for this model when no other layout is set.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_course_simple_card;
    }

    /**
     * Two cards are equal when the base comparison passes, the same listeners are present or
     * absent, and the image URL, title and subtitle all match; Epoxy's diffing uses this to decide
     * whether a row needs rebinding.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 1054);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseSimpleCardModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CourseSimpleCardModel that = (CourseSimpleCardModel) o;
        if ((this.onModelBoundListener == null) !=  (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) !=  (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) !=  (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) !=  (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (!(this.imageUrl == null ? that.imageUrl == null : this.imageUrl.equals(that.imageUrl))) {
            return false;
        }
        if (!(this.title == null ? that.title == null : this.title.equals(that.title))) {
            return false;
        }
        if (!(this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))) {
            return false;
        }
        return (this.clickListener == null) ==  (that.clickListener == null);
    }

    /**
     * Folds the same fields as equals using the usual multiplier of 31; each listener adds 1 when
     * present and 0 when absent. For example, with everything else the same, setting a click
     * listener raises the result by exactly 1, because that term is folded in last.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1055);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Leaves the listeners out and appends the base EpoxyModel text.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1056);
        return proxy.isSupported ? (String) proxy.result : "CourseSimpleCardViewModel_{image_String=" + this.imageUrl + ", title_StringAttributeData=" + this.title + ", subtitle_StringAttributeData=" + this.subtitle + "}" + super.toString();
    }

    /**
     * Returning totalSpanCount makes the card fill a whole row; in a 2-column grid it spans both
     * columns.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
