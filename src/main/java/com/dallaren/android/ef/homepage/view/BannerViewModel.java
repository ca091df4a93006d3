/*
 * Epoxy model that feeds BannerView a required list of Materials and an optional firstApp flag.
 * The builder setters forward to apply methods, which set a bit in assignedFlags, call onMutation
 * and store the value. addTo requires banners. The one-argument bind pushes both values, and the
 * two-argument bind pushes only those that differ from the previous model's. handlePostBind then
 * calls the view's useProps after every bind, so the view acts on the values it now holds. equals
 * and hashCode cover the listeners' presence, banners and firstApp.
 */
package com.dallaren.android.ef.homepage.view;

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
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.homepage.R;

import java.util.BitSet;
import java.util.List;

/* Epoxy model for BannerView; each patchable method first lets a Robust hot patch take over. */
public class BannerViewModel extends EpoxyModel<BannerView> implements GeneratedModel<BannerView>, BannerViewModelBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 marks banners, which addTo requires, and bit 1 marks firstApp.
     */
    private final BitSet assignedFlags = new BitSet(2);
    /**
     * Stored by reference, and bindView assigns the same List object to the view.
     */
    private List<Pb_EfApiGoodsV1GetHomepageMaterial.Material> banners;
    /**
     * Stays null until applyFirstApp runs. applyFirstApp also accepts null, so null remains a
     * possible bound value.
     */
    private Boolean firstApp = null;
    private OnModelBoundListener<BannerViewModel, BannerView> onModelBoundListener;
    private OnModelUnboundListener<BannerViewModel, BannerView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<BannerViewModel, BannerView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<BannerViewModel, BannerView> onModelVisibilityChangedListener;

    @Override
    public BannerViewModelBuilder ids(@Nullable Number[] numberArr) {
        return applyIds(numberArr);
    }

    @Override
    public EpoxyModel id(@Nullable Number[] numberArr) {
        return applyIds(numberArr);
    }


    /**
     * Epoxy uses this form when rebinding a view that last showed previouslyBoundModel.
     */
    @Override
    public void bind(BannerView view, EpoxyModel previouslyBoundModel) {
        bindDiff(view, previouslyBoundModel);
    }


    @Override
    public BannerViewModelBuilder banners(List list) {
        return applyBanners(list);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence) {
        return applyStringId(charSequence);
    }

    @Override
    public BannerViewModelBuilder firstApp(Boolean bool) {
        return applyFirstApp(bool);
    }

    @Override
    public EpoxyModel id(long j) {
        return applyLongId(j);
    }

    @Override
    public void bind(BannerView view) {
        bindView(view);
    }

    @Override
    public void unbind(BannerView view) {
        unbindView(view);
    }

    /**
     * Validation runs after super.addTo, so a missing banners list throws IllegalStateException
     * once the model is already in the controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (!PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 4586).isSupported) {
            super.addTo(controller);
            addWithDebugValidation(controller);
            if (!this.assignedFlags.get(0)) {
                throw new IllegalStateException("A value is required for banners");
            }
        }
    }

    /**
     * Throws if the model changed between addTo and this bind at position i.
     */
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, BannerView bannerView, int i) {
        if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, bannerView, new Integer(i)}, this, changeQuickRedirect, false, 4587).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
        }
    }

    /**
     * Sets firstApp through the view's setter but writes banners straight into the view's field.
     * useProps, called from handlePostBind, comes after this.
     */
    public void bindView(BannerView bannerView) {
        if (!PatchProxy.proxy(new Object[]{bannerView}, this, changeQuickRedirect, false, 4588).isSupported) {
            super.bind(bannerView);
            bannerView.setFirstApp(this.firstApp);
            bannerView.banners = this.banners;
        }
    }

    public void bindDiff(BannerView bannerView, EpoxyModel previouslyBoundModel) {
        if (!PatchProxy.proxy(new Object[]{bannerView, previouslyBoundModel}, this, changeQuickRedirect, false, 4589).isSupported) {
            if (!(previouslyBoundModel instanceof BannerViewModel)) {
                bindView(bannerView);
                return;
            }
            BannerViewModel bannerViewModel = (BannerViewModel) previouslyBoundModel;
            super.bind(bannerView);
            // Boolean.equals compares values, so rebinding with an equal flag skips the setter.
            if (this.firstApp != null ? !this.firstApp.equals(bannerViewModel.firstApp) : bannerViewModel.firstApp != null) {
                bannerView.setFirstApp(this.firstApp);
            }
            // List.equals compares element by element, so a new list whose Materials are equal
            // does not replace the view's list.
            if (this.banners != null ? !this.banners.equals(bannerViewModel.banners) : bannerViewModel.banners != null) {
                bannerView.banners = this.banners;
            }
        }
    }

    /**
     * Order: the bound listener runs, then the mutation check, then useProps. useProps runs after
     * every bind, even when bindDiff pushed nothing.
     */
    public void handlePostBind(BannerView bannerView, int i) {
        if (!PatchProxy.proxy(new Object[]{bannerView, new Integer(i)}, this, changeQuickRedirect, false, 4590).isSupported) {
            if (this.onModelBoundListener != null) {
                this.onModelBoundListener.onModelBound(this, bannerView, i);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
            bannerView.useProps();
        }
    }

    /**
     * Returns the total span count Epoxy passes first, so the banner spans the full row.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * Only notifies the unbound listener. The view keeps its banners and firstApp values.
     */
    public void unbindView(BannerView bannerView) {
        if (!PatchProxy.proxy(new Object[]{bannerView}, this, changeQuickRedirect, false, 4592).isSupported) {
            super.unbind(bannerView);
            if (this.onModelUnboundListener != null) {
                this.onModelUnboundListener.onModelUnbound(this, bannerView);
            }
        }
    }

    public void onVisibilityStateChanged(int i, BannerView bannerView) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), bannerView}, this, changeQuickRedirect, false, 4594).isSupported) {
            if (this.onModelVisibilityStateChangedListener != null) {
                this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, bannerView, i);
            }
            super.onVisibilityStateChanged(i, bannerView);
        }
    }

    public void onVisibilityChanged(float f, float f2, int i, int i2, BannerView bannerView) {
        if (!PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), bannerView}, this, changeQuickRedirect, false, 4596).isSupported) {
            if (this.onModelVisibilityChangedListener != null) {
                this.onModelVisibilityChangedListener.onVisibilityChanged(this, bannerView, f, f2, i, i2);
            }
            super.onVisibilityChanged(f, f2, i, i2, bannerView);
        }
    }

    public BannerViewModel applyIds(@Nullable Number... numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 4601);
        if (proxy.isSupported) {
            return (BannerViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    public BannerViewModel applyStringId(@Nullable CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 4603);
        if (proxy.isSupported) {
            return (BannerViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    /**
     * A null list throws IllegalArgumentException with no state change. Otherwise bit 0 is set,
     * onMutation runs, and the list itself is kept without copying.
     */
    public BannerViewModel applyBanners(List<Pb_EfApiGoodsV1GetHomepageMaterial.Material> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4598);
        if (proxy.isSupported) {
            return (BannerViewModel) proxy.result;
        }
        if (list != null) {
            this.assignedFlags.set(0);
            onMutation();
            this.banners = list;
            return this;
        }
        throw new IllegalArgumentException("banners cannot be null");
    }

    /**
     * Marks bit 1 and stores the value, including null.
     */
    public BannerViewModel applyFirstApp(Boolean bool) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 4599);
        if (proxy.isSupported) {
            return (BannerViewModel) proxy.result;
        }
        this.assignedFlags.set(1);
        onMutation();
        this.firstApp = bool;
        return this;
    }

    public BannerViewModel applyLongId(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 4600);
        if (proxy.isSupported) {
            return (BannerViewModel) proxy.result;
        }
        super.id(j);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.layout_tab_home_banner;
    }

    /**
     * Checks super.equals, then listener presence only, then banners and firstApp by value. This
     * must stay in step with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 4612);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof BannerViewModel)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            BannerViewModel bannerViewModel = (BannerViewModel) obj;
            if ((this.onModelBoundListener == null) != (bannerViewModel.onModelBoundListener == null)) {
                return false;
            }
            if ((this.onModelUnboundListener == null) != (bannerViewModel.onModelUnboundListener == null)) {
                return false;
            }
            if ((this.onModelVisibilityStateChangedListener == null) != (bannerViewModel.onModelVisibilityStateChangedListener == null)) {
                return false;
            }
            if ((this.onModelVisibilityChangedListener == null) != (bannerViewModel.onModelVisibilityChangedListener == null)) {
                return false;
            }
            if (this.banners != null) {
                if (!this.banners.equals(bannerViewModel.banners)) {
                    return false;
                }
            } else if (bannerViewModel.banners != null) {
                return false;
            }
            if (this.firstApp != null) {
                if (!this.firstApp.equals(bannerViewModel.firstApp)) {
                    return false;
                }
            } else if (bannerViewModel.firstApp != null) {
                return false;
            }
            return true;
        }
    }

    /**
     * Example with int overflow wrapping: super hash h, no listeners, banners hash B and firstApp
     * TRUE (Boolean hash 1231) give h·31^6 + B·31 + 1231. A null firstApp adds 0.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4613);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int i = 0;
        int hashCode = ((((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.banners != null ? this.banners.hashCode() : 0)) * 31;
        if (this.firstApp != null) {
            i = this.firstApp.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4614);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "BannerViewModel_{banners_List=" + this.banners + ", firstApp_Boolean=" + this.firstApp + "}" + super.toString();
    }
}
