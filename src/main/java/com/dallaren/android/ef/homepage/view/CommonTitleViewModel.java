/*
 * Epoxy model that shows one optional title in a CommonTitleView, and callers fill it through the
 * CommonTitleBuilder interface. setTitle stores the text in a StringAttributeData holder,
 * bindAttributes resolves it with the view's Context and pushes it, and updateChangedAttributes
 * does so only when the holder differs from the previous model's. No attribute is required, so
 * addTo adds the model without checking any flag. As in ClassBeginRemindViewModel, the setters,
 * addTo, the bind and notify helpers and equals, hashCode and toString first ask PatchProxy for a
 * redirect and return its result when isSupported.
 */
package com.dallaren.android.ef.homepage.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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
import com.dallaren.android.ef.homepage.R;

import java.util.BitSet;

public class CommonTitleViewModel extends EpoxyModel<CommonTitleView> implements GeneratedModel<CommonTitleView>, CommonTitleBuilder {
    /**
     * Optional callbacks read during bind, unbind and visibility events; equals and hashCode count
     * only whether each one is set.
     */
    private OnModelBoundListener<CommonTitleViewModel, CommonTitleView> boundListener;
    private OnModelUnboundListener<CommonTitleViewModel, CommonTitleView> unboundListener;
    private OnModelVisibilityStateChangedListener<CommonTitleViewModel, CommonTitleView> visibilityChangedListener;
    private OnModelVisibilityChangedListener<CommonTitleViewModel, CommonTitleView> visibilityStateChangedListener;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder created with a null value and updated in place by setTitleValue, so the field keeps
     * the same object.
     */
    private StringAttributeData title = new StringAttributeData((CharSequence) null);
    /**
     * Bit 0 records that setTitleValue ran; nothing here reads it to enforce a required value.
     */
    private final BitSet assignedFlags = new BitSet(1);

    @Override // com.airbnb.epoxy.o
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override // com.airbnb.epoxy.o
    public EpoxyModel<CommonTitleView> id(@Nullable Number... numberArr) {
        return setIds(numberArr);
    }

    @Override // com.airbnb.epoxy.o
    public void onVisibilityChanged(float f, float f2, int i, int i2, CommonTitleView obj) {
        notifyVisibilityStateChanged(f, f2, i, i2, obj);
    }

    @Override // com.airbnb.epoxy.o
    public void bind(CommonTitleView obj, EpoxyModel<?> oVar) {
        updateChangedAttributes(obj, oVar);
    }

    @Override // com.dallaren.android.ef.homepage.view.CommonTitleBuilder
    public CommonTitleBuilder idText(@Nullable CharSequence charSequence) {
        return setIdText(charSequence);
    }

    @Override // com.dallaren.android.ef.homepage.view.CommonTitleBuilder
    public CommonTitleBuilder setTitle(@Nullable CharSequence charSequence) {
        return setTitleValue(charSequence);
    }

    @Override // com.airbnb.epoxy.o
    public void onVisibilityStateChanged(int i, CommonTitleView obj) {
        notifyVisibilityChanged(i, obj);
    }

    @Override // com.airbnb.epoxy.o
    public EpoxyModel<CommonTitleView> id(@Nullable CharSequence charSequence) {
        return setIdText(charSequence);
    }

    @Override // com.airbnb.epoxy.o
    public EpoxyModel<CommonTitleView> id(long j) {
        return setId(j);
    }

    @Override // com.airbnb.epoxy.o
    public void bind(CommonTitleView obj) {
        bindAttributes(obj);
    }

    @Override // com.airbnb.epoxy.o
    public void unbind(CommonTitleView obj) {
        notifyUnbound(obj);
    }

    @Override // com.airbnb.epoxy.o
    public void addTo(EpoxyController lVar) {
        if (PatchProxy.proxy(new Object[]{lVar}, this, changeQuickRedirect, false, 4652).isSupported) {
            return;
        }
        super.addTo(lVar);
        addWithDebugValidation(lVar);
    }

