/*
 * Reflective reference to the privacyMaterial property of HomePageState, so that property can be
 * handed around as a value and read from any state object.
 */
package com.dallaren.android.ef.homepage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.state.HomePageState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object PrivacyMaterialProperty : PropertyReference1() {
  public override val name: String
    get() = "privacyMaterial"

  /**
   * The owner is the Kotlin class of HomePageState unless a Robust patch supplies the result.
   */
  public override fun getOwner(): KDeclarationContainer {
    val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4339)
    if (proxy.isSupported) return proxy.result as KDeclarationContainer
    return Reflection.getOrCreateKotlinClass(HomePageState::class.java)
  }

  /**
   * The descriptor shows that the getter returns a single Material message, with $ marking the
   * nested proto class. The backslash escapes the dollar sign inside the Kotlin string.
   */
  public override fun getSignature(): String {
    return "getPrivacyMaterial()Lcom/bytedance/ef/ef_api_goods_v1_get_homepage_material/proto/Pb_EfApiGoodsV1GetHomepageMaterial\$Material;"
  }

  /**
   * The receiver is cast to HomePageState, so any other object makes the cast fail.
   */
  public override operator fun get(receiver: Any?): Any? {
    val proxy = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 4340)
    if (proxy.isSupported) return proxy.result
    return (receiver as HomePageState).privacyMaterial
  }

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
