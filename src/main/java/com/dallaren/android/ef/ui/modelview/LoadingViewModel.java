/*
 * Epoxy model for a full-width item that shows the ef_common_ui_layout_ui_loading_view layout in a
 * LoadingView, with no attributes of its own. Epoxy's bind, unbind, visibility and id overrides
 * forward to named helpers. Each helper first offers the call to PatchProxy and runs its own body
 * only when no patch result is supported. Because the model holds no data, binding only runs the
 * base Epoxy bind. equals and hashCode depend only on the superclass state and on which of the
 * four listeners are set.
 */
package com.dallaren.android.ef.ui.modelview;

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
import com.dallaren.android.ef.common.ui.R;

import java.util.BitSet;

public class LoadingViewModel extends EpoxyModel<LoadingView> implements GeneratedModel<LoadingView>, LoadingViewModelBuilder {
    /**
     * Every method passes this to PatchProxy.proxy, and the method body runs only when the result
     * is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are optional Epoxy hooks that run only when non-null. Equality checks only whether
     * each one is set.
     */
    private OnModelBoundListener<LoadingViewModel, LoadingView> onBindListener;
    private OnModelUnboundListener<LoadingViewModel, LoadingView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<LoadingViewModel, LoadingView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<LoadingViewModel, LoadingView> onVisibilityChangedListener;
    /**
     * It is sized for zero bits, matching a model that declares no attributes.
     */
    private final BitSet assignedFields = new BitSet(0);

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<LoadingView> id(@Nullable Number... numbers) {
        return applyIds(numbers);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadingView loadingView) {
        visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, loadingView);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(LoadingView loadingView, EpoxyModel<?> previousModel) {
        // Epoxy calls this overload when a changed model replaces an earlier one on the same view.
        bindWithPrevious(loadingView, previousModel);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, LoadingView loadingView) {
        visibilityStateChanged(visibilityState, loadingView);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<LoadingView> id(@Nullable CharSequence charSequence) {
        return applyIdString(charSequence);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<LoadingView> id(long id) {
        return setId(id);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(LoadingView loadingView) {
        bindView(loadingView);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(LoadingView loadingView) {
        unbindView(loadingView);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 10278).isSupported) {
            return;
        }
        super.addTo(controller);
        // The model is added first, and then the hash that the validation checks compare against
        // is recorded.
        addWithDebugValidation(controller);
    }

    @Override // com.dallaren.android.ef.ui.modelview.LoadingViewModelBuilder
    public LoadingViewModelBuilder setIds(@Nullable Number[] numbers) {
        return applyIds(numbers);
    }

    @Override // com.dallaren.android.ef.ui.modelview.LoadingViewModelBuilder
    public LoadingViewModelBuilder setIdString(@Nullable CharSequence charSequence) {
        return applyIdString(charSequence);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LoadingView loadingView, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, loadingView, new Integer(position)}, this, changeQuickRedirect, false, 10279).isSupported) {
            return;
        }
        // When Epoxy's debug validation is on, this fails if the superclass state or the set
        // listeners changed after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindView(LoadingView loadingView) {
        if (PatchProxy.proxy(new Object[]{loadingView}, this, changeQuickRedirect, false, 10280).isSupported) {
            return;
        }
        // Nothing runs beyond the base bind, since the view takes no data from this model.
        super.bind(loadingView);
    }

    public void bindWithPrevious(LoadingView loadingView, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{loadingView, previousModel}, this, changeQuickRedirect, false, 10281).isSupported) {
            return;
        }
        // Both branches end in super.bind, because there are no attributes to compare with the
        // previous model.
        if (!(previousModel instanceof LoadingViewModel)) {
            bindView(loadingView);
        } else {
            super.bind(loadingView);
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(LoadingView loadingView, int position) {
        if (PatchProxy.proxy(new Object[]{loadingView, new Integer(position)}, this, changeQuickRedirect, false, 10282).isSupported) {
            return;
        }
        // The listener runs before the check, so the check catches a listener that changes this
        // model.
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, loadingView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbindView(LoadingView loadingView) {
        if (PatchProxy.proxy(new Object[]{loadingView}, this, changeQuickRedirect, false, 10284).isSupported) {
            return;
        }
        // There is no view state to clear after the base unbind, so the only extra step is telling
        // the listener.
        super.unbind(loadingView);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, loadingView);
        }
    }

    public void visibilityStateChanged(int visibilityState, LoadingView loadingView) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), loadingView}, this, changeQuickRedirect, false, 10286).isSupported) {
            return;
        }
        // The listener hears before the base Epoxy handler runs.
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, loadingView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, loadingView);
    }

    public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadingView loadingView) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), loadingView}, this, changeQuickRedirect, false, 10288).isSupported) {
            return;
        }
        // As above, the listener is called first, then the base handler runs with the same values.
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, loadingView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, loadingView);
    }

    public LoadingViewModel setId(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 10290);
        if (result.isSupported) {
            return (LoadingViewModel) result.result;
        }
        // This sets the long id Epoxy uses to match this item across diffs.
        super.id(id);
        return this;
    }

    public LoadingViewModel applyIds(@Nullable Number... numbers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 10291);
        if (result.isSupported) {
            return (LoadingViewModel) result.result;
        }
        // Epoxy folds the numbers into one long id.
        super.id(numbers);
        return this;
    }

    public LoadingViewModel applyIdString(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 10293);
        if (result.isSupported) {
            return (LoadingViewModel) result.result;
        }
        // Epoxy hashes the characters into one long id.
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout to produce the LoadingView.
        return R.layout.ef_common_ui_layout_ui_loading_view;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item takes the full row in a grid. For example, with 4 spans it is 4 wide.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10302);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoadingViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LoadingViewModel loadingViewModel = (LoadingViewModel) obj;
        // With no attributes, two loading models are equal when super.equals holds and the same
        // listeners are set or unset on both.
        return (this.onBindListener == null) == (loadingViewModel.onBindListener == null) && (this.onUnbindListener == null) == (loadingViewModel.onUnbindListener == null) && (this.onVisibilityStateChangedListener == null) == (loadingViewModel.onVisibilityStateChangedListener == null) && (this.onVisibilityChangedListener == null) == (loadingViewModel.onVisibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10303);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With no listeners set, this comes to super.hashCode()*923521, which is 31 to the fourth
        // power, wrapping on overflow.
        return (((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10304);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The empty braces list no attributes, and Epoxy's own text follows them.
        return "LoadingViewModel_{}" + super.toString();
    }
}
