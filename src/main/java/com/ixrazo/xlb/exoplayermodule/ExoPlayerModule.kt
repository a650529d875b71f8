/*
 * Exposes a React Native method that opens ExoPlayerActivity for a media URL passed from
 * JavaScript.
 */
package com.ixrazo.xlb.exoplayermodule

import android.content.Intent
import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class ExoPlayerModule(reactContext: ReactApplicationContext) :
        ReactContextBaseJavaModule(reactContext) {

    companion object {
        private const val TAG = "ExoPlayerModule"
        private const val MODULE_NAME = "ExoPlayerModule"
    }

    /**
     * JavaScript looks up this module by this name.
     */
    override fun getName(): String = MODULE_NAME

    @ReactMethod
    fun exoPlayerModuleEvent(map: ReadableMap) {
        // Both keys are required; a map missing either one is dropped without error.
        if (!map.hasKey("type") || !map.hasKey("url")) return
        val type = map.getString("type")
        val url = map.getString("url")
        Log.e("ExoPlayerModuleEvent", "${type}---${url}")
        // The new screen is started from the current host activity, and type and url become the
        // extras ExoPlayerActivity reads, where type "video" makes playback loop.
        val activity = currentActivity!!
        val intent = Intent(activity, ExoPlayerActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("type", type)

        activity.startActivity(intent)
    }
}
