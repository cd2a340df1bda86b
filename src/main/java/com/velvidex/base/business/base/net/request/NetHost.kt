/*
 * Picks the server base URL: the host stored under KEY_HOST_SUFFIX if set, otherwise the built-in
 * default. hostStat joins "/sa" by plain concatenation, so a stored host ending in "/" gives
 * "//sa".
 */
package com.velvidex.base.business.base.net.request

import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore

/**
 * 域名：存有自定义域名(KEY_HOST_SUFFIX)时用它
 */
object NetHost {

    fun host(): String {
        return MStore.getString(MStoreKey.KEY_HOST_SUFFIX, "https://YOUR_API_HOST")
    }

    // 神策数据接收地址
    fun hostStat(): String {
        return host() + "/sa"
    }
}
