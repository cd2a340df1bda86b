/*
 * Starts the app from the launcher page. It runs the post-privacy SDK setup, then the statistics
 * and ad setup, and begins the lock check from the first progress report of that setup.
 * StepLockTwo holds the page only through a WeakReference. Through AbsStepBase it later opens a
 * side page and finishes this one.
 */
package com.velvidex.app

import android.app.Activity
import android.os.Bundle

import com.velvidex.b.base.ad.AdManager
import com.velvidex.base.business.base.BaseSdk
import com.velvidex.base.business.enter.before.StepLockTwo
import com.velvidex.base.library.callback.MCallBackProcess
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStat

import java.lang.ref.WeakReference

/**
 * 启动页：没有隐私页，直接初始化；网络就绪(第一次进度回调)后开始锁定2检查
 */
class LauncherActivity : Activity() {
    /**
     * Guards against repeated progress callbacks: only the first one starts StepLockTwo, and later
     * ones are only logged.
     */
    private var stepStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseSdk.initAfterPrivacy(object : MCallBackProcess {
            override fun onProcessCallBack(process: Int) {
                MLog.i(TAG, "init progress: $process")
                if (!stepStarted) {
                    stepStarted = true
                    StepLockTwo(WeakReference(this@LauncherActivity)).doStep()
                }
            }
        })
        MStat.initSensorSdk()
        AdManager.init()
    }

    companion object {
        private const val TAG = "LauncherActivity"
    }
}
