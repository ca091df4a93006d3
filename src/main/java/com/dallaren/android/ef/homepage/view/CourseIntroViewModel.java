/*
 * Binds two click callbacks onto a CourseIntroView shown with the
 * layout_homepage_course_introduction layout, and makes the item span the full grid row. Each
 * method first offers its call to PatchProxy and, when the result reports isSupported, returns
 * that result instead of running its own body. The setters flag the attribute in a BitSet and call
 * onMutation before storing the callback. Epoxy then calls addTo, handlePreBind, bind,
 * handlePostBind and finally unbind in that order. equals and hashCode, which Epoxy's diffing
 * relies on, look only at whether each callback and listener is null.
 */
package com.dallaren.android.ef.homepage.view;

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
import com.dallaren.android.ef.homepage.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CourseIntroViewModel extends EpoxyModel<CourseIntroView>
        implements GeneratedModel<CourseIntroView>, CourseIntroViewModelBuilder {
    // Robust hotfix hook: a loaded patch may take over any method below.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional lifecycle listeners, invoked from handlePostBind, unbind and the two visibility
     * callbacks when they are non-null; they also count toward equals and hashCode by presence.
     */
    private OnModelBoundListener<CourseIntroViewModel, CourseIntroView> onBindListener;
    private OnModelUnboundListener<CourseIntroViewModel, CourseIntroView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<CourseIntroViewModel, CourseIntroView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CourseIntroViewModel, CourseIntroView> onVisibilityChangedListener;
    /**
     * Bit 0 records a clickIntro call and bit 1 a clickFeature call; a bit is set even when the
     * value passed is null.
     */
    private final BitSet assignedAttributes = new BitSet(2);
    /**
     * A null callback means the view gets no handler for that click; bind still passes the null
     * through to the view.
     */
    private Function1<? super View, Unit> clickIntro = null;
    private Function1<? super View, Unit> clickFeature = null;

    /**
     * Builder entry points delegate to the typed setters, so they also pass through the patch hook
     * and run the mutation check.
     */
    @Override
    public CourseIntroViewModelBuilder setIds(@Nullable Number[] numbers) {
        return setNumberIds(numbers);
    }

    @Override
    public CourseIntroViewModelBuilder clickIntro(Function1 function) {
        return setClickIntro(function);
    }

    @Override
    public CourseIntroViewModelBuilder clickFeature(Function1 function) {
        return setClickFeature(function);
    }

    /**
     * The id overloads route through setLongId, setNumberIds and setStringId so they return this
     * concrete model rather than a bare EpoxyModel.
     */
    @Override
    public EpoxyModel<CourseIntroView> id(@Nullable Number[] numbers) {
        return setNumberIds(numbers);
    }

    @Override
    public EpoxyModel<CourseIntroView> id(@Nullable CharSequence sequence) {
        return setStringId(sequence);
    }

    @Override
    public EpoxyModel<CourseIntroView> id(long id) {
        return setLongId(id);
    }

    /**
     * super.addTo registers the model with the controller; addWithDebugValidation then records its
     * state so later changes can be detected by validateStateHasNotChangedSinceAdded.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 4758).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Called before bind; it fails if a setter changed the model after addTo, because the diff
     * already computed for it would be stale.
     */
    public void handlePreBind(EpoxyViewHolder holder, CourseIntroView view, int position) {
        if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, changeQuickRedirect, false, 4759).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(CourseIntroView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4760).isSupported) {
            return;
        }
        super.bind(view);
        view.setClickFeature(clickFeature);
        view.setClickIntro(clickIntro);
    }

    @Override
    public void bind(CourseIntroView view, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 4761).isSupported) {
            return;
        }
        if (!(previousModel instanceof CourseIntroViewModel)) {
            bind(view);
            return;
        }
        CourseIntroViewModel other = (CourseIntroViewModel) previousModel;
        super.bind(view);
        // Click callbacks are compared by presence only, not by identity.
        if ((clickFeature == null) != (other.clickFeature == null)) {
            view.setClickFeature(clickFeature);
        }
        if ((clickIntro == null) != (other.clickIntro == null)) {
            view.setClickIntro(clickIntro);
        }
    }

    /**
     * The bound listener runs before the validation, so a listener that calls a setter on this
     * model makes the check that follows fail.
     */
    public void handlePostBind(CourseIntroView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 4762).isSupported) {
            return;
        }
        OnModelBoundListener<CourseIntroViewModel, CourseIntroView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The view receives null for both callbacks after the unbound listener runs, so a detached or
     * recycled view cannot fire this model's handlers.
     */
    @Override
    public void unbind(CourseIntroView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4764).isSupported) {
            return;
        }
        super.unbind(view);
        OnModelUnboundListener<CourseIntroViewModel, CourseIntroView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        view.setClickIntro(null);
        view.setClickFeature(null);
    }

    /**
     * The listener is notified first and the base class second; the visibility change below keeps
     * the same order.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CourseIntroView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 4766).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<CourseIntroViewModel, CourseIntroView> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            CourseIntroView view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth),
                new Integer(visibleHeight), new Integer(visibleWidth), view}, this, changeQuickRedirect, false, 4768).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<CourseIntroViewModel, CourseIntroView> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * onMutation runs before the field is written, so a model that is already added fails its
     * check before its state changes; it returns this for chaining.
     */
    public CourseIntroViewModel setClickIntro(Function1<? super View, Unit> clickIntro) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clickIntro}, this, changeQuickRedirect, false, 4770);
        if (result.isSupported) {
            return (CourseIntroViewModel) result.result;
        }
        assignedAttributes.set(0);
        onMutation();
        this.clickIntro = clickIntro;
        return this;
    }

    public CourseIntroViewModel setClickFeature(Function1<? super View, Unit> clickFeature) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clickFeature}, this, changeQuickRedirect, false, 4771);
        if (result.isSupported) {
            return (CourseIntroViewModel) result.result;
        }
        assignedAttributes.set(1);
        onMutation();
        this.clickFeature = clickFeature;
        return this;
    }

    /**
     * Wraps EpoxyModel.id(long) only so the return type is this model; the other id setters wrap
     * the Number and CharSequence overloads the same way.
     */
    public CourseIntroViewModel setLongId(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 4772);
        if (result.isSupported) {
            return (CourseIntroViewModel) result.result;
        }
        super.id(id);
        return this;
    }

    public CourseIntroViewModel setNumberIds(@Nullable Number... numbers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 4773);
        if (result.isSupported) {
            return (CourseIntroViewModel) result.result;
        }
        super.id(numbers);
        return this;
    }

    public CourseIntroViewModel setStringId(@Nullable CharSequence sequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sequence}, this, changeQuickRedirect, false, 4775);
        if (result.isSupported) {
            return (CourseIntroViewModel) result.result;
        }
        super.id(sequence);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.layout_homepage_course_introduction;
    }

    /**
     * Two models with different non-null clickIntro lambdas and equal base state compare equal
     * here, so diffing treats the item as unchanged.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4784);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CourseIntroViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CourseIntroViewModel other = (CourseIntroViewModel) obj;
        if ((onBindListener == null) != (other.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (other.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (other.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (other.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((clickIntro == null) != (other.clickIntro == null)) {
            return false;
        }
        return (clickFeature == null) == (other.clickFeature == null);
    }

    /**
     * Each listener and callback adds 0 or 1 before the next multiply by 31, in int arithmetic
     * that wraps on overflow. With base hash h, no listeners and both callbacks set, the result is
     * h*31^6 + 31 + 1, that is h*887503681 + 32.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4785);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return (((((super.hashCode() * 31 + (onBindListener != null ? 1 : 0)) * 31 + (onUnbindListener != null ? 1 : 0)) * 31
                + (onVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (onVisibilityChangedListener != null ? 1 : 0)) * 31
                + (clickIntro != null ? 1 : 0)) * 31
                + (clickFeature != null ? 1 : 0);
    }

    /**
     * No attribute values are printed, since neither callback has a meaningful text form.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4786);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CourseIntroViewModel_{}" + super.toString();
    }

    /**
     * Returning the whole span count makes the item fill its row in a grid layout, whatever the
     * position or item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
