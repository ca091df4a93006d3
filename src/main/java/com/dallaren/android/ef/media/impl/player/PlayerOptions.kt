/*
 * Passes player settings straight to PlayerConfig, with these defaults: data loader on, layout
 * option 0, engine log flag 0 and accurate start not disabled.
 */
package com.dallaren.android.ef.media.impl.player

import com.dallaren.android.mediaplayer.config.PlayerConfig

class PlayerOptions(
    enableBoe: Boolean,
    enableDataLoader: Boolean = true,
    imageLayoutOption: Int = 0,
    openTTVideoEngineLog: Int = 0,
    disableAccurateStart: Boolean = false
) : PlayerConfig(enableBoe, enableDataLoader, imageLayoutOption, openTTVideoEngineLog, disableAccurateStart)
