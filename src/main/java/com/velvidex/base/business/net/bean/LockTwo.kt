/*
 * Lock-two response; StepLockTwo copies each field into AppCache or MStore.
 */
package com.velvidex.base.business.net.bean

data class LockTwo(
        var locked: Boolean,
        var enableCheckQuickApp: Boolean,
        var enableInterceptQuickApp: Boolean
)
