package app.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

// Accessibility values that the request headers report
object ListUtils {

    // Whether a screen reader (touch exploration) is on
    @JvmStatic
    fun isVoiceOverEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager?.isEnabled == true && manager.isTouchExplorationEnabled
    }

    // The user's font scale from the system settings
    @JvmStatic
    fun getDynamicTextScale(context: Context): Float = context.resources.configuration.fontScale
}
