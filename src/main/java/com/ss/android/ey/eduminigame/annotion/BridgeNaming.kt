/*
 * Builds the class name that reflective bridge loading looks up: the package name, then
 * "Bridge_<module>_<method>".
 */
package com.ss.android.ey.eduminigame.annotion

/**
 *
 * Bridge_Module_Method
 * Files: Bridge_CommonFetch_fetch
 *  Module(eventName): CommonFetch
 *  Method(eventName): fetch
 *  包名-类名: xxx.xxx.anno-Bridge_CommonFetch_fetch
 *
 */
object BridgeNaming {

    private var packageName = "com.dallaren.ey.minigame.anno"

    fun getPackageName(): String {
        return packageName
    }

    fun bridgeName(moduleName: String?, methodName: String?): String {
        // For module "CommonFetch" and method "fetch" this gives "Bridge_CommonFetch_fetch"; a
        // null part becomes the text "null".
        return "Bridge_$moduleName" + "_" + methodName
    }
}
