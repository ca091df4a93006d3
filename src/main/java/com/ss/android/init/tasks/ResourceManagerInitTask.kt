/*
 * Initialises the resource manager service when it is available. run looks up IResourceFacadeApi
 * through SafeServiceManager and, if one is found, initialises it with the application and a
 * ResourceManagerConfig. That config expands resource package URLs with UrlConverterDelegator and
 * fixes unzipping to UnzipMethod.SMART. It leaves the cache directory, backup URLs and maximum
 * cache size to the ResourceConfig defaults. Every override except getUnzipMethod can be replaced
 * by a hot patch held in changeQuickRedirect.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.melbelor.android.edu.resourcemanager.api.ResourceConfig
import com.melbelor.android.edu.resourcemanager.api.UnzipMethod
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.network.UrlConverterDelegator

class ResourceManagerInitTask : InitTask() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private class ResourceManagerConfig : ResourceConfig {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Unlike MiniGameUrlResolver, empty input gets no special case here; the string goes
         * straight to UrlConverterDelegator.fetchWholeUrlForObj.
         */
        override fun resolveName(resourcePackageUrl: String): String {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(resourcePackageUrl),
                this,
                changeQuickRedirect,
                false,
                14029
            )
            if (result.isSupported) {
                return result.result as String
            }
            return UrlConverterDelegator.fetchWholeUrlForObj(resourcePackageUrl)
        }

        /**
         * Has no PatchProxy check, so a hot patch cannot change the unzip method.
         */
        override fun getUnzipMethod(): UnzipMethod {
            return UnzipMethod.SMART
        }

        /**
         * This override and the next two fall through to the ResourceConfig defaults. The patch
         * check is the only thing they add.
         */
        override fun getCacheDirName(): String? {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14030
            )
            if (result.isSupported) {
                return result.result as String
            }
            return super.getCacheDirName()
        }


        override fun getBackupUrls(resourcePackageUrl: String): List<String>? {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(resourcePackageUrl),
                this,
                changeQuickRedirect,
                false,
                14031
            )
            if (result.isSupported) {
                return result.result as MutableList<String>?
            }
            return super.getBackupUrls(resourcePackageUrl)
        }

        override fun getMaxCacheSize(): Long {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14032
            )
            if (result.isSupported) {
                return result.result as Long
            }
            return super.getMaxCacheSize()
        }
    }


    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14028
            ).isSupported
        ) {
            return
        }
        val resourceFacadeApi = SafeServiceManager.getService(IResourceFacadeApi::class)
        // If the service lookup returns null, this is a no-op: no error is raised and the resource
        // manager stays uninitialised.
        resourceFacadeApi?.init(AppConfigDelegate.getApplication(), ResourceManagerConfig())
    }
}
