package com.bytedance.lego.init.model

/**
 * The lifecycle periods the scheduler runs tasks in. Each period is bounded in TaskRegistry by two
 * anchors, `<name>_START` and `<name>_END`; a task belongs to the period whose START anchor is among
 * its preDepends.
 */
enum class InitPeriod {
    APP_ATTACHBASE2SUPER,
    APP_SUPER2ATTACHBASEEND,
    APP_ONCREATE2SUPER,
    APP_SUPER2ONCREATEEND,
    SPLASH_ONCREATE2SUPER,
    SPLASH_SUPER2ONCREATEEND,
    SPLASH_ONRESUME2SUPER,
    SPLASH_SUPER2ONRESUMEEND,
    MAIN_ONCREATE2SUPER,
    MAIN_SUPER2ONCREATEEND,
    MAIN_ONRESUME2SUPER,
    MAIN_SUPER2ONRESUMEEND;

    val startAnchor: String get() = name + "_START"
    val endAnchor: String get() = name + "_END"
}
