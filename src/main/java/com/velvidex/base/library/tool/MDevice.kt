/*
 * Device identifiers. getOaid always returns an empty string, and getAndroidId returns
 * Settings.Secure.ANDROID_ID, or an empty string when that is null.
 */
package com.velvidex.base.library.tool

import android.provider.Settings

import com.velvidex.base.business.base.BaseApp

/**
 * 设备信息
 */
object MDevice {

    // OAID comes from the OAID service's SDK, which is not in this build: no OAID, so empty.
    fun getOaid(): String {
        return ""
    }

    fun getAndroidId(): String {
        return Settings.Secure.getString(BaseApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
