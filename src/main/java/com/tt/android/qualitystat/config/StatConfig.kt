/*
 * Carries the settings that turn statistics on and off, tune timing limits and repeat intervals,
 * choose report targets and list names excluded from error or timing stats. Values are gathered in
 * the nested Builder, either through its chained setters or from a JSON object via fromJson, and
 * copied into a StatConfig by build(). DEFAULT is built once from the Builder's field defaults,
 * several of which follow UserStat.DEBUG. Setters and fromJson can be mixed; whichever runs last
 * on a field wins, except that fromJson adds blacklist entries to what the sets already hold.
 */
package com.tt.android.qualitystat.config

import com.tt.android.qualitystat.UserStat
import com.tt.android.qualitystat.base.LogWrapper
import org.json.JSONObject

/**
 * Only Builder can construct it, through build().
 */
class StatConfig private constructor(builder: Builder){
    internal var enable: Boolean
    internal var timingStatEnable: Boolean
    internal var errorStatEnable: Boolean

    internal var flushDuration: Int
    internal var minStatDuration: Int
    internal var maxTimelineSize: Int

    internal var duplicateErrorStatInterval: Int
    internal var duplicateStartStatInterval: Int
    internal var duplicateEndStatInterval: Int
    internal var maxStatDuration: Int

    internal var sendToTea: Boolean
    internal var sendToSlardar: Boolean

    internal var errorStatBlackList: Set<String>
    internal var timingStatBlackList: Set<String>

    /**
     * Scalars are copied, but the two blacklists are the builder's own HashSet objects, so calling
     * errorStatBlackList, timingStatBlackList or fromJson on the same builder after build() also
     * changes this config's lists.
     */
    init {
        enable = builder._enable
        timingStatEnable = builder._timingStatEnable
        errorStatEnable = builder._errorStatEnable
        flushDuration = builder._flushDuration
        minStatDuration = builder._minStatDuration
        maxTimelineSize = builder._maxTimelineSize
        duplicateErrorStatInterval = builder._errorStatInterval
        duplicateStartStatInterval = builder._startEventInterval
        duplicateEndStatInterval = builder._endEventInterval
        maxStatDuration = builder._maxStatDuration
        sendToTea = builder._sendToTea
        sendToSlardar = builder._sendToSlardar
        errorStatBlackList = builder._errorStatBlackList
        timingStatBlackList = builder._timingStatBlackList
    }

    override fun toString(): String {
        return "StatConfig(enable=$enable" +
                ", timingStatEnable=${timingStatEnable}" +
                ", errorStatEnable=$errorStatEnable" +
                ", flushDuration=$flushDuration" +
                ", minStatDuration=$minStatDuration" +
                ", maxTimelineSize=$maxTimelineSize" +
                ", sendToTea=$sendToTea" +
                ", sendToSlardar=$sendToSlardar" +
                ", duplicateErrorStatInterval=$duplicateErrorStatInterval" +
                ", duplicateStartStatInterval=$duplicateStartStatInterval" +
                ", duplicateEndStatInterval=$duplicateEndStatInterval" +
                ", maxStatDuration=$maxStatDuration" +
                ", errorStatBlackList=$errorStatBlackList" +
                ", timingStatBlackList=$timingStatBlackList" +
                ")"
    }

    /**
     * Every setter and fromJson return this builder, so calls can be chained before build().
     */
    class Builder {
        // JSON keys
        private val KEY_ENABLE = "enable"
        private val KEY_TIMING_STAT_ENABLE = "timing_stat_enable"
        private val KEY_ERROR_STAT_ENABLE = "error_stat_enable"
        private val KEY_FLUSH_DURATION = "flush_duration"
        private val KEY_MIN_STAT_DURATION = "min_stat_duration"
        private val KEY_MAX_TIMELINE_SIZE = "max_timeline_size"
        /**
         * sendToTea is read from the key "double_send"; fromJson reads no key for sendToSlardar.
         */
        private val KEY_REPORT_TEA = "double_send"
        private val KEY_STAT_INTERVAL_ERROR = "error_stat_interval"
        private val KEY_STAT_INTERVAL_START = "start_event_interval"
        private val KEY_STAT_INTERVAL_END = "end_event_interval"
        private val KEY_MAX_STAT_DURATION = "max_stat_duration"
        private val KEY_ERROR_STAT_BLACK_LIST = "error_stat_black_list"
        private val KEY_TIMING_STAT_BLACK_LIST = "timing_stat_black_list"

        // 参数
        internal var _enable: Boolean = UserStat.DEBUG
        internal var _timingStatEnable: Boolean = UserStat.DEBUG
        internal var _errorStatEnable: Boolean = UserStat.DEBUG
        /**
         * These defaults work out to 1000*60*10 = 600000 here and 1000*60*5 = 300000 for
         * _maxStatDuration.
         */
        internal var _flushDuration: Int = 1000 * 60 * 10
        internal var _minStatDuration: Int = 100
        internal var _maxTimelineSize: Int = 1000
        internal var _sendToTea: Boolean = UserStat.DEBUG
        /**
         * This is the opposite of _sendToTea's default, so exactly one of the two targets is on by
         * default.
         */
        internal var _sendToSlardar: Boolean = !UserStat.DEBUG
        internal var _errorStatInterval: Int = 3000
        internal var _maxStatDuration: Int = 1000 * 60 * 5
        internal var _startEventInterval: Int = 1000
        internal var _endEventInterval: Int = 1000
        internal var _errorStatBlackList: HashSet<String> = hashSetOf()
        internal var _timingStatBlackList: HashSet<String> = hashSetOf()

