/*
 * Describes one full-width Epoxy list item that shows the ef_common_ui_layout_net_error_view
 * layout in an ErrorView and passes an optional click callback to it. Epoxy's bind, unbind,
 * visibility and id overrides forward to named helpers. Each helper first offers the call to
 * PatchProxy and runs its own body only when the returned result is not supported. setCallBack
 * stores the callback, binding pushes it to the view, and unbinding clears it. equals and hashCode
 * check only whether the callback and the listeners are set, and Epoxy uses those values for
 * diffing and for its debug checks.
 */
package com.dallaren.android.ef.ui.modelview;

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
import com.dallaren.android.ef.common.ui.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ErrorViewModel extends EpoxyModel<ErrorView> implements GeneratedModel<ErrorView>, ClickableViewBuilder {
    /**
     * Every method passes this to PatchProxy.proxy along with its own arguments, and the method
     * body runs only when the returned result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are optional Epoxy hooks. The bind, unbind and visibility helpers call them only when
     * they are non-null, and equality looks only at whether each one is set.
     */
    private OnModelBoundListener<ErrorViewModel, ErrorView> onBindListener;
    private OnModelUnboundListener<ErrorViewModel, ErrorView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<ErrorViewModel, ErrorView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ErrorViewModel, ErrorView> onVisibilityChangedListener;
    /**
     * setCallBack sets bit 0 to record that the callback attribute was assigned.
     */
    private final BitSet assignedFields = new BitSet(1);
    @Nullable
    private Function1<? super View, Unit> callBack = (Function1<? super View, Unit>) null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<ErrorView> id(@Nullable Number... numbers) {
        return setIds(numbers);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ErrorView errorView) {
        visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, errorView);
    }

    /**
     * Epoxy calls this overload when a changed model replaces an earlier one on the same view, so
     * only the differences need to be applied again (see bindWithPrevious).
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(ErrorView errorView, EpoxyModel<?> previousModel) {
        bindWithPrevious(errorView, previousModel);
    }

    /**
     * The ClickableViewBuilder entry points go through the setters, which return this model, so
     * calls can be chained.
     */
    @Override // com.dallaren.android.ef.ui.modelview.ClickableViewBuilder
    public ClickableViewBuilder withIds(@Nullable Number... numbers) {
        return setIds(numbers);
    }

    @Override // com.dallaren.android.ef.ui.modelview.ClickableViewBuilder
    public ClickableViewBuilder withCallBack(@Nullable Function1 callBack) {
        return setCallBack(callBack);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, ErrorView errorView) {
        visibilityStateChanged(visibilityState, errorView);
    }

    @Override // com.dallaren.android.ef.ui.modelview.ClickableViewBuilder
    public ClickableViewBuilder withIdString(@Nullable CharSequence charSequence) {
        return setIdString(charSequence);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<ErrorView> id(@Nullable CharSequence charSequence) {
        return setIdString(charSequence);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<ErrorView> id(long id) {
        return setId(id);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(ErrorView errorView) {
        bindView(errorView);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(ErrorView errorView) {
        unbindView(errorView);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        // If a patch handles the call, the model is not added and no debug hash is recorded.
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 10211).isSupported) {
            return;
        }
        super.addTo(controller);
        // The model is added first. Then addWithDebugValidation records the hash that
        // validateStateHasNotChangedSinceAdded compares later.
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ErrorView errorView, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, errorView, new Integer(position)}, this, changeQuickRedirect, false, 10212).isSupported) {
            return;
        }
        // When Epoxy's debug validation is on, this fails if hashCode no longer matches the value
        // stored in addTo, which means a setter ran after the model was given to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindView(ErrorView errorView) {
        if (PatchProxy.proxy(new Object[]{errorView}, this, changeQuickRedirect, false, 10213).isSupported) {
            return;
        }
        // The base bind runs before the callback is applied. A null callBack is passed to the view
        // unchanged.
        super.bind(errorView);
        errorView.setCallBack(this.callBack);
    }

    public void bindWithPrevious(ErrorView errorView, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{errorView, previousModel}, this, changeQuickRedirect, false, 10214).isSupported) {
            return;
        }
        // A previous model of another type has nothing to compare, so the full bind runs.
        if (!(previousModel instanceof ErrorViewModel)) {
            bindView(errorView);
            return;
        }
        ErrorViewModel errorViewModel = (ErrorViewModel) previousModel;
        super.bind(errorView);
        // Only a switch between set and unset reaches the view. For example, if the previous model
        // had null and this one has a callback, setCallBack runs. If both are set, the view keeps
        // the callback it was given earlier, just as equals ignores which callback is held.
        if ((this.callBack == null) != (errorViewModel.callBack == null)) {
            errorView.setCallBack(this.callBack);
        }
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(ErrorView errorView, int position) {
        if (PatchProxy.proxy(new Object[]{errorView, new Integer(position)}, this, changeQuickRedirect, false, 10215).isSupported) {
            return;
        }
        // The bound listener runs before the check, so the validation that follows catches a
        // listener that changes this model.
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, errorView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbindView(ErrorView errorView) {
        if (PatchProxy.proxy(new Object[]{errorView}, this, changeQuickRedirect, false, 10217).isSupported) {
            return;
        }
        super.unbind(errorView);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, errorView);
        }
        // The view's callback is cleared last, so a view recycled for another item keeps no
        // reference to this model's callback.
        errorView.setCallBack((Function1<? super View, Unit>) null);
    }

    public void visibilityStateChanged(int visibilityState, ErrorView errorView) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), errorView}, this, changeQuickRedirect, false, 10219).isSupported) {
            return;
        }
        // The listener is told before Epoxy's base handler runs.
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, errorView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, errorView);
    }

    public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ErrorView errorView) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), errorView}, this, changeQuickRedirect, false, 10221).isSupported) {
            return;
        }
        // As above, the listener hears first, then the base Epoxy handler runs with the same four
        // measurements.
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, errorView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, errorView);
    }

    public ErrorViewModel setCallBack(@Nullable Function1<? super View, Unit> callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callBack}, this, changeQuickRedirect, false, 10223);
        if (result.isSupported) {
            return (ErrorViewModel) result.result;
        }
        // Bit 0 is marked and then onMutation runs before the field is written. If Epoxy rejects
        // the change because the model was already added, callBack keeps its old value.
        this.assignedFields.set(0);
        onMutation();
        this.callBack = callBack;
        return this;
    }

    public ErrorViewModel setId(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 10224);
        if (result.isSupported) {
            return (ErrorViewModel) result.result;
        }
        // super.id sets the id Epoxy uses to match this item across diffs. Returning this keeps
        // the chain typed as ErrorViewModel.
        super.id(id);
        return this;
    }

    public ErrorViewModel setIds(@Nullable Number... numbers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 10225);
        if (result.isSupported) {
            return (ErrorViewModel) result.result;
        }
        // Epoxy folds the given numbers into one long id.
        super.id(numbers);
        return this;
    }

    public ErrorViewModel setIdString(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 10227);
        if (result.isSupported) {
            return (ErrorViewModel) result.result;
        }
        // Epoxy hashes the characters into one long id.
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout to produce the ErrorView for this model.
        return R.layout.ef_common_ui_layout_net_error_view;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item takes the whole row in a grid. For example, with 3 spans it is 3 wide at any
        // position.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10236);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ErrorViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ErrorViewModel errorViewModel = (ErrorViewModel) obj;
        // After super.equals, only null-ness is compared. Two models holding different non-null
        // callbacks are therefore equal, so replacing one callback with another does not make
        // Epoxy's diff treat the item as changed.
        return (this.onBindListener == null) == (errorViewModel.onBindListener == null) && (this.onUnbindListener == null) == (errorViewModel.onUnbindListener == null) && (this.onVisibilityStateChangedListener == null) == (errorViewModel.onVisibilityStateChangedListener == null) && (this.onVisibilityChangedListener == null) == (errorViewModel.onVisibilityChangedListener == null) && (this.callBack == null) == (errorViewModel.callBack == null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10237);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each step adds 0 or 1 and then multiplies by 31. With only callBack set, the result is
        // super.hashCode()*28629151 + 1 in wrapping int arithmetic.
        return (((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.callBack != null ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10238);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The empty braces list no attributes, and Epoxy's own text follows them.
        return "ErrorViewModel_{}" + super.toString();
    }
}
