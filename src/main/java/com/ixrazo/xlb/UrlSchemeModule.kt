/*
 * Keeps one pending URL from launch intents, new intents or direct calls in companion state and
 * lets JS read it through promise-based methods. handleInitialIntent, handleNewIntent and
 * handleInitialUrl all overwrite the same slot, so if several arrive before JS reads it, only the
 * latest survives. getInitialUrlScheme and checkPendingUrlScheme clear the slot after resolving
 * it, while peekPendingUrlScheme leaves it in place. When the slot is empty, getInitialUrlScheme
 * falls back to the data URI of the current Activity's intent. sendUrlSchemeToJS emits a
 * UrlSchemeReceived event when the JS instance is active and otherwise stores the URL in the slot.
 */
package com.ixrazo.xlb

import android.content.Intent
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * URL Scheme 处理模块
 * 接收外部应用跳转并传递数据给 React Native
 */
class UrlSchemeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        private const val TAG = "UrlSchemeModule"
        private const val MODULE_NAME = "UrlSchemeModule"
        private const val EVENT_URL_SCHEME_RECEIVED = "UrlSchemeReceived"

        // 存储待处理的 URL Scheme
        private var pendingUrlScheme: String? = null
        private var isReactContextReady = false

        /**
         * 处理冷启动的 Intent
         */
        fun handleInitialIntent(intent: Intent?) {
            // An intent without a data URI, such as a plain launcher start, leaves the slot
            // untouched, so an earlier unread URL stays pending.
            intent?.data?.let { uri ->
                val urlString = uri.toString()
                Log.d(TAG, "handleInitialIntent 收到初始 URL Scheme: $urlString") 
                // 存储 URL 等待 React 上下文准备好（保留值，不清除）
                pendingUrlScheme = urlString
            }
        }

        /**
         * 处理热启动的 Intent
         */
        fun handleNewIntent(intent: Intent?) {
            intent?.data?.let { uri ->
                val urlString = uri.toString()
                Log.d(TAG, "handleNewIntent 收到新的 URL Scheme: $urlString")
                // 存储 URL 等待 React 上下文准备好（保留值，不清除）
                pendingUrlScheme = urlString
                Log.d(TAG, "热启动 URL Scheme 已缓存: $urlString")
            }
        }

        /**
         * 处理初始 URL（适用于 API 调用传入的 URL）
         */
        fun handleInitialUrl(url: String) {
            Log.d(TAG, "handleInitialUrl 收到初始 URL Scheme: $url")
            // 存储 URL 等待 React 上下文准备好
            pendingUrlScheme = url
        }
    }

    override fun getName(): String {
        return MODULE_NAME
    }

    override fun initialize() {
        super.initialize()
        isReactContextReady = true
        Log.d(TAG, "UrlSchemeModule 初始化完成，待处理的 URL: $pendingUrlScheme")
    }

    /**
     * 获取初始启动的 URL Scheme（供 JS 调用）
     * 会检查缓存的待处理 URL 和当前 Activity Intent
     * 返回缓存的 URL 时会清除缓存
     */
    @ReactMethod
    fun getInitialUrlScheme(promise: Promise) {
        try {
            // 首先检查缓存的待处理 URL
            pendingUrlScheme?.let {
                Log.d(TAG, "getInitialUrlScheme 返回缓存的 URL: $it")
                // 清空缓存，避免重复处理  得先保留一份值
                val url =pendingUrlScheme
                pendingUrlScheme = null
                promise.resolve(url)
                return
            }

            // 如果没有缓存的 URL，检查当前 Activity 的 Intent
            val activity = currentActivity
            if (activity == null) {
                Log.d(TAG, "getInitialUrlScheme activity 为空")
                promise.resolve(null)
                return
            }
            // The Activity intent is never cleared here. After the cache has been consumed,
            // repeated calls keep returning the same URL from this intent, for example x, then x
            // again, for as long as the Activity's intent carries data x.
            val intent = activity?.intent
            val uri = intent?.data

            if (uri != null) {
                val urlString = uri.toString()
                Log.d(TAG, "getInitialUrlScheme 从 Activity Intent 返回: $urlString") 
                // Activity 启动时的 Intent URL，不需要清除缓存（因为本来就没有）
                promise.resolve(urlString)
            } else {
                Log.d(TAG, "getInitialUrlScheme 没有找到 URL")
                promise.resolve(null)
            }

        } catch (e: Exception) {
            Log.e(TAG, "getInitialUrlScheme 错误", e)
            promise.reject("URL_SCHEME_ERROR", "获取初始 URL Scheme 失败", e)
        }

    }

    /**
     * 查看待处理的 URL Scheme（不清除）
     */
    @ReactMethod
    fun peekPendingUrlScheme(promise: Promise) {
        try {
            // This branch does not consume the value, so JS can poll it and later take it with
            // getInitialUrlScheme or checkPendingUrlScheme.
            pendingUrlScheme?.let {
                Log.d(TAG, "peekPendingUrlScheme 检测到待处理的 URL: $it")
                promise.resolve(pendingUrlScheme)
                return
            }
            Log.d(TAG, "peekPendingUrlScheme 没有待处理的 URL")
            promise.resolve(null)
        } catch (e: Exception) {
            Log.e(TAG, "peekPendingUrlScheme 错误", e)
            promise.reject("URL_SCHEME_ERROR", "检查待处理 URL Scheme 失败", e)
        }
    }

    /**
     * 检查是否有待处理的 URL Scheme
     */
    @ReactMethod
    fun checkPendingUrlScheme(promise: Promise) {
        try {
            // This works like the cached branch of getInitialUrlScheme but never falls back to the
            // Activity intent, so an empty slot always resolves to null.
            pendingUrlScheme?.let {
                Log.d(TAG, "checkPendingUrlScheme 返回待处理的 URL: $it")
                promise.resolve(pendingUrlScheme)
                pendingUrlScheme = null
                return
            }
            Log.d(TAG, "checkPendingUrlScheme 没有待处理的 URL")
            promise.resolve(null)
        } catch (e: Exception) {
            Log.e(TAG, "checkPendingUrlScheme 错误", e)
            promise.reject("URL_SCHEME_ERROR", "检查待处理 URL Scheme 失败", e)
        }
    }

    /**
     * 发送 URL Scheme 事件到 React Native
     */
    private fun sendUrlSchemeToJS(url: String) {
        try {
            val reactContext = reactApplicationContext
            // When there is no active instance, the URL goes into the pending slot instead of
            // being dropped, so a later getInitialUrlScheme or checkPendingUrlScheme can still
            // deliver it.
            if (reactContext.hasActiveCatalystInstance()) {
                val params = Arguments.createMap().apply {
                    putString("url", url)
                    // Bridge maps have no long type, so the millisecond time is sent as a double.
                    // Values of this size still fit exactly in a double's 53-bit mantissa.
                    putDouble("timestamp", System.currentTimeMillis().toDouble())
                }

                reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(EVENT_URL_SCHEME_RECEIVED, params)

                Log.d(TAG, "URL Scheme 事件已发送到 JS 层: $url")
            } else {
                Log.w(TAG, "React Context 未准备好，URL Scheme 将被缓存: $url")
                // 确保 URL 被保存
                pendingUrlScheme = url
            }
        } catch (e: Exception) {
            Log.e(TAG, "发送 URL Scheme 事件失败", e)
            // 出错时也要保存 URL，防止丢失
            pendingUrlScheme = url
        }
    }

    /**
     * 获取常量定义
     */
    override fun getConstants(): MutableMap<String, Any> {
        // The event name is exposed as a constant so JS subscribes with the same string that emit
        // uses.
        return hashMapOf(
            "EVENT_URL_SCHEME_RECEIVED" to EVENT_URL_SCHEME_RECEIVED
        )

    }
}
