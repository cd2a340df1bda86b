/*
 * True only when appInfo.group() equals "g5" exactly, case included.
 */
package com.velvidex.base.business.utlis

import com.velvidex.base.business.base.BaseApp

/**
 * 项目分组
 */
object GroupUtils {

    fun isG5(): Boolean {
        return BaseApp.appInfo.group() == "g5"
    }
}
