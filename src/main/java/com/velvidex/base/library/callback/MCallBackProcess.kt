/*
 * Receives init progress values; LauncherActivity acts only on the first one.
 */
package com.velvidex.base.library.callback

/**
 * 初始化进度回调
 */
interface MCallBackProcess {
    fun onProcessCallBack(process: Int)
}
