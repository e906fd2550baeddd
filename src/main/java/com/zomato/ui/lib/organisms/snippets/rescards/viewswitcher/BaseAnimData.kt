/*
 * Serializable animation state: a mutable running flag plus an optional set of pauser keys.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import java.io.Serializable

interface BaseAnimData : Serializable {

    var isAnimationRunning: Boolean

    val animationPauserSet: Set<String>?
}
