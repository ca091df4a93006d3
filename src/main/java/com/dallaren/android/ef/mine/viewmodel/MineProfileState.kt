/*
 * MvRx state for the profile: nickname, avatar, birthday and gender, plus a string resource and a
 * visibility flag for the remind header, and an enable flag.
 */
package com.dallaren.android.ef.mine.viewmodel

import androidx.annotation.StringRes
import com.airbnb.mvrx.MvRxState
import com.dallaren.android.ef.mine.R

data class MineProfileState(
  val nickName: String = "",
  val avatar: String = "",
  val birthday: Long = 0,
  val gender: Int = 0,
  @StringRes
  val remindHeaderTextRes: Int = R.string.profile_from_login_header_remind_text,
  val remindHeaderVisible: Boolean = false,
  val enable: Boolean = false
) : MvRxState
