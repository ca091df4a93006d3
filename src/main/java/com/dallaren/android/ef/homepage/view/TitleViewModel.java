/*
 * Shows a single title, given as a string resource, in a TitleView using the item_homepage_title
 * layout, and spans the full grid row. The title lives in a StringAttributeData that setTitle
 * fills and that bind resolves to text through the view's Context. Like the other models, each
 * method defers to PatchProxy when it reports isSupported, and the setter calls onMutation so
 * changes after addTo are caught by the pre-bind and post-bind checks. Unlike the click callbacks
 * elsewhere, the title takes part in equals, hashCode and the diffed bind by value, so changing
 * the resource id causes a rebind of the text.
 */
package com.dallaren.android.ef.homepage.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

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
import com.dallaren.android.ef.homepage.R;

import java.util.BitSet;

public class TitleViewModel extends EpoxyModel<TitleView> implements GeneratedModel<TitleView>, TitleViewModelBuilder {
    // Robust hotfix hook: a loaded patch may take over any method below.
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnModelBoundListener<TitleViewModel, TitleView> onBindListener;
    private OnModelUnboundListener<TitleViewModel, TitleView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<TitleViewModel, TitleView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TitleViewModel, TitleView> onVisibilityChangedListener;
    /**
     * The single bit records that setTitle was called; nothing else in the model sets or reads
     * another bit.
     */
    private final BitSet assignedAttributes = new BitSet(1);
    /**
     * The title starts with a null CharSequence value, and setTitle replaces it in place with a
     * resource id. This object is shared state read by bind, equals, hashCode and toString.
     */
    private StringAttributeData title = new StringAttributeData((CharSequence) null);

    @Override
    public TitleViewModelBuilder setIds(@Nullable Number[] numberArr) {
        return setNumberIds(numberArr);
    }

    @Override
    public EpoxyModel<TitleView> id(@Nullable Number[] numberArr) {
        return setNumberIds(numberArr);
    }

    @Override
    public EpoxyModel<TitleView> id(@Nullable CharSequence charSequence) {
        return setStringId(charSequence);
    }

    @Override
    public EpoxyModel<TitleView> id(long j) {
        return setLongId(j);
    }

    /**
     * Builder method that delegates to setTitle, so the resource id goes through the same mutation
     * check and returns the builder for chaining.
     */
    @Override
    public TitleViewModelBuilder setTitleRes(@StringRes int i) {
        return setTitle(i);
    }

    /**
     * Registers the model and records its state for the later checks in handlePreBind and
     * handlePostBind.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 4861).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Fails if the model was changed between addTo and binding.
     */
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TitleView titleView, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, titleView, new Integer(i)}, this, changeQuickRedirect, false, 4862).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(TitleView titleView) {
        if (PatchProxy.proxy(new Object[]{titleView}, this, changeQuickRedirect, false, 4863).isSupported) {
            return;
        }
        super.bind(titleView);
        // toString(Context) turns the stored value into text using the view's resources, so a
        // resource id is looked up only at bind time.
        titleView.setTitle(this.title.toString(titleView.getContext()));
    }

    @Override
    public void bind(TitleView titleView, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{titleView, previousModel}, this, changeQuickRedirect, false, 4864).isSupported) {
            return;
        }
        if (!(previousModel instanceof TitleViewModel)) {
            bind(titleView);
            return;
        }
        TitleViewModel titleViewModel = (TitleViewModel) previousModel;
        super.bind(titleView);
        StringAttributeData titleData = this.title;
        // The text is set again only when the StringAttributeData objects differ; for example, a
        // previous and a new model that both hold the same resource id leave the view's text as it
        // is.
        if (titleData != null ? !titleData.equals(titleViewModel.title) : titleViewModel.title != null) {
            titleView.setTitle(this.title.toString(titleView.getContext()));
        }
    }

    /**
     * The bound listener runs first and the validation second, so a listener that changes the
     * title makes the check fail.
     */
    public void handlePostBind(TitleView titleView, int i) {
        if (PatchProxy.proxy(new Object[]{titleView, new Integer(i)}, this, changeQuickRedirect, false, 4865).isSupported) {
            return;
        }
        OnModelBoundListener<TitleViewModel, TitleView> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, titleView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Unlike the course intro model, unbind leaves the view's title untouched; the next bind
     * overwrites it.
     */
    @Override
    public void unbind(TitleView titleView) {
        if (PatchProxy.proxy(new Object[]{titleView}, this, changeQuickRedirect, false, 4867).isSupported) {
            return;
        }
        super.unbind(titleView);
        OnModelUnboundListener<TitleViewModel, TitleView> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, titleView);
        }
    }

    /**
     * The visibility listener is told before the base class, and the visibility change below keeps
     * the same order.
     */
    @Override
    public void onVisibilityStateChanged(int i, TitleView titleView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), titleView}, this, changeQuickRedirect, false, 4869).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<TitleViewModel, TitleView> stateListener = this.onVisibilityStateChangedListener;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, titleView, i);
        }
        super.onVisibilityStateChanged(i, titleView);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, TitleView titleView) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), titleView}, this, changeQuickRedirect, false, 4871).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<TitleViewModel, TitleView> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, titleView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, titleView);
    }

    /**
     * onMutation runs before the bit is set and the value stored, so a model already added to a
     * controller fails its check before any state changes.
     */
    public TitleViewModel setTitle(@StringRes int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4875);
        if (proxy.isSupported) {
            return (TitleViewModel) proxy.result;
        }
        onMutation();
        this.assignedAttributes.set(0);
        this.title.setValue(i);
        return this;
    }

    /**
     * The id setters wrap the EpoxyModel id overloads and return this typed model for chaining.
     */
    public TitleViewModel setLongId(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 4878);
        if (proxy.isSupported) {
            return (TitleViewModel) proxy.result;
        }
        super.id(j);
        return this;
    }

    public TitleViewModel setNumberIds(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 4879);
        if (proxy.isSupported) {
            return (TitleViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    public TitleViewModel setStringId(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 4881);
        if (proxy.isSupported) {
            return (TitleViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_homepage_title;
    }

    /**
     * The item takes the whole span count, so it always fills a grid row.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * Listeners are compared only by whether they are present, but the title is compared by value
     * through StringAttributeData.equals.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4890);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TitleViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TitleViewModel titleViewModel = (TitleViewModel) obj;
        if ((this.onBindListener == null) != (titleViewModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (titleViewModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (titleViewModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (titleViewModel.onVisibilityChangedListener == null)) {
            return false;
        }
        StringAttributeData titleData = this.title;
        if (titleData == null ? titleViewModel.title != null : !titleData.equals(titleViewModel.title)) {
            return false;
        }
        return true;
    }

    /**
     * Listener presence adds 0 or 1 at each step, with a multiply by 31 between steps; the title's
     * own hashCode is added last, so two equal titles give equal hashes.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4891);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        StringAttributeData titleData = this.title;
        return hashCode + (titleData != null ? titleData.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4892);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Includes the title data, unlike the course intro model, which prints no attributes.
        return "TitleViewModel_{title_StringAttributeData=" + this.title + "}" + super.toString();
    }
}
