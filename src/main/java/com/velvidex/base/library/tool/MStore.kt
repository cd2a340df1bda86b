/*
 * Thin key-value wrapper over MMKV's default instance. Each call fetches defaultMMKV, so MMKV must
 * be initialized before any call. Reads fall back to the given default when a key is missing.
 */
package com.velvidex.base.library.tool

import com.tencent.mmkv.MMKV

/**
 * 键值存储(MMKV)
 */
object MStore {

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String): String {
        // decodeString can return null, so the default is applied again here to keep the result
        // non-null.
        return MMKV.defaultMMKV().decodeString(key, defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun putString(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
