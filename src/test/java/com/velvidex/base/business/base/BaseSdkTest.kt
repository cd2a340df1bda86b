/*
 * Exercises BaseSdk's two start stages and checks what each leaves behind. The after-privacy stage
 * reports 15 and then 20 to its progress callback, builds MNet's client and hands Bugly a
 * UserStrategy. ShadowCrashReport keeps that strategy in a static field shared by every test in
 * the run, and afterPrivacy clears it first, so any strategy seen later came from that run. The
 * crash test calls the kept strategy's callback itself, changing AppCache.User between calls,
 * while the hook test reads the stored switch twice through HookHost.
 */
package com.velvidex.base.business.base

import android.content.Context
import android.os.Looper

import com.tencent.bugly.crashreport.CrashReport
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.net.request.MNet
import com.velvidex.base.business.utlis.HookHost
import com.velvidex.base.business.utlis.HookStartActivityUtil
import com.velvidex.base.library.callback.MCallBackProcess
import com.velvidex.base.library.tool.MStore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** BaseSdk before and after privacy; Bugly's init is shadowed to catch the strategy it gets. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BaseSdkTest.ShadowCrashReport::class], instrumentedPackages = ["com.tencent.bugly"])
class BaseSdkTest {

    @Implements(CrashReport::class)
    class ShadowCrashReport {
        companion object {
            var strategy: CrashReport.UserStrategy? = null

            @JvmStatic
            @Implementation
            fun initCrashReport(context: Context, appId: String, isDebug: Boolean, strategy: CrashReport.UserStrategy) {
                // Keeps the strategy and starts nothing, so no Bugly code runs and the test can
                // call its crash callback directly.
                this.strategy = strategy
            }
        }
    }

    /** Runs the after-privacy init and the main looper until both callbacks came; returns them. */
    private fun afterPrivacy(): List<Int> {
        ShadowCrashReport.strategy = null
        val progress = ArrayList<Int>()
        BaseSdk.initAfterPrivacy(object : MCallBackProcess {
            override fun onProcessCallBack(process: Int) {
                progress.add(process)
            }
        })
        // Runs posted main-looper work and polls up to 200 times with 20 ms pauses, about 4 s in
        // all; if a callback never comes, the shorter list fails the caller's assertion instead of
        // hanging.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (progress.size == 2) break
            Thread.sleep(20)
        }
        return progress
    }

    @Test
    fun afterPrivacyStartsNetworkThenBuglyReportingFifteenThenTwenty() {
        assertEquals(listOf(15, 20), afterPrivacy())
        assertNotNull(MNet.client)
        assertNotNull(ShadowCrashReport.strategy)
    }

    @Test
    fun crashDataNamesOnlyANonGuestUserWithAnId() {
        afterPrivacy()
        val callback = ShadowCrashReport.strategy!!.crashHandleCallback
        fun uid(isGuest: Boolean, userId: String): String? {
            AppCache.User.isGuest = isGuest
            AppCache.User.userId = userId
            AppCache.User.name = "nick"
            val data = callback.onCrashHandleStart(0, "type", "message", "stack")
            assertEquals("type", data["xErrorType"])
            return data["uid"]
        }
        // The user is read at crash time: uid is set for a non-guest with id 42, and absent for a
        // guest or for an empty id.
        assertEquals("42", uid(false, "42"))
        assertNull(uid(true, "42"))
        assertNull(uid(false, ""))
    }

    @Test
    fun startHookIsInstalledOnlyWhenTheSwitchIsStoredTrue() {
        val original = HookHost.prepare()
        // Nothing is stored yet, so the switch reads false and the Instrumentation stays
        // Robolectric's; the second call, after storing true, installs the proxy, so the switch is
        // read on every call.
        BaseSdk.initBeforePrivacy()
        assertFalse(HookHost.instrumentation() is HookStartActivityUtil.InstrumentationProxy)
        MStore.putBoolean("key_hap_switch", true)
        BaseSdk.initBeforePrivacy()
        assertTrue(HookHost.instrumentation() is HookStartActivityUtil.InstrumentationProxy)
        HookHost.restore(original)
    }
}
