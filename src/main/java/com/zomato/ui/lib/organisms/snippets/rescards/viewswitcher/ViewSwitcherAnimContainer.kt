/*
 * Holds the items a view switcher cycles through, plus its animation state.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

class ViewSwitcherAnimContainer<T>(
        val data: List<T>,
        override var isAnimationRunning: Boolean = false,
        override val animationPauserSet: Set<String>?
) : BaseAnimData
