package com.bytedance.ey.student_common.proto

import com.google.gson.Gson
import com.selrirex.android.model.BizCommonParam
import com.selrirex.android.model.MissionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotSame
import org.junit.Test

/**
 * The student messages (Pb_StudentCommon, joined from its nine pieces) and the data models read
 * the backend's JSON under their wire names, as the API client's Gson does.
 */
class Pb_StudentCommonTest {

    private val gson = Gson()

    @Test
    fun messagesFromTheFormerPiecesReadTheirWireNamesAndCompareByValue() {
        val json = """{"level_class_count":12,"level_class_finish_count":5,"level_daily_topic_count":3}"""
        val progress = gson.fromJson(json, Pb_StudentCommon.LevelStudyProgress::class.java)
        assertEquals(12, progress.levelClassCount)
        assertEquals(5, progress.levelClassFinishCount)
        assertEquals(3, progress.levelDailyTopicCount)

        val copy = progress.clone() as Pb_StudentCommon.LevelStudyProgress
        assertNotSame(progress, copy)
        assertEquals(progress, copy)
        assertEquals(progress.hashCode(), copy.hashCode())
        copy.levelClassFinishCount = 6
        assertNotEquals(progress, copy)
    }

    @Test
    fun modelsReadHeaderNamesAndNumericEnumValues() {
        val param = gson.fromJson("""{"channel_id":"c1","x-tt-referer":"home","User-Agent":"ua"}""", BizCommonParam::class.java)
        assertEquals("c1", param.channelID)
        assertEquals("home", param.referer)
        assertEquals("ua", param.userAgent)

        assertEquals(MissionType.Live, gson.fromJson("\"2\"", MissionType::class.java))
        assertEquals(MissionType.Renewal, MissionType.findByValue(8))
        assertNull(MissionType.findByValue(9))
    }
}
