/*
 * Base Application that publishes the app-wide singletons and tracks foreground state. It counts
 * started activities to tell when the whole app goes to the background. On the first start after
 * that, it hands adInfo the time spent away so adInfo can decide on a hot-start splash. Its
 * onCreate also runs BaseSdk.initBeforePrivacy and keeps a count of app opens in MStore.
 */
package com.velvidex.base.business.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore

/**
 * Application 基类
 * 子类在 onCreate 之前交入 appInfo / adInfo；记录栈顶 Activity 与后台时长，回到前台时交给 adInfo 判断热启动开屏
 */
open class BaseApp : Application() {

    companion object {
        /**
         * Assigned right after super.onCreate; reading it before that throws, since it is
         * lateinit.
         */
        lateinit var instance: BaseApp
        /**
         * Both are assigned by the subclass before it calls super.onCreate; reading either earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var appInfo: IAppInfo
        lateinit var adInfo: IAdInfo

        val isDebug: Boolean
            get() = appInfo.isDebug()

        val userInfo: AppCache.User
            get() = AppCache.User

        /**
         * The last activity that was started or resumed. It is cleared only when that same
         * activity is destroyed, so it can still point at a stopped activity.
         */
        var topActivity: Activity? = null
    }

    // 已 start 的 Activity 数，为 0 时在后台
    private var startedCount = 0
    /**
     * The elapsedRealtime value from when the started count last fell to 0. Zero means the app has
     * never been in the background, which keeps the cold start from counting as a return.
     */
    private var backgroundTime = 0L

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                topActivity = activity
                // The post-increment compares the old count, so this fires only when the count
                // goes from 0 to 1. Example: stopped at elapsed 100,000 ms and started again at
                // 131,000 ms passes 31,000 to adInfo.
                if (startedCount++ == 0 && backgroundTime > 0) {
                    adInfo.showSplashHotActivityAd(SystemClock.elapsedRealtime() - backgroundTime)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                topActivity = activity
            }

            override fun onActivityStopped(activity: Activity) {
                // Only the last stop drops the count to 0; switching between two pages starts the
                // new one before the old one stops, so the count never reaches 0 there.
                if (--startedCount == 0) {
                    backgroundTime = SystemClock.elapsedRealtime()
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (topActivity === activity) {
                    topActivity = null
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        BaseSdk.initBeforePrivacy()
        // 打开次数，从第二次打开起不再是首次打开
        val openTimes = MStore.getInt(MStoreKey.KEY_OPEN_APP_TIMES) + 1
        MStore.putInt(MStoreKey.KEY_OPEN_APP_TIMES, openTimes)
        if (openTimes > 1) {
            MStore.putBoolean(MStoreKey.APP_FIRST_OPEN, false)
        }
    }
}
