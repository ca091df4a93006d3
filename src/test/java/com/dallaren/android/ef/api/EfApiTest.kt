package com.dallaren.android.ef.api

import android.app.Application
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_v1_get_class_detail.proto.Pb_EfApiClassV1GetClassDetail
import com.bytedance.ef.ef_api_class_v1_module_finish.proto.Pb_EfApiClassV1ModuleFinish
import com.bytedance.ef.ef_api_song_v1_follow_song.proto.Pb_EfApiSongV1FollowSong
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list_by_follow_time.proto.Pb_EfApiSongV1GetFollowSongListByFollowTime
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo
import com.bytedance.rpc.RpcException
import com.dallaren.android.ef.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ef_api client chain: EfApi -> EfApiClient -> the RPC service proxy -> HTTP to the API server
 * stand-in on 127.0.0.1 (the host setting maps the app's EF host there).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EfApiTest {
    private lateinit var server: EfApiServer

    @Before
    fun setUp() {
        server = TestApp.serve()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun readRouteReturnsTheUserTheServerHolds() {
        val response = EfApi.getUserInfo(Pb_EfApiUserV1GetInfo.UserV1GetInfoRequest()).blockingFirst()

        assertEquals(0, response.errNo)
        assertEquals(10001L, response.data.userId)
        assertEquals("小乐", response.data.nickName)
        assertTrue(response.ts > 0)
    }

    @Test
    fun followedSongShowsInTheFollowListNewestFirstAndLeavesOnUnfollow() {
        for (id in listOf(101L, 104L)) {
            val r = EfApi.followSong(Pb_EfApiSongV1FollowSong.SongV1FollowSongRequest().apply {
                songId = id
                isFollow = true
            }).blockingFirst()
            assertEquals(0, r.errNo)
        }
        val request = Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeRequest().apply {
            pageSize = 20
        }
        val list = EfApi.requestSongCollectList(request).blockingFirst().data.followSongList
        assertEquals(listOf(104L, 101L), list.map { it.songDetail.songId })
        assertTrue(list.all { it.followed })

        EfApi.followSong(Pb_EfApiSongV1FollowSong.SongV1FollowSongRequest().apply {
            songId = 104L
            isFollow = false
        }).blockingFirst()
        val after = EfApi.requestSongCollectList(request).blockingFirst().data.followSongList
        assertEquals(listOf(101L), after.map { it.songDetail.songId })
    }

    @Test
    fun finishedModuleIsMarkedInTheClassDetail() {
        val finish = EfApi.finishModule(Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishRequest().apply {
            classId = "c101"
            moduleSeqNo = 1
            moduleType = 1
        }).blockingFirst()
        assertEquals(0, finish.errNo)

        val detail = EfApi.getClassDetail(Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailRequest().apply {
            classId = "c101"
        }).blockingFirst().data
        assertTrue(detail.moduleSummaryList[0].finished)
        assertFalse(detail.moduleSummaryList[1].finished)
        assertTrue(detail.moduleSummaryList[1].unlocked)
        assertFalse(detail.moduleSummaryList[2].unlocked)
    }

    @Test
    fun serverDownReachesTheSubscriberAsRpcException() {
        server.shutdown()
        val observer = EfApi.getUserInfo(Pb_EfApiUserV1GetInfo.UserV1GetInfoRequest()).test()
        observer.awaitTerminalEvent()
        observer.assertError(RpcException::class.java)
        server = EfApiServer.start()
    }
}
