/*
 * Prepares side-A resources. prepareResA only logs whether appInfo reports side A as contained,
 * and it changes no state.
 */
package com.velvidex.base.business.utlis

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.log.MLog

/**
 * 游戏资源。The A side is not in this build (containA() is false), so it has no resources to prepare.
 */
object GameResUtils {
    private const val TAG = "GameResUtils"

    // 准备A面依赖资源
    fun prepareResA() {
        MLog.d(TAG, "prepareResA containA=${BaseApp.appInfo.containA()}")
    }
}
