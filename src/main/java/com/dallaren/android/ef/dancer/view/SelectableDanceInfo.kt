/*
 * Pairs a possibly null dance info with a mutable selection flag.
 */
package com.dallaren.android.ef.dancer.view

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon

class SelectableDanceInfo(val userDanceInfo: Pb_EfApiCommon.UserDanceInfo?, var isSelected: Boolean) {
}
