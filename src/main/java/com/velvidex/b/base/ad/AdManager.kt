/*
 * Records whether ad setup has run. init logs the three ad app ids from BaseApp.adInfo and sets
 * the valid mark, and adSdkIsValid reports that mark.
 */
package com.velvidex.b.base.ad

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.log.MLog

/**
 * 广告管理。The ad networks' SDKs are not in this build: init hands on nothing and only records
 * that it ran, so the ad SDK counts as valid once init has run.
 */
object AdManager {
    private const val TAG = "AdManager"
    /**
     * False until init runs; nothing here sets it back, so repeated init calls change nothing.
     */
    private var sdkValid = false

    fun init() {
        val adInfo = BaseApp.adInfo
        MLog.d(TAG, "init tt=${adInfo.ttAppId()} gdt=${adInfo.gdtAppId()} ks=${adInfo.ksAppId()}")
        sdkValid = true
    }

    fun adSdkIsValid(): Boolean {
        return sdkValid
    }
}
