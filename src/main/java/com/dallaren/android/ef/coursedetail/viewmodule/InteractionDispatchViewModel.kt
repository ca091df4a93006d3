/*
 * Turns a video module's interaction bindings into a queue of InteractionTask runnables, ordered
 * by start time, and schedules them on the main looper against the video's play position.
 * setClassInfo must come before setupLegoVideoModuleData, because populateTaskList branches on
 * courseType when it builds the queue. dispatch posts the queued tasks relative to a play time,
 * and each task's callback reaches runTaskFromCallback, which dequeues the task and publishes
 * interactionStatus and the task into MvRx state. For courseType 1, start times are shifted by
 * earlier delays, and doneTime, sessionTime, resumeTime and taskStartTime track consumed
 * interaction time for getTotalInteractionTime.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import android.os.Handler
import android.os.Looper
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.coursedetail.interaction.InteractionTask
import com.dallaren.android.ef.coursedetail.state.InteractionDispatchState
import com.dallaren.android.ef.lego.DurationCalculator
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.log.LogDelegator
import java.util.LinkedList

class InteractionDispatchViewModel(initState: InteractionDispatchState) :
    MvRxViewModel<InteractionDispatchState>(initState) {

    private var classId: String? = null
    /**
     * populateTaskList treats 1 as the audio-timed course, while dispatch gives 0 its own branch
     * and handles every other value like 1.
     */
    var courseType: Int = 0
        private set
    private var currentTask: InteractionTask? = null

    /**
     * Sum of delayTime for tasks already fully passed at the last dispatch; each dispatch resets
     * it to zero.
     */
    private var doneTime: Long = 0L
    /**
     * Interaction time from finished quizzes, built up by finishCurrentQuiz.
     */
    private var sessionTime: Long = 0L
    /**
     * Wall-clock time when the current courseType 1 task started; zero when no task is active.
     */
    private var taskStartTime: Long = 0L
    /**
     * Offset into a task that was already under way when dispatch seeked into it.
     */
    private var resumeTime: Long = 0L
    /**
     * Set once the queue has been built; until then hasTaskAfter reports true.
     */
    private var taskListReady: Boolean = false

    /**
     * 0 after clearing, 1 while a non-skippable task runs, 2 while a skippable one runs, 3 after
     * finishInteraction.
     */
    private var interactionStatus: Int = 0
    private var legoVideoModuleData: LegoVideoModuleData? = null
    /**
     * Tasks leave this queue when they run or are skipped, so it only holds what is still ahead.
     */
    private val pendingTasks = LinkedList<InteractionTask>()
    /**
     * All scheduling goes through this handler, so removeCallbacksAndMessages(null) cancels every
     * queued task at once.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setClassInfo(classId: String?, courseType: Int) {
        this.classId = classId
        this.courseType = courseType
    }

    fun setupLegoVideoModuleData(legoVideoModuleData: LegoVideoModuleData) {
        val legoDataSize = legoVideoModuleData.bindings?.size
        LogDelegator.i("DispatchLog", "setupLegoVideoModuleData, legoDataSize: $legoDataSize")
        this.legoVideoModuleData = legoVideoModuleData
        populateTaskList()
    }

    /**
     * The cast throws ClassCastException if an element is not a LegoInteractionModel.
     */
    private class TaskTimeComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as LegoInteractionModel).startTime, (o2 as LegoInteractionModel).startTime)
        }
    }

    fun populateTaskList() {
        LogDelegator.i("DispatchLog", "populateTaskList start")
        pendingTasks.clear()

        // The sort is stable, so bindings with equal startTime keep their original order, which
        // the isFollowed chains rely on.
        val sortedBindings = legoVideoModuleData?.bindings?.sortedWith(TaskTimeComparator())
        // This counts every binding, including those skipped for courseType 1, so index and
        // maxIndex refer to positions in the sorted bindings list.
        val maxIndex = legoVideoModuleData?.bindings?.size ?: 0
        sortedBindings?.forEachIndexed { index, legoInteractionModel ->
            val interactionTime = legoInteractionModel.startTime
            val componentCode = legoInteractionModel.componentCode
            // The last task queued so far, used to detect tasks that share a start time.
            val preTask = pendingTasks.peekLast()
            if (courseType == 1) {
                when (componentCode) {
                    19, 20, 45 -> {
                        // Only these component codes become tasks here, and each one blocks the
                        // timeline for its audio length.
                        val delayTime = DurationCalculator
                                .computeAudioDuration(legoInteractionModel)
                        val interactionTask = InteractionTask(
                                interactionTime,
                                componentCode,
                                false,
                                legoInteractionModel,
                                index,
                                maxIndex,
                                delayTime
                        ) {
                            runTaskFromCallback(it)
                        }
                        if (preTask != null) {
                            // A task that shares its start time with the one before it is marked
                            // as following it, so dispatch does not post it on its own.
                            interactionTask.isFollowed = preTask.interactionTime == interactionTask.interactionTime
                        }
                        pendingTasks.add(interactionTask)
                    }
                    else -> {
//                            录播课中的非Task不需要加进来
                    }
                }
            } else {
                val interactionTask = InteractionTask(
                        interactionTime,
                        componentCode,
                        "cover" == legoInteractionModel.interactionType,
                        legoInteractionModel,
                        index,
                        maxIndex
                ) {
                    runTaskFromCallback(it)
                }
                if (preTask != null && preTask.interactionTime == interactionTask.interactionTime) {
                    interactionTask.isFollowed = true
                    // Within a run of same-time tasks, each task's taskIndex is one more than the
                    // task before it.
                    interactionTask.taskIndex = preTask.taskIndex + 1
                }
                pendingTasks.add(interactionTask)
            }
        }
        //            遍历pendingTasks，累积interactionTask.interactionTime
        var quizCount = 0L
        // Each task is pushed later by the total delay of the tasks before it. Example: times
        // 10000, 20000 and 30000 with delays 3000 and 2000 become 10000, 23000 and 35000.
        // Rebuilding creates fresh tasks from startTime, so the shift is never applied twice.
        pendingTasks.forEach {
            val originTime = it.interactionTime
            it.interactionTime = it.interactionTime + quizCount
            val quizTime = it.delayTime
            quizCount += quizTime
            LogDelegator.i("DispatchLog", "interactionTime original: $originTime after accumulative: ${it.interactionTime} current accumulative: $quizCount")
        }
        taskListReady = true
    }

