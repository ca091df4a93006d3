package com.dallaren.android.ef.mine.viewmodel

import com.airbnb.mvrx.MvRxState
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.mine.model.MineCard

/**
 * MvRx state whose defaults are no user info, zero quantity, no cards, and info treated as
 * complete.
 */
data class MineState(
  val userInfo: Pb_EfApiCommon.UserV1Info? = null,
  val gggQuantity: Int = 0,
  val cardList: List<MineCard> = emptyList(),
  val infoComplete: Boolean = true
) : MvRxState
