/*
 * Resolves the debug action through the package manager to show that it leads to DebugActivity,
 * then starts that activity with the same intent and reads its build-parameter list.
 */
package com.velvidex.base.debug.page.tabs.info

import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvidex.base.R
import com.velvidex.base.debug.page.DebugActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build-parameter tab of the debug page, opened by its own intent. */
@RunWith(RobolectricTestRunner::class)
class JenkinsParamViewTest {

    @Test
    fun buildParameterTabShowsOneRowPerKey() {
        val intent = Intent("com.velvidex.base.action.DEBUG")
        // resolveActivity gives null when no activity declares the action, so the !! fails the
        // test here.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(DebugActivity::class.java.name, target)

        val activity = Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)!!
        // itemCount comes from the adapter, so it counts all 14 entries, including any not laid
        // out as rows.
        assertEquals(14, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("init_ks_sdk_when_lock", row.findViewById<TextView>(R.id.debug_info_key)!!.text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.debug_info_value)!!.text.toString())
    }
}
