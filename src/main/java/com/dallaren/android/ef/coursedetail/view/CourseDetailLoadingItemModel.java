/*
 * Builds an Epoxy list model that pushes a PreloadState and an optional no-argument callback onto
 * a CourseDetailLoadingItem view. Setters record which values were given in a bit set and call
 * onMutation before storing them. addTo then requires that the state was set, the two bind
 * variants copy values onto the view, and unbind clears the callback. Before running its own body,
 * each proxied method asks PatchProxy with the shared static changeQuickRedirect; when the answer
 * is supported, the method returns that result instead.
 */
package com.dallaren.android.ef.coursedetail.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.coursedetail.R;
import com.dallaren.android.ef.coursedetail.viewmodule.PreloadState;

import java.util.BitSet;

public class CourseDetailLoadingItemModel extends EpoxyModel<CourseDetailLoadingItem> implements GeneratedModel<CourseDetailLoadingItem>, CourseDetailPreloadBuilder {
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnModelBoundListener<CourseDetailLoadingItemModel, CourseDetailLoadingItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CourseDetailLoadingItemModel, CourseDetailLoadingItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CourseDetailLoadingItemModel, CourseDetailLoadingItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * These two listener fields have crossed names: this one is typed
     * OnModelVisibilityChangedListener, and onVisibilityChanged reads it, while the field above
     * serves onVisibilityStateChanged.
     */
    private OnModelVisibilityChangedListener<CourseDetailLoadingItemModel, CourseDetailLoadingItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that downloadState was set and bit 1 that a callback was set; only bit 0 is
     * checked, in addTo.
     */
    private final BitSet assignedFlags = new BitSet(2);
    private PreloadState downloadState;
    private kotlin.jvm.functions.Function0<kotlin.Unit> clickCallback;

    public CourseDetailLoadingItemModel() {
        this.clickCallback = (kotlin.jvm.functions.Function0) null;
    }

    @Override
    public CourseDetailPreloadBuilder setPreloadState(PreloadState preloadState) {
        // Delegates to downloadState2, so a null state throws here as well.
        return downloadState2(preloadState);
    }

    @Override
    public CourseDetailPreloadBuilder setTitleText(@Nullable CharSequence charSequence) {
        // The text is used only as the model id; bind never passes it to the view.
        return id(charSequence);
    }

