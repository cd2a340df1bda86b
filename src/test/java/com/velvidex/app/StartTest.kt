/*
 * Robolectric tests of the start flow against BackendStub, created with true as its lock argument.
 * Each test points KEY_HOST_SUFFIX at the running backend or at a failing host, then launches
 * LauncherActivity. It checks which side page opened, what the lock check stored, and that the
 * launcher finished.
 */
package com.velvidex.app

import android.app.Activity
import android.content.Intent

import com.velvidex.b.base.ad.AdManager
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.enter.base.EnterPageActivity
import com.velvidex.base.business.enter.before.StepLockTwo
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore
import com.velvidex.stubs.BackendStub

import java.lang.ref.WeakReference

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start and lock check, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = BackendStub(true, true, true)
    private lateinit var host: String

    @Before
    fun setUp() {
        // The lock flag lives in a process-wide object, so it is cleared before each test.
        AppCache.Lock.lockTwo = false
        host = backend.start()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** Starts the launcher with the host setting and runs the loopers until a page is entered. */
    private fun start(host: String): Intent {
        MStore.putString(MStoreKey.KEY_HOST_SUFFIX, host)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val page = AppStart.untilPageEntered() ?: throw AssertionError("no page entered")
        // AbsStepBase finishes the page it was started from, so a launcher still running would
        // mean no step entered a side.
        assertTrue(launcher.isFinishing)
        return page
    }

    private fun side(page: Intent): String? {
        assertEquals(EnterPageActivity::class.java.name, page.component!!.className)
        return page.getStringExtra(EnterPageActivity.EXTRA_SIDE)
    }

    @Test
    fun startRunsTheLockCheckAndEntersTheGameSide() {
        // B is expected even though the backend reports a lock, because side A also needs
        // containA. That is false here, as sideAOnlyWithContainAAndALock shows by overriding it.
        assertEquals("B", side(start(host)))
        // Exactly one request is expected during start: the lock check.
        assertEquals(listOf("/api/lockTwo"), backend.paths)
        assertTrue(AdManager.adSdkIsValid())
        // One open, because this test's app has been created only once.
        assertEquals(1, MStore.getInt(MStoreKey.KEY_OPEN_APP_TIMES))
    }

    @Test
    fun lockCheckStoresLockTwoAndTheHapSwitches() {
        start(host)
        // After a successful check, the lock result and both HAP switches are expected in the
        // cache and in MStore.
        assertTrue(AppCache.Lock.lockTwo)
        assertTrue(MStore.getBoolean(MStoreKey.KEY_HAP_SWITCH, false))
        assertTrue(MStore.getBoolean(MStoreKey.KEY_HAP_INTERCEPT_SWITCH, false))
    }

    @Test
    fun failedLockCheckKeepsTheEarlierValuesAndGoesOn() {
        MStore.putBoolean(MStoreKey.KEY_HAP_SWITCH, true)
        // connection refused, HTTP 404, a 200 with an empty body
        for (failing in listOf("http://127.0.0.1:1", "$host/missing", "$host/sa")) {
            assertEquals("B", side(start(failing)))
            assertFalse(AppCache.Lock.lockTwo)
            // A failed check must keep the stored switch as it was, leave the intercept switch
            // unset and still go on to side B.
            assertTrue(MStore.getBoolean(MStoreKey.KEY_HAP_SWITCH, false))
            assertFalse(MStore.getBoolean(MStoreKey.KEY_HAP_INTERCEPT_SWITCH, false))
        }
    }

    @Test
    fun sideAOnlyWithContainAAndALock() {
        val appInfo = BaseApp.appInfo
        BaseApp.appInfo = object : IAppInfo by appInfo {
            // Only containA changes; every other member delegates to the app's own info.
            override fun containA() = true
        }
        val step = StepLockTwo(WeakReference<Activity>(Robolectric.setupActivity(EnterPageActivity::class.java)))
        // With containA true but no lock, isEnterA is false, so B is expected.
        step.doNextStep()
        assertEquals("B", side(shadowOf(BaseApp.instance).nextStartedActivity))
        AppCache.Lock.lockTwo = true
        step.doNextStep()
        // Setting lockTwo makes appInfo.isLock true, so A is now expected.
        assertEquals("A", side(shadowOf(BaseApp.instance).nextStartedActivity))
    }
}
