package com.velvidex.base.debug.page.tabs.info

/**
 * 信息行；type 1 为键值行
 */
data class InfoData(val key: String, val value: String, val type: Int)
