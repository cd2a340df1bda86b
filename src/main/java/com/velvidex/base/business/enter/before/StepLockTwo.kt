/*
 * Startup step that asks the server for the lock-two state, records it, and then continues to the
 * A or B entry. On success it updates AppCache.Lock.lockTwo, persists the two quick-app switches
 * that BaseSdk reads before the privacy prompt, and prepares resources. On failure nothing is
 * changed, so previously stored values stay in effect. Both paths end in doNextStep.
 */
package com.velvidex.base.business.enter.before

import android.app.Activity

import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.enter.base.AbsStepBase
import com.velvidex.base.business.enter.base.IStep
import com.velvidex.base.business.net.bean.LockTwo
import com.velvidex.base.business.net.request.MNet
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.business.utlis.GameResUtils
import com.velvidex.base.library.callback.MCallbackNet
import com.velvidex.base.library.tool.MStore

import java.lang.ref.WeakReference

class StepLockTwo(weakActivity: WeakReference<Activity>) : AbsStepBase(weakActivity) {

    override fun getStepName(): String? {
        return StepLockTwo::class.simpleName
    }

    override fun doStep() {
        super.doStep()
        MNet.checkLockTwo(object : MCallbackNet<LockTwo>() {
            override fun onSuccess(result: LockTwo) {
                // 更新
                AppCache.Lock.lockTwo = result.locked
                MStore.putBoolean(MStoreKey.KEY_HAP_SWITCH, result.enableCheckQuickApp)
                MStore.putBoolean(MStoreKey.KEY_HAP_INTERCEPT_SWITCH, result.enableInterceptQuickApp)
                // 准备我的依赖资源
                GameResUtils.prepareResA()
                // 下一步
                doNextStep()
            }

            override fun onFailed(errorCode: Int, errorInfo: String) {
                // 下一步
                doNextStep()
            }
        })
    }

    override fun doNextStep() {
        super.doNextStep()
        // The branch is decided by IStep.isEnterA, and it is checked only after the base
        // doNextStep has run.
        if (IStep.isEnterA()) {
            // 进入启动A
            doEnterA()
        } else {
            // 进入游戏B
            doEnterB()
        }
    }
}
