/*
 * Serializable bundle of an animation layout value, a duration in milliseconds and an optional
 * interpolator.
 */
package com.zomato.ui.lib.data

import android.view.animation.Interpolator
import java.io.Serializable

data class AnimationComponent(val animationLayout: Int,
                              val durationMillis: Int,
                              val interpolator: Interpolator? = null) : Serializable
