/*
 * Reflection on ActivityThread lets tests install and remove the start hook: call prepare before
 * installing, and call restore afterwards with the Instrumentation that prepare returned.
 */
package com.velvidex.base.business.utlis

import android.app.ActivityThread
import android.app.Instrumentation

import org.robolectric.RuntimeEnvironment

/**
 * Robolectric as a host for the start hook: Android sets the static current ActivityThread that
 * the hook reads, Robolectric leaves it null; and Robolectric's teardown wants its own
 * Instrumentation back.
 */
object HookHost {
    private val thread get() = RuntimeEnvironment.getActivityThread() as ActivityThread

    private fun field(name: String) = ActivityThread::class.java.getDeclaredField(name).apply { isAccessible = true }

    fun instrumentation(): Instrumentation = thread.instrumentation

    /** Returns Robolectric's Instrumentation, to hand back to restore. */
    fun prepare(): Instrumentation {
        // A static field, hence the null receiver.
        field("sCurrentActivityThread").set(null, thread)
        return thread.instrumentation
    }

    fun restore(original: Instrumentation) {
        // Writes the instance field back, replacing whatever the hook put there.
        field("mInstrumentation").set(thread, original)
    }
}
