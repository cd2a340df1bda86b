/*
 * Tells the "shenhe" and "clip" flavors apart by exact, case-sensitive comparison with
 * appInfo.flavor().
 */
package com.velvidex.base.business.utlis

import com.velvidex.base.business.base.BaseApp

/**
 * 包类型
 */
object FlavorUtils {

    // 审核包
    fun isShenHeApp(): Boolean {
        return BaseApp.appInfo.flavor() == "shenhe"
    }

    // 剪辑包
    fun isClipApp(): Boolean {
        return BaseApp.appInfo.flavor() == "clip"
    }
}
