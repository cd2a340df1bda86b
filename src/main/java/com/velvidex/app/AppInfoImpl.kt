/*
 * Answers IAppInfo queries with fixed identity values, values read from MStore or AppCache at call
 * time, and device ids from MDevice. Version name and code check MStore first, so a stored debug
 * override takes precedence over BuildConfig. Lock flags, login state and the customer id are read
 * from AppCache on each call, so they reflect the cache at that moment rather than a snapshot. The
 * shell config and JS parameters are built as JSON by ShellConfig and MParams.
 */
package com.velvidex.app

import com.velvidex.b.base.MParams
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig

import org.json.JSONObject

class AppInfoImpl : IAppInfo {

    override fun isDebug(): Boolean {
        return false
    }

    override fun showPrivacyConfirm(): Boolean {
        return false
    }

    override fun appName(): String {
        return "倒了个水"
    }

    override fun product(): String {
        return "dlgs"
    }

    override fun applicationId(): String {
        return "com.whyd.dlgs"
    }

    override fun appId(): String {
        return "1624"
    }

    override fun pkgId(): String {
        return "1229"
    }

    override fun buglyId(): String {
        return "YOUR_BUGLY_APP_ID"
    }

    override fun publicKeyG1(): String {
        return ""
    }

    override fun jsKeyG10(): String {
        return ""
    }

    override fun companyName(): String {
        return "Example Studio"
    }

    override fun appVersion(): String {
        // BuildConfig.VERSION_NAME is returned only when nothing is stored under
        // KEY_DEBUG_APP_VERSION_NAME; the version code below follows the same rule.
        return MStore.getString(MStoreKey.KEY_DEBUG_APP_VERSION_NAME, BuildConfig.VERSION_NAME)
    }

    override fun appVersionCode(): Int {
        return MStore.getInt(MStoreKey.KEY_DEBUG_APP_VERSION_CODE, BuildConfig.VERSION_CODE)
    }

    override fun adSdkVersion(): String {
        return "2.0.6.2.2.4"
    }

    override fun channel(): String {
        return ChannelUtils.getChannel()
    }

    override fun wxAppId(): String {
        return "YOUR_WX_APP_ID"
    }

    override fun os(): String {
        return "android"
    }

    override fun oaid(): String {
        return MDevice.getOaid()
    }

    /**
     * deviceId returns the same value as oaid, so callers using either get one identifier.
     */
    override fun deviceId(): String {
        return MDevice.getOaid()
    }

    override fun androidId(): String {
        return MDevice.getAndroidId()
    }

    override fun keFuId(): String {
        // isNotBlank treats an empty or whitespace-only customerId as missing, so "  " falls back
        // to the fixed default.
        return if (AppCache.Group.data.customerId.isNotBlank()) AppCache.Group.data.customerId else "000000000"
    }

    override fun isLogin(): Boolean {
        return AppCache.User.isLogin()
    }

    override fun isLockOne(): Boolean {
        return AppCache.Lock.lockOne
    }

    override fun isLockTwo(): Boolean {
        return AppCache.Lock.lockTwo
    }

    override fun isLock(): Boolean {
        return AppCache.Lock.isLock()
    }

    override fun flavor(): String {
        return "toufang"
    }

    override fun gameType(): String {
        return "cocos"
    }

    override fun containA(): Boolean {
        return false
    }

    override fun group(): String {
        return "g5"
    }

    override fun marketChannelUi(): String {
        return "default"
    }

    override fun getOppoKey(): String {
        return "0"
    }

    override fun getOppoSecret(): String {
        return "0" // OPPO 的接入密钥
    }

    /**
     * Any single condition is enough: a debug build, isShenHeApp, the G5 group combined with the
     * clip flavor, or a showGuestBtn flag in the shell config, which counts as false when the key
     * is absent.
     */
    override fun showGuestLoginButton(): Boolean {
        return BaseApp.isDebug || FlavorUtils.isShenHeApp() ||
                (GroupUtils.isG5() && FlavorUtils.isClipApp()) ||
                BaseApp.appInfo.getAppShellConfig().optBoolean("showGuestBtn", false)
    }

    override fun getAppShellConfig(): JSONObject {
        return ShellConfig.shellInfo()
    }

    /**
     * Builds the parameters through MParams with its defaults applied and returns the resulting
     * JSONObject.
     */
    override fun getJsPrams(): JSONObject {
        // 默认参数
        return MParams.with().putDefault().params
    }

}
