/*
 * Robolectric tests for the hot-start splash. Each test backgrounds an activity, advances the
 * clock and checks whether the app started SplashHotActivity when the activity came back.
 */
package com.velvidex.app

import android.content.Intent
import android.os.Looper

import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.enter.base.EnterPageActivity
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hot-start splash when the app comes back from the background. */
@RunWith(RobolectricTestRunner::class)
class AdInfoTest {

    @Before
    fun setUp() {
        // Baseline under which the splash is expected: a valid ad SDK, a 30,000 ms threshold,
        // isShowAd of 1 against 2 recorded opens, and no lockTwo.
        AdManager.init()
        AppCache.Group.data = AppCache.GroupData(hotTime = 30_000, isShowAd = 1)
        AppCache.Lock.lockTwo = false
        MStore.putInt(MStoreKey.KEY_OPEN_APP_TIMES, 2)
    }

    /** Puts the app in the background for the given time and brings it back. */
    private fun backFromBackground(millis: Long): Intent? {
        // setup starts the activity while backgroundTime is still 0, so no splash is requested.
        // stop then drops BaseApp's started count to 0 and records the background time.
        val controller = Robolectric.buildActivity(EnterPageActivity::class.java).setup().pause().stop()
        // Advances Robolectric's clock, which SystemClock.elapsedRealtime follows, so BaseApp
        // reports exactly millis as the time away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        controller.restart().resume()
        // Returns the next page the app started, or null if none.
        return shadowOf(BaseApp.instance).nextStartedActivity
    }

    @Test
    fun backAfterHotTimeOpensTheSplash() {
        // 30,001 ms is just over hotTime, so the splash page is expected.
        assertEquals(SplashHotActivity::class.java.name, backFromBackground(30_001)!!.component!!.className)
    }

    @Test
    fun bothComparisonsAreStrict() {
        // Exactly hotTime is expected to show nothing.
        assertNull(backFromBackground(30_000))
        MStore.putInt(MStoreKey.KEY_OPEN_APP_TIMES, 1)
        assertNull(backFromBackground(60_000))
    }

    @Test
    fun lockTwoOrAnInvalidAdSdkShowsNothing() {
        // With lockTwo set, no splash is expected even after 60,000 ms.
        AppCache.Lock.lockTwo = true
        assertNull(backFromBackground(60_000))
        AppCache.Lock.lockTwo = false
        // the ad stand-in as it is before AdManager.init
        AdManager::class.java.getDeclaredField("sdkValid").apply { isAccessible = true }.setBoolean(AdManager, false)
        assertNull(backFromBackground(60_000))
    }
}
