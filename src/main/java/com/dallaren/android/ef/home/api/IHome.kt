package com.dallaren.android.ef.home.api

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService
import com.dallaren.android.ef.home.api.model.TabInfo

/**
 * Home 模块对外提供的接口
 */
interface IHome : IService {

    /**
     * 获取当前的 Tab 信息
     */
    fun getCurrentTabInfo(fragment: Fragment): TabInfo

    /**
     * 显示 Tab 的提示标签
     * @param index 指定 Tab 的下标
     * @param remindType 提示类型
     * @param show 控制显示状态
     * @param onClickListener 点击监听器
     */
    fun showTabLabel(fragment: Fragment, index: Int, remindType: Int, show: Boolean, onClickListener: View.OnClickListener? = null)

    /**
     * 切换到指定 Tab
     */
    fun switchToTab(fragment: Fragment, tabName: String)

}
