/*
 * Joins the connection, message and signaling callback interfaces into one type, so one
 * implementation answers all three.
 */
package com.dallaren.android.ef.coursedetail.classroom

import com.ss.android.edu.classroom.signaling.ConnectionListener
import com.ss.android.edu.classroom.signaling.MessageListener
import com.ss.android.edu.classroom.signaling.SignalingCallback

interface ClassroomSignalingListener : ConnectionListener, MessageListener, SignalingCallback
