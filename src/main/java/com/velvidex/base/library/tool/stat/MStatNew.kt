/*
 * Sends a HAP statistics event carrying the given type and data strings.
 */
package com.velvidex.base.library.tool.stat

/**
 * 埋点：按业务封装的 MStat
 */
object MStatNew {

    // 快应用：type 为 find / hook / intercept
    fun hitHap(type: String, data: String) {
        MStat.hit(MStatEvent.HAP).put("type", type).put("data", data).send()
    }
}
