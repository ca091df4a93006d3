package com.dallaren.android.ef.coursedetail

/**
 * The settlement's "next": the room closes with its result, complete when this was the last
 * round (as the report's no-rank path closes it).
 */
internal class SettlementEndCallback(private val runnable: Subscribe23Runnable) : () -> Unit {
    override fun invoke() {
        val activity = runnable.lambda.activity
        activity.finishWithResult(isComplete = LiveGameRoomActivity.getRoundNo(activity) == LiveGameRoomActivity.getRoundCount(activity))
    }
}
