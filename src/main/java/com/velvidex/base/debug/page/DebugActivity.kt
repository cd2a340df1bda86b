/*
 * Debug page that shows JenkinsParamView full screen. The view is built in onCreate before its
 * root becomes the content, and it is released in onDestroy before the activity's own teardown.
 */
package com.velvidex.base.debug.page

import android.app.Activity
import android.os.Bundle

import com.velvidex.base.debug.page.tabs.info.JenkinsParamView

import java.lang.ref.WeakReference

/**
 * 调试页：打包参数
 */
class DebugActivity : Activity() {
    private val jenkinsParamView = JenkinsParamView(WeakReference<Activity?>(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mRootView stays null until initView runs, so initView must come before setContentView.
        jenkinsParamView.initView()
        setContentView(jenkinsParamView.mRootView)
    }

    override fun onDestroy() {
        jenkinsParamView.release()
        super.onDestroy()
    }
}
