/*
 * Collects the key strings under which flags, counters and settings are saved and read through
 * MStore; only the string values matter at runtime, so changing a value makes later reads look
 * under a different key.
 */
package com.velvidex.base.business.store

object MStoreKey {
    /**
     * MStat reads this with a default of true and will not start the analytics SDK while it reads
     * true, so a missing entry counts as a first open.
     */
    const val APP_FIRST_OPEN = "app_first_open"

    /**
     * 插屏跳过次数
     */
    const val KEY_AD_INSERT_SKIP_NUM = "key_ad_insert_skip_num"

    const val KEY_PUSH_ID = "key_push_id"            //推送id
    const val KEY_OPEN_APP_TIMES = "key_open_app_times"            //打开app的次数
    const val KEY_HAS_SHOW_REAL_NAME_TOAST = "has_show_real_name_toast"     // 是否展示过实名认证Toast

    const val KEY_OPPO_APP_KEY = "key_oppo_app_key"
    const val KEY_OPPO_PUSH_SECRET = "key_oppo_push_secret"

    //调试开关
    const val KEY_DEBUG_LOG_SWITCH = "key_debug_log_switch"
    const val KEY_DEBUG_NET_SWITCH = "key_debug_net_switch"
    const val KEY_DEBUG_AD_SKIP = "key_debug_ad_skip"
    const val KEY_DEBUG_AD_SKIP_ECPM = "key_debug_ad_skip_ecpm"
    const val KEY_DEBUG_APP_VERSION_NAME = "key_debug_app_version_name"
    const val KEY_DEBUG_APP_VERSION_CODE = "key_debug_app_version_code"
    const val KEY_DEBUG_SHOW_MANUAL_SWITCH = "key_debug_show_manual_switch"

    //防沉迷开关
    const val KEY_HAP_INTERCEPT_SWITCH = "key_hap_intercept_switch"

    //自定义域名后缀
    const val KEY_HOST_SUFFIX = "key_host_suffix"

    // 防沉迷开关
    const val KEY_HAP_SWITCH = "key_hap_switch"

    /**
     * 多渠道
     */
    const val KEY_DEBUG_CHANNEL_SET = "key_debug_channel_set"
}
