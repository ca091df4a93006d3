package com.dallaren.android.ef.homepage.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.ad;
import com.airbnb.epoxy.ah;
import com.airbnb.epoxy.ai;
import com.airbnb.epoxy.aj;
import com.airbnb.epoxy.ak;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.homepage.R;

import java.util.BitSet;

/**
 * Model that binds an optional title to a CommonTitleView using the common title layout. No
 * attribute is required before use. When PatchProxy reports a call as supported, its result
 * replaces the method body.
 */
public class CommonTitleViewModel extends o implements t<CommonTitleView>, CommonTitleBuilder {
    private ad<CommonTitleViewModel, CommonTitleView> boundListener;
    private ah<CommonTitleViewModel, CommonTitleView> unboundListener;
    private aj<CommonTitleViewModel, CommonTitleView> visibilityChangedListener;
    private ai<CommonTitleViewModel, CommonTitleView> visibilityStateChangedListener;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once and updated in place by setTitleValue. No code here reassigns it, so without a
     * title call the view gets whatever this holder, built from null, resolves to.
     */
    private ak title = new ak((CharSequence) null);
    private final BitSet assignedFlags = new BitSet(1);

    @Override // com.airbnb.epoxy.o
    public int b(int i, int i2, int i3) {
        return i;
    }

    @Override // com.airbnb.epoxy.o
    public o a(@Nullable Number[] numberArr) {
        return setIds(numberArr);
    }

    @Override // com.airbnb.epoxy.o
    public void a(float f, float f2, int i, int i2, Object obj) {
        notifyVisibilityStateChanged(f, f2, i, i2, (CommonTitleView) obj);
    }

    @Override // com.airbnb.epoxy.o
    public void a(Object obj, o oVar) {
        updateChangedAttributes((CommonTitleView) obj, oVar);
    }

    /**
     * idText sets the model id text, not the displayed title.
     */
    @Override // com.dallaren.android.ef.homepage.view.CommonTitleBuilder
    public CommonTitleBuilder idText(@Nullable CharSequence charSequence) {
        return setIdText(charSequence);
    }

    @Override // com.dallaren.android.ef.homepage.view.CommonTitleBuilder
    public CommonTitleBuilder setTitle(@Nullable CharSequence charSequence) {
        return setTitleValue(charSequence);
    }

    @Override // com.airbnb.epoxy.o
    public void b(int i, Object obj) {
        notifyVisibilityChanged(i, (CommonTitleView) obj);
    }

    @Override // com.airbnb.epoxy.o
    public o c(@Nullable CharSequence charSequence) {
        return setIdText(charSequence);
    }

    @Override // com.airbnb.epoxy.o
    public o j(long j) {
        return setId(j);
    }

    @Override // com.airbnb.epoxy.o
    public void l(Object obj) {
        bindAttributes((CommonTitleView) obj);
    }

    @Override // com.airbnb.epoxy.o
    public void m(Object obj) {
        notifyUnbound((CommonTitleView) obj);
    }

    /**
     * No required attributes, so unlike the remind model no IllegalStateException check follows.
     */
    @Override // com.airbnb.epoxy.o
    public void d(com.airbnb.epoxy.l lVar) {
        if (PatchProxy.proxy(new Object[]{lVar}, this, changeQuickRedirect, false, 4652).isSupported) {
            return;
        }
        super.d(lVar);
        e(lVar);
    }

