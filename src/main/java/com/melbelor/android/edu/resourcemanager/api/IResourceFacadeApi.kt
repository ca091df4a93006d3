package com.melbelor.android.edu.resourcemanager.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService
import java.io.File

/**
 * Fetch methods return File?, so callers must handle a resource that is not available.
 */
interface IResourceFacadeApi : IService {

    /**
     * Supplies the cache dir name, size limit, unzip method and backup URLs. The size limit
     * defaults to 1 GiB.
     */
    fun init(context: Context, config: ResourceConfig)

    fun clearFacsimileResource()

    /**
     * 获取自定义路径的资源包
     * @param uri 资源包下载地址
     **/
    fun fetchSpecialFile(uri: String): File?

    /**
     * 自定义路径资源包的预下载任务
     * @param uri 资源包下载地址
     * @param preloadCallback 预下载回调
     **/
    fun preloadSpecialFile(
        uri: String,
        preloadCallback: PreloadCallback? = null
    )

    /**
     * 获取仿真资源包
     * @param compressUrl 资源下载地址
     */
    fun fetchFacsimileResource(compressUrl: String, path: String): File?

    /**
     * 仿真资源的预加载方法
     * @param compressUrl 资源下载地址
     */
    fun preloadFacsimileResource(compressUrl: String)

    /**
     * 检查给定compressUrl的仿真资源是否已就绪
     * @param compressUrl 资源下载地址
     */
    fun checkFacsimileResourceReady(compressUrl: String): Boolean

    /**
     * 获取解压后的资源包（只有zip的情况下才有）
     * @param classId 班级ID
     * @param compressUrl 资源包下载地址
     **/
    fun fetchResourceFolder(classId: String, compressUrl: String): File?

    /**
     * 预加载资源包（只有zip的情况下才有）
     * @param classId 班级ID
     * @param resourcePackageUrl 资源包下载地址
     * @param preloadCallback 预下载回调
     **/
    fun preloadResource(
        classId: String,
        resourcePackageUrl: String,
        preloadCallback: PreloadCallback
    ): Pair<Int, Any>?

    /**
     * 绑定阅读会话
     * @param activity 每个阅读页面Activity.this
     * @param classId 班级ID
     * @param resourcePackageUrl 资源包下载地址
     **/
    fun bindReadSession(
        activity: Context,
        classId: String,
        resourcePackageUrl: String
    )

    /**
     * 解绑阅读会话
     * @param activity 每个阅读页面Activity.this
     **/
    fun unBindReadSession(activity: Context)

    /**
     * 获取音频
     * @param vid 音频vid
     * */
    fun fetchAudioByUrl(vid: String): File?

    /**
     * 预下载音频资源
     * @param convertUrl 可以通过转换
     * @param vid 音频vid
     * */
    fun preloadAudioByUrl(vid: String, convertUrl: String)

    /**
     * 通用资源获取
     * @param context 上下文
     * @param resourceKey 资源key
     * @return 文件对象
     * */
    fun fetchResource(context: Context, resourceKey: String): File?

    /**
     * 二次开发资源缓存统一管理器
     * @param key 唯一key
     * @return 文件对象
     * */
    fun fetchBySomeKey(context: Context, key: String): File?

    /**
     * 确保App中有限存储区域的容量未满
     * */
    fun ensureCapacityIsNotFull()

    /**
     * @return App中有限存储区域， 真正占用空间还有多少
     * */
    fun getUserCacheSize(): Long

    /**
     * @return App中有限存储区域， 子文件目录有多少
     * */
    fun getUserCacheDirs(): List<File>

    /**
     * App中有限存储区域， 此处如果有资源被占用， 可能删除后资源无法真正销毁
     * */
    fun clearAll()

    /**
     * 获取游戏素材资源包
     * @param cacheKey 本地缓存key
     * @param downloadUrl 下载url
     * @param isZipFile 是否为压缩包文件
     */
    fun fetchGameMediaFile(cacheKey: String, downloadUrl: String, isZipFile: Boolean): File?

    /**
     * 预加载游戏素材资源包
     * @param cacheKey 本地缓存key
     * @param downloadUrl 下载url
     * @param shouldUnzip true 返回 解压后目录文件   false 返回压缩包文件
     * @param preloadCallback 预下载回调
     */
    fun preloadGameMediaFile(cacheKey: String, downloadUrl: String, shouldUnzip: Boolean, preloadCallback: PreloadCallback)

    /**
     * The argument order is URL first, then classId, the reverse of fetchResourceFolder and
     * preloadResource.
     */
    fun checkHadCacheZipFile(resourcePackageUrl: String, classId: String):Boolean

    /**
     * Takes the same Pair<Int, Any> shape that preloadResource returns, so the result of a preload
     * can be passed back here.
     */
    fun removeDownloadListener(taskClue: Pair<Int, Any>)
}
