/*
 * Immutable status bar setting that pairs a flag for removing the dummy status bar with a light or
 * dark type and a color int. The companion provides five presets whose colors are resolved through
 * ResourceHelper.getColor3 once, when the companion is first used. Only the two DUMMY presets set
 * the removal flag, and both use the transparent color; the others keep the bar and give it a
 * solid color.
 */
package com.zomato.ui.android.baseClasses

import androidx.annotation.ColorInt
import app.utils.ResourceHelper
import com.zomato.ui.android.R

data class StatusBarConfig(val shouldRemoveDummyStatusBar: Boolean,
                           val statusBarColorType: StatusBarColorType,
                           @ColorInt val statusBarColor: Int) {

    enum class StatusBarColorType {
        DARK, LIGHT
    }

    companion object {
        val DEFAULT_LIGHT = StatusBarConfig(
                shouldRemoveDummyStatusBar = false,
                statusBarColorType = StatusBarColorType.LIGHT,
                statusBarColor = ResourceHelper.getColor3(R.color.status_bar_color)
        )
        val DUMMY_LIGHT = StatusBarConfig(
                shouldRemoveDummyStatusBar = true,
                statusBarColorType = StatusBarColorType.LIGHT,
                statusBarColor = ResourceHelper.getColor3(R.color.color_transparent)
        )
        val DEFAULT_DARK = StatusBarConfig(
                shouldRemoveDummyStatusBar = false,
                statusBarColorType = StatusBarColorType.DARK,
                statusBarColor = ResourceHelper.getColor3(R.color.sushi_black)
        )
        val DUMMY_DARK = StatusBarConfig(
                shouldRemoveDummyStatusBar = true,
                statusBarColorType = StatusBarColorType.DARK,
                statusBarColor = ResourceHelper.getColor3(R.color.color_transparent)
        )
        /**
         * Matches DEFAULT_DARK except for its color resource.
         */
        val EXTRA_DARK = StatusBarConfig(
                shouldRemoveDummyStatusBar = false,
                statusBarColorType = StatusBarColorType.DARK,
                statusBarColor = ResourceHelper.getColor3(R.color.extra_dark_black)
        )
    }
}
