/*
 * Builds the JSON parameter object handed to the game. with() gives a fresh builder, and
 * putDefault() fills the app, device and user fields and returns the same builder for chaining.
 * The caller then reads params.
 */
package com.velvidex.b.base

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache

import org.json.JSONObject

/**
 * 传给游戏(JS)的参数
 */
class MParams private constructor() {
    /**
     * Filled in place; a second put with the same key overwrites the first, so calling putDefault
     * twice still leaves one set of fields.
     */
    val params = JSONObject()

    companion object {
        fun with(): MParams {
            return MParams()
        }
    }

    // 默认参数：应用、设备与用户
    fun putDefault(): MParams {
        val appInfo = BaseApp.appInfo
        params.put("appId", appInfo.appId())
        params.put("pkgId", appInfo.pkgId())
        params.put("product", appInfo.product())
        params.put("channel", appInfo.channel())
        params.put("appVersion", appInfo.appVersion())
        params.put("appVersionCode", appInfo.appVersionCode())
        params.put("os", appInfo.os())
        params.put("oaid", appInfo.oaid())
        params.put("androidId", appInfo.androidId())
        // Taken from the in-memory AppCache rather than from appInfo, so it stays empty until
        // something assigns AppCache.User.userId.
        params.put("userId", AppCache.User.userId)
        params.put("isLogin", appInfo.isLogin())
        return this
    }
}
