/*
 * Receives the share row's five actions, one method per item.
 */
package com.dallaren.android.ef.dancer.view

interface ShareClickListener {
    fun onShareWeChat()
    fun onShareFriendZone()
    fun onRecordOneMore()
    fun onSaveInAlbum()
    fun onDeleteWorks()
}
