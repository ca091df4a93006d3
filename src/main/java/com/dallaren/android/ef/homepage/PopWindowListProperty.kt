/*
 * Reflective reference to the popWindowList property of HomePageState, letting callers pass the
 * property itself as a value and read it from a state object.
 */
package com.dallaren.android.ef.homepage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.state.HomePageState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object PopWindowListProperty : PropertyReference1() {
  public override val name: String
    get() = "popWindowList"

  /**
   * The owner is the Kotlin class of HomePageState unless a supported Robust patch returns a
   * different container.
   */
  public override fun getOwner(): KDeclarationContainer {
    val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4347)
    if (proxy.isSupported) return proxy.result as KDeclarationContainer
    return Reflection.getOrCreateKotlinClass(HomePageState::class.java)
  }

  /**
   * This is the JVM descriptor of the getter, so it names only List and leaves out the element
   * type.
   */
  public override fun getSignature(): String {
    return "getPopWindowList()Ljava/util/List;"
  }

  /**
   * The receiver must be a HomePageState, or the cast fails.
   */
  public override operator fun get(receiver: Any?): Any? {
    val proxy = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 4348)
    if (proxy.isSupported) return proxy.result
    return (receiver as HomePageState).popWindowList
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
