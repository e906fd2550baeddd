/*
 * Requests a new layout pass from the coordinator layout's parent. ShowListener posts this after
 * it changes the peek height.
 */
package com.application.zomato.newRestaurant.bottomsheet

import androidx.coordinatorlayout.widget.CoordinatorLayout

internal class RequestLayoutRunnable(private val layout: CoordinatorLayout) : Runnable {
    override fun run() {
        layout.parent.requestLayout()
    }
}
