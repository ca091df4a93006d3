/*
 * Parses LRC text once at construction into time-sorted sentences, each lasting until the next
 * starts. Sentence.isInRange then matches a playback position to the line to show.
 */
package com.dallaren.android.song.lyric

/**
 * 一句歌词：从 [startTime] 到 [endTime]（毫秒，不含 endTime）显示 [content]。
 */
class Sentence(val startTime: Long, val endTime: Long, val content: String) {

    fun isInRange(position: Long): Boolean = position >= startTime && position < endTime

    override fun toString(): String = "Sentence(startTime=$startTime, endTime=$endTime, content=$content)"
}

/**
 * LRC 歌词：每行 `[mm:ss.xx]歌词`，一行可带多个时间标签；`[ti:..]` 这类信息标签和没有时间的行不算句子。
 * 句子按开始时间排序，每句到下一句开始为止，最后一句一直到结尾。
 */
class Lyric(val content: String) {

    val sentences: List<Sentence> @JvmName("sentenceList") get() = parsed

    private val parsed: List<Sentence> = parse(content)

    fun getSentences(): List<Sentence> = sentences

    companion object {
        /**
         * Matches [m:ss], [m:ss.f] or [m:ss:f]; info tags such as [ti:..] fail because their
         * fields are not digits.
         */
        private val TIME_TAG = Regex("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]")

        private fun parse(text: String): List<Sentence> {
            val timed = ArrayList<Pair<Long, String>>()
            text.lineSequence().forEach { raw ->
                val line = raw.trim()
                var rest = line
                val times = ArrayList<Long>()
                while (true) {
                    val match = TIME_TAG.find(rest) ?: break
                    // Only tags at the start of the remaining text count, so a tag inside the
                    // words stays part of the text.
                    if (match.range.first != 0) break
                    val min = match.groupValues[1].toLong()
                    val sec = match.groupValues[2].toLong()
                    val fraction = match.groupValues[3]
                    // Scaled by digit count: [01:02.5], [01:02.50] and [01:02.500] all give 500
                    // ms, so each time is 62 500 ms.
                    val ms = when (fraction.length) {
                        0 -> 0L
                        1 -> fraction.toLong() * 100
                        2 -> fraction.toLong() * 10
                        else -> fraction.toLong()
                    }
                    times.add(min * 60_000 + sec * 1000 + ms)
                    rest = rest.substring(match.range.last + 1)
                }
                val words = rest.trim()
                // A line with several tags adds one sentence per tag; a line with none adds
                // nothing.
                times.forEach { timed.add(it to words) }
            }
            timed.sortBy { it.first }
            return timed.mapIndexed { index, (start, words) ->
                val end = if (index + 1 < timed.size) timed[index + 1].first else Long.MAX_VALUE
                Sentence(start, end, words)
            }
        }
    }
}
