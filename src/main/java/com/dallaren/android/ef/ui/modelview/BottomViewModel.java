/*
 * An Epoxy model that shows one string-resource text in a BottomView and takes the full span of a
 * grid row. Builder setters and the id overloads all pass into content() or the setModel* methods,
 * and each of these returns this so calls can be chained. Epoxy calls addTo when the model is
 * built, then handlePreBind, bind or bindChanged and handlePostBind around each binding, and
 * unbind when the view is released. Visibility callbacks go to optional listeners before the base
 * class handles them. The methods that do the work first ask PatchProxy whether a replacement
 * applies; if it does, they return its result and skip their own body.
 */
package com.dallaren.android.ef.ui.modelview;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.common.ui.R;

import java.util.BitSet;

public class BottomViewModel extends EpoxyModel<BottomView>
        implements GeneratedModel<BottomView>, BottomViewBuilder {
    /**
     * Shared by all instances and handed to every PatchProxy call below, whose result decides
     * whether each method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional listeners. equals and hashCode record only whether each one is set, so swapping one
     * non-null listener for another does not make two models differ.
     */
    private OnModelBoundListener<BottomViewModel, BottomView> boundListener;
    private OnModelUnboundListener<BottomViewModel, BottomView> unboundListener;
    /**
     * Holds the visibility-state listener type; notifyVisibilityChanged passes it the integer
     * visibility state.
     */
    private OnModelVisibilityStateChangedListener<BottomViewModel, BottomView> visibilityChangedListener;
    /**
     * Holds the percentage and pixel visibility listener type; notifyVisibilityStateChanged passes
     * it the visible sizes.
     */
    private OnModelVisibilityChangedListener<BottomViewModel, BottomView> visibilityStateChangedListener;

    /**
     * Bit 0 records that content() has been called.
     */
    private final BitSet assignedFlags = new BitSet(1);
    /**
     * Starts with a null text. content(resId) later stores a string resource in it, which is
     * resolved against the view's Context at bind time.
     */
    private StringAttributeData content = new StringAttributeData((CharSequence) null);

    @Override
    public EpoxyModel<BottomView> id(@Nullable Number... ids) {
        // Routed through setModelIds so the call reaches Epoxy's id while still returning this
        // model.
        return setModelIds(ids);
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, BottomView view) {
        // Forwards to notifyVisibilityStateChanged, which calls visibilityStateChangedListener
        // first and then the base handler.
        notifyVisibilityStateChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, view);
    }

    @Override
    public void bind(BottomView view, EpoxyModel<?> previousModel) {
        // Epoxy passes in the model last bound to this view, so bindChanged can skip the text when
        // it has not changed.
        bindChanged(view, previousModel);
    }

    @Override
    public BottomViewBuilder setIds(@Nullable Number... ids) {
        return setModelIds(ids);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BottomView view) {
        // Forwards the integer state to notifyVisibilityChanged, which calls
        // visibilityChangedListener and then the base handler.
        notifyVisibilityChanged(visibilityState, view);
    }

    @Override
    public BottomViewBuilder setKey(@Nullable CharSequence key) {
        return setModelKey(key);
    }

    @Override
    public EpoxyModel<BottomView> id(@Nullable CharSequence key) {
        return setModelKey(key);
    }

    @Override
    public EpoxyModel<BottomView> id(long id) {
        return setModelId(id);
    }

    @Override
    public void bind(BottomView view) {
        bindView(view);
    }

    @Override
    public BottomViewBuilder setContentRes(@StringRes int contentRes) {
        // Delegates to content() so that builder calls also pass through the mutation check and
        // set the assigned bit.
        return content(contentRes);
    }

    @Override
    public void unbind(BottomView view) {
        unbindView(view);
    }

    /**
     * The base addTo adds the model to the controller. addWithDebugValidation then records the
     * model's hashCode at that moment, which the later validation calls compare against.
     */
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 10120).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, BottomView view, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, view, new Integer(position)}, this, changeQuickRedirect, false, 10121).isSupported) {
            return;
        }
        // Throws if hashCode no longer matches the value recorded in addTo, that is, if the model
        // was changed after being added. This only works if hashCode covers content.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindView(final BottomView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10122).isSupported) {
            return;
        }
        // The base bind runs first. The content is then turned into text with the view's Context,
        // so the resource id is resolved for the current configuration.
        super.bind(view);
        view.setContent(this.content.toString(view.getContext()));
    }

    public void bindChanged(final BottomView view, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 10123).isSupported) {
            return;
        }
        // With no previous model, or one of another type, there is nothing to compare against, so
        // the whole view is bound.
        if (!(previousModel instanceof BottomViewModel)) {
            this.bindView(view);
        } else {
            BottomViewModel previous = (BottomViewModel) previousModel;
            super.bind(view);
            // Rebinds the text only when content differs. Example: if the previous model used
            // resource id 1 and this one also uses 1, equals holds and setContent is skipped; if
            // this one uses 2, setContent runs with the string for 2.
            Object currentContent = this.content;
            if (currentContent != null) {
                if (!((StringAttributeData) currentContent).equals(previous.content)) {
                    view.setContent(this.content.toString(view.getContext()));
                }
            } else if (previous.content != null) {
                view.setContent(this.content.toString(view.getContext()));
            }
        }
    }

    public void handlePostBind(BottomView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10124).isSupported) {
            return;
        }
        // The bound listener sees the view after every setter has run. The check that follows
        // catches the listener changing the model.
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        // Throws if the hash changed during binding, including any change made by the listener
        // above.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbindView(final BottomView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10126).isSupported) {
            return;
        }
        // The base unbind runs before the unbound listener is told.
        super.unbind(view);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    public void notifyVisibilityChanged(int visibilityState, BottomView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 10128).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        // The listener is called first, then Epoxy's own handling of the state change.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public void notifyVisibilityStateChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, BottomView view) {
        if (PatchProxy.proxy(new Object[]{new Float(visibleHeightPercent), new Float(visibleWidthPercent), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, changeQuickRedirect, false, 10130).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }

        // The listener is called first, then Epoxy's own handling of the visible sizes.
        super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, view);
    }

    public BottomViewModel content(@StringRes int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 10134);
        if (proxy.isSupported) {
            return (BottomViewModel) proxy.result;
        }
        // onMutation runs before any state is touched, so Epoxy can reject a change to a model
        // that has already been added to a controller.
        this.onMutation();
        this.assignedFlags.set(0);
        // The resource id is stored inside the existing StringAttributeData, so the same object is
        // later compared in equals and bindChanged.
        this.content.setValue(resId);
        return this;
    }

    public BottomViewModel setModelId(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 10137);
        if (proxy.isSupported) {
            return (BottomViewModel) proxy.result;
        }
        // super.id sets the identity Epoxy uses to match models across rebuilds. Returning this
        // keeps the concrete type for chaining.
        super.id(id);
        return this;
    }

    public BottomViewModel setModelIds(@Nullable Number... ids) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 10138);
        if (proxy.isSupported) {
            return (BottomViewModel) proxy.result;
        }
        // The base class combines the numbers into a single model id.
        super.id(ids);
        return this;
    }

    public BottomViewModel setModelKey(@Nullable CharSequence key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 10140);
        if (proxy.isSupported) {
            return (BottomViewModel) proxy.result;
        }
        // The base class hashes the text key into a numeric id.
        super.id(key);
        return this;
    }

    @LayoutRes
    protected int getDefaultLayout() {
        // The layout inflated for this model when no other layout is given.
        return R.layout.ef_common_ui_layout_ui_bottom_view;
    }

    /**
     * Epoxy uses this during diffing to decide whether a model with the same id must be rebound.
     * It must agree with hashCode, which the debug validation compares.
     */
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10149);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BottomViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        BottomViewModel other;
        other = (BottomViewModel) obj;

        // Each listener counts only as present or absent, so two different non-null listeners pass
        // this check.
        if (this.boundListener == null ? other.boundListener != null : other.boundListener == null) {
            return false;
        }

        if (this.unboundListener == null ? other.unboundListener != null : other.unboundListener == null) {
            return false;
        }

        if (this.visibilityChangedListener == null ? other.visibilityChangedListener != null : other.visibilityChangedListener == null) {
            return false;
        }

        if (this.visibilityStateChangedListener == null ? other.visibilityStateChangedListener != null : other.visibilityStateChangedListener == null) {
            return false;
        }

        // The content decides the rest of the result through StringAttributeData.equals.
        if (this.content != null) {
            if (!this.content.equals(other.content)) {
                return false;
            }
        } else if (other.content != null) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals field by field. Each step multiplies by 31, then adds 1 or 0 for a listener,
     * or the content's own hash. Example: with super hash h, no listeners and content hash c, the
     * result is h*31^5 + c, which is h*28629151 + c, wrapping on int overflow.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10150);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int val;

        val = super.hashCode();
        val = 31 * val + (this.boundListener != null ? 1 : 0);
        val = 31 * val + (this.unboundListener != null ? 1 : 0);
        val = 31 * val + (this.visibilityChangedListener != null ? 1 : 0);
        val = 31 * val + (this.visibilityStateChangedListener == null ? 0 : 1);
        val = 31 * val + (this.content != null ? this.content.hashCode() : 0);

        return val;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10151);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Lists only the content before the base description; the listeners are left out.
        return "BottomViewModel_{content_StringAttributeData=" + this.content + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns every span, so in a grid this model fills a whole row. For example, with 3 spans
        // it returns 3.
        return totalSpanCount;
    }
}
