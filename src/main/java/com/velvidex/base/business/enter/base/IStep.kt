/*
 * Contract for a start-up step, plus the shared rule for choosing a side.
 */
package com.velvidex.base.business.enter.base

import com.velvidex.base.business.base.BaseApp

/**
 * 启动步骤
 */
interface IStep {
    fun getStepName(): String?

    fun doStep()

    fun doNextStep()

    companion object {
        // 包含A面且处于锁定时进入A，否则进入游戏B
        fun isEnterA(): Boolean {
            // Both must hold: with containA true but no lock, this is false and the flow enters B.
            return BaseApp.appInfo.containA() && BaseApp.appInfo.isLock()
        }
    }
}
