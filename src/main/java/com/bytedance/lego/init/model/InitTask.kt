package com.bytedance.lego.init.model

/**
 * Base of the startup tasks that TaskRegistry names by class; the dispatcher creates each by its
 * no-argument constructor and calls [run] once in the task's period.
 */
abstract class InitTask : Runnable {
    abstract override fun run()
}
