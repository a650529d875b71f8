/*
 * Turns a view opposite to a bearing like a compass, snapping on the first update and later
 * animating the shortest turn from the last rotation set.
 */
package com.ixrazo.xlb.utils.ktext

import android.view.View
import android.view.animation.LinearInterpolator

class CompassAnimator(private val view: View) {

    private var lastRotation = 0f
    private var firstUpdate = true

    fun update(bearing: Float) {
        val target = -((bearing % 360 + 360) % 360)

        if (firstUpdate) {
            view.rotation = target
            lastRotation = target
            firstUpdate = false
            return
        }

        // Wraps the turn into [-180, 180]: going from -350 to a target of -10, delta 340 becomes
        // -20, giving -370.
        var delta = (target - lastRotation) % 360
        if (delta > 180) delta -= 360
        if (delta < -180) delta += 360

        val newRotation = lastRotation + delta

        view.animate()
            .rotation(newRotation)
            .setDuration(80)
            .setInterpolator(LinearInterpolator())
            .start()

        lastRotation = newRotation
    }

    fun reset() {
        firstUpdate = true
        lastRotation = 0f
    }
}
