package com.velvidex.base;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.velvidex.base";
    public static final String BUILD_TYPE = "release";
    public static final String DEBUG_PWD = "YOUR_DEBUG_PASSWORD";
    public static final String JENKINS_PARAMS = "{init_ks_sdk_when_lock:1,BUILD_USER:builder,use_a_launch_theme:false,BRANCH:g5-daolegeshui_hap,PACKAGE_TYPE:toufang,BUILD_TYPE:release,CHANNELS:-,version_code:1150,version_name:1.1.5,STR_DESC:-,BUILD_NUMBER:60,junkcode:false,market_channel_ui:default,lib_a_include_switch:0}";
}
