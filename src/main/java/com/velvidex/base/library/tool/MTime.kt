/*
 * Gives the current time from the device clock under the server-time names, formatted as
 * yyyy-MM-dd HH:mm:ss in the device's default time zone.
 */
package com.velvidex.base.library.tool

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间；没有同步过服务端时间时即本机时间
 */
object MTime {

    fun getCurrentServerTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun getCurrentServerTimeFormated(): String {
        // Builds a new formatter on each call, so no SimpleDateFormat is shared between threads.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(getCurrentServerTimeMillis()))
    }
}
