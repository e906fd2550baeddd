/*
 * Lets a component apply a status bar configuration and later reset it.
 */
package app.ui.base

import com.zomato.ui.android.baseClasses.StatusBarConfig

interface StatusBarHost {
    fun setStatusBarConfig(config: StatusBarConfig)

    fun resetStatusBar()
}
