package com.velvidex.base.library.tool

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.velvidex.base.business.base.BaseApp

/**
 * Reports whether the active network carries VPN transport. With no active network the
 * capabilities are null, and the result is false.
 */
object MTool {

    // 当前网络是否走 VPN
    fun useVpn(): Boolean {
        val manager = BaseApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }
}
