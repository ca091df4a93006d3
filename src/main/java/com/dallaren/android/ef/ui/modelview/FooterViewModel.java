/*
 * Epoxy model for a list footer backed by a LoadMoreHolder, carrying a height and a load-more flag
 * on top of LoadMoreModel. The builder calls and Epoxy's id overloads all lead to apply* methods
 * that return this model. Height and flag changes pass through onMutation before they reach the
 * superclass setters. Unlike the other models here, it overrides unbind and the visibility hooks
 * directly. Each method first offers the call to PatchProxy and runs its own body only when no
 * patch result is supported. Height and the flag are part of equals, hashCode and toString, so
 * changing either one makes Epoxy rebind the footer.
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

public class FooterViewModel extends LoadMoreModel implements GeneratedModel<LoadMoreHolder>, FooterViewModelBuilder {
    /**
     * Every method passes this to PatchProxy.proxy, and the method body runs only when the result
     * is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are optional Epoxy hooks that run only when non-null. Equality checks only whether
     * each one is set.
     */
    private OnModelBoundListener<FooterViewModel, LoadMoreHolder> onBindListener;
    private OnModelUnboundListener<FooterViewModel, LoadMoreHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<FooterViewModel, LoadMoreHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FooterViewModel, LoadMoreHolder> onVisibilityChangedListener;

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<LoadMoreHolder> id(@Nullable Number... numbers) {
        return applyIds(numbers);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<LoadMoreHolder> id(@Nullable CharSequence charSequence) {
        return applyIdString(charSequence);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<LoadMoreHolder> id(long id) {
        return applyId(id);
    }

    /**
     * Epoxy asks for a holder when it creates a view for this model. createView builds a new
     * LoadMoreHolder each time and does not use parent.
     */
    @Override // com.airbnb.epoxy.EpoxyModelWithHolder
    public LoadMoreHolder createNewHolder(android.view.ViewParent parent) {
        return createView();
    }

    /**
     * Each builder method returns this model, so calls chain.
     */
    @Override // com.dallaren.android.ef.ui.modelview.FooterViewModelBuilder
    public FooterViewModelBuilder withHeight(int height) {
        return applyHeight(height);
    }

    @Override // com.dallaren.android.ef.ui.modelview.FooterViewModelBuilder
    public FooterViewModelBuilder withLoadMore(boolean loadMore) {
        return applyLoadMore(loadMore);
    }

    @Override // com.dallaren.android.ef.ui.modelview.FooterViewModelBuilder
    public FooterViewModelBuilder setIdString(@Nullable CharSequence charSequence) {
        return applyIdString(charSequence);
    }

    @Override // com.dallaren.android.ef.ui.modelview.FooterViewModelBuilder
    public FooterViewModelBuilder setIds(@Nullable Number[] numbers) {
        return applyIds(numbers);
    }

    @Override
    public void unbind(LoadMoreHolder loadMoreHolder) {
        if (PatchProxy.proxy(new Object[]{loadMoreHolder}, this, changeQuickRedirect, false, 10244).isSupported) {
            return;
        }
        // The superclass unbind finishes before the listener is told.
        super.unbind(loadMoreHolder);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, loadMoreHolder);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 10240).isSupported) {
            return;
        }
        super.addTo(controller);
        // The model is added first, and then the hash used by the later validation checks is
        // recorded.
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LoadMoreHolder loadMoreHolder, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, loadMoreHolder, new Integer(position)}, this, changeQuickRedirect, false, 10241).isSupported) {
            return;
        }
        // When Epoxy's debug validation is on, this fails if height, the flag or the set listeners
        // changed after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(LoadMoreHolder loadMoreHolder, int position) {
        if (PatchProxy.proxy(new Object[]{loadMoreHolder, new Integer(position)}, this, changeQuickRedirect, false, 10242).isSupported) {
            return;
        }
        // The listener runs before the check, so the check catches a listener that mutates this
        // model.
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, loadMoreHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LoadMoreHolder loadMoreHolder) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), loadMoreHolder}, this, changeQuickRedirect, false, 10246).isSupported) {
            return;
        }
        // The listener hears before LoadMoreModel's own handler runs.
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, loadMoreHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, loadMoreHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadMoreHolder loadMoreHolder) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), loadMoreHolder}, this, changeQuickRedirect, false, 10248).isSupported) {
            return;
        }
        // As above, the listener is called first, then the superclass handler runs with the same
        // values.
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, loadMoreHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, loadMoreHolder);
    }

    public FooterViewModel applyHeight(int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 10250);
        if (result.isSupported) {
            return (FooterViewModel) result.result;
        }
        // onMutation runs before the superclass setter, so a rejected change leaves the old height
        // in place.
        onMutation();
        super.setHeight(height);
        return this;
    }

    public FooterViewModel applyLoadMore(boolean loadMore) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy's argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10252);
        if (result.isSupported) {
            return (FooterViewModel) result.result;
        }
        // As with height, the mutation check runs before the flag is written.
        onMutation();
        super.setLoadMoreVisible(loadMore);
        return this;
    }

    public FooterViewModel applyId(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 10254);
        if (result.isSupported) {
            return (FooterViewModel) result.result;
        }
        // This sets the long id Epoxy uses to match the footer across diffs.
        super.id(id);
        return this;
    }

    public FooterViewModel applyIds(@Nullable Number... numbers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 10255);
        if (result.isSupported) {
            return (FooterViewModel) result.result;
        }
        // Epoxy folds the numbers into one long id.
        super.id(numbers);
        return this;
    }

    public FooterViewModel applyIdString(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 10257);
        if (result.isSupported) {
            return (FooterViewModel) result.result;
        }
        // Epoxy hashes the characters into one long id.
        super.id(charSequence);
        return this;
    }

    public LoadMoreHolder createView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10265);
        if (result.isSupported) {
            return (LoadMoreHolder) result.result;
        }
        // Each call returns a new holder, which Epoxy binds to the view inflated from
        // getDefaultLayout.
        return new LoadMoreHolder();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the footer.
        return R.layout.ef_common_ui_layout_irecyclerview_load_more_footer;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10267);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FooterViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FooterViewModel footerViewModel = (FooterViewModel) obj;
        // Listeners are compared by null-ness, but height and the flag are compared by value. For
        // example, heights 48 and 56 make two footers unequal, which forces a rebind.
        return (this.onBindListener == null) == (footerViewModel.onBindListener == null) && (this.onUnbindListener == null) == (footerViewModel.onUnbindListener == null) && (this.onVisibilityStateChangedListener == null) == (footerViewModel.onVisibilityStateChangedListener == null) && (this.onVisibilityChangedListener == null) == (footerViewModel.onVisibilityChangedListener == null) && getHeight() == footerViewModel.getHeight() && getLoadMoreVisible() == footerViewModel.getLoadMoreVisible();
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10268);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int i = 0;
        // With no listeners, height 48 and the flag on, the result is super.hashCode()*887503681 +
        // 48*31 + 1, which is super.hashCode()*887503681 + 1489. i stays 0 when the flag is off.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + getHeight()) * 31;
        if (getLoadMoreVisible()) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10269);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Both attributes are shown, for example FooterView_{height=48, loadMore=true}, followed
        // by Epoxy's own text.
        return "FooterView_{height=" + getHeight() + ", loadMore=" + getLoadMoreVisible() + "}" + super.toString();
    }
}
