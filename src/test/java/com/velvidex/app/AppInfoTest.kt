/*
 * Robolectric tests of AppInfoImpl as reached through BaseApp.appInfo. They cover its fixed app
 * values, the MStore version overrides and the customer-id fallback. They also check how login,
 * lock and the guest login button follow AppCache and the other app info.
 */
package com.velvidex.app

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.library.tool.MStore

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AppInfoImpl as the app hands it to BaseApp. */
@RunWith(RobolectricTestRunner::class)
class AppInfoTest {
    /**
     * A getter, so each use reads the current BaseApp.appInfo, which
     * guestLoginButtonHasFourSources replaces.
     */
    private val appInfo get() = BaseApp.appInfo

    @Before
    fun setUp() {
        // Resets the process-wide caches that the assertions read, so values left by another test
        // do not leak in.
        AppCache.Group.data = AppCache.GroupData()
        AppCache.User.accesskey = ""
        AppCache.Lock.lockTwo = false
    }

    @Test
    fun appInfoReachedThroughBaseApp() {
        assertTrue(appInfo is AppInfoImpl)
        assertEquals("1624", appInfo.appId())
        assertEquals("com.whyd.dlgs", appInfo.applicationId())
        assertEquals("1.1.5", appInfo.appVersion())
        assertEquals(1150, appInfo.appVersionCode())
        assertEquals("default", appInfo.channel())
        // With no OAID the value is empty, and deviceId is expected to equal it.
        assertEquals("", appInfo.oaid())
        assertEquals(appInfo.oaid(), appInfo.deviceId())
        assertFalse(appInfo.isLogin())
        assertFalse(appInfo.isLock())
        assertFalse(appInfo.showGuestLoginButton())
        val jsParams = appInfo.getJsPrams()
        assertEquals("1624", jsParams.getString("appId"))
        assertEquals("default", jsParams.getString("channel"))
    }

    @Test
    fun storedDebugVersionWins() {
        // Values stored under these debug keys are expected to replace the built-in version name
        // and code.
        MStore.putString("key_debug_app_version_name", "9.9.9")
        MStore.putInt("key_debug_app_version_code", 9990)
        assertEquals("9.9.9", appInfo.appVersion())
        assertEquals(9990, appInfo.appVersionCode())
    }

    @Test
    fun blankCustomerIdFallsBackToPlaceholder() {
        // A whitespace-only id counts as blank and falls back to "000000000"; a real id is
        // returned as is.
        AppCache.Group.data.customerId = "  "
        assertEquals("000000000", appInfo.keFuId())
        AppCache.Group.data.customerId = "kf01"
        assertEquals("kf01", appInfo.keFuId())
    }

    @Test
    fun loginAndLockFollowTheCache() {
        // A non-empty accesskey alone makes the user logged in, and lockTwo alone makes isLock
        // true.
        AppCache.User.accesskey = "key"
        AppCache.Lock.lockTwo = true
        assertTrue(appInfo.isLogin())
        assertTrue(appInfo.isLockTwo())
        assertTrue(appInfo.isLock())
    }

    @Test
    fun guestLoginButtonHasFourSources() {
        val real = AppInfoImpl()
        fun shown(debug: Boolean = false, flavor: String = "toufang", group: String = "g5", shell: String = "{}"): Boolean {
            // Delegation forwards every member except the four overrides to real. The check then
            // calls real itself, so the overrides only matter if real reads these values through
            // BaseApp.appInfo, which the assertions rely on.
            BaseApp.appInfo = object : IAppInfo by real {
                override fun isDebug() = debug
                override fun flavor() = flavor
                override fun group() = group
                override fun getAppShellConfig() = JSONObject(shell)
            }
            return real.showGuestLoginButton()
        }
        // The defaults give false: not debug, flavor "toufang", group "g5" and an empty shell
        // config.
        assertFalse(shown())
        assertTrue(shown(debug = true))
        assertTrue(shown(flavor = "shenhe"))
        // The "clip" flavor counts only in group g5; the same flavor in g1 gives false.
        assertTrue(shown(flavor = "clip"))
        assertFalse(shown(flavor = "clip", group = "g1"))
        // The shell config's showGuestBtn flag alone is enough to show the button.
        assertTrue(shown(shell = "{\"showGuestBtn\":true}"))
    }
}
