// Stand-in for the quality-stat SDK (com.tt.android.qualitystat, not served; the tree holds its stat classes): a stat scene: a main scene, a sub scene and the scene key made of both.
package com.tt.android.qualitystat.constants

interface IUserScene {
    val mainScene: String
    val subScene: String

    val scene: String
        get() = mainScene + "_" + subScene
}
