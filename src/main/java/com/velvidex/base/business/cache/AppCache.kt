/*
 * Process-wide in-memory state with no persistence: group settings, the current user and the two
 * lock flags. All return to their defaults in a new process.
 */
package com.velvidex.base.business.cache

import android.text.TextUtils

/**
 * 内存缓存
 */
object AppCache {

    object Group {
        var data = GroupData()
    }

    /**
     * 分组配置
     * hotTime: 热启动开屏所需的后台时长(ms)；isShowAd: 打开次数超过它才展示热启动开屏；customerId: 客服id
     */
    data class GroupData(
        var hotTime: Long = 30_000,
        var isShowAd: Int = 1,
        var customerId: String = ""
    )

    object User {
        var userId: String = ""
        var name: String = ""
        var isGuest: Boolean = true
        var accesskey: String = ""

        /**
         * Logged in means only a non-empty accesskey; name and isGuest play no part.
         */
        fun isLogin(): Boolean {
            return !TextUtils.isEmpty(accesskey)
        }
    }

    object Lock {
        var lockOne: Boolean = false
        var lockTwo: Boolean = false

        /**
         * True when either lock flag is set; both start false.
         */
        fun isLock(): Boolean {
            return lockOne || lockTwo
        }
    }
}
