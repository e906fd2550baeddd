package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.Snackbar

class MoveUpwardBehaviour(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // We are watching for changes to the snackbar
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // We just need to move ourselves, so we will propagate the translationY from the snackbar
        // to ourselves
        val diff = Math.min(0f, dependency.translationY - dependency.height)
        child.translationY = diff
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true
    }

    /**
     * Animate back instead of jumping so the child settles smoothly.
     */
    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        // When the snackbar has been dismissed and removed, we will reset our translation
        ViewCompat.animate(child).translationY(0f).start()
    }
}
