/*
 * Reflective reference to the homeAdsMaterialResponse property of HomePageState, so code can pass
 * that property around as a value and read it from a state object.
 */
package com.dallaren.android.ef.homepage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.state.HomePageState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object HomeAdsMaterialResponseProperty : PropertyReference1() {
  public override val name: String
    get() = "homeAdsMaterialResponse"

  /**
   * The owner is the Kotlin class of HomePageState, which matches the receiver that get expects.
   */
  public override fun getOwner(): KDeclarationContainer {
    val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4349)
    if (proxy.isSupported) return proxy.result as KDeclarationContainer
    return Reflection.getOrCreateKotlinClass(HomePageState::class.java)
  }

  /**
   * In this JVM getter descriptor the property type is the MvRx Async wrapper, so a read yields an
   * Async value, not the unwrapped response.
   */
  public override fun getSignature(): String {
    return "getHomeAdsMaterialResponse()Lcom/airbnb/mvrx/Async;"
  }

  /**
   * A receiver that is not a HomePageState, or is null, makes the cast fail.
   */
  public override operator fun get(receiver: Any?): Any? {
    val proxy = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 4350)
    if (proxy.isSupported) return proxy.result
    return (receiver as HomePageState).homeAdsMaterialResponse
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
