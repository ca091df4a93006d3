/*
 * Callback reporting each newly recorded last signaling message id, possibly from a background
 * thread.
 */
package com.ss.android.edu.classroom.signaling

/**
 * 本地最后一条信令消息Id回调。
 * <P/>
 * 注意：回调可能从其他线程直接进行通知。
 */
internal interface LastMsgIdListener {
  fun onLastMsgIdUpdated(newMsgId: String)
}
