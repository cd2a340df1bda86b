/*
 * Reads the CHANNEL meta-data from the manifest on the first call only and caches it. Returns an
 * empty string when there is no meta-data or no such key. The first call needs BaseApp.instance
 * set; concurrent first calls compute the value once, since lazy is synchronized.
 */
package com.velvidex.base.business.utlis

import android.content.pm.PackageManager

import com.velvidex.base.business.base.BaseApp

/**
 * 渠道：取自 manifest 的 meta-data CHANNEL；它在安装后不变，只读一次
 */
object ChannelUtils {

    private val manifestChannel: String by lazy {
        val app = BaseApp.instance
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        info.metaData?.getString("CHANNEL") ?: ""
    }

    fun getChannel(): String {
        return manifestChannel
    }
}
