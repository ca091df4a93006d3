/*
 * Lists which game platform environment is active; UNSET means no choice has been applied yet.
 */
package com.ss.android.ey.eduminigame.init

enum class GameEnv {
    
    /**
     * 使用教育业务平台的正式环境 
     */
    USE_EDU_GAME_ONLINE,
    
    /**
     * 使用教育业务平台的非线包测
     */
    USE_EDU_GAME_BOE,
    
    /**
     * 不使用教育业务平台
     */
    USE_MINI_PROGRAM,

    /**
     * 未设置
     */
    UNSET
}
