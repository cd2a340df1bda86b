/*
 * Hands BaseApp its IAppInfo and IAdInfo implementations before calling BaseApp.onCreate, so both
 * lateinit fields are set before anything that onCreate starts reads them.
 */
package com.velvidex.app

import com.velvidex.base.business.base.BaseApp

class App : BaseApp() {

    override fun onCreate() {
        appInfo = AppInfoImpl()
        adInfo = AdInfoImpl()
        super.onCreate()
    }
}
