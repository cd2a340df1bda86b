/*
 * Rewrites every outgoing OkHttp request so it carries a fixed set of headers describing the
 * device, the app build, device IDs and the current user's access key. It logs that header set
 * with the access key removed, then passes the rebuilt request down the chain.
 */
package com.velvidex.base.library.net.interceptor

import android.os.Build

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MTool
import com.velvidex.base.library.tool.MWebView
import com.velvidex.base.library.tool.log.MLog

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intro: 添加请求头信息的拦截器
 **/
internal class HeadInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // set replaces any header of the same name already on the request, so these values win
        // over caller-supplied ones, while headers with other names are kept.
        val header = chain.request().headers.newBuilder()
            .set("os", BaseApp.appInfo.os())
            .set("brand", Build.MANUFACTURER)
            .set("model", Build.MODEL)
            .set("osVersion", Build.VERSION.RELEASE)
            .set("osLevel", Build.VERSION.SDK_INT.toString())
            .set("romVersion", "default")
            .set("bs", "default")
            .set("isVp", MTool.useVpn().toString())
            .set("appVersion", BaseApp.appInfo.appVersion())
            .set("clientVersion", BaseApp.appInfo.appVersionCode().toString())
            .set("sdkVersion", BaseApp.appInfo.adSdkVersion())
            .set("channel", BaseApp.appInfo.channel())
            .set("appId", BaseApp.appInfo.appId())
            .set("ua", MWebView.ua() ?: "")
            .set("user-agent", MWebView.ua() ?: "")
            .set("pkg", BaseApp.appInfo.applicationId())
            .set("pkgId", BaseApp.appInfo.pkgId())
            .set("product", BaseApp.appInfo.product())
            .set("mac", "")
            .set("oaid", BaseApp.appInfo.oaid())
            .set("deviceId", BaseApp.appInfo.deviceId())
            .set("androidId", BaseApp.appInfo.androidId())
            .set("gps", "todo")
            .set("accessKey", AppCache.User.accesskey)
            .build()
        // 日志中不输出 accessKey
        MLog.i("HttpRequest", header.newBuilder().removeAll("accessKey").build().toString())
        // headers(header) swaps in the whole merged set, and the rest of the request, such as URL,
        // method and body, is carried over unchanged.
        return chain.proceed(chain.request().newBuilder().headers(header).build())
    }
}