//正课卡 选择互动：
    fun dispatchWithSelectInteraction(taskTime: Long, selectInteractionIndex: Int): Boolean {
        LogDelegator.i("DispatchLog", "dispatchWithSelectInteraction time $taskTime  index ${selectInteractionIndex}")
        // This loop only drops earlier tasks from the queue and does not remove their handler
        // posts.
        val itr = pendingTasks.iterator()
        while (itr.hasNext()) {
            val te = itr.next()
            if (te.interactionTime < taskTime) {
                itr.remove()
            }
        }
        var realRemovedTaskCount = 0
        // This pops selectInteractionIndex more tasks and cancels their posts. Example: three
        // tasks at 5000, taskTime 5000 and index 2 leave the third task, which then runs.
        while (realRemovedTaskCount < selectInteractionIndex && pendingTasks.size > 0) {
            val pop = pendingTasks.pop()
            mainHandler.removeCallbacks(pop)
            realRemovedTaskCount++
        }
        val nextTask = pendingTasks.peek()
        if (nextTask != null && nextTask.interactionTime == taskTime) {
            // All posts are cleared, and the chosen task runs immediately as a standalone task
            // instead of as a follower.
            mainHandler.removeCallbacksAndMessages(null)
            nextTask.isFollowed = false
            nextTask.run()
            return true
        }
        return false
    }

    fun dispatch(currentPlayTime: Long) {
        // 重置
        cancelDispatch()
        var fastInteractionTask: InteractionTask? = null
        LogDelegator.i("DispatchLog", "dispatch currentPlayTime $currentPlayTime session time $sessionTime done time $doneTime resume time $resumeTime", Exception())
        doneTime = 0L
        // Under courseType 0, only tasks that are not followers and are still ahead get posted;
        // followers wait for dispatchFollowTask.
        val taskDispatchAction: (InteractionTask) -> Unit = if (courseType == 0) {
            {
                if (!it.isFollowed && it.interactionTime >= currentPlayTime) {
                    LogDelegator.i("DispatchLog", "task post delay ${it.interactionTime - currentPlayTime} $it")
                    mainHandler.postDelayed(it, it.interactionTime - currentPlayTime)
                }
            }
        } else {
            {
                // postTime lets runTaskFromCallback add the time the task waited in the handler.
                it.postTime = System.currentTimeMillis()
                it.startTime = 0

                LogDelegator.i("DispatchLog", "interactionTask.interactionTime: ${it.interactionTime} interactionTask.quizTime: ${it.delayTime}")
                when {
                    it.interactionTime > currentPlayTime -> {
//                            在seek time之后
                        LogDelegator.i("DispatchLog", "interactionTask dispatch later: ${it.interactionTime - currentPlayTime}")
                        mainHandler.postDelayed(it, it.interactionTime - currentPlayTime)
                    }

                    // Example: task at 10000 with delayTime 4000 and play time 12000 gives
                    // startTime and resumeTime 2000, so the task resumes mid-way. At 15000 the
                    // task has passed and doneTime grows by 4000. If several tasks match, the last
                    // one wins.
                    it.interactionTime + it.delayTime > currentPlayTime -> {
                        LogDelegator.i("DispatchLog", "fastInteractionTask run right now")
                        it.startTime = currentPlayTime - it.interactionTime
                        fastInteractionTask = it
                        resumeTime = currentPlayTime - it.interactionTime
                    }

                    else -> {
//                            在interactionDuration之后,要累计doneTime
                        LogDelegator.i("DispatchLog", "task have missed")
                        doneTime += it.delayTime
                    }
                }
            }
        }
        for (interactionTask in pendingTasks) {
            taskDispatchAction(interactionTask)
        }
        // The resumed task runs as a standalone task, without waiting for the task before it.
        fastInteractionTask?.let {
            it.isFollowed = false
            LogDelegator.i("DispatchLog", "resume task  ${it.interactionTime} delay ${it.startTime}")
            mainHandler.post(it)
        }
    }

    /**
     * Returns true while the queue is not ready, and otherwise only if some pending task starts at
     * or after time.
     */
    fun hasTaskAfter(time: Long): Boolean {
        // task 未准备好时不拦截拖动事件
        if (!taskListReady) {
            return true
        }
        for (interactionTask in pendingTasks) {
            if (interactionTask.interactionTime >= time) {
                return true
            }
        }
        return false
    }

    fun getVideoDuration(): Long = legoVideoModuleData?.duration ?: 0L

    fun getLegoTotalTime(): Long = DurationCalculator.totalDuration(legoVideoModuleData)

    /**
     * This cancels posts only and leaves pendingTasks intact, so a later dispatch can post them
     * again.
     */
    fun cancelDispatch() {
        LogDelegator.i("DispatchLog", "cancelDispatch")
        mainHandler.removeCallbacksAndMessages(null)
    }

    //            如果在互动中的进度要额外加上互动的进度
    fun getTotalInteractionTime(): Long {
        // Elapsed time since taskStartTime counts only while status is 1; a skippable task (status
        // 2) adds nothing live.
        return doneTime + sessionTime + resumeTime + if (interactionStatus == 1) {
            System.currentTimeMillis() - taskStartTime
        } else {
            0L
        }
    }

    /**
     * Keeps the field and the MvRx state in step.
     */
    private fun setInteractionStatus(status: Int) {
        LogDelegator.i("DispatchLog", "setInteractionStatus: $status")
        interactionStatus = status
        setState { copy(interactionStatus = status) }
    }

    fun isInteracting(): Boolean {
        return interactionStatus == 1
                || interactionStatus == 2
    }

    private fun runTaskFromCallback(task: InteractionTask) {
        pendingTasks.remove(task)
        LogDelegator.i("DispatchLog", " run task: interaction time ${task.interactionTime} delayTime ${task.startTime} realDelay ${task.duration} followed ${task.isFollowed} detail ${task.interactionModel}")
        interactionStatus = if (task.isSkippable) 2 else 1
        if (courseType == 1) {
            currentTask = task
//                跳转后task的getStartTime是跳转时间减去task开始时间
            task.duration = (if (task.startTime > 0) {
                task.startTime + (System.currentTimeMillis() - task.postTime)
            } else {
                task.startTime
            })

            taskStartTime = System.currentTimeMillis()
        }
        setState { copy(interactionStatus = if (task.isSkippable) 2 else 1, interactionTask = task) }
    }

    /**
     * The argument is compared with interactionTime. The first task at or after it runs directly,
     * and its handler post stays in place.
     */
    fun dispatchTaskAtTime(index: Int): Boolean {
        for (task in pendingTasks) {
            if (task.interactionTime >= index) {
                task.run()
                return true
            }
        }
        return false
    }

    /**
     * A task that has run has usually left the queue already, so the scan stops at the first later
     * task and runs it only if it is a follower.
     */
    fun dispatchFollowTask(task: InteractionTask?): Boolean {
        task?.let {
            for (interactionTask in pendingTasks) {
                if (interactionTask.interactionTime < it.interactionTime) {
                    continue
                } else {
                    if (interactionTask.isFollowed) {
                        LogDelegator.i("DispatchLog", "followTask found, run")
                        mainHandler.removeCallbacks(interactionTask)
                        if (courseType == 1) {
                            // Closes the time accounting for the previous quiz before the next one
                            // starts.
                            finishCurrentQuiz()
                            currentTask = null
                        }
                        interactionTask.run()
                        return true
                    }
                    break
                }
            }
        }
        LogDelegator.i("DispatchLog", "followTask not found")
        return false
    }

    fun finishInteraction() {
        LogDelegator.i("DispatchLog", "finishInteraction")
        setInteractionStatus(3)
        if (courseType == 1) {
            finishCurrentQuiz()
            currentTask = null
        }
    }
    /**
     * Adds delayTime minus resumeTime and then resumeTime, so a resumed quiz counts its full
     * delayTime. Example: 4000 and 1500 give 2500 plus 1500. actualCostTime is only logged.
     */
    private fun finishCurrentQuiz() {
        currentTask?.let {
            val standardCostTime = it.delayTime - resumeTime
            val actualCostTime = System.currentTimeMillis() - taskStartTime
            LogDelegator.i(
                "DispatchLog",
                "this quiz, standardCostTime: $standardCostTime actualCostTime: $actualCostTime"
            )
            sessionTime += standardCostTime
            LogDelegator.i(
                "DispatchLog",
                "this quiz: sessionInteractionTotalTime $sessionTime"
            )
        }
        //            translate resume time to session time
        sessionTime += resumeTime
        resumeTime = 0
        taskStartTime = 0
    }

    /**
     * Cancels all posts and resets the queue and the status, both in the field and in state.
     */
    override fun onCleared() {
        super.onCleared()
        LogDelegator.i("DispatchLog", "clearData")

        mainHandler.removeCallbacksAndMessages(null)
        pendingTasks.clear()
        legoVideoModuleData = null
        interactionStatus = 0
        setState { copy(interactionStatus = 0, interactionTask = null) }
    }

}
