/*
 * Describes a header row that shows only a title in an Epoxy list. The controller adds the model,
 * Epoxy builds a SongVideoHeaderView in code, and binding pushes the title text into that view.
 * setTitle is the only data setter: it records in requiredFields that a title was supplied, and
 * addTo throws if none was. Most methods first pass the call to PatchProxy, and when the returned
 * result is supported they return that result instead of running their own body. equals and
 * hashCode cover the title and whether each listener is present, which is what the rebind
 * comparison and Epoxy's diffing see.
 */
package com.dallaren.android.ef.song.mv.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

import java.util.BitSet;

/**
 * Typed to SongVideoHeaderView and also answers the TextModelBuilder calls, which forward to the
 * typed setters below so every chained call returns this same model.
 */
public class SongVideoHeaderViewModel extends EpoxyModel<SongVideoHeaderView> implements GeneratedModel<SongVideoHeaderView>, TextModelBuilder {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; when the proxy reports the
     * call as supported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional callbacks for the model's lifecycle; equals and hashCode count only whether each is
     * present, not which instance it is.
     */
    private OnModelBoundListener<SongVideoHeaderViewModel, SongVideoHeaderView> onBoundListener;
    private OnModelUnboundListener<SongVideoHeaderViewModel, SongVideoHeaderView> onUnboundListener;
    private OnModelVisibilityChangedListener<SongVideoHeaderViewModel, SongVideoHeaderView> onVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<SongVideoHeaderViewModel, SongVideoHeaderView> onVisibilityStateChangedListener;
    /**
     * Holds a single bit, bit 0, which setTitle sets and addTo checks, so a model added without
     * ever calling setTitle fails in addTo.
     */
    private final BitSet requiredFields = new BitSet(1);
    /**
     * Keeps the title as attribute data that is turned into text against the view's Context only
     * at bind time; this class never reassigns the field, so it is never null here.
     */
    private StringAttributeData titleData = new StringAttributeData();

    /**
     * Routes the builder's string id through the same path as id(CharSequence), so both produce
     * the same model id.
     */
    @Override
    public TextModelBuilder setIdString(@Nullable final CharSequence charSequence) {
        return setIdCharSequence(charSequence);
    }

    /**
     * Builder entry for the title; null is rejected inside setTitle, after the required bit is
     * already set.
     */
    @Override
    public TextModelBuilder title(@NonNull final CharSequence charSequence) {
        return setTitle(charSequence);
    }

    /**
     * The three id overloads each delegate to a typed setter that returns this model, so chained
     * calls keep the concrete type.
     */
    @Override
    public EpoxyModel<SongVideoHeaderView> id(@Nullable Number... numbers) {
        return setIds(numbers);
    }

    @Override
    public EpoxyModel<SongVideoHeaderView> id(@Nullable CharSequence charSequence) {
        return setIdCharSequence(charSequence);
    }

    @Override
    public EpoxyModel<SongVideoHeaderView> id(long id) {
        return setIdValue(id);
    }

    /**
     * Epoxy calls this when the view last showed previousModel; delegating to rebindIfChanged lets
     * an unchanged title skip setTitle.
     */
    @Override
    public void bind(SongVideoHeaderView view, EpoxyModel<?> previousModel) {
        rebindIfChanged(view, previousModel);
    }

    @Override
    public void bind(SongVideoHeaderView view) {
        bindFields(view);
    }

