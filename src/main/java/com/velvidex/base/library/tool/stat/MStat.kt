/*
 * Builds and reports analytics events through the Sensors Data SDK. hit tries to start or
 * re-enable the SDK and returns a new event, put adds properties, and send stamps time and trace
 * fields, then either tracks the event at once or parks it in a shared queue. init drains that
 * queue after the SDK starts, in the order events were queued. The SDK is never started while the
 * stored first-open flag reads true.
 */
package com.velvidex.base.library.tool.stat

import android.app.Application

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.MTime
import com.velvidex.base.library.tool.log.MLog

import java.util.concurrent.ConcurrentLinkedQueue

import org.json.JSONException
import org.json.JSONObject

class MStat private constructor(private val eventName: String) {
    private val params = JSONObject()

    companion object {

        // Stays 0 until init runs, and events queued before that keep 0 in extend8, because the
        // trace field is written at send time and not again when the queue is drained.
        var statTraceID: Long = 0

        private val beforeInitStatDataList: ConcurrentLinkedQueue<MStat> = ConcurrentLinkedQueue()


        fun initSensorSdk() {
            if (!MStore.getBoolean(MStoreKey.APP_FIRST_OPEN, true)) {
                if (notInit()) {
                    init(BaseApp.instance, NetHost.hostStat())
                }
            }
        }

        private fun init(appContext: Application, statHost: String) {
            MLog.d("神策初始化")
            val saConfigOptions = SAConfigOptions(statHost)
            saConfigOptions.enableLog(BaseApp.isDebug)
            // Buffered events are flushed every 10000 ms or once 50 are pending, unless a send
            // asks for an immediate flush.
            saConfigOptions.setFlushInterval(10000)
            saConfigOptions.setFlushBulkSize(50)
            SensorsDataAPI.startWithConfigOptions(appContext, saConfigOptions)

            //记录统计流程的traceID
            statTraceID = System.currentTimeMillis()

            uploadBeforeInitStatData()
        }

        /**上传未初始化前的事件数据*/
        private fun uploadBeforeInitStatData() {
            do {
                val mStat = beforeInitStatDataList.poll() ?: break
                // Queued events are tracked without an individual flush, and their userId, channel
                // and other default fields are read now, at drain time, not when send was called.
                mStat.sendFunction(false)
            } while (true)
        }

        //hit方法在任何地方都可以调用
        //SDK未就绪时事件会先缓存，初始化后再上传。
        //简洁的使用方法如下：
        // hit(MStatEvent.CLICK_EVENT)
        //       .put("Entrance", 1)
        //        .put("Button",1)
        //        .put("Text","my text")
        //        .send()
        fun hit(eventName: String): MStat {
            insureSdkAvailable()
            return MStat(eventName)
        }

        private fun notInit(): Boolean {
            return SensorsDataAPI.getConfigOptions() == null ||
                    SensorsDataAPI.sharedInstance() is SensorsDataAPIEmptyImplementation
        }

        fun notReady(): Boolean {
            return notInit() || SensorsDataAPI.isSDKDisabled()
        }

        private fun insureSdkAvailable() {
            try {
                //第一次打开app时不初始化sdk
                if (MStore.getBoolean(MStoreKey.APP_FIRST_OPEN, true)) {
                    return
                } else {
                    if (notInit()) {
                        return init(BaseApp.instance, NetHost.hostStat())
                    } else {
                        // An SDK that was started but later disabled is switched back on, so hit
                        // re-enables reporting; exceptions are only logged, so hit never throws
                        // from here.
                        if (SensorsDataAPI.isSDKDisabled()) {
                            SensorsDataAPI.enableSDK()
                        }
                    }
                }
            } catch (e: Exception) {
                MLog.d("Exception：$e")
            }
        }

    }

    /**
     * JSONObject rejects NaN and infinite numbers with a JSONException, which is logged while the
     * event keeps its other properties.
     */
    fun <T : Any> put(key: String, value: T): MStat {
        try {
            params.put(key, value)
        } catch (e: JSONException) {
            MLog.e(MStat::class.simpleName.toString(), "exception:$e")
        }
        return this
    }

    fun put(valueMap: Map<String, String>): MStat {
        try {
            for ((key, value) in valueMap) {
                params.put(key, value)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Events that arrive while the SDK is not ready stay queued, with no limit, until some later
     * call runs init.
     */
    fun send(immediate: Boolean = true) {
        setImmediateParams()
        if (notReady()) {
            beforeInitStatDataList.offer(this)
            // init may have drained the queue between the check and the offer.
            if (!notReady()) {
                uploadBeforeInitStatData()
            }
            return
        }
        sendFunction(immediate)
    }

    private fun sendFunction(immediate: Boolean) {
        setDefaultParams()
        // If there is no shared instance, the event is dropped rather than put back in the queue.
        val sa = SensorsDataAPI.sharedInstance() ?: return
        MLog.i(
            "MStat",
            "埋点：" + eventName + " ｜ " + params
        )
        sa.track(eventName, params)
        if (immediate) {
            sa.flush()
        }
    }

    private fun setImmediateParams() {
        //时间
        params.put("timestampClient", MTime.getCurrentServerTimeMillis())
        params.put("extend7", MTime.getCurrentServerTimeFormated())

        //统计Trace
        params.put("extend8", statTraceID)
    }

    /**
     * These puts run last, so a caller's own value for userId, channel, product, oaid, android_id
     * or sdk_version is overwritten: put("channel", "x") is reported with the app's channel.
     */
    private fun setDefaultParams() {
        //userId
        params.put("userId", AppCache.User.userId)
        //渠道id
        params.put("channel", BaseApp.appInfo.channel())
        //产品标识
        params.put("product", BaseApp.appInfo.product())
        //OAID
        params.put("oaid", BaseApp.appInfo.oaid())
        //androidId
        params.put("android_id", BaseApp.appInfo.androidId())
        //广告SDK版本
        params.put("sdk_version", BaseApp.appInfo.adSdkVersion())
    }
}
