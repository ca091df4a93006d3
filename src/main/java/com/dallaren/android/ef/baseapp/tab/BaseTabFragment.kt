/*
 * Abstract base for tab pages built on BaseEpoxyFragment with a default layout. It gives the host
 * a set of empty hooks for tab visibility, first load, refresh, first show, permission completion
 * and homepage material loading. Subclasses override only the hooks they need, and the base class
 * keeps no state of its own.
 */
package com.dallaren.android.ef.baseapp.tab

import androidx.annotation.LayoutRes
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment
import com.dallaren.android.ef.baseapp.R

abstract class BaseTabFragment(@LayoutRes contentLayoutId: Int = R.layout.ef_baseapp_fragment_base_epoxy_layout) : BaseEpoxyFragment(contentLayoutId) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    open fun onTabShow() {
    }

    open fun onTabHide() {
    }

    open fun onTabFirstLoad() {
    }

    open fun onTabRefresh() {
    }

    /**
     * Adds only the Robust check; when the redirect handles the call, super.onDestroyView is
     * skipped as well.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeQuickRedirect, false, 591).isSupported) {
            return
        }
        super.onDestroyView()
    }

    /**
     * HomeActivity calls these on the first tab: once after creation, with the launch flag and the splash
     * material, and after a permission request ends.
     */
    open fun onFirstShow(firstEnterApp: Boolean, splashMaterial: Pb_EfApiGoodsV1GetHomepageMaterial.Material?) {
    }

    open fun onPermissionResult() {
    }

    open fun onHomepageMaterialLoaded(isFromCache: Boolean, material: Pb_EfApiGoodsV1GetHomepageMaterial.Material) {
    }
}
