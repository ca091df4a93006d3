/*
 * Shows a bottom dialog that lists products in a grid and names the signed-in account's mobile
 * number. createContentView styles the window, picks a column count from the list size, inflates
 * the layout, and wires ProductAdapter and the dismiss button. ProductAdapter reads the outer
 * dataList directly, so the grid and the column count come from the same list. Each override first
 * asks PatchProxy with the shared changeQuickRedirect field and returns its result whenever that
 * result is supported.
 */
package com.dallaren.android.ef.login.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.selrirex.android.account.api.AccountManagerDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.login.R
import com.dallaren.android.ef.login.presenter.LoginPresenter
import com.dallaren.android.ef.ui.dialog.SafeDialogFragment
import com.dallaren.android.ef.ui.image.loadImage

/**
 * Both constructor values default to null: a null dataList gives an empty grid, and a null
 * presenter makes the button only dismiss.
 */
class AccountGuideDialog(val dataList: List<Pb_EfApiUrlsV1GetUserUnifyNotice.UserNoticeInfo>? = null, val presenter: LoginPresenter? = null) : SafeDialogFragment() {

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(inflater, parent, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            5334
        )
        if (result.isSupported) {
            return result.result as View
        }
        // The attributes are read, changed and then assigned back, so the animation reaches the
        // window through its setter. If there is no dialog or window yet, all three steps do
        // nothing.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.windowAnimations = R.style.ef_common_ui_BottomDialogWindowAnimation
        dialog?.window?.attributes = layoutParams
        dialog?.window?.let {
            AppContextHolder.applyToWindow(it)
        }
        // Examples: one item gives 1 column and two items give 2. A null list, an empty list, or
        // three or more items give 3 columns.
        val spanCount = when (dataList?.size) {
            1 -> 1
            2 -> 2
            else -> 3
        }
        return inflater.inflate(R.layout.dialog_account_guide, parent, false).apply {
            val currentAccountTv = findViewById<TextView>(R.id.tvCurrentAccount)
            val productRv = findViewById<RecyclerView>(R.id.rvProduct)
            val tvIKnow = findViewById<TextView>(R.id.tvIKnow)
            // The account's mobile number is fetched once, when the view is built, and is not
            // refreshed afterwards.
            currentAccountTv.text = getString(R.string.login_current_account, AccountManagerDelegator.getMobile())
            productRv.layoutManager = GridLayoutManager(this@AccountGuideDialog.context, spanCount)
            productRv.adapter = ProductAdapter()
            productRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(outRect, view, parent, state),
                            this,
                            changeQuickRedirect,
                            false,
                            5341
                        ).isSupported
                    ) {
                        return
                    }
                    // The base offsets are applied first and then overwritten on every side, so
                    // only the values below take effect.
                    super.getItemOffsets(outRect, view, parent, state)
                    // dp to px, rounded
                    outRect.left = (AppContextHolder.context.resources.displayMetrics.density * 14f + 0.5f).toInt()
                    outRect.right = (AppContextHolder.context.resources.displayMetrics.density * 14f + 0.5f).toInt()
                    outRect.top = (AppContextHolder.context.resources.displayMetrics.density * 8f + 0.5f).toInt()
                    outRect.bottom = (AppContextHolder.context.resources.displayMetrics.density * 8f + 0.5f).toInt()
                }
            })
            tvIKnow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 5342).isSupported) return
                    // The dialog is dismissed before the presenter is told;
                    // dismissAllowingStateLoss still works after the host's state has been saved.
                    dismissAllowingStateLoss()
                    presenter?.finishUserNotice()
                }
            })
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5337).isSupported) return
        super.onDestroyView()
    }

    private inner class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5338)
            if (result.isSupported) {
                return result.result as Int
            }
            // A null list counts as zero items, so no views are bound.
            return dataList?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val result = PatchProxy.proxy(
                arrayOf<Any>(parent, viewType),
                this,
                changeQuickRedirect,
                false,
                5339
            )
            if (result.isSupported) {
                return result.result as RecyclerView.ViewHolder
            }
            // This is the only holder type created, which the cast in onBindViewHolder relies on.
            return ProductViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(holder, position),
                    this,
                    changeQuickRedirect,
                    false,
                    5340
                ).isSupported
            ) {
                return
            }
            // The position is always below getItemCount, which comes from the same list, so get
            // stays in range unless the list changes between the two calls.
            val data = dataList?.get(position)
            with(holder as ProductViewHolder) {
                // A missing icon URL or a null item leaves the placeholder launcher image in
                // place.
                logoView?.loadImage(data?.iconUrl, placeholderImageId = R.mipmap.ef_common_ui_ic_launcher)
                nameView?.text = data?.appName
            }
        }
    }

    private inner class ProductViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
    ) {
        /**
         * Both views are nullable, so binding skips any view missing from item_product.
         */
        val logoView: ImageView? = itemView.findViewById(R.id.ivLogo)
        val nameView: TextView? = itemView.findViewById(R.id.tvName)
    }

    /**
     * This is one static field shared by every proxied method here, and it starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
