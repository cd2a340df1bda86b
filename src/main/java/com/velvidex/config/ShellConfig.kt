/*
 * Reads and parses assets/shell_config.json on every call. A missing file throws IOException, and
 * malformed content throws JSONException.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp

import org.json.JSONObject

/**
 * 壳配置：随包的 assets/shell_config.json
 */
object ShellConfig {

    fun shellInfo(): JSONObject {
        return JSONObject(BaseApp.instance.assets.open("shell_config.json").bufferedReader().use { it.readText() })
    }
}
