/*
 * Ad settings and behaviour that the app module supplies through BaseApp.adInfo: the ad network
 * app ids, the ad position ids and the hot-start splash decision.
 */
package com.velvidex.base.business.info

/**
 * 广告信息，由 app 模块实现
 */
interface IAdInfo {
    fun ttAppId(): String
    fun gdtAppId(): String
    fun ksAppId(): String
    fun adPosSplash(): Int
    fun adPosStaticImage(): Int
    fun adPosFixedPosition(): Int
    fun adPosRewardVideo(): Int
    fun adPosInsertScreen(): Int
    fun adPosBanner(): Int
    fun adPosFullscreen(): Int
    fun initKsAdSdk(): Boolean
    /**
     * BaseApp calls this on the first activity start after a background period, passing the time
     * away in milliseconds from elapsedRealtime.
     */
    fun showSplashHotActivityAd(appInBackgroundDuration: Long)
}
