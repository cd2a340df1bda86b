/*
 * Names analytics events as string constants, grouped by app stage, for passing to MStat.hit. The
 * string, not the constant name, is what gets reported, and several differ from their names, such
 * as OPEN_GAME reporting OpenGamePage and HTTP_PARSE_ERROR reporting ParserError. Values are
 * case-sensitive and mix styles: PascalCase for most, camelCase for appNotification, callRestart
 * and syncServerTime, and lowercase for hap and apm. No two constants share a value, so every name
 * maps to a distinct string, and changing a value reports under a different name from then on.
 * LoginAction and BusinessAction hold further strings, and MStat treats any string passed to hit
 * alike.
 */
package com.velvidex.base.library.tool.stat

/**
 * 埋点事件定义
 */
object MStatEvent {

    //======================= App运行阶段 ==========================
    /** 打开应用 */
    const val OPEN_APP = "OpenApp"

    /** 加载完成 */
    const val GAME_LOAD_OVER = "GameLoadOver"

    /** 应用状态 */
    const val APP_USE = "AppUse"

    /*** 应用数据 **/
    const val APP_DATA = "AppData"

    //======================= 广告加载阶段 ===========================
    /** 闪屏广告 */
    const val OPEN_SPLASH_AD = "OpenSplashAd"

    /** 加载广告统计 */
    const val AD_LOAD_STATISTICS = "AdLoadStatistics"

    /** 加载广告步骤 */
    const val AD_LOAD_STEP = "AdLoadStep"

    //======================= App页面 ============================
    /** 打开游戏页 */
    const val OPEN_GAME = "OpenGamePage"

    //========================= App性能阶段 ===========================
    /** 页面加载性能 */
    const val APP_PAGE_VIEW = "AppPageView"


    /** App基线性能 */
    const val APP_PERFORMANCE = "AppPerformance"


    //========================= App 行为阶段 ===========================
    /** App 进入后台 */
    const val APP_BACKGROUND = "AppBackground"

    /** App 进入前台 */
    const val APP_FOREGROUND = "AppForeground"

    /** 点击事件 */
    const val CLICK_EVENT = "ClickEvent"

    /**
     * Reported as LevelPass, and sits with the behaviour events between the click and page-open
     * names.
     */
    const val LEVEL_PASS = "LevelPass"

    /** 打开A面 */
    const val OPEN_A = "OpenAPage"

    //========================= App 埋点阶段 =======================
    /** 进入步骤 */
    const val ENTER_STEP = "EnterStep"

    /** 通知打开 */
    const val APP_NOTIFICATION = "appNotification"

    /** App 点击 */
    const val APP_CLICK = "AppClick"

    //========================= 业务行为阶段 ===========================
    /** 业务事件 */
    const val BUSINESS_EVENT = "BusinessEvent"

    //=================== 其他（错误，参数验证等) ===========================
    /** 模拟器监测 */
    const val EMULATOR_CHECK = "EmulatorCheck"

    /** 微信安装验证 */
    const val WECHAT_INSTALL_CHECK = "WechatInstallCheck"

    /** 解析返回的错误 */
    const val HTTP_PARSE_ERROR = "ParserError"

    /** HTTP请求 */
    const val HTTP_REQUEST = "HttpRequest"

    /** 无法获取OAID */
    const val GET_OAID_FAILED = "GetOaidFailed"

    /** 无法获取AndroidId */
    const val GET_ANDROID_ID_FAILED = "GetAndroidIdFailed"

    /** 其他错误数据 */
    const val OTHER_ERROR = "OtherError"

    //===================== 登录相关业务 ===========================

    /** 登录 */
    const val LOGIN_EVENT = "LoginEvent"

    /** 打开登录页 */
    const val ENTER_LOGIN = "OpenLoginPage"

    /**
     * 登入流程
     */
    object LoginAction {
        /** 点击游客登录按钮 */
        const val CLICK_GUEST_LOGIN = "ClickGuestLogin"

        /** 点击微信登录按钮 */
        const val CLICK_WECHAT_LOGIN = "ClickWechatLogin"

        /** 拉起微信登录 */
        const val START_WECHAT_LOGIN = "StartWechatLogin"

        /** 拉起微信登录失败 */
        const val START_WECHAT_LOGIN_FAILED = "StartWechatLoginFailed"

        /** 微信登录取消 */
        const val WECHAT_LOGIN_CANCEL = "WechatLoginCancel"

        /** 微信登录成功 */
        const val WECHAT_LOGIN_SUCCESS = "WechatLoginSuccess"

        /** 微信登录失败 */
        const val WECHAT_LOGIN_FAILED = "WechatLoginFailed"

        /** 微信登录失败 Token 为空 */
        const val WECHAT_TOKEN_EMPTY = "WechatLoginFailedTokenEmpty"

        /** 微信未安装 */
        const val WECHAT_NOT_INSTALLED = "WechatNotInstalled"
    }

    /**
     * 业务流程
     */
    object BusinessAction {
        /** 安装微信版本过低 */
        const val WECHAT_VERSION_LOW = "WechatVersionLow"

        /** 拉起微信流程 */
        const val START_WECHAT_BUSINESS = "StartWechatBusiness"

        /** 微信请求取消 */
        const val WECHAT_BUSINESS_CANCEL = "WechatBusinessCancel"

        /** 微信请求成功 */
        const val WECHAT_BUSINESS_SUCCESS = "WechatBusinessSuccess"

        /** 微信请求失败 */
        const val WECHAT_BUSINESS_FAILED = "WechatBusinessFailed"
    }

    /* 调用拉活restart接口 */
    const val CALL_RESTART = "callRestart"

    /* 同步服务端时间信息 */
    const val SYNC_SERVER_TIME = "syncServerTime"

    // ===================== HAP ==============================
    /**
     * HAP
     */
    const val HAP = "hap"

    /**
     * These three are bare lowercase words with no prefix, grouped after HAP, and the explicit
     * String type changes nothing for these compile-time constants.
     */
    const val HAP_FIND: String = "find"
    const val HAP_HOOK: String = "hook"
    const val HAP_INTERCEPT: String = "intercept"

    // ===================== JS bridge ===================================
    const val APM = "apm"

    /**
     * Reported as the plain word crash, grouped after APM rather than with the error events above.
     */
    const val APM_CRASH = "crash"

    /**
     * JS
     */
    const val JS_STAT = "JsStat"
    /**
     * The constant is named JS_FUNCTION but reports JsCallNative, so searching for the reported
     * string will not find this name.
     */
    const val JS_FUNCTION = "JsCallNative"
}
