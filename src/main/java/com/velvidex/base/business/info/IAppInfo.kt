/*
 * App, device, user and lock information that the app module supplies through BaseApp.appInfo.
 * MParams, IStep, FlavorUtils and GroupUtils read it from there instead of keeping their own
 * copies.
 */
package com.velvidex.base.business.info

import org.json.JSONObject

/**
 * App 信息，由 app 模块实现
 */
interface IAppInfo {
    fun isDebug(): Boolean
    fun showPrivacyConfirm(): Boolean
    fun appName(): String
    fun product(): String
    fun applicationId(): String
    fun appId(): String
    fun pkgId(): String
    fun buglyId(): String
    fun publicKeyG1(): String
    fun jsKeyG10(): String
    fun companyName(): String
    fun appVersion(): String
    fun appVersionCode(): Int
    fun adSdkVersion(): String
    fun channel(): String
    fun wxAppId(): String
    fun os(): String
    fun oaid(): String
    fun deviceId(): String
    fun androidId(): String
    fun keFuId(): String
    fun isLogin(): Boolean
    fun isLockOne(): Boolean
    fun isLockTwo(): Boolean
    /**
     * Read by IStep.isEnterA together with containA to choose between side A and side B.
     */
    fun isLock(): Boolean
    /**
     * FlavorUtils compares this exactly with "shenhe" and "clip".
     */
    fun flavor(): String
    fun gameType(): String
    fun containA(): Boolean
    /**
     * GroupUtils checks this for exactly "g5".
     */
    fun group(): String
    fun marketChannelUi(): String
    fun getOppoKey(): String
    fun getOppoSecret(): String
    fun showGuestLoginButton(): Boolean
    fun getAppShellConfig(): JSONObject
    fun getJsPrams(): JSONObject
}
