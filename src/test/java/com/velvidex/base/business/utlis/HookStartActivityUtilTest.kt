/*
 * Each test stores the hook's two switches, lets BaseSdk.initBeforePrivacy install the hook, and
 * starts an intent from a real EnterPageActivity. It then checks both the intent Robolectric
 * recorded as started and the hap events MStat logged. Quick-app intents, by hap scheme or
 * hapjs.org link, are logged as find; with the intercept switch on they are also logged as
 * intercept and never started. Market links and explicit starts go through and log nothing.
 */
package com.velvidex.base.business.utlis

import android.app.Instrumentation
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.velvidex.base.business.base.BaseSdk
import com.velvidex.base.business.enter.base.EnterPageActivity
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.stat.MStat

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The start hook as BaseSdk installs it from the stored switches; reports read from MStat's log. */
@RunWith(RobolectricTestRunner::class)
class HookStartActivityUtilTest {
    private lateinit var original: Instrumentation

    @Before
    fun setUp() {
        original = HookHost.prepare()
        // MStat only logs once APP_FIRST_OPEN is stored false and initSensorSdk has run; without
        // either, reported() stays empty.
        MStore.putBoolean(MStoreKey.APP_FIRST_OPEN, false)
        MStat.initSensorSdk()
    }

    /** Starts the intent from an activity with the hook installed; returns what went through. */
    private fun start(intent: Intent, intercept: Boolean): Intent? {
        MStore.putBoolean(MStoreKey.KEY_HAP_SWITCH, true)
        MStore.putBoolean(MStoreKey.KEY_HAP_INTERCEPT_SWITCH, intercept)
        // Reads both switches now, so they must be stored before this call.
        BaseSdk.initBeforePrivacy()
        try {
            Robolectric.setupActivity(EnterPageActivity::class.java).startActivity(intent)
        } finally {
            // In finally so that Robolectric gets its Instrumentation back even when the start
            // throws.
            HookHost.restore(original)
        }
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /**
     * Keeps the lines with the hap prefix and takes the type field of the JSON after the
     * full-width bar, in logging order.
     */
    private fun reported() = ShadowLog.getLogsForTag("MStat").map { it.msg }.filter { it.startsWith("埋点：hap ") }
        .map { JSONObject(it.substringAfter("｜ ")).getString("type") }

    private fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun quickAppStartIsReportedAndDroppedWithInterceptOn() {
        assertNull(start(view("hap://app/com.example.game"), true))
        assertEquals(listOf("find", "intercept"), reported())
    }

    @Test
    fun hapjsLinkIsReportedAndForwardedWithInterceptOff() {
        val intent = view("https://hapjs.org/app/com.example.game")
        assertEquals(intent, start(intent, false))
        assertEquals(listOf("find"), reported())
    }

    @Test
    fun marketLinkAndPlainStartsPass() {
        assertNotNull(start(view("hiapp://com.huawei.appmarket?id=1"), true))
        assertNotNull(start(Intent(RuntimeEnvironment.getApplication(), EnterPageActivity::class.java), true))
        assertEquals(emptyList<String>(), reported())
    }

    @Test
    fun failedStartReachesTheCaller() {
        // Makes Robolectric throw for a component it cannot resolve; the test shows the hook lets
        // that exception reach the caller.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val missing = Intent().setClassName(RuntimeEnvironment.getApplication(), "com.example.Missing")
        assertThrows(ActivityNotFoundException::class.java) { start(missing, false) }
    }
}
