/*
 * Loads everything needed to trace one letter from the resource facade. It first checks that the
 * letter set is ready and that all seven per-letter files resolve, then parses the points JSON and
 * decodes six images into BitmapDrawables. These are attached, with the parsed color, as material
 * data, and a Runnable handed to DelayScheduler strips null points from the paths. A separate
 * entry point opens a letter's animation archive from another resource set as a ZipInputStream.
 */
package com.dallaren.android.ef.question.topiccopy.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.dallaren.android.ef.question.topiccopy.model.LetterKeyData
import com.dallaren.android.ef.question.topiccopy.model.LetterMaterialData
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import java.io.FileInputStream
import java.io.InputStream
import java.util.zip.ZipInputStream

object LetterResourceLoader {

    fun getLetterKeyData(context: Context, character: String): LetterKeyData? {
        if (character.isBlank()) return null
        // Returns null unless the set is ready and every file the builder opens resolves to a
        // file.
        if (!checkResourcesReady(character)) return null
        val letterCopySet = efBusinessSettingsDelegate.getPinyinCopyLetters()
        return buildLetterKeyData(context, character) { fileName ->
            FileInputStream(
                com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
                    ?.fetchFacsimileResource(letterCopySet, fileName)
            )
        }
    }

    private fun buildLetterKeyData(
        context: Context,
        character: String,
        inputStreamProvider: (String) -> InputStream
    ): LetterKeyData? {
        // For character "a", the points file is /facsimile_characters/a/a_points.json and the
        // images follow the same prefix-plus-suffix pattern.
        val prefix = "/facsimile_characters/$character/"
        // The JSON is parsed before the images so that LetterKeyParser.getColor below returns this
        // letter's color, and use closes each stream after it is read.
        val letterKeyData = inputStreamProvider("$prefix${character}_points.json").use { LetterKeyParser.parseStream(it) }
        // The arguments are positional: content, pen start, pen end, full, pen arrow, line
        // position, then the color with a fallback when none was parsed. Reordering them swaps the
        // images inside LetterMaterialData.
        val materialData = LetterMaterialData(
            BitmapDrawable(
                context.resources,
                inputStreamProvider("$prefix${character}_content@3x.png").use { BitmapFactory.decodeStream(it) }
            ),
            BitmapDrawable(
                context.resources,
                inputStreamProvider("$prefix${character}_pen_start@3x.png").use { BitmapFactory.decodeStream(it) }
            ),
            BitmapDrawable(
                context.resources,
                inputStreamProvider("$prefix${character}_pen_end@3x.png").use { BitmapFactory.decodeStream(it) }
            ),
            BitmapDrawable(
                context.resources,
                inputStreamProvider("$prefix${character}_full@3x.png").use { BitmapFactory.decodeStream(it) }
            ),
            BitmapDrawable(
                context.resources,
                inputStreamProvider("$prefix${character}_pen_arrow@3x.png").use { BitmapFactory.decodeStream(it) }
            ),
            BitmapDrawable(
                context.resources,
                inputStreamProvider("$prefix${character}_line_position@3x.png").use { BitmapFactory.decodeStream(it) }
            ),
            LetterKeyParser.getColor() ?: "#FF4D4D",
        )
        // If parsing failed, letterKeyData is null, the decoded images are dropped and null is
        // returned.
        letterKeyData?.materialData = materialData
        // When this task runs, each path is replaced by a copy with its null points removed.
        DelayScheduler.runCatching(RemoveNullPointsTask(letterKeyData))
        return letterKeyData
    }

    /**
     * Returns null when the archive is not found or any exception occurs, logging only at debug
     * level. A returned stream is still open, and closing it is left to the caller.
     */
    fun openZipResource(character: String): ZipInputStream? {
        return try {
            val letterAnimationSet = efBusinessSettingsDelegate.getPinyinCopyAnimations()
            val file = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
                ?.fetchFacsimileResource(letterAnimationSet, "$character.zip")
            if (file != null) {
                ZipInputStream(FileInputStream(file))
            } else {
                null
            }
        } catch (e: Exception) {
            LogDelegator.d("LetterResource", "超找资源失败, exception = ${e.message}")
            null
        }
    }

    /**
     * The whole paths list is replaced, so inner lists obtained before this runs keep their null
     * points.
     */
    private fun filterNullPaths(letterKeyData: LetterKeyData) {
        val natNullPaths = buildList {
            letterKeyData.paths.forEach { path ->
                add(path.filterNotNull())
            }
        }
        letterKeyData.paths = natNullPaths
    }

    /**
     * The names checked below mirror the suffixes buildLetterKeyData opens, and the first one that
     * does not resolve returns false from this method. A file added to only one of the two lists
     * lets loading reach a missing file after this check has passed.
     */
    private fun checkResourcesReady(character: String): Boolean {
        val letterCopySet = efBusinessSettingsDelegate.getPinyinCopyLetters()
        // A missing facade service counts as not ready.
        val isReady =
            com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
                ?.checkFacsimileResourceReady(letterCopySet) ?: false
        if (!isReady) {
            return false
        }
        // Every file of the character must be available
        listOf(
            "content@3x.png",
            "pen_start@3x.png",
            "pen_end@3x.png",
            "full@3x.png",
            "line_position@3x.png",
            "pen_arrow@3x.png",
            "points.json"
        ).forEach { name ->
            com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
                ?.fetchFacsimileResource(letterCopySet, "/facsimile_characters/$character/${character}_$name")
                ?: return false
        }
        return true
    }

    /**
     * Keeps the data it will clean, and does nothing when that data is null.
     */
    class RemoveNullPointsTask(private val letterKeyData: LetterKeyData?) : Runnable {
        override fun run() {
            letterKeyData?.apply {
                filterNullPaths(this)
            }
        }
    }

}