        fun fromJson(json: JSONObject?): Builder {
            if (json == null) {
                LogWrapper.e("json should not be null !")
                return this
            }

            // Boolean flags change only when their key is present; optBoolean then yields false
            // for a value it cannot read as a boolean.
            if (json.has(KEY_ENABLE)) {
                _enable = json.optBoolean(KEY_ENABLE)
            }
            if (json.has(KEY_TIMING_STAT_ENABLE)) {
                _timingStatEnable = json.optBoolean(KEY_TIMING_STAT_ENABLE)
            }
            if (json.has(KEY_ERROR_STAT_ENABLE)) {
                _errorStatEnable = json.optBoolean(KEY_ERROR_STAT_ENABLE)
            }

            if (json.has(KEY_REPORT_TEA)) {
                _sendToTea = json.optBoolean(KEY_REPORT_TEA)
            }
            // Unlike the flags, the integer fields are always overwritten, which discards earlier
            // setter values: a missing or non-numeric key gives the fallback, one above the
            // builder default, so JSON without flush_duration yields 600001 instead of 600000 and
            // without max_timeline_size yields 1001.
            _flushDuration = json.optInt(KEY_FLUSH_DURATION, 1000 * 60 * 10 + 1)
            _maxTimelineSize = json.optInt(KEY_MAX_TIMELINE_SIZE, 1001)
            _minStatDuration = json.optInt(KEY_MIN_STAT_DURATION, 101)
            _maxStatDuration = json.optInt(KEY_MAX_STAT_DURATION, 1000 * 60 * 5 + 1)
            _errorStatInterval = json.optInt(KEY_STAT_INTERVAL_ERROR, 3001)
            _startEventInterval = json.optInt(KEY_STAT_INTERVAL_START, 1001)
            _endEventInterval = json.optInt(KEY_STAT_INTERVAL_END, 1001)

            // Entries accumulate: a JSON array adds each element's string form, and any other
            // value is read as one string and added if non-empty, so "a" and ["a"] give the same
            // set. Nothing is removed here, and the set keeps one copy of a repeated name.
            if (json.has(KEY_ERROR_STAT_BLACK_LIST)) {
                val array = json.optJSONArray(KEY_ERROR_STAT_BLACK_LIST)
                if (array != null) {
                    val length = array.length()
                    for(i in 0 until length) {
                        array!!.optString(i)?.let { _errorStatBlackList.add(it) }
                    }
                } else {
                    val entry = json.optString(KEY_ERROR_STAT_BLACK_LIST)
                    if (entry != null && entry.length > 0) {
                        _errorStatBlackList.add(entry)
                    }
                }
            }

            // Same rules as the error blacklist, applied to the timing set.
            if (json.has(KEY_TIMING_STAT_BLACK_LIST)) {
                val array = json.optJSONArray(KEY_TIMING_STAT_BLACK_LIST)
                if (array != null) {
                    val length = array.length()
                    for(i in 0 until length) {
                        array!!.optString(i)?.let { _timingStatBlackList.add(it) }
                    }
                } else {
                    val entry = json.optString(KEY_TIMING_STAT_BLACK_LIST)
                    if (entry != null && entry.length > 0) {
                        _timingStatBlackList.add(entry)
                    }
                }
            }


            return this
        }

        fun enable(enable: Boolean): Builder {
            _enable = enable
            return this
        }

        fun timingStatEnable(enable: Boolean): Builder {
            _timingStatEnable = enable
            return this
        }

        fun errorStatEnable(enable: Boolean): Builder {
            _errorStatEnable = enable
            return this
        }

        fun flushDuration(duration: Int): Builder {
            _flushDuration = duration
            return this
        }

        fun minStatDuration(duration: Int): Builder {
            _minStatDuration = duration
            return this
        }

        /**
         * Sets _maxTimelineSize, the field fromJson fills from max_timeline_size.
         */
        fun max_timeline_size(size: Int): Builder {
            _maxTimelineSize = size
            return this
        }

        fun duplicateErrorStatInterval(interval: Int): Builder {
            _errorStatInterval = interval
            return this
        }

        fun maxStatDuration(interval: Int): Builder {
            _maxStatDuration = interval
            return this
        }

        fun duplicateStartEventInterval(interval: Int): Builder {
            _startEventInterval = interval
            return this
        }

        fun duplicateEndEventInterval(interval: Int): Builder {
            _endEventInterval = interval
            return this
        }

        fun sendToTEA(send: Boolean): Builder {
            _sendToTea = send
            return this
        }

        fun sendToSlardar(send: Boolean): Builder {
            _sendToSlardar = send
            return this
        }

        /**
         * Replaces rather than extends the current entries; the passed set's elements are copied
         * into the builder's own set.
         */
        fun errorStatBlackList(list: Set<String>): Builder {
            _errorStatBlackList.clear()
            _errorStatBlackList.addAll(list)
            return this
        }

        fun timingStatBlackList(list: Set<String>): Builder {
            _timingStatBlackList.clear()
            _timingStatBlackList.addAll(list)
            return this
        }

        /**
         * Each call returns a new StatConfig, but all of them share this builder's two blacklist
         * sets.
         */
        fun build(): StatConfig {
            return StatConfig(this)
        }
    }

    companion object {
        /**
         * Built from an untouched Builder, so it holds the field defaults above, not the fromJson
         * fallbacks.
         */
        val DEFAULT = Builder()
            .build()
    }
}
