/*
 * Extends SongBean with course and subject details and derives the kinds of trial listening from
 * the lock, try and purchase flags. The first fourteen parameters pass straight to SongBean, fixed
 * false, zero and empty values fill its other slots, and the rest are fields of this class.
 */
package com.selrirex.android.mediaplayer.api.bean

import com.dallaren.android.song.songlist.SongBean

class CustomSongBean(
  resourceId: Long = 0L,
  resourceKey: String = "",
  mediaId: String = "",
  duration: Long = 0L,
  name: String = "",
  coverImageUrl: String = "",
  lrcUrl: String = "",
  theme: String = "",
  songCollected: Boolean = false,
  mvMediaId: String = "",
  mvDuration: Long = 0L,
  mvCoverImageUrl: String = "",
  isLocked: Boolean = false,
  canTry: Boolean = false,
  val tosUri: String = "",
  val courseType: Int = 0,
  val songType: Int = 0,
  val level: Int = 0,
  val unit: Int = 0,
  val week: Int = 0,
  val coursePurchased: Boolean = false,
  val courseLocked: Boolean = false,
  var shareToken: String = "",
  val subjectType: SubjectType = SubjectType.EF
) : SongBean(
  resourceId,
  resourceKey,
  mediaId,
  duration,
  name,
  coverImageUrl,
  lrcUrl,
  theme,
  songCollected,
  false,
  mvMediaId,
  mvDuration,
  mvCoverImageUrl,
  false,
  0L,
  0L,
  0L,
  "",
  isLocked,
  canTry
) {
  /**
   * True for any locked song that can be tried, whatever the course state.
   */
  fun isTryListen(): Boolean {
    if (this.isLocked && this.canTry) {
      return true
    }
    return false
  }

  /**
   * Narrows isTryListen to a purchased course that is not locked.
   */
  fun isUnlearnTry(): Boolean {
    if (this.isLocked && this.canTry && this.coursePurchased && !this.courseLocked) {
      return true
    }
    return false
  }

  /**
   * Like isUnlearnTry, but for a purchased course that is still locked.
   */
  fun isCourseLockedTry(): Boolean {
    return this.isLocked && this.coursePurchased && this.courseLocked && this.canTry
  }

  /**
   * The trial case for an unpurchased course; courseLocked is not checked.
   */
  fun isUnPurchaseTry(): Boolean {
    return this.isLocked && !this.coursePurchased && this.canTry
  }

  /**
   * Equality and hash come from SongBean, so the fields added here never affect them.
   */
  override fun hashCode(): Int {
    return super.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    return super.equals(other)
  }

  /**
   * Each branch needs isLocked and canTry, and the branches are tried in order. An unpurchased
   * course of type 2 gives 1, a purchased locked course gives 2, an unpurchased course of type 1
   * gives 3, and anything else gives 0. For example, with courseType 1 and not purchased the
   * result is 3, while the same song purchased and unlocked gives 0.
   */
  fun getTotalInvitees(): Int {
    if (this.isLocked && this.canTry && this.courseType == 2 && !this.coursePurchased) {
      return 1
    } else if (this.isLocked && this.canTry && this.coursePurchased && this.courseLocked) {
      return 2
    } else if (this.isLocked && this.canTry && this.courseType == 1 && !this.coursePurchased) {
      return 3
    } else {
      return 0
    }
  }
}
