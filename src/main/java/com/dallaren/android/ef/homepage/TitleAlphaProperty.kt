/*
 * Reflective reference to the titleAlpha property of HomePageState, letting code pass the property
 * as a value and read it from a state object.
 */
package com.dallaren.android.ef.homepage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.state.HomePageState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object TitleAlphaProperty : PropertyReference1() {
  public override val name: String
    get() = "titleAlpha"

  /**
   * Unless a Robust patch answers, the owner is the Kotlin class of HomePageState.
   */
  public override fun getOwner(): KDeclarationContainer {
    val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4344)
    if (proxy.isSupported) return proxy.result as KDeclarationContainer
    return Reflection.getOrCreateKotlinClass(HomePageState::class.java)
  }

  /**
   * F in this descriptor is the JVM float type, so get returns a boxed Float.
   */
  public override fun getSignature(): String {
    return "getTitleAlpha()F"
  }

  /**
   * The call fails with a cast error when the receiver is not a HomePageState.
   */
  public override operator fun get(receiver: Any?): Any? {
    val proxy = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 4345)
    if (proxy.isSupported) return proxy.result
    return (receiver as HomePageState).titleAlpha
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
