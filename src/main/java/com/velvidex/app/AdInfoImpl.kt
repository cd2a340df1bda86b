/*
 * Supplies the ad settings that IAdInfo asks for: fixed platform app ids, ad position ids taken
 * from BuildConfig, and the decision on whether to show the hot-start splash ad. The position
 * getters only forward build-time constants, so changing a slot means changing the build
 * configuration. showSplashHotActivityAd reads the open count from MStore and its thresholds from
 * AppCache.Group.data, so both must be loaded before it is called.
 */
package com.velvidex.app

import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore

class AdInfoImpl : IAdInfo {

    override fun ttAppId(): String {
        return "YOUR_TT_APP_ID"
    }

    override fun gdtAppId(): String {
        return "YOUR_GDT_APP_ID"
    }

    override fun ksAppId(): String {
        return "YOUR_KS_APP_ID"
    }

    // 开屏
    override fun adPosSplash(): Int {
        return BuildConfig.AD_POS_SPLASH
    }

    // 静态图片
    override fun adPosStaticImage(): Int {
        return BuildConfig.AD_POS_STATIC_IMAGE
    }

    // FixedPosition
    override fun adPosFixedPosition(): Int {
        return BuildConfig.AD_POS_FIXED_POSITION
    }

    // RV
    override fun adPosRewardVideo(): Int {
        return BuildConfig.AD_POS_REWARD_VIDEO
    }

    // 插屏
    override fun adPosInsertScreen(): Int {
        return BuildConfig.AD_POS_INSERT_SCREEN
    }

    // Banner
    override fun adPosBanner(): Int {
        return BuildConfig.AD_POS_BANNER
    }

    // 全屏视频
    override fun adPosFullscreen(): Int {
        return BuildConfig.AD_POS_FULLSCREEN
    }

    override fun initKsAdSdk(): Boolean {
        return true
    }

    /**
     * Every condition must hold: the stored open count is above AppCache.Group.data.isShowAd, the
     * background time is strictly above hotTime (with hotTime 30, a duration of 30 fails and 31
     * passes), lock two is off, and the ad SDK reports valid.
     */
    override fun showSplashHotActivityAd(appInBackgroundDuration: Long) {
        // 热启动闪屏页面条件
        val hotShowActivityAd: Boolean =
            (appInBackgroundDuration > AppCache.Group.data.hotTime)
        // 1.多次打开；2.后台时长超过热启动时间；3.不是锁定2； 4.广告是否可用
        if (
            MStore.getInt(MStoreKey.KEY_OPEN_APP_TIMES) > AppCache.Group.data.isShowAd && hotShowActivityAd &&
            !BaseApp.appInfo.isLockTwo() && AdManager.adSdkIsValid()
        ) {
            // The splash opens from BaseApp.topActivity, so it appears over whatever activity is
            // currently on top.
            SplashHotActivity.start(BaseApp.topActivity)
        }
    }

}