    // Runs before binding to detect changes made after the model was added.
    public void a(EpoxyViewHolder epoxyViewHolder, CommonTitleView commonTitleView, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, commonTitleView, new Integer(i)}, this, changeQuickRedirect, false, 4653).isSupported) {
            return;
        }
        c("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * The title text is resolved against the view's own Context on every bind.
     */
    public void bindAttributes(CommonTitleView commonTitleView) {
        if (PatchProxy.proxy(new Object[]{commonTitleView}, this, changeQuickRedirect, false, 4654).isSupported) {
            return;
        }
        super.l(commonTitleView);
        commonTitleView.setTitle(this.title.E(commonTitleView.getContext()));
    }

    /**
     * The title is rebound only when its holder differs, by equals, from the previous model's
     * holder. A previous model of another type gets a full bindAttributes instead.
     */
    public void updateChangedAttributes(CommonTitleView commonTitleView, o oVar) {
        if (PatchProxy.proxy(new Object[]{commonTitleView, oVar}, this, changeQuickRedirect, false, 4655).isSupported) {
            return;
        }
        if (!(oVar instanceof CommonTitleViewModel)) {
            bindAttributes(commonTitleView);
            return;
        }
        CommonTitleViewModel commonTitleViewModel = (CommonTitleViewModel) oVar;
        super.l(commonTitleView);
        ak akVar = this.title;
        if (akVar != null) {
            if (akVar.equals(commonTitleViewModel.title)) {
                return;
            }
        } else if (commonTitleViewModel.title == null) {
            return;
        }
        commonTitleView.setTitle(this.title.E(commonTitleView.getContext()));
    }

    // Runs after binding to notify the bound listener and detect changes made during the bind.
    public void a(CommonTitleView commonTitleView, int i) {
        if (PatchProxy.proxy(new Object[]{commonTitleView, new Integer(i)}, this, changeQuickRedirect, false, 4656).isSupported) {
            return;
        }
        ad<CommonTitleViewModel, CommonTitleView> adVar = this.boundListener;
        if (adVar != null) {
            adVar.a(this, commonTitleView, i);
        }
        c("The model was changed during the bind call.", i);
    }

    /**
     * Nothing on the view is cleared on unbind. Only the unbound listener is notified.
     */
    public void notifyUnbound(CommonTitleView commonTitleView) {
        if (PatchProxy.proxy(new Object[]{commonTitleView}, this, changeQuickRedirect, false, 4658).isSupported) {
            return;
        }
        super.m(commonTitleView);
        ah<CommonTitleViewModel, CommonTitleView> ahVar = this.unboundListener;
        if (ahVar != null) {
            ahVar.a(this, commonTitleView);
        }
    }

    public void notifyVisibilityChanged(int i, CommonTitleView commonTitleView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), commonTitleView}, this, changeQuickRedirect, false, 4660).isSupported) {
            return;
        }
        aj<CommonTitleViewModel, CommonTitleView> ajVar = this.visibilityChangedListener;
        if (ajVar != null) {
            ajVar.b(this, commonTitleView, i);
        }
        super.b(i, commonTitleView);
    }

    public void notifyVisibilityStateChanged(float f, float f2, int i, int i2, CommonTitleView commonTitleView) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), commonTitleView}, this, changeQuickRedirect, false, 4662).isSupported) {
            return;
        }
        ai<CommonTitleViewModel, CommonTitleView> aiVar = this.visibilityStateChangedListener;
        if (aiVar != null) {
            aiVar.a(this, commonTitleView, f, f2, i, i2);
        }
        super.a(f, f2, i, i2, commonTitleView);
    }

    /**
     * Calls bV() before marking the flag and updating the title holder in place. Null is passed
     * through unchanged.
     */
    public CommonTitleViewModel setTitleValue(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 4665);
        if (proxy.isSupported) {
            return (CommonTitleViewModel) proxy.result;
        }
        bV();
        this.assignedFlags.set(0);
        this.title.e(charSequence);
        return this;
    }

    public CommonTitleViewModel setId(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 4669);
        if (proxy.isSupported) {
            return (CommonTitleViewModel) proxy.result;
        }
        super.j(j);
        return this;
    }

    public CommonTitleViewModel setIds(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 4670);
        if (proxy.isSupported) {
            return (CommonTitleViewModel) proxy.result;
        }
        super.a(numberArr);
        return this;
    }

    public CommonTitleViewModel setIdText(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 4672);
        if (proxy.isSupported) {
            return (CommonTitleViewModel) proxy.result;
        }
        super.c(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.o
    @LayoutRes
    public int bS() {
        return R.layout.item_homepage_common_title;
    }

    /**
     * Listeners compare only as null or non-null, which matches hashCode. The title compares with
     * its holder's equals.
     */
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
        ak akVar = this.title;
        return akVar != null ? akVar.equals(commonTitleViewModel.title) : commonTitleViewModel.title == null;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4682);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Same scheme as the remind model, without the summary and click terms. Example:
        // super.hashCode() = 1, no listeners and a title hash of 5 give 28629151 + 5 = 28629156.
        int hashCode = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31
                + (this.unboundListener != null ? 1 : 0)) * 31
                + (this.visibilityChangedListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        ak akVar = this.title;
        return hashCode + (akVar != null ? akVar.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4683);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "CommonTitleViewModel_{title_StringAttributeData=" + this.title + "}" + super.toString();
    }
}
