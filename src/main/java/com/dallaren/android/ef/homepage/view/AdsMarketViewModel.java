/*
 * Epoxy model that feeds AdsMarketView a required Material, an optional image URL and an optional
 * click listener. The builder setters (material, imageUrl, click, ids) forward to apply methods.
 * Each apply method records the attribute in assignedFlags, calls onMutation and stores the value,
 * then returns this for chaining. addTo checks that material was set. Epoxy then calls bind: the
 * one-argument form pushes everything, and the two-argument form compares against the previously
 * bound model and pushes only what changed. The handlePreBind and handlePostBind hooks check that
 * the model was not edited after it was added. equals and hashCode cover the same fields, so they
 * decide when Epoxy treats the item as changed.
 */
package com.dallaren.android.ef.homepage.view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.homepage.R;

import java.util.BitSet;

/* Epoxy model for AdsMarketView; each patchable method first lets a Robust hot patch take over. */
public class AdsMarketViewModel extends EpoxyModel<AdsMarketView> implements GeneratedModel<AdsMarketView>, AdsMarketViewModelBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 records material, bit 1 imageUrl and bit 2 click. Only bit 0 is checked, in addTo.
     */
    private final BitSet assignedFlags = new BitSet(3);
    /**
     * Holds the listener that applyClick wraps, or null. bindView hands it to the view as is.
     */
    private View.OnClickListener clickListener = null;
    /**
     * Starts out holding a null CharSequence and is turned into a String against the view's
     * Context at bind time.
     */
    private StringAttributeData imageUrl = new StringAttributeData((CharSequence) null);
    /**
     * Required. applyMaterial rejects null, so once this field is set through the builder it stays
     * non-null.
     */
    private Pb_EfApiGoodsV1GetHomepageMaterial.Material material;
    private OnModelBoundListener<AdsMarketViewModel, AdsMarketView> onModelBoundListener;
    private OnModelUnboundListener<AdsMarketViewModel, AdsMarketView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<AdsMarketViewModel, AdsMarketView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<AdsMarketViewModel, AdsMarketView> onModelVisibilityChangedListener;

    /**
     * The three id overloads here route to apply methods, so each one passes the patch hook and
     * returns this model.
     */
    @Override
    public EpoxyModel id(@Nullable Number[] numberArr) {
        return applyIds(numberArr);
    }


    /**
     * Epoxy uses this form when a view that last showed previouslyBoundModel is bound again, which
     * lets bindDiff skip unchanged attributes.
     */
    @Override
    public void bind(AdsMarketView view, EpoxyModel previouslyBoundModel) {
        bindDiff(view, previouslyBoundModel);
    }

    @Override
    public AdsMarketViewModelBuilder imageUrl(@Nullable CharSequence charSequence) {
        return applyImageUrl(charSequence);
    }


    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence) {
        return applyStringId(charSequence);
    }

    @Override
    public AdsMarketViewModelBuilder click(OnModelClickListener listener) {
        return applyClick(listener);
    }

    @Override
    public AdsMarketViewModelBuilder material(Pb_EfApiGoodsV1GetHomepageMaterial.Material material) {
        return applyMaterial(material);
    }

    @Override
    public EpoxyModel id(long j) {
        return applyLongId(j);
    }

    @Override
    public void bind(AdsMarketView view) {
        bindView(view);
    }

    @Override
    public void unbind(AdsMarketView view) {
        unbindView(view);
    }

    @Override
    public AdsMarketViewModelBuilder ids(@Nullable Number[] numberArr) {
        return applyIds(numberArr);
    }

    public Pb_EfApiGoodsV1GetHomepageMaterial.Material getMaterial() {
        return this.material;
    }

    /**
     * super.addTo and the debug validation run first, so a missing material throws
     * IllegalStateException only after the model has already been handed to the controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (!PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 4527).isSupported) {
            super.addTo(controller);
            addWithDebugValidation(controller);
            if (!this.assignedFlags.get(0)) {
                throw new IllegalStateException("A value is required for material");
            }
        }
    }

    /**
     * Throws if the model was edited between addTo and this bind at position i, judged against the
     * state Epoxy recorded when the model was added.
     */
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AdsMarketView adsMarketView, int i) {
        if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, adsMarketView, new Integer(i)}, this, changeQuickRedirect, false, 4528).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
        }
    }

    /**
     * Full bind that sets the image URL, material and click listener without comparing. bindDiff
     * falls back to it when the previous model is of another type.
     */
    public void bindView(AdsMarketView adsMarketView) {
        if (!PatchProxy.proxy(new Object[]{adsMarketView}, this, changeQuickRedirect, false, 4529).isSupported) {
            super.bind(adsMarketView);
            adsMarketView.setImageUrl(this.imageUrl.toString(adsMarketView.getContext()));
            adsMarketView.material = this.material;
            adsMarketView.setClick(this.clickListener);
        }
    }

    public void bindDiff(AdsMarketView adsMarketView, EpoxyModel previouslyBoundModel) {
        if (!PatchProxy.proxy(new Object[]{adsMarketView, previouslyBoundModel}, this, changeQuickRedirect, false, 4530).isSupported) {
            if (!(previouslyBoundModel instanceof AdsMarketViewModel)) {
                bindView(adsMarketView);
                return;
            }
            AdsMarketViewModel adsMarketViewModel = (AdsMarketViewModel) previouslyBoundModel;
            super.bind(adsMarketView);
            // The image URL is sent again only when its StringAttributeData differs from the
            // previous model's.
            if (this.imageUrl != null ? !this.imageUrl.equals(adsMarketViewModel.imageUrl) : adsMarketViewModel.imageUrl != null) {
                adsMarketView.setImageUrl(this.imageUrl.toString(adsMarketView.getContext()));
            }
            if (this.material != null ? !this.material.equals(adsMarketViewModel.material) : adsMarketViewModel.material != null) {
                adsMarketView.material = this.material;
            }
            // Only whether each model has a listener is compared. Swapping one non-null listener
            // for another does not call setClick again.
            if ((this.clickListener == null) != (adsMarketViewModel.clickListener == null)) {
                adsMarketView.setClick(this.clickListener);
            }
        }
    }

    /**
     * Runs after binding. The bound listener sees the view first, and the mutation check then
     * confirms the listener did not edit this model.
     */
    public void handlePostBind(AdsMarketView adsMarketView, int i) {
        if (!PatchProxy.proxy(new Object[]{adsMarketView, new Integer(i)}, this, changeQuickRedirect, false, 4531).isSupported) {
            if (this.onModelBoundListener != null) {
                this.onModelBoundListener.onModelBound(this, adsMarketView, i);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        }
    }

    /**
     * Returns the first argument, which Epoxy passes as the total span count, so the item fills
     * the whole grid row.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * Clears the view's click listener after the unbound callback, so a recycled view does not
     * keep this model's handler.
     */
    public void unbindView(AdsMarketView adsMarketView) {
        if (!PatchProxy.proxy(new Object[]{adsMarketView}, this, changeQuickRedirect, false, 4533).isSupported) {
            super.unbind(adsMarketView);
            if (this.onModelUnboundListener != null) {
                this.onModelUnboundListener.onModelUnbound(this, adsMarketView);
            }
            adsMarketView.setClick(null);
        }
    }

    /**
     * The listener is notified before the superclass hook runs.
     */
    public void onVisibilityStateChanged(int i, AdsMarketView adsMarketView) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), adsMarketView}, this, changeQuickRedirect, false, 4535).isSupported) {
            if (this.onModelVisibilityStateChangedListener != null) {
                this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, adsMarketView, i);
            }
            super.onVisibilityStateChanged(i, adsMarketView);
        }
    }

    public void onVisibilityChanged(float f, float f2, int i, int i2, AdsMarketView adsMarketView) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2), Integer.valueOf(i), Integer.valueOf(i2), adsMarketView}, this, changeQuickRedirect, false, 4537).isSupported) {
            if (this.onModelVisibilityChangedListener != null) {
                this.onModelVisibilityChangedListener.onVisibilityChanged(this, adsMarketView, f, f2, i, i2);
            }
            super.onVisibilityChanged(f, f2, i, i2, adsMarketView);
        }
    }

    /**
     * A null argument throws IllegalArgumentException before any flag or field changes. Otherwise
     * bit 0 is set, onMutation lets Epoxy reject edits to an already added model, and the value is
     * stored.
     */
    public AdsMarketViewModel applyMaterial(Pb_EfApiGoodsV1GetHomepageMaterial.Material material) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{material}, this, changeQuickRedirect, false, 4539);
        if (proxy.isSupported) {
            return (AdsMarketViewModel) proxy.result;
        }
        if (material != null) {
            this.assignedFlags.set(0);
            onMutation();
            this.material = material;
            return this;
        }
        throw new IllegalArgumentException("material cannot be null");
    }

    /**
     * The id setters pass straight to EpoxyModel.id and set no flag, because addTo does not
     * require an id from this class.
     */
    public AdsMarketViewModel applyIds(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 4548);
        if (proxy.isSupported) {
            return (AdsMarketViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    public AdsMarketViewModel applyStringId(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 4550);
        if (proxy.isSupported) {
            return (AdsMarketViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    /**
     * Accepts null. Bit 1 is still set, and the attribute then holds null.
     */
    public AdsMarketViewModel applyImageUrl(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 4541);
        if (proxy.isSupported) {
            return (AdsMarketViewModel) proxy.result;
        }
        onMutation();
        this.assignedFlags.set(1);
        this.imageUrl.setValue(charSequence);
        return this;
    }

    public AdsMarketViewModel applyLongId(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 4547);
        if (proxy.isSupported) {
            return (AdsMarketViewModel) proxy.result;
        }
        super.id(j);
        return this;
    }

    /**
     * Sets bit 2 even for null. A null listener clears clickListener. Otherwise the listener is
     * wrapped in WrappedEpoxyModelClickListener so it can serve as a View.OnClickListener.
     */
    public AdsMarketViewModel applyClick(OnModelClickListener<AdsMarketViewModel, AdsMarketView> listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 4545);
        if (proxy.isSupported) {
            return (AdsMarketViewModel) proxy.result;
        }
        this.assignedFlags.set(2);
        onMutation();
        if (listener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_homepage_ads_market;
    }

    /**
     * Checks super.equals first. It then compares the four lifecycle listeners and the click
     * listener by presence only, and material and imageUrl by value. Any change here must be
     * matched in hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4559);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof AdsMarketViewModel)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            AdsMarketViewModel adsMarketViewModel = (AdsMarketViewModel) obj;
            if ((this.onModelBoundListener == null) != (adsMarketViewModel.onModelBoundListener == null)) {
                return false;
            }
            if ((this.onModelUnboundListener == null) != (adsMarketViewModel.onModelUnboundListener == null)) {
                return false;
            }
            if ((this.onModelVisibilityStateChangedListener == null) != (adsMarketViewModel.onModelVisibilityStateChangedListener == null)) {
                return false;
            }
            if ((this.onModelVisibilityChangedListener == null) != (adsMarketViewModel.onModelVisibilityChangedListener == null)) {
                return false;
            }
            if (this.material != null) {
                if (!this.material.equals(adsMarketViewModel.material)) {
                    return false;
                }
            } else if (adsMarketViewModel.material != null) {
                return false;
            }
            if (this.imageUrl != null) {
                if (!this.imageUrl.equals(adsMarketViewModel.imageUrl)) {
                    return false;
                }
            } else if (adsMarketViewModel.imageUrl != null) {
                return false;
            }
            if ((this.clickListener == null) != (adsMarketViewModel.clickListener == null)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Folds the same fields with factor 31, with int overflow wrapping. Example: super hash h, no
     * lifecycle listeners, material hash m, image hash u and a click listener present give h·31^7
     * + m·961 + u·31 + 1.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4560);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 1;
        int hashCode = ((((((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.material != null ? this.material.hashCode() : 0)) * 31) + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31;
        if (this.clickListener == null) {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4561);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Lists the three attributes, then appends EpoxyModel's own string.
        return "AdsMarketViewModel_{material_Material=" + this.material + ", imageUrl_StringAttributeData=" + this.imageUrl + ", click_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
