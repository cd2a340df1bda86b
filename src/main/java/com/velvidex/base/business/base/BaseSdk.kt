/*
 * Initializes base SDKs in two phases around the privacy prompt. Before consent, MMKV is set up
 * first, and only afterwards does the hook step read its switches from MStore. After consent,
 * network setup and then Bugly run on IO threads. Control returns to the main thread after each of
 * them to report progress through the callback. The switches read by the hook step are the ones
 * StepLockTwo stores, so a change from the server takes effect on a later call to
 * initBeforePrivacy.
 */
package com.velvidex.base.business.base

import android.text.TextUtils

import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.velvidex.base.business.net.request.MNet
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.business.utlis.HookStartActivityUtil
import com.velvidex.base.library.callback.MCallBackProcess
import com.velvidex.base.library.tool.MStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  基础sdk 初始化
 *  Bugly MMKV 等
 */
object BaseSdk {
    private const val TAG = "BaseSdk"

    /**
     * 隐私政策之前的初始化
     */
    fun initBeforePrivacy() {
        // mmkv
        MMKV.initialize(BaseApp.instance, MMKVLogLevel.LevelError)
        // Hook StartActivity
        hookStartActivity()
    }

    /**
     * 隐私政策之后的初始化
     */
    fun initAfterPrivacy(callBack: MCallBackProcess) {
        // The coroutine runs in a new scope tied to no lifecycle, so it keeps going after the
        // caller returns. Each withContext call resumes on Main, which places the callbacks on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            var count = 10
            withContext(Dispatchers.IO) {
                // 网络引擎初始化
                MNet.init()
                // count goes from 10 to 15 before the first callback and to 20 before the second.
                count += 5
            }
            // Reached only after MNet.init has returned, so the callback sees 15 once networking
            // is ready.
            callBack.onProcessCallBack(count)
            withContext(Dispatchers.IO) {
                // bugly
                initBugly()
                count += 5
            }
            callBack.onProcessCallBack(count)
        }
    }

    /**
     * 初始化Bugly
     */
    private fun initBugly() {
        val strategy = CrashReport.UserStrategy(BaseApp.instance)
        strategy.setEnableNativeCrashMonitor(true)
        strategy.isUploadProcess = true // 设置为上报进程
        // The oaid replaces Bugly's device id only when it is non-empty; otherwise the strategy
        // keeps its default.
        val oaid = BaseApp.appInfo.oaid()
        if (!TextUtils.isEmpty(oaid)) {
            strategy.deviceID = oaid // 设置自定义的设备 ID
        }

        // 异步保存自定义参数
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(crashType: Int, errorType: String, errorMessage: String, errorStack: String): Map<String, String?> {
                val map = HashMap<String, String?>()
                // User id and nickname are added only for non-guest users with a non-empty id,
                // while the four crash fields below are added for every crash.
                if (!BaseApp.userInfo.isGuest && !TextUtils.isEmpty(BaseApp.userInfo.userId)) {
                    map["uid"] = BaseApp.userInfo.userId
                    map["unick"] = BaseApp.userInfo.name
                }
                map["xCrashType"] = crashType.toString()
                map["xErrorType"] = errorType
                map["xErrorMsg"] = errorMessage
                map["xErrorStack"] = errorStack
                return map
            }

            override fun onCrashHandleStart2GetExtraDatas(crashType: Int, errorType: String, errorMessage: String, errorStack: String): ByteArray? {
                // Returning null attaches no extra binary data to the report.
                return null
            }
        })
        // BaseApp.isDebug is passed as Bugly's debug flag, so Bugly's debug mode follows the app's
        // debug state.
        CrashReport.initCrashReport(BaseApp.instance, BaseApp.appInfo.buglyId(), BaseApp.isDebug, strategy)
    }

    /**
     * 启动Activity的所有类型全部触发回调
     */
    private fun hookStartActivity() {
        // Both switches default to false, so the hook is not installed until StepLockTwo has
        // stored hapSwitch as true. The intercept flag matters only when the hook is installed.
        val hapSwitch = MStore.getBoolean(MStoreKey.KEY_HAP_SWITCH, false)
        val hapInterceptSwitch = MStore.getBoolean(MStoreKey.KEY_HAP_INTERCEPT_SWITCH, false)
        if (hapSwitch) {
            // 通过Hook主动分发所有类型的Activity启动事件
            HookStartActivityUtil.hookStartActivity(hapInterceptSwitch)
        }
    }
}