    /**
     * super.addTo registers the model with the controller before the title check runs, so a model
     * without a title is already added when the IllegalStateException is thrown.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        if (PatchProxy.proxy(new Object[]{epoxyController}, this, changeQuickRedirect, false, 9047).isSupported) {
            return;
        } else {
            super.addTo(epoxyController);
            addWithDebugValidation(epoxyController);
            if (!requiredFields.get(0)) {
                throw new IllegalStateException("A value is required for setTitle");
            }
        }
    }

    @Override
    public SongVideoHeaderView buildView(ViewGroup parent) {
        // Creates the view in code rather than from a layout, which is why getDefaultLayout throws
        // unless patched.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 9048);
        if (proxyResult.isSupported) {
            return (SongVideoHeaderView) proxyResult.result;
        } else {
            SongVideoHeaderView view = new SongVideoHeaderView(parent.getContext());
            // Wraps content in both width and height; margins from the parent can apply because
            // the params are MarginLayoutParams.
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }

    /**
     * Compares the model's current state with what was recorded when it was added, so calling
     * setTitle after addTo fails here with this message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SongVideoHeaderView view, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, view, new Integer(position)}, this, changeQuickRedirect, false, 9049).isSupported) {
            return;
        } else {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    /**
     * Full bind used when there is no comparable previous model; the title string is resolved on
     * every call through the view's Context.
     */
    public void bindFields(SongVideoHeaderView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9050).isSupported) {
            return;
        } else {
            super.bind(view);
            view.setTitle(titleData.toString(view.getContext()));
        }
    }

    /**
     * Only the title is compared. For example, if the previous model showed "A" and this one also
     * holds "A", setTitle is skipped; if this one holds "B", the view gets "B". A previous model
     * of any other class takes the full bindFields path instead.
     */
    public void rebindIfChanged(SongVideoHeaderView view, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 9051).isSupported) {
            return;
        } else if (!(previousModel instanceof SongVideoHeaderViewModel)) {
            bindFields(view);
        } else {
            SongVideoHeaderViewModel that = (SongVideoHeaderViewModel) previousModel;
            // EpoxyModel's own bind must still run on the partial path, just as bindFields runs
            // it.
            super.bind(view);
            // Null-safe comparison of the title data; since titleData is never null here, the
            // equals branch is always the one taken.
            if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
                view.setTitle(titleData.toString(view.getContext()));
            }
        }
    }

    /**
     * The bound listener runs before validation, so a listener that changes this model during bind
     * is caught by the check that follows.
     */
    @Override
    public void handlePostBind(SongVideoHeaderView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 9052).isSupported) {
            return;
        } else {
            if (onBoundListener != null) {
                onBoundListener.onModelBound(this, view, position);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    /**
     * EpoxyModel's unbind runs first, and then the unbound listener sees the view.
     */
    public void unbind(SongVideoHeaderView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9054).isSupported) {
            return;
        } else {
            super.unbind(view);
            if (onUnboundListener != null) {
                onUnboundListener.onModelUnbound(this, view);
            }
        }
    }

    /**
     * The listener is told about the new visibility state before EpoxyModel's own handling runs.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, SongVideoHeaderView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 9056).isSupported) {
            return;
        } else {
            if (onVisibilityStateChangedListener != null) {
                onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
            }
            super.onVisibilityStateChanged(visibilityState, view);
        }
    }

    /**
     * Forwards the visible percentages and extra space values unchanged to the listener, then to
     * EpoxyModel.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraSpaceConsumedByView, int extraSpaceForScrolling, SongVideoHeaderView view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(extraSpaceConsumedByView), new Integer(extraSpaceForScrolling), view}, this, changeQuickRedirect, false, 9058).isSupported) {
            return;
        } else {
            if (onVisibilityChangedListener != null) {
                onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, extraSpaceConsumedByView, extraSpaceForScrolling);
            }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraSpaceConsumedByView, extraSpaceForScrolling, view);
        }
    }

    /**
     * onMutation and the required bit come before the null check. A null argument therefore still
     * marks the title as supplied and then throws IllegalArgumentException, leaving the previous
     * title data unchanged.
     */
    public SongVideoHeaderViewModel setTitle(@NonNull CharSequence charSequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 9061);
        if (proxyResult.isSupported) {
            return (SongVideoHeaderViewModel) proxyResult.result;
        } else {
            onMutation();
            requiredFields.set(0);
            if (charSequence == null) {
                throw new IllegalArgumentException("title cannot be null");
            } else {
                titleData.setValue(charSequence);
                return this;
            }
        }
    }

    /**
     * Sets a numeric id through EpoxyModel and returns this typed model for chaining.
     */
    public SongVideoHeaderViewModel setIdValue(long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 9065);
        if (proxyResult.isSupported) {
            return (SongVideoHeaderViewModel) proxyResult.result;
        } else {
            super.id(id);
            return this;
        }
    }

    /**
     * Builds the id from several numbers through EpoxyModel's varargs overload.
     */
    public SongVideoHeaderViewModel setIds(@Nullable Number... numbers) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{numbers}, this, changeQuickRedirect, false, 9066);
        if (proxyResult.isSupported) {
            return (SongVideoHeaderViewModel) proxyResult.result;
        } else {
            super.id(numbers);
            return this;
        }
    }

    /**
     * Builds the id from a character sequence through EpoxyModel.
     */
    public SongVideoHeaderViewModel setIdCharSequence(@Nullable CharSequence charSequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 9068);
        if (proxyResult.isSupported) {
            return (SongVideoHeaderViewModel) proxyResult.result;
        } else {
            super.id(charSequence);
            return this;
        }
    }

    /**
     * Returns the same constant for every instance, so the view type never depends on the title.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The view has no layout resource, so unless PatchProxy supplies a value this always throws
     * UnsupportedOperationException.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9076);
        if (!proxyResult.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return (Integer) proxyResult.result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity, class and EpoxyModel equality are checked before any field. For example, two
        // models with the same id and title differ if only one has a bound listener.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 9078);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof SongVideoHeaderViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SongVideoHeaderViewModel that = (SongVideoHeaderViewModel) o;
            if ((onBoundListener == null) != (that.onBoundListener == null)) {
                return false;
            } else if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
                return false;
            } else if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else {
                // Title data is compared by value, which is the same test rebindIfChanged uses to
                // decide whether to call setTitle.
                if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9079);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Mirrors equals so that equal models hash equally: each listener adds 1 when present and
        // 0 when absent, and then the title's hash is folded in with the usual factor of 31.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9080);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Prints the title data followed by EpoxyModel's own description; listeners are left
            // out.
            return "SongVideoHeaderViewModel_{title_StringAttributeData=" + titleData + "}" + super.toString();
        }
    }
}
