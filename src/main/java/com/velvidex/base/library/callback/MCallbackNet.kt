/*
 * Result of a network request; MNet posts each call to the main thread.
 */
package com.velvidex.base.library.callback

/**
 * 网络请求回调，在主线程
 */
abstract class MCallbackNet<T> {
    abstract fun onSuccess(result: T)

    abstract fun onFailed(errorCode: Int, errorInfo: String)
}
