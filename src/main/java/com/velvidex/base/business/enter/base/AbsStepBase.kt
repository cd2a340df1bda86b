/*
 * Base for start-up steps. doStep and doNextStep only log and send an ENTER_STEP statistic with
 * the step name and action, so overrides must call them to be recorded. doEnterA and doEnterB open
 * EnterPageActivity on the chosen side and finish the page the step holds.
 */
package com.velvidex.base.business.enter.base

import android.app.Activity
import android.content.Intent

import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatEvent

import java.lang.ref.WeakReference

/**
 * 启动步骤基类：记录步骤，进入A面或游戏B并关闭当前页面
 */
abstract class AbsStepBase(protected val weakActivity: WeakReference<Activity>) : IStep {

    override fun doStep() {
        hitStep("doStep")
    }

    override fun doNextStep() {
        hitStep("doNextStep")
    }

    private fun hitStep(action: String) {
        MLog.d(TAG, "$action: ${getStepName()}")
        // A null step name becomes an empty "step" value in the statistic, while the log line
        // above prints "null".
        MStat.hit(MStatEvent.ENTER_STEP).put("step", getStepName() ?: "").put("action", action).send()
    }

    protected fun doEnterA() {
        enter(EnterPageActivity.SIDE_A)
    }

    protected fun doEnterB() {
        enter(EnterPageActivity.SIDE_B)
    }

    private fun enter(side: String) {
        // If the page has already been collected, nothing is started or finished and the step ends
        // silently.
        val activity = weakActivity.get() ?: return
        activity.startActivity(Intent(activity, EnterPageActivity::class.java).putExtra(EnterPageActivity.EXTRA_SIDE, side))
        // The new page is started before this one finishes, so the launching activity is still
        // alive when startActivity runs.
        activity.finish()
    }

    companion object {
        private const val TAG = "AbsStepBase"
    }
}
