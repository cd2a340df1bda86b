/*
 * Sends one request through MNet's client to a local BackendStub and checks the headers that
 * arrived: the caller's own header is kept, its os value is replaced, and the app id, the version
 * and the user's access key are added. It then checks that the one HttpRequest log line names the
 * app headers but shows neither the access key's name nor its value.
 */
package com.velvidex.base.library.net.interceptor

import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.net.request.MNet
import com.velvidex.stubs.BackendStub

import okhttp3.Request

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The headers that MNet's client adds, as the backend stand-in receives them. */
@RunWith(RobolectricTestRunner::class)
class HeadInterceptorTest {

    @Test
    fun requestsCarryAppHeadersAndAccessKeyWhichTheLogLeavesOut() {
        val backend = BackendStub(false, false, false)
        val host = backend.start()
        AppCache.User.accesskey = "user-key"
        MNet.init()
        val request = Request.Builder().url("$host/api/lockTwo").header("X-Caller", "kept").header("os", "ios").build()
        // execute is synchronous, so the server has taken the request before stop.
        MNet.client.newCall(request).execute().close()
        backend.stop()

        val headers = backend.headers.single()
        assertEquals("kept", headers.getFirst("X-Caller"))
        // A one-value list shows that the caller's ios was replaced, not sent alongside android.
        assertEquals(listOf("android"), headers["os"])
        assertEquals("1624", headers.getFirst("appId"))
        assertEquals("1.1.5", headers.getFirst("appVersion"))
        assertEquals("user-key", headers.getFirst("accessKey"))
        val logged = ShadowLog.getLogsForTag("HttpRequest").single().msg
        assertTrue(logged.contains("appId"))
        assertFalse(logged.contains("accessKey"))
        assertFalse(logged.contains("user-key"))
    }
}
