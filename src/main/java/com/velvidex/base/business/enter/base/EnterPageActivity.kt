/*
 * Shows which side the start flow entered, as "Page " followed by the side extra; AbsStepBase sets
 * that extra to SIDE_A or SIDE_B.
 */
package com.velvidex.base.business.enter.base

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

/**
 * Placeholder for the pages that the start enters. The A side is not in this build and the cocos
 * game engine (side B) is not rebuilt, so this page only shows which side was entered.
 */
class EnterPageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            // Without the extra, getStringExtra returns null and the text reads "Page null".
            text = "Page ${intent.getStringExtra(EXTRA_SIDE)}"
            textSize = 32f
            gravity = Gravity.CENTER
        })
    }

    companion object {
        /**
         * The tests read this extra from the started intent to check which side was chosen.
         */
        const val EXTRA_SIDE = "side"
        const val SIDE_A = "A"
        const val SIDE_B = "B"
    }
}
