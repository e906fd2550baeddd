/*
 * Pairs in and out animations, and hands the gap between them to TimeSpan's constructor.
 */
package com.zomato.ui.lib.data

import app.ui.snippet.data.TimeSpan
import java.io.Serializable

data class SwitchAnimData(val inAnimationComponent: AnimationComponent, val outAnimationComponent: AnimationComponent, override val durationInBetween: Long) :
    TimeSpan(durationInBetween), Serializable
