package app.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.core.json.TrackingHandler
import com.zomato.ui.lib.data.button.ButtonData

// Accessibility values that the request headers report, and small null-safe list, string and
// tracking helpers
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

    // The string itself, or "" for null
    @JvmStatic
    fun nullToEmpty(text: String?): String = text ?: ""

    @JvmStatic
    fun getNonNullString(text: String?): String = text ?: ""

    // The item at index, or null when the list is null or the index is out of range
    @JvmStatic
    fun <T> getSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    // True for a null or empty collection
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    // Sends the button's click tracking through the handler; a null button sends nothing
    @JvmStatic
    fun trackButtonClick(handler: TrackingHandler, button: ButtonData?) {
        handler.trackEvents(button?.trackingDataList)
    }
}
