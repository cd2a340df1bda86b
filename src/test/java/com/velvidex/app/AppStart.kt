/*
 * Runs the whole start flow under Robolectric as a single test. It points KEY_HOST_SUFFIX at a
 * BackendStub or at a local port, launches LauncherActivity and waits for a side page. It then
 * prints the app's log lines, the stored lock results and the page entered. The system property
 * lock picks unlocked, locked or down.
 */
package com.velvidex.app

import android.content.Intent
import android.os.Looper

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.enter.base.EnterPageActivity
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore
import com.velvidex.stubs.BackendStub

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The start command (README): starts the backend stand-in, then the app under Robolectric with
 * the host setting pointed at it, runs the loopers until a side is entered and prints what
 * happened. -Dlock=unlocked (default), locked, or down (no server).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val lock = System.getProperty("lock", "unlocked")
        // Its first argument is whether lock is "locked".
        val backend = BackendStub(lock == "locked", true, false)
        // In down mode backend.start is never evaluated, which is why stop is skipped at the end,
        // and the lock check there is expected to fail.
        MStore.putString(MStoreKey.KEY_HOST_SUFFIX, if (lock == "down") "http://127.0.0.1:9" else backend.start())
        println("[start] lock=$lock host=${MStore.getString(MStoreKey.KEY_HOST_SUFFIX, "")}")
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val page = untilPageEntered()
        // TAGS match the TAG constants of the classes whose lines are wanted.
        ShadowLog.getLogs().filter { it.tag in TAGS }.forEach { println("[app] ${it.tag}: ${it.msg}") }
        println("[start] lockTwo=${AppCache.Lock.lockTwo} key_hap_switch=${MStore.getBoolean(MStoreKey.KEY_HAP_SWITCH, false)}")
        println("[start] entered: ${page?.component?.shortClassName} side=${page?.getStringExtra(EnterPageActivity.EXTRA_SIDE)}")
        if (lock != "down") backend.stop()
    }

    companion object {
        /** Runs the loopers until the app starts a page, for at most 15 s; returns it, or null. */
        fun untilPageEntered(): Intent? {
            val app = shadowOf(BaseApp.instance)
            // 300 rounds of 50 ms give the 15 s limit. idle runs the main-looper tasks where MNet
            // posts its callbacks, and the sleep gives OkHttp's background thread time to answer.
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity removes the intent it returns, so each started page is
                // reported once.
                app.nextStartedActivity?.let { return it }
                Thread.sleep(50)
            }
            return null
        }

        private val TAGS = setOf("LauncherActivity", "MNet", "AbsStepBase", "GameResUtils", "MStat", "AdManager")
    }
}