    public CourseDetailPreloadBuilder clickCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        // Delegates to setOnRetryListener, which accepts null.
        return setOnRetryListener(callback);
    }

    public CourseDetailLoadingItemModel j(long value) {
        return id(value);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // On the non-proxied path, the model is handed to the controller first and only then
        // checked, so a missing downloadState throws after addTo has already run.
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 2608).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for downloadState");
        }
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CourseDetailLoadingItem courseDetailLoadingItem, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, courseDetailLoadingItem, new Integer(i)}, this, changeQuickRedirect, false, 2609).isSupported) {
            return;
        }
        // Epoxy compares the model's current state with what it recorded when the model was added;
        // the position i goes into the error message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(CourseDetailLoadingItem courseDetailLoadingItem) {
        if (PatchProxy.proxy(new Object[]{courseDetailLoadingItem}, this, changeQuickRedirect, false, 2610).isSupported) {
            return;
        }
        super.bind(courseDetailLoadingItem);
        // Assigns the view's field directly, but goes through the view's clickCallback method for
        // the callback.
        courseDetailLoadingItem.downloadState = this.downloadState;
        courseDetailLoadingItem.clickCallback(this.clickCallback);
    }

    @Override
    public void bind(CourseDetailLoadingItem courseDetailLoadingItem, EpoxyModel<?> previouslyBoundModel) {
        if (PatchProxy.proxy(new Object[]{courseDetailLoadingItem, previouslyBoundModel}, this, changeQuickRedirect, false, 2611).isSupported) {
            return;
        }
        // When the previous model is of another type, nothing can be compared, so the full bind
        // runs.
        if (!(previouslyBoundModel instanceof CourseDetailLoadingItemModel)) {
            bind(courseDetailLoadingItem);
            return;
        }
        CourseDetailLoadingItemModel courseDetailLoadingItemModel = (CourseDetailLoadingItemModel) previouslyBoundModel;
        super.bind(courseDetailLoadingItem);
        // The state is written to the view only when it differs by equals: an equal state leaves
        // the view untouched, while a change from null to a value, or the reverse, writes it.
        PreloadState preloadState = this.downloadState;
        if (preloadState == null) {
            if (courseDetailLoadingItemModel.downloadState != null) {
                courseDetailLoadingItem.downloadState = this.downloadState;
            }
        } else if (!preloadState.equals(courseDetailLoadingItemModel.downloadState)) {
            courseDetailLoadingItem.downloadState = this.downloadState;
        }
        // Callbacks are compared only by whether they are null, so replacing one non-null callback
        // with another does not reach the view here.
        if ((this.clickCallback == null) != (courseDetailLoadingItemModel.clickCallback == null)) {
            courseDetailLoadingItem.clickCallback(this.clickCallback);
        }
    }

    public void handlePostBind(CourseDetailLoadingItem courseDetailLoadingItem, int i) {
        if (PatchProxy.proxy(new Object[]{courseDetailLoadingItem, new Integer(i)}, this, changeQuickRedirect, false, 2612).isSupported) {
            return;
        }
        OnModelBoundListener<CourseDetailLoadingItemModel, CourseDetailLoadingItem> listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, courseDetailLoadingItem, i);
        }
        // Checks again after the listener has run, so a listener that changes the model is
        // reported; useProps is then called on the view once its properties are set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        courseDetailLoadingItem.useProps();
    }

    @Override
    public void unbind(CourseDetailLoadingItem courseDetailLoadingItem) {
        if (PatchProxy.proxy(new Object[]{courseDetailLoadingItem}, this, changeQuickRedirect, false, 2614).isSupported) {
            return;
        }
        super.unbind(courseDetailLoadingItem);
        OnModelUnboundListener<CourseDetailLoadingItemModel, CourseDetailLoadingItem> listener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, courseDetailLoadingItem);
        }
        // Clears the callback so that an unbound view no longer holds this model's function.
        courseDetailLoadingItem.clickCallback((kotlin.jvm.functions.Function0<kotlin.Unit>) null);
    }

    @Override
    public void onVisibilityStateChanged(int i, CourseDetailLoadingItem courseDetailLoadingItem) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), courseDetailLoadingItem}, this, changeQuickRedirect, false, 2616).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<CourseDetailLoadingItemModel, CourseDetailLoadingItem> listener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, courseDetailLoadingItem, i);
        }
        super.onVisibilityStateChanged(i, courseDetailLoadingItem);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, CourseDetailLoadingItem courseDetailLoadingItem) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), courseDetailLoadingItem}, this, changeQuickRedirect, false, 2618).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<CourseDetailLoadingItemModel, CourseDetailLoadingItem> listener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, courseDetailLoadingItem, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, courseDetailLoadingItem);
    }

    public CourseDetailLoadingItemModel downloadState2(PreloadState preloadState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{preloadState}, this, changeQuickRedirect, false, 2620);
        if (proxy.isSupported) {
            return (CourseDetailLoadingItemModel) proxy.result;
        }
        if (preloadState != null) {
            this.assignedFlags.set(0);
            // onMutation runs before the assignment, so if Epoxy rejects the change, the old state
            // stays in place.
            onMutation();
            this.downloadState = preloadState;
            return this;
        }
        // A null state is rejected outright, so bit 0 can only be set together with a non-null
        // value.
        throw new IllegalArgumentException("downloadState cannot be null");
    }

    public CourseDetailLoadingItemModel setOnRetryListener(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 2621);
        if (proxy.isSupported) {
            return (CourseDetailLoadingItemModel) proxy.result;
        }
        // Bit 1 is set even when the callback is null.
        this.assignedFlags.set(1);
        onMutation();
        this.clickCallback = callback;
        return this;
    }

    public CourseDetailLoadingItemModel id(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 2622);
        if (proxy.isSupported) {
            return (CourseDetailLoadingItemModel) proxy.result;
        }
        super.id(j);
        return this;
    }

    public CourseDetailLoadingItemModel id(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 2623);
        if (proxy.isSupported) {
            return (CourseDetailLoadingItemModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    public CourseDetailLoadingItemModel id(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 2625);
        if (proxy.isSupported) {
            return (CourseDetailLoadingItemModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the item unless a different layout is set on the model.
        return R.layout.ef_coursedetail_item_loading;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2634);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseDetailLoadingItemModel)) {
            return false;
        }
        // super.equals compares the base Epoxy fields before this class compares its own.
        if (!super.equals(obj)) {
            return false;
        }
        CourseDetailLoadingItemModel courseDetailLoadingItemModel = (CourseDetailLoadingItemModel) obj;
        // Listeners and the callback are compared only by whether they are null, so two models
        // with equal states and different non-null callbacks are equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (courseDetailLoadingItemModel.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (courseDetailLoadingItemModel.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (courseDetailLoadingItemModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (courseDetailLoadingItemModel.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        PreloadState preloadState = this.downloadState;
        if (preloadState == null ? courseDetailLoadingItemModel.downloadState != null : !preloadState.equals(courseDetailLoadingItemModel.downloadState)) {
            return false;
        }
        if ((this.clickCallback == null) != (courseDetailLoadingItemModel.clickCallback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2635);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 1;
        // Each listener adds 0 or 1 in the same way that equals compares them. With all listeners
        // null, downloadState null and a callback set, the result is super.hashCode() times 31 to
        // the sixth power, plus 1.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.downloadState != null ? this.downloadState.hashCode() : 0)) * 31;
        if (this.clickCallback == null) {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2636);
        // Only downloadState is printed, followed by the base model's text.
        return proxy.isSupported ? (String) proxy.result : "CourseDetailLoadingItemModel_{downloadState_PreloadState=" + this.downloadState + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Returns the first argument, which Epoxy passes as the total span count, so the item
        // fills a whole row in a grid.
        return i;
    }
}
