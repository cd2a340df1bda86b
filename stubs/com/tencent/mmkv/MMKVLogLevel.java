/* Stand-in for MMKV's log level (see MMKV.java): only the level that this app passes. */
package com.tencent.mmkv;

/**
 * MMKV's own enum also has debug, info, warning and none levels.
 */
public enum MMKVLogLevel {
    LevelError
}
