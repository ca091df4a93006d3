/*
 * Holds a callback that takes a ConnectionState, under the ChannelMarker type, with no members of
 * its own.
 */
package com.dallaren.android.ef.coursedetail.classroom

import com.bytedance.common.wschannel.event.ConnectionState
import com.dallaren.android.ws.channel.ChannelMarker

class ConnectionStateListener(private val connectionStateCallback: (ConnectionState) -> Unit) :
    ChannelMarker
