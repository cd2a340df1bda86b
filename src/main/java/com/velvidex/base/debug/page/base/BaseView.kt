/*
 * Base for a debug page tab. initView must build mRootView before anyone reads it, and release
 * frees what the tab holds; only subclasses can set mRootView.
 */
package com.velvidex.base.debug.page.base

import android.app.Activity
import android.view.ViewGroup

import java.lang.ref.WeakReference

/**
 * 调试页的一个标签页：initView 生成 mRootView
 */
abstract class BaseView(val weakActivity: WeakReference<Activity?>) {
    var mRootView: ViewGroup? = null
        protected set

    abstract fun initView()

    abstract fun release()
}
