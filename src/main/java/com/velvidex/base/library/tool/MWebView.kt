/*
 * Returns the system WebView's default user agent for the application context.
 */
package com.velvidex.base.library.tool

import android.webkit.WebSettings

import com.velvidex.base.business.base.BaseApp

object MWebView {

    // WebView 默认 UA
    fun ua(): String? {
        return WebSettings.getDefaultUserAgent(BaseApp.instance)
    }
}
