/*
 * Generic MVP presenter base that holds the view it drives, typed to PresenterView, plus a tag
 * taken from the runtime class name.
 */
package com.dallaren.android.ef.baseapp

import android.annotation.SuppressLint

/**
 * mvp 中的 Presenter
 */
open class BasePresenter<V : BasePresenter.PresenterView>(
    val view: V
) {

    val tag: String = javaClass.simpleName

    /**
     * Presenter 通用的抽象接口，View 必须继承自此类型
     */
    @SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
    interface PresenterView{

    }
}
