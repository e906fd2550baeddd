/*
 * Status bar helpers for an activity's window. They switch the light status bar flag on or off,
 * set the bar color from a color resource, or let content draw under the status bar.
 */
package app.ui

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import app.utils.ResourceHelper
import com.zomato.commons.logging.ZCrashLogger

object WindowUtils {
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        // The light status bar flag exists only from API 23, and older versions are left as they
        // are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.decorView.let {
                // OR keeps the other system UI flags that are already set.
                it.systemUiVisibility = (it.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
    }

    @JvmStatic
    fun clearLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.decorView.let {
                it.systemUiVisibility = (it.systemUiVisibility
                        and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            }
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes colorId: Int) {
        try {
            // A failure here is logged instead of thrown.
            activity.window.statusBarColor = ResourceHelper.getColor(colorId)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        try {
            // This replaces every system UI flag, so a light status bar flag set earlier is
            // removed.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // The window must draw the system bar backgrounds for a status bar color to show.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }
}
