/*
 * Names the server environment passed into MiniGameInitializer and read back through it.
 */
package com.ss.android.ey.eduminigame.init

enum class ServerEnv {
    IS_BOE,
    IS_PPE,
    IS_ONLINE
}
