/*
 * Shows a full-screen hot-start splash page naming BaseApp.adInfo's splash position on a dark
 * background, then finishes itself after SHOW_MILLIS. start() opens it from whichever activity is
 * passed in.
 */
package com.velvidex.b.base.ad

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import com.velvidex.base.business.base.BaseApp

/**
 * 热启动开屏。The ad networks are not rebuilt: a plain placeholder view that names the splash
 * position stands in for the ad, and the page closes itself.
 */
class SplashHotActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adView = TextView(this).apply {
            text = "Splash ad ${BaseApp.adInfo.adPosSplash()}"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.DKGRAY)
            setTextColor(Color.WHITE)
        }
        setContentView(adView)
        // The page closes itself 3000 ms after onCreate, with no user action needed.
        adView.postDelayed({ finish() }, SHOW_MILLIS)
    }

    companion object {
        private const val SHOW_MILLIS = 3000L

        /**
         * A null activity makes this a no-op, so a reference that may already be cleared, such as
         * BaseApp.topActivity, can be passed directly.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, SplashHotActivity::class.java))
        }
    }
}
