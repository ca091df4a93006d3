/*
 * Chooses a drawable for a course module from its type and progress. getModuleIcon asks
 * resolveState for the module's state and reads the matching table: lockIcons for Lock,
 * unlockIcons for Unlock and icons for Finish. All three tables use the same keys, 1 to 10 and 12
 * to 15, so every state has an icon for the same module types. moduleNames separately maps some of
 * those types to fixed strings.
 */
package com.dallaren.android.ef.coursedetail.model

import android.util.SparseIntArray
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.R

/**
 * 模块类型和图标
 */
object ModuleIcons {
    /**
     * Read by PatchProxy on each getModuleIcon call; when no patch supports the call, the tables
     * below decide the result.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Icons for modules whose summary is not unlocked; the key is moduleType and the value is a
     * drawable resource id.
     */
    private val lockIcons = SparseIntArray().apply {
        put(
            1,
            R.drawable.ef_coursedetail_ic_module_animation_lock
        )
        put(
            2,
            R.drawable.ef_coursedetail_ic_module_read_aloud_lock
        )
        put(
            3,
            R.drawable.ef_coursedetail_ic_module_learn_chinese_lock
        )
        put(
            4,
            R.drawable.ef_coursedetail_ic_module_learn_pinyin_lock
        )
        put(
            5,
            R.drawable.ef_coursedetail_ic_module_practice_lock
        )
        put(
            6,
            R.drawable.ef_coursedetail_ic_module_speak_lock
        )
        put(
            7,
            R.drawable.ef_coursedetail_ic_module_review_lock
        )
        put(
            8,
            R.drawable.ef_coursedetail_ic_module_report_lock
        )
        put(
            9,
            R.drawable.ef_coursedetail_ic_module_small_test_lock
        )
        put(
            10,
            R.drawable.ef_coursedetail_ic_module_expand_lock
        )
        put(
            12,
            R.drawable.ef_coursedetail_ic_module_sing_lock
        )
        put(
            13,
            R.drawable.ef_coursedetail_ic_module_poetry_lock
        )
        put(
            14,
            R.drawable.ef_coursedetail_ic_module_magic_library_lock
        )
        put(
            15,
            R.drawable.ef_coursedetail_ic_module_little_artist_lock
        )
    }
    /**
     * Icons for modules that are unlocked but not finished, keyed the same way as lockIcons.
     */
    private val unlockIcons = SparseIntArray().apply {
        put(
            1,
            R.drawable.ef_coursedetail_ic_module_animation_unlock
        )
        put(
            2,
            R.drawable.ef_coursedetail_ic_module_read_aloud_unlock
        )
        put(
            3,
            R.drawable.ef_coursedetail_ic_module_learn_chinese_unlock
        )
        put(
            4,
            R.drawable.ef_coursedetail_ic_module_learn_pinyin_unlock
        )
        put(
            5,
            R.drawable.ef_coursedetail_ic_module_practice_unlock
        )
        put(
            6,
            R.drawable.ef_coursedetail_ic_module_speak_unlock
        )
        put(
            7,
            R.drawable.ef_coursedetail_ic_module_review_unlock
        )
        put(
            8,
            R.drawable.ef_coursedetail_ic_module_report_unlock
        )
        put(
            9,
            R.drawable.ef_coursedetail_ic_module_small_test_unlock
        )
        put(
            10,
            R.drawable.ef_coursedetail_ic_module_expand_unlock
        )
        put(
            12,
            R.drawable.ef_coursedetail_ic_module_sing_unlock
        )
        put(
            13,
            R.drawable.ef_coursedetail_ic_module_poetry_unlock
        )
        put(
            14,
            R.drawable.ef_coursedetail_ic_module_magic_library_unlock
        )
        put(
            15,
            R.drawable.ef_coursedetail_ic_module_little_artist_unlock
        )
    }

    /**
     * Plain icons, used once a module is both unlocked and finished.
     */
    private val icons = SparseIntArray().apply {
        put(
            1,
            R.drawable.ef_coursedetail_ic_module_animation
        )
        put(
            2,
            R.drawable.ef_coursedetail_ic_module_read_aloud
        )
        put(
            3,
            R.drawable.ef_coursedetail_ic_module_learn_chinese
        )
        put(
            4,
            R.drawable.ef_coursedetail_ic_module_learn_pinyin
        )
        put(
            5,
            R.drawable.ef_coursedetail_ic_module_practice
        )
        put(
            6,
            R.drawable.ef_coursedetail_ic_module_speak
        )
        put(
            7,
            R.drawable.ef_coursedetail_ic_module_review
        )
        put(
            8,
            R.drawable.ef_coursedetail_ic_module_report
        )
        put(
            9,
            R.drawable.ef_coursedetail_ic_module_small_test
        )
        put(
            10,
            R.drawable.ef_coursedetail_ic_module_expand
        )
        put(
            12,
            R.drawable.ef_coursedetail_ic_module_sing
        )
        put(
            13,
            R.drawable.ef_coursedetail_ic_module_poetry
        )
        put(
            14,
            R.drawable.ef_coursedetail_ic_module_magic_library
        )
        put(
            15,
            R.drawable.ef_coursedetail_ic_module_little_artist
        )
    }
    /**
     * Example: moduleType 3 with unlocked true and finished false resolves to Unlock and returns
     * the learn_chinese unlock drawable. For a type missing from the tables, such as 11,
     * SparseIntArray.get returns 0, so the caller receives 0 instead of a drawable id.
     */
    fun getModuleIcon(summary: Pb_EfApiCommon.ClassV1ModuleSummary): Int {
        val proxy = PatchProxy.proxy(
            arrayOf(summary), this, changeQuickRedirect, false, 2399
        )
        return if (proxy.isSupported) {
            proxy.result as Int
        } else if (resolveState(summary) == ModuleState.Lock) {
            lockIcons.get(summary.moduleType)
        } else if (resolveState(summary) == ModuleState.Unlock) {
            unlockIcons.get(summary.moduleType)
        } else {
            // Reached only for ModuleState.Finish, the one state left.
            icons.get(summary.moduleType)
        }
    }

    /**
     * Covers only types 1 to 6, 9 and 12 to 14; a lookup for any other type, such as 7 or 15,
     * returns null.
     */
    val moduleNames = mapOf(
        1 to "donghuaketang",
        2 to "jingdiansongdu",
        3 to "xuehanzi",
        4 to "xuepinyin",
        5 to "lianyilian",
        6 to "lianbiaoda",
        9 to "suitangce",
        12 to "sing",
        13 to "readpoem",
        14 to "magiclibrary"
    )
}
