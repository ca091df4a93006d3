/*
 * Checks the course-detail delegator against a server booted fresh for each test. Module info read
 * through the delegator shows the server's lock state, and a finishModule call changes that state.
 * Class lesson info is stored per class id, and the last set wins.
 */
package com.dallaren.android.ef.coursedetail

import android.app.Application
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_v1_module_finish.proto.Pb_EfApiClassV1ModuleFinish
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The course-detail service as other parts call it: EfCourseDetailDelegator -> ServiceManager ->
 * ServiceFactory's CourseDetailImpl -> EfApi -> the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CourseDetailServiceTest {
    /**
     * Reassigned in every setUp and shut down in tearDown, so no server state carries from one
     * test to the next.
     */
    private lateinit var server: EfApiServer

    @Before
    fun setUp() {
        server = TestApp.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun moduleInfoComesFromTheServerAndUnlocksOnceThePreviousModuleIsFinished() {
        server.data().buyCourse(1)
        // blockingFirst waits for the first emission. Module 2 of c102 is expected to start
        // locked.
        val before = EfCourseDetailDelegator.fetchModulesInfo("c102", 2, 2).blockingFirst()
        assertEquals("互动课堂", before.moduleName)
        assertFalse(before.unlocked)
        assertEquals("lego/c102_2.json", before.resourceList[0].resourceKey)

        // Finishing module 1 is the only change before the refetch at 54. It uses the same
        // arguments, so the flip of unlocked comes from this call.
        EfApi.finishModule(Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishRequest().apply {
            classId = "c102"
            moduleSeqNo = 1
            moduleType = 1
        }).blockingFirst()
        assertTrue(EfCourseDetailDelegator.fetchModulesInfo("c102", 2, 2).blockingFirst().unlocked)
    }

    @Test
    fun lessonInfoIsKeptPerClassAndALaterSetReplacesIt() {
        assertNull(EfCourseDetailDelegator.fetchClassLessonInfo("c9"))
        val first = Pb_EfApiCommon.ClassV1Detail().apply { classId = "c9" }
        val second = Pb_EfApiCommon.ClassV1Detail().apply { classId = "c9" }
        EfCourseDetailDelegator.setClassLessonInfo(first)
        EfCourseDetailDelegator.setClassLessonInfo(second)
        // assertSame checks identity. Both objects carry classId c9, so only identity shows that
        // the later set replaced the earlier one.
        assertSame(second, EfCourseDetailDelegator.fetchClassLessonInfo("c9"))
        // Entries are keyed by class id, so c10 stays unset.
        assertNull(EfCourseDetailDelegator.fetchClassLessonInfo("c10"))
    }
}
