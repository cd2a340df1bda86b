/*
 * Runs the lock check over OkHttp and delivers the result on the main thread. init builds the
 * shared client with HeadInterceptor and must run before checkLockTwo, because client is lateinit.
 * The request runs on an OkHttp background thread. Every outcome goes through a main-thread
 * Handler, so callbacks can touch views.
 */
package com.velvidex.base.business.net.request

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.net.bean.LockTwo
import com.velvidex.base.library.callback.MCallbackNet
import com.velvidex.base.library.net.interceptor.HeadInterceptor
import com.velvidex.base.library.tool.log.MLog

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 网络请求，回调在主线程
 */
object MNet {
    private const val TAG = "MNet"

    lateinit var client: OkHttpClient
        private set

    fun init() {
        // Calling init again replaces the client; calls already enqueued keep the old one.
        client = OkHttpClient.Builder().addInterceptor(HeadInterceptor()).build()
    }

    /**
     * 锁定2检查；HTTP、IO 或解析出错都回调 onFailed
     */
    fun checkLockTwo(callback: MCallbackNet<LockTwo>) {
        val request = Request.Builder().url(NetHost.host() + "/api/lockTwo").build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Code -1 marks a failure before any response arrives, such as a refused
                // connection.
                failed(callback, -1, e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response on every path, including the early return and a
                    // thrown exception.
                    response.use {
                        if (!it.isSuccessful) {
                            // A non-2xx answer reports its HTTP status and message, for example
                            // 404. Because use is inline, this return leaves onResponse itself.
                            return failed(callback, it.code, it.message)
                        }
                        // Gson returns null for an empty body. Turning that into an exception
                        // sends it down the same -2 path as malformed JSON.
                        val result = Gson().fromJson(it.body!!.string(), LockTwo::class.java)
                            ?: throw JsonParseException("empty body")
                        MLog.i(TAG, "checkLockTwo: $result")
                        Handler(Looper.getMainLooper()).post { callback.onSuccess(result) }
                    }
                } catch (e: Exception) {
                    // Code -2 covers failures while reading or parsing after a successful status.
                    failed(callback, -2, e.toString())
                }
            }
        })
    }

    private fun <T> failed(callback: MCallbackNet<T>, errorCode: Int, errorInfo: String) {
        MLog.w(TAG, "failed: $errorCode $errorInfo")
        Handler(Looper.getMainLooper()).post { callback.onFailed(errorCode, errorInfo) }
    }
}
