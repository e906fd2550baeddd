package com.zomato.ui.lib.organisms.snippets.video.toro

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewParent

/**
 * Visibility helpers for the views that play video in a list.
 */
object ToroUtil {

    /**
     * The part of the view's area that is on screen, from 0 (hidden, detached or no parent) to 1
     * (fully shown).
     */
    @JvmStatic
    fun visibleAreaOffset(
        view: View,
        parent: ViewParent?,
    ): Float {
        if (parent == null || !view.isAttachedToWindow) return 0f
        val area = view.width * view.height
        if (area <= 0) return 0f
        val visible = Rect()
        if (!view.getGlobalVisibleRect(visible, Point())) return 0f
        return (visible.width() * visible.height()).toFloat() / area
    }
}
