/*
 * Epoxy model that binds a class-begin reminder summary and an optional click callback to a
 * ClassBeginRemindView, and callers fill it through the GoodsRemindSummaryBuilder interface.
 * Callers chain setters such as setRemindSummary and setOnViewClick, which record an assigned flag
 * and call onMutation(); addTo then requires that a summary was set. On bind, bindAttributes
 * pushes both values into the view, while updateChangedAttributes pushes only what differs from
 * the previously bound model; unbind clears the view's click callback. The setters, addTo, the
 * bind and notify helpers and equals, hashCode and toString each first ask PatchProxy for a
 * redirect, and when isSupported they return early or return proxy.result instead of running their
 * own body.
 */
package com.dallaren.android.ef.homepage.view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.ef.ef_api_goods_v1_get_hp_sale_list.proto.Pb_EfApiGoodsV1GetHpSaleList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.homepage.R;

import java.util.BitSet;

public class ClassBeginRemindViewModel extends EpoxyModel<ClassBeginRemindView> implements GeneratedModel<ClassBeginRemindView>, GoodsRemindSummaryBuilder {
    /**
     * Optional callbacks read during bind, unbind and visibility events; equals and hashCode
     * consider only whether each one is set, never which instance it is.
     */
    private OnModelBoundListener<ClassBeginRemindViewModel, ClassBeginRemindView> boundListener;
    private OnModelUnboundListener<ClassBeginRemindViewModel, ClassBeginRemindView> unboundListener;
    private OnModelVisibilityStateChangedListener<ClassBeginRemindViewModel, ClassBeginRemindView> visibilityChangedListener;
    private OnModelVisibilityChangedListener<ClassBeginRemindViewModel, ClassBeginRemindView> visibilityStateChangedListener;
    /**
     * Shared redirect handle passed to each PatchProxy.proxy call below, each call also passing
     * its own distinct int.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setSummary succeeds; addTo throws while it is still unset.
     */
    private Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary summary;
    /**
     * Bit 0 records that setSummary ran and bit 1 that setClickListener ran; only bit 0 is
     * checked, in addTo.
     */
    private final BitSet assignedFlags = new BitSet(2);

    /**
     * Null means no click callback; the value goes to the view as is, null included.
     */
    private kotlin.jvm.functions.Function1<? super View, kotlin.Unit> clickListener = (kotlin.jvm.functions.Function1) null;

    @Override // com.airbnb.epoxy.o
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override // com.dallaren.android.ef.homepage.view.GoodsRemindSummaryBuilder
    public GoodsRemindSummaryBuilder setOnViewClick(kotlin.jvm.functions.Function1 bVar) {
        return setClickListener((kotlin.jvm.functions.Function1<? super View, kotlin.Unit>) bVar);
    }

    @Override // com.airbnb.epoxy.o
    public EpoxyModel<ClassBeginRemindView> id(@Nullable Number... numberArr) {
        return setIds(numberArr);
    }

    @Override // com.dallaren.android.ef.homepage.view.GoodsRemindSummaryBuilder
    public GoodsRemindSummaryBuilder setRemindSummary(Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary goodsV1ClassBeginRemindSummary) {
        return setSummary(goodsV1ClassBeginRemindSummary);
    }

    @Override // com.airbnb.epoxy.o
    public void onVisibilityChanged(float f, float f2, int i, int i2, ClassBeginRemindView obj) {
        notifyVisibilityStateChanged(f, f2, i, i2, obj);
    }

    @Override // com.airbnb.epoxy.o
    public void bind(ClassBeginRemindView obj, EpoxyModel<?> oVar) {
        updateChangedAttributes(obj, oVar);
    }

    @Override // com.dallaren.android.ef.homepage.view.GoodsRemindSummaryBuilder
    public GoodsRemindSummaryBuilder setTitle(@Nullable CharSequence charSequence) {
        return setIdText(charSequence);
    }

    @Override // com.airbnb.epoxy.o
    public void onVisibilityStateChanged(int i, ClassBeginRemindView obj) {
        notifyVisibilityChanged(i, obj);
    }

    @Override // com.airbnb.epoxy.o
    public EpoxyModel<ClassBeginRemindView> id(@Nullable CharSequence charSequence) {
        return setIdText(charSequence);
    }

    @Override // com.airbnb.epoxy.o
    public EpoxyModel<ClassBeginRemindView> id(long j) {
        return setId(j);
    }

