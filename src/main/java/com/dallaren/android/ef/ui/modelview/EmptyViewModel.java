/*
 * An Epoxy model for an EmptyView that shows an optional image, a text and a button label from
 * string resources, and a click callback, and takes the full span of a grid row. Builder setters
 * delegate to emptyImage, emptyText, emptyButton and emptyClick, which call onMutation, set an
 * assigned bit and store the value. The id overloads delegate to setModelId, setModelIds and
 * setKey. Epoxy binds either in full through bindView or, when the view last held another
 * EmptyViewModel, through bindChanged, which pushes only the fields that differ. unbindView then
 * removes the callback from the view. equals and hashCode have to cover the bound fields, because
 * both the diffing and the debug mutation check depend on them.
 */
package com.dallaren.android.ef.ui.modelview;

import android.view.View;

import androidx.annotation.DrawableRes;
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

import kotlin.jvm.functions.Function1;

public class EmptyViewModel extends EpoxyModel<EmptyView>
        implements GeneratedModel<EmptyView>, EmptyViewBuilder {
    /**
     * Shared by all instances and handed to every PatchProxy call below, whose result decides
     * whether each method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional listeners that equals and hashCode track only as present or absent.
     */
    private OnModelBoundListener<EmptyViewModel, EmptyView> boundListener;
    private OnModelUnboundListener<EmptyViewModel, EmptyView> unboundListener;
    /**
     * Holds the visibility-state listener type; notifyVisibilityChanged passes it the integer
     * state.
     */
    private OnModelVisibilityStateChangedListener<EmptyViewModel, EmptyView> visibilityChangedListener;
    /**
     * Holds the percentage and pixel visibility listener type; notifyVisibilityStateChanged passes
     * it the visible sizes.
     */
    private OnModelVisibilityChangedListener<EmptyViewModel, EmptyView> visibilityStateChangedListener;

    /**
     * Bits 0 to 3 are set by emptyImage, emptyText, emptyButton and emptyClick, in that order.
     */
    private final BitSet assignedFlags = new BitSet(4);
    @DrawableRes
    private Integer emptyImage = null;
    /**
     * Both strings start with a null text and later take a resource id. Each is resolved with the
     * view's Context when it is bound.
     */
    private StringAttributeData emptyText = new StringAttributeData((CharSequence) null);
    private StringAttributeData emptyButton = new StringAttributeData((CharSequence) null);
    @Nullable
    private Function1<? super View, kotlin.Unit> emptyClick = null;

    public EmptyViewModel() {
    }

    @Override
    public EpoxyModel<EmptyView> id(@Nullable Number... ids) {
        return setModelIds(ids);
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, EmptyView view) {
        notifyVisibilityStateChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, view);
    }

    @Override
    public void bind(EmptyView view, EpoxyModel<?> previousModel) {
        bindChanged(view, previousModel);
    }

    @Override
    public EmptyViewBuilder setIds(@Nullable Number... ids) {
        return setModelIds(ids);
    }

    @Override
    public EmptyViewBuilder setEmptyClick(@Nullable Function1<? super View, kotlin.Unit> click) {
        // Delegates so that builder calls also pass through the mutation check and set the
        // assigned bit.
        return emptyClick(click);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EmptyView view) {
        notifyVisibilityChanged(visibilityState, view);
    }

    @Override
    public EpoxyModel<EmptyView> id(@Nullable CharSequence key) {
        // Key ids go through setKey, which stores the hashed key as the model id and returns this
        // model.
        return setKey(key);
    }

    @Override
    public EpoxyModel<EmptyView> id(long id) {
        return setModelId(id);
    }

    @Override
    public void bind(EmptyView view) {
        bindView(view);
    }

    @Override
    public EmptyViewBuilder setEmptyText(@StringRes int resId) {
        return emptyText(resId);
    }

    @Override
    public void unbind(EmptyView view) {
        unbindView(view);
    }

    @Override
    public EmptyViewBuilder setEmptyButton(@StringRes int resId) {
        return emptyButton(resId);
    }

    @Override
    public EmptyViewBuilder setEmptyImage(@DrawableRes Integer imageRes) {
        // A null is stored as is and passed to setEmptyImage on the next bind.
        return emptyImage(imageRes);
    }

    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 10163).isSupported) {
            return;
        }
        // Adds the model to the controller, then records the current hashCode for the later
        // validation checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, EmptyView view, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, view, new Integer(position)}, this, changeQuickRedirect, false, 10164).isSupported) {
            return;
        }
        // Throws if the model's hash changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindView(final EmptyView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10165).isSupported) {
            return;
        }
        // A full bind pushes all four attributes whether or not they changed, in the order button,
        // text, click, image.
        super.bind(view);
        view.setEmptyButton(this.emptyButton.toString(view.getContext()));
        view.setEmptyText(this.emptyText.toString(view.getContext()));
        view.setEmptyClick(this.emptyClick);
        view.setEmptyImage(this.emptyImage);
    }

    public void bindChanged(final EmptyView view, EpoxyModel<?> previousModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 10166);
        if (proxy.isSupported) {
            return;
        }

        // With no previous model, or one of another type, nothing can be compared, so everything
        // is rebound.
        if (!(previousModel instanceof EmptyViewModel)) {
            this.bindView(view);
        } else {
            EmptyViewModel previous = (EmptyViewModel) previousModel;

            super.bind(view);

            // current holds each of this model's values in turn, so it can be compared with the
            // previous model's value for the same field.
            Object current = this.emptyButton;
            if (current != null) {
                // Example: if the button resource was 3 before and is still 3, the label is left
                // alone; if it becomes 4, setEmptyButton receives the string for 4.
                if (!((StringAttributeData) current).equals(previous.emptyButton)) {
                    view.setEmptyButton(this.emptyButton.toString(view.getContext()));
                }
            } else if (previous.emptyButton != null) {
                view.setEmptyButton(this.emptyButton.toString(view.getContext()));
            }

            current = this.emptyText;
            if (current != null) {
                // The same comparison as for the button, applied to the text.
                if (!((StringAttributeData) current).equals(previous.emptyText)) {
                    view.setEmptyText(this.emptyText.toString(view.getContext()));
                }
            } else if (previous.emptyText != null) {
                view.setEmptyText(this.emptyText.toString(view.getContext()));
            }

            // The click callback is only rebound when it was set on one model and not on the other.
            updateClick: {
                if (this.emptyClick == null) {
                    if (previous.emptyClick == null) {
                        break updateClick;
                    }
                } else if (previous.emptyClick != null) {
                    break updateClick;
                }
                view.setEmptyClick(this.emptyClick);
            }

            current = this.emptyImage;
            if (current != null) {
                // Images compare with Integer.equals. Example: previous null and current 7 calls
                // setEmptyImage(7); previous 7 and current 7 skips the call.
                if (!((Integer) current).equals(previous.emptyImage)) {
                    view.setEmptyImage(this.emptyImage);
                }
            } else if (previous.emptyImage != null) {
                // Reached when this model has no image but the previous one did, so the view
                // receives null instead of keeping the old image.
                view.setEmptyImage(this.emptyImage);
            }
        }
    }

    public void handlePostBind(EmptyView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10167).isSupported) {
            return;
        }
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            // The bound listener runs after every setter, and the check that follows catches it
            // changing the model.
            listener.onModelBound(this, view, position);
        }
        // Throws if the hash changed during binding, including any change made by the listener
        // above.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbindView(final EmptyView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10169).isSupported) {
            return;
        }
        // The base unbind and the unbound listener both run before the callback is cleared.
        super.unbind(view);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        // Removes the callback from the view, so a recycled view no longer holds this model's
        // function.
        view.setEmptyClick((Function1) null);
    }

    public void notifyVisibilityChanged(int visibilityState, EmptyView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 10171).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        // The listener is called first, then Epoxy's own handling of the state change.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public void notifyVisibilityStateChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, EmptyView view) {
        if (PatchProxy.proxy(new Object[]{new Float(visibleHeightPercent), new Float(visibleWidthPercent), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, changeQuickRedirect, false, 10173).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }

        // The listener is called first, then Epoxy's own handling of the visible sizes.
        super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, view);
    }

    public EmptyViewModel emptyImage(@DrawableRes Integer emptyRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emptyRes}, this, changeQuickRedirect, false, 10175);
        if (proxy.isSupported) {
            return (EmptyViewModel) proxy.result;
        }
        this.assignedFlags.set(0);
        // onMutation lets Epoxy reject the change if this model has already been added to a
        // controller.
        this.onMutation();
        this.emptyImage = emptyRes;
        return this;
    }

    public EmptyViewModel emptyText(@StringRes int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 10178);
        if (proxy.isSupported) {
            return (EmptyViewModel) proxy.result;
        }
        this.onMutation();
        this.assignedFlags.set(1);
        // The id is stored inside the existing StringAttributeData object, which equals, hashCode
        // and bindChanged then compare.
        this.emptyText.setValue(id);
        return this;
    }

    public EmptyViewModel emptyButton(@StringRes int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 10183);
        if (proxy.isSupported) {
            return (EmptyViewModel) proxy.result;
        }
        this.onMutation();
        this.assignedFlags.set(2);
        // The id is stored in place, like emptyText, and is resolved only when the view is bound.
        this.emptyButton.setValue(id);
        return this;
    }

    public EmptyViewModel emptyClick(@Nullable Function1<? super View, kotlin.Unit> emptyClick) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emptyClick}, this, changeQuickRedirect, false, 10186);
        if (proxy.isSupported) {
            return (EmptyViewModel) proxy.result;
        }
        this.assignedFlags.set(3);
        this.onMutation();
        // Only whether the callback is set counts in equals and hashCode, so replacing one
        // function with another leaves the model equal.
        this.emptyClick = emptyClick;
        return this;
    }

    public EmptyViewModel setModelId(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 10187);
        if (proxy.isSupported) {
            return (EmptyViewModel) proxy.result;
        }
        // super.id sets the identity Epoxy uses to match models across rebuilds. Returning this
        // keeps the concrete type for chaining.
        super.id(id);
        return this;
    }

    public EmptyViewModel setModelIds(@Nullable Number... ids) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 10188);
        if (proxy.isSupported) {
            return (EmptyViewModel) proxy.result;
        }
        // The base class combines the numbers into a single model id.
        super.id(ids);
        return this;
    }

    public EmptyViewModel setKey(@Nullable CharSequence key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 10190);
        if (proxy.isSupported) {
            return (EmptyViewModel) proxy.result;
        }
        // The base class hashes the text key into a numeric id.
        super.id(key);
        return this;
    }

    @LayoutRes
    protected int getDefaultLayout() {
        // The layout inflated for this model when no other layout is given.
        return R.layout.ef_common_ui_layout_ui_empty_view;
    }

    /**
     * Epoxy's diffing uses this to decide whether a model with the same id needs rebinding. It
     * must agree with hashCode below.
     */
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10199);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        EmptyViewModel other;
        other = (EmptyViewModel) obj;
        // clickMatches stays true unless the two callbacks differ in presence, and it becomes the
        // final result.
        boolean clickMatches = true;
        // Each listener counts only as present or absent.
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

        // The attributes are compared in the same order in which hashCode adds them.
        if (this.emptyImage != null) {
            if (!this.emptyImage.equals(other.emptyImage)) {
                return false;
            }
        } else if (other.emptyImage != null) {
            return false;
        }

        if (this.emptyText != null) {
            if (!this.emptyText.equals(other.emptyText)) {
                return false;
            }
        } else if (other.emptyText != null) {
            return false;
        }

        if (this.emptyButton != null) {
            if (!this.emptyButton.equals(other.emptyButton)) {
                return false;
            }
        } else if (other.emptyButton != null) {
            return false;
        }

        if (this.emptyClick == null) {
            // Example: both callbacks null gives true; this one null and the other set gives
            // false.
            clickMatches = other.emptyClick == null ? clickMatches : false;
            return clickMatches;
        } else {
            // Example: both callbacks set gives true, whatever the functions are; the other null
            // gives false.
            clickMatches = other.emptyClick != null ? clickMatches : false;
            return clickMatches;
        }

    }

    /**
     * Uses the same scheme as equals. Listener and callback presence add 1 or 0, and every other
     * field adds its own hash, each after a multiply by 31. Example: with super hash h, no
     * listeners, no image, text hash t, button hash b and a callback set, the result is
     * ((h*31^5*31 + t)*31 + b)*31 + 1, wrapping on int overflow.
     */
    public int hashCode() {
        int clickHash = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10200);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        int hash = super.hashCode();
        hash = 31 * hash + (this.boundListener != null ? 1 : 0);
        hash = 31 * hash + (this.unboundListener != null ? 1 : 0);
        hash = 31 * hash + (this.visibilityChangedListener != null ? 1 : 0);
        hash = 31 * hash + (this.visibilityStateChangedListener != null ? 1 : 0);

        // Multiplying before each optional add keeps every field's position in the hash, even when
        // the field is null.
        hash *= 31;
        Object field = this.emptyImage;
        if (field != null) {
            hash += field.hashCode();
        }

        hash *= 31;
        field = this.emptyText;
        if (field != null) {
            hash += field.hashCode();
        }

        hash *= 31;
        field = this.emptyButton;
        if (field != null) {
            hash += field.hashCode();
        }

        hash *= 31;
        // Adds 1 if a callback is set, matching the presence-only check in equals.
        if (this.emptyClick != null) {
            clickHash = 1;
        }

        return hash + clickHash;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10201);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // The callback and the listeners are left out of the text.
        return "EmptyViewModel_{emptyImage_Integer=" + this.emptyImage + ", emptyText_StringAttributeData=" + this.emptyText + ", emptyButton_StringAttributeData=" + this.emptyButton + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns every span, so in a grid the empty state fills a whole row. For example, with 4
        // spans it returns 4.
        return totalSpanCount;
    }
}