    // Runs before binding to detect changes made after the model was added.
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CommonTitleView commonTitleView, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, commonTitleView, new Integer(i)}, this, changeQuickRedirect, false, 4653).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * The title is resolved through the view's Context, since the holder's toString takes one, and
     * the resulting text is passed to the view.
     */
    public void bindAttributes(CommonTitleView commonTitleView) {
        if (PatchProxy.proxy(new Object[]{commonTitleView}, this, changeQuickRedirect, false, 4654).isSupported) {
            return;
        }
        super.bind(commonTitleView);
        commonTitleView.setTitle(this.title.toString(commonTitleView.getContext()));
    }

    /**
     * When the previous model is a CommonTitleViewModel, the title is pushed only if the holders
     * differ by equals; both null or equal holders return early without touching the view. Any
     * other previous type falls back to bindAttributes.
     */
    public void updateChangedAttributes(CommonTitleView commonTitleView, EpoxyModel oVar) {
        if (PatchProxy.proxy(new Object[]{commonTitleView, oVar}, this, changeQuickRedirect, false, 4655).isSupported) {
            return;
        }
        if (!(oVar instanceof CommonTitleViewModel)) {
            bindAttributes(commonTitleView);
            return;
        }
        CommonTitleViewModel commonTitleViewModel = (CommonTitleViewModel) oVar;
        super.bind(commonTitleView);
        StringAttributeData akVar = this.title;
        if (akVar != null) {
            if (akVar.equals(commonTitleViewModel.title)) {
                return;
            }
        } else if (commonTitleViewModel.title == null) {
            return;
        }
        commonTitleView.setTitle(this.title.toString(commonTitleView.getContext()));
    }

    // Runs after binding to notify the bound listener and detect changes made during the bind.
    public void handlePostBind(CommonTitleView commonTitleView, int i) {
        if (PatchProxy.proxy(new Object[]{commonTitleView, new Integer(i)}, this, changeQuickRedirect, false, 4656).isSupported) {
            return;
        }
        OnModelBoundListener<CommonTitleViewModel, CommonTitleView> adVar = this.boundListener;
        if (adVar != null) {
            adVar.onModelBound(this, commonTitleView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Superclass unbind then the unbound listener; unlike ClassBeginRemindViewModel there is no
     * click callback to clear on the view.
     */
    public void notifyUnbound(CommonTitleView commonTitleView) {
        if (PatchProxy.proxy(new Object[]{commonTitleView}, this, changeQuickRedirect, false, 4658).isSupported) {
            return;
        }
        super.unbind(commonTitleView);
        OnModelUnboundListener<CommonTitleViewModel, CommonTitleView> ahVar = this.unboundListener;
        if (ahVar != null) {
            ahVar.onModelUnbound(this, commonTitleView);
        }
    }

    /**
     * Listener first, superclass after, for the visibility state int Epoxy reports.
     */
    public void notifyVisibilityChanged(int i, CommonTitleView commonTitleView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), commonTitleView}, this, changeQuickRedirect, false, 4660).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<CommonTitleViewModel, CommonTitleView> ajVar = this.visibilityChangedListener;
        if (ajVar != null) {
            ajVar.onVisibilityStateChanged(this, commonTitleView, i);
        }
        super.onVisibilityStateChanged(i, commonTitleView);
    }

    /**
     * Forwards Epoxy's visible percentages and pixel sizes, listener first and superclass after.
     */
    public void notifyVisibilityStateChanged(float f, float f2, int i, int i2, CommonTitleView commonTitleView) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), commonTitleView}, this, changeQuickRedirect, false, 4662).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<CommonTitleViewModel, CommonTitleView> aiVar = this.visibilityStateChangedListener;
        if (aiVar != null) {
            aiVar.onVisibilityChanged(this, commonTitleView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, commonTitleView);
    }

    /**
     * Calls onMutation() before marking the flag and updating the title holder in place. Null is passed
     * through unchanged.
     */
    public CommonTitleViewModel setTitleValue(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 4665);
        if (proxy.isSupported) {
            return (CommonTitleViewModel) proxy.result;
        }
        onMutation();
        this.assignedFlags.set(0);
        this.title.setValue(charSequence);
        return this;
    }

    /**
     * setId, setIds and setIdText call Epoxy's id overloads and return this typed as
     * CommonTitleViewModel so chaining keeps this model's setters.
     */
    public CommonTitleViewModel setId(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 4669);
        if (proxy.isSupported) {
            return (CommonTitleViewModel) proxy.result;
        }
        super.id(j);
        return this;
    }

    public CommonTitleViewModel setIds(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 4670);
        if (proxy.isSupported) {
            return (CommonTitleViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    public CommonTitleViewModel setIdText(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 4672);
        if (proxy.isSupported) {
            return (CommonTitleViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.o
    @LayoutRes
    public int getDefaultLayout() {
        // Layout resource Epoxy inflates for the title row.
        return R.layout.item_homepage_common_title;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4681);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonTitleViewModel) || !super.equals(obj)) {
            return false;
        }
        CommonTitleViewModel commonTitleViewModel = (CommonTitleViewModel) obj;
        if ((this.boundListener == null) != (commonTitleViewModel.boundListener == null) || (this.unboundListener == null) != (commonTitleViewModel.unboundListener == null) || (this.visibilityChangedListener == null) != (commonTitleViewModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (commonTitleViewModel.visibilityStateChangedListener == null)) {
            return false;
        }
        StringAttributeData akVar = this.title;
        return akVar != null ? akVar.equals(commonTitleViewModel.title) : commonTitleViewModel.title == null;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4682);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int hashCode = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31
                + (this.unboundListener != null ? 1 : 0)) * 31
                + (this.visibilityChangedListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        StringAttributeData akVar = this.title;
        return hashCode + (akVar != null ? akVar.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Shows only the title holder followed by the superclass text.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4683);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "CommonTitleViewModel_{title_StringAttributeData=" + this.title + "}" + super.toString();
    }
}