    @Override // com.airbnb.epoxy.o
    public void bind(ClassBeginRemindView obj) {
        bindAttributes(obj);
    }

    @Override // com.airbnb.epoxy.o
    public void unbind(ClassBeginRemindView obj) {
        notifyUnbound(obj);
    }

    @Override // com.airbnb.epoxy.o
    public void addTo(EpoxyController lVar) {
        if (PatchProxy.proxy(new Object[]{lVar}, this, changeQuickRedirect, false, 4620).isSupported) {
            return;
        }
        super.addTo(lVar);
        addWithDebugValidation(lVar);
        if (this.assignedFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for setSummary");
    }

    // Runs before binding to detect changes made after the model was added.
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ClassBeginRemindView classBeginRemindView, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, classBeginRemindView, new Integer(i)}, this, changeQuickRedirect, false, 4621).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Full bind used on a first bind and when the previous model is of another type: pushes the
     * summary and the click listener, null included.
     */
    public void bindAttributes(ClassBeginRemindView classBeginRemindView) {
        if (PatchProxy.proxy(new Object[]{classBeginRemindView}, this, changeQuickRedirect, false, 4622).isSupported) {
            return;
        }
        super.bind(classBeginRemindView);
        classBeginRemindView.setSummary(this.summary);
        classBeginRemindView.setClick(this.clickListener);
    }

    /**
     * The summary is compared with equals, so an equal but distinct summary object is not pushed
     * again. The click listener is compared only by presence: a change from null to a listener or
     * back reaches the view, but replacing one non-null listener with another does not.
     */
    public void updateChangedAttributes(ClassBeginRemindView classBeginRemindView, EpoxyModel oVar) {
        if (PatchProxy.proxy(new Object[]{classBeginRemindView, oVar}, this, changeQuickRedirect, false, 4623).isSupported) {
            return;
        }
        if (!(oVar instanceof ClassBeginRemindViewModel)) {
            bindAttributes(classBeginRemindView);
            return;
        }
        ClassBeginRemindViewModel classBeginRemindViewModel = (ClassBeginRemindViewModel) oVar;
        super.bind(classBeginRemindView);
        Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary goodsV1ClassBeginRemindSummary = this.summary;
        // Null-safe inequality: if this.summary is null, push only when the previous one was
        // non-null; otherwise push when equals fails.
        if (goodsV1ClassBeginRemindSummary == null ? classBeginRemindViewModel.summary != null : !goodsV1ClassBeginRemindSummary.equals(classBeginRemindViewModel.summary)) {
            classBeginRemindView.setSummary(this.summary);
        }
        if ((this.clickListener == null) != (classBeginRemindViewModel.clickListener == null)) {
            classBeginRemindView.setClick(this.clickListener);
        }
    }

    // Runs after binding to notify the bound listener and detect changes made during the bind.
    public void handlePostBind(ClassBeginRemindView classBeginRemindView, int i) {
        if (PatchProxy.proxy(new Object[]{classBeginRemindView, new Integer(i)}, this, changeQuickRedirect, false, 4624).isSupported) {
            return;
        }
        OnModelBoundListener<ClassBeginRemindViewModel, ClassBeginRemindView> adVar = this.boundListener;
        if (adVar != null) {
            adVar.onModelBound(this, classBeginRemindView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Lets the superclass unbind, tells the unbound listener, then sets the view's click to null
     * so a recycled view no longer calls this model's callback.
     */
    public void notifyUnbound(ClassBeginRemindView classBeginRemindView) {
        if (PatchProxy.proxy(new Object[]{classBeginRemindView}, this, changeQuickRedirect, false, 4626).isSupported) {
            return;
        }
        super.unbind(classBeginRemindView);
        OnModelUnboundListener<ClassBeginRemindViewModel, ClassBeginRemindView> ahVar = this.unboundListener;
        if (ahVar != null) {
            ahVar.onModelUnbound(this, classBeginRemindView);
        }
        classBeginRemindView.setClick((kotlin.jvm.functions.Function1<? super View, kotlin.Unit>) null);
    }

    /**
     * Listener first, superclass after; the int is the visibility state Epoxy reports for the
     * view.
     */
    public void notifyVisibilityChanged(int i, ClassBeginRemindView classBeginRemindView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), classBeginRemindView}, this, changeQuickRedirect, false, 4628).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<ClassBeginRemindViewModel, ClassBeginRemindView> ajVar = this.visibilityChangedListener;
        if (ajVar != null) {
            ajVar.onVisibilityStateChanged(this, classBeginRemindView, i);
        }
        super.onVisibilityStateChanged(i, classBeginRemindView);
    }

    /**
     * Forwards the visible height and width percentages and the visible height and width in pixels
     * as Epoxy reports them, listener first and superclass after.
     */
    public void notifyVisibilityStateChanged(float f, float f2, int i, int i2, ClassBeginRemindView classBeginRemindView) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), classBeginRemindView}, this, changeQuickRedirect, false, 4630).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<ClassBeginRemindViewModel, ClassBeginRemindView> aiVar = this.visibilityStateChangedListener;
        if (aiVar != null) {
            aiVar.onVisibilityChanged(this, classBeginRemindView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, classBeginRemindView);
    }

    /**
     * Null is rejected with IllegalArgumentException, so once set the summary is never null. The
     * flag is set before onMutation() and before the field is assigned.
     */
    public ClassBeginRemindViewModel setSummary(Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary goodsV1ClassBeginRemindSummary) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{goodsV1ClassBeginRemindSummary}, this, changeQuickRedirect, false, 4632);
        if (proxy.isSupported) {
            return (ClassBeginRemindViewModel) proxy.result;
        } else if (goodsV1ClassBeginRemindSummary == null) {
            throw new IllegalArgumentException("summary cannot be null");
        } else {
            this.assignedFlags.set(0);
            onMutation();
            this.summary = goodsV1ClassBeginRemindSummary;
            return this;
        }
    }

    /**
     * Accepts null, which clears the callback; as in setSummary, the flag and onMutation() come
     * before the assignment.
     */
    public ClassBeginRemindViewModel setClickListener(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> bVar) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bVar}, this, changeQuickRedirect, false, 4633);
        if (proxy.isSupported) {
            return (ClassBeginRemindViewModel) proxy.result;
        }
        this.assignedFlags.set(1);
        onMutation();
        this.clickListener = bVar;
        return this;
    }

    /**
     * setId, setIds and setIdText delegate to Epoxy's id overloads and return this with its
     * concrete type, so a chain can go on with this model's own setters.
     */
    public ClassBeginRemindViewModel setId(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 4634);
        if (proxy.isSupported) {
            return (ClassBeginRemindViewModel) proxy.result;
        }
        super.id(j);
        return this;
    }

    public ClassBeginRemindViewModel setIds(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 4635);
        if (proxy.isSupported) {
            return (ClassBeginRemindViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    public ClassBeginRemindViewModel setIdText(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 4637);
        if (proxy.isSupported) {
            return (ClassBeginRemindViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.o
    @LayoutRes
    public int getDefaultLayout() {
        // Layout resource Epoxy inflates for this model's view.
        return R.layout.item_homepage_course_start_countdown;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4646);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassBeginRemindViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ClassBeginRemindViewModel classBeginRemindViewModel = (ClassBeginRemindViewModel) obj;
        if ((this.boundListener == null) != (classBeginRemindViewModel.boundListener == null) || (this.unboundListener == null) != (classBeginRemindViewModel.unboundListener == null) || (this.visibilityChangedListener == null) != (classBeginRemindViewModel.visibilityChangedListener == null) || (this.visibilityStateChangedListener == null) != (classBeginRemindViewModel.visibilityStateChangedListener == null)) {
            return false;
        }
        Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary goodsV1ClassBeginRemindSummary = this.summary;
        if (goodsV1ClassBeginRemindSummary == null ? classBeginRemindViewModel.summary == null : goodsV1ClassBeginRemindSummary.equals(classBeginRemindViewModel.summary)) {
            return (this.clickListener == null) == (classBeginRemindViewModel.clickListener == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4647);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int hashCode = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31
                + (this.unboundListener != null ? 1 : 0)) * 31
                + (this.visibilityChangedListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary goodsV1ClassBeginRemindSummary = this.summary;
        return (hashCode + (goodsV1ClassBeginRemindSummary != null ? goodsV1ClassBeginRemindSummary.hashCode() : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4648);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ClassBeginRemindViewModel_{summary_GoodsV1ClassBeginRemindSummary=" + this.summary + "}" + super.toString();
    }
}
