/*
 * Top-level values chosen by application aid: aid 2693 gets 80 students and the first sign key,
 * and every other aid gets 350 and the second.
 */
package com.dallaren.android.ef.coursedetail.classroom

import com.dallaren.android.appcontext.AppConfigDelegate

/**
 * 按应用 aid 取不同的最大人数
 */
val maxStudents: Int = if (AppConfigDelegate.aid == 2693) {
    80
} else {
    350
}

/**
 * 按应用 aid 取不同的签名密钥
 */
val signKey: String = if (AppConfigDelegate.aid == 2693) {
    "SIGN_KEY_PLACEHOLDER_A"
} else {
    "SIGN_KEY_PLACEHOLDER_B"
}
