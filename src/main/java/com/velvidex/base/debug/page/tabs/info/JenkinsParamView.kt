/*
 * Builds a debug tab that lists the build parameters stored as a JSON string in BuildConfig.
 * initView inflates a list layout, gives its RecyclerView a vertical LinearLayoutManager and fills
 * an InfoAdapter from the data getter, which re-decodes and re-parses the string on every read and
 * yields one row per top-level key.
 */
package com.velvidex.base.debug.page.tabs.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvidex.base.BuildConfig
import com.velvidex.base.R
import com.velvidex.base.debug.page.base.BaseView
import com.velvidex.base.library.tool.MScreen
import com.velvidex.base.library.tool.log.MLog

import java.util.ArrayList

import kotlin.text.Charsets

import org.json.JSONObject

import java.lang.ref.WeakReference

class JenkinsParamView(weakActivity: WeakReference<Activity?>) : BaseView(weakActivity) {
    override fun initView() {
        // If the activity has already been collected, nothing is inflated and mRootView is not
        // assigned here.
        weakActivity.get()?.let {
            val layoutInflater = LayoutInflater.from(it)
            mRootView = layoutInflater.inflate(R.layout.debug_plugin_list, null) as ViewGroup
            val recycleView = mRootView?.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)
            val linearLayoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            recycleView?.layoutManager = linearLayoutManager
            val adapter = InfoAdapter(it)
            adapter.setKeyMinWidth(MScreen.dp2px(110))
            adapter.updateData(data)
            recycleView?.adapter = adapter
        }
    }

    private val data: ArrayList<InfoData>
        get() {
            val jsonString = BuildConfig.JENKINS_PARAMS
            MLog.d(TAG, "Jenkins打包参数: $jsonString")
            var jsonObject = JSONObject()

            //按 ISO-8859-1 取字节后以 UTF-8 重新解码，再解析
            try {
                // Characters outside ISO-8859-1 become '?' when taken as bytes, while UTF-8 text
                // that was mis-read as Latin-1 is put back together: the two characters U+00C3
                // U+00A9 become bytes C3 A9, which decode as é.
                val string = jsonString.toByteArray(Charsets.ISO_8859_1).toString(Charsets.UTF_8)
                MLog.d(TAG, "转码后Jenkins打包参数: $string")
                jsonObject = JSONObject(string)
            } catch (e: Exception) {
                // On any failure jsonObject stays the empty object created above, so the tab shows
                // no rows instead of crashing.
                MLog.e(TAG, "Jenkins参数异常, ${e.message}")
            }
            val infoDatas = ArrayList<InfoData>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // optString turns numbers, booleans and nested objects or arrays into their text
                // form, so every value shows as a string.
                val value = jsonObject.optString(key)
                infoDatas.add(InfoData(key, value, 1))
            }
            return infoDatas
        }

    override fun release() {}

    companion object {
        private const val TAG = "JenkinsParamView"
    }
}
