/*
 * Checks that events sent before the stat SDK can go out are held, not lost. OpenApp, sent before
 * initSensorSdk, and ClickEvent, sent after it, are both kept until a second onCreate stores
 * APP_FIRST_OPEN false. They then leave in their original order ahead of AppUse, with their
 * properties.
 */
package com.velvidex.base.library.tool.stat

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Events wait for the stat SDK, which starts only once APP_FIRST_OPEN is stored false. */
@RunWith(RobolectricTestRunner::class)
class MStatTest {

    private fun tracked() = ShadowLog.getLogsForTag("MStat").map { it.msg.substringAfter("埋点：") }

    @Test
    fun eventsWaitUntilTheSdkStartsThenGoOutInOrder() {
        MStat.hit(MStatEvent.OPEN_APP).put("times", 1).send()
        MStat.initSensorSdk()
        MStat.hit(MStatEvent.CLICK_EVENT).send()
        // Still not ready after initSensorSdk, since APP_FIRST_OPEN is not yet stored false.
        assertTrue(MStat.notReady())
        assertEquals(emptyList<String>(), tracked())

        // the second open stores APP_FIRST_OPEN false
        BaseApp.instance.onCreate()
        assertEquals(2, MStore.getInt(MStoreKey.KEY_OPEN_APP_TIMES))
        MStat.hit(MStatEvent.APP_USE).send()
        val events = tracked()
        assertEquals(listOf("OpenApp", "ClickEvent", "AppUse"), events.map { it.substringBefore(" ") })
        assertTrue(events[0].contains("\"times\":1"))
    }
}
