package app.utils

import android.content.Context
import android.os.Bundle
import app.orderhistory.OrderHistoryParams
import com.library.zomato.ordering.order.history.OrderHistoryType
import android.view.accessibility.AccessibilityManager
import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import com.zomato.ui.lib.data.button.ButtonData
import app.order.summary.checklabel.MenuItemCheckLabel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationData
import com.zomato.ui.lib.data.action.ActionItemData
import navigation.photos.ServiceHolder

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

    // A tracking tag as sent in events: "" for null
    @JvmStatic
    fun parseTag(tag: String?): String = tag ?: ""

    // The string itself, or "" for null
    @JvmStatic
    fun nullToEmpty(text: String?): String = text ?: ""

    @JvmStatic
    fun getNonNullString(text: String?): String = text ?: ""

    // The value's text, or "" for null
    @JvmStatic
    fun toStringValue(value: Any?): String = value?.toString() ?: ""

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

    // The feedback tags offered for a star rating: the rating's tags whose ids its tag map lists
    // under that star value, in the order of the tags, each marked with the rating and unselected
    @JvmStatic
    fun getRatingTags(rating: Int, ratingData: RatingData?): List<RatingTagData> {
        val map = ratingData?.tagMap
        val ids = when (rating) {
            1 -> map?.tag1Map
            2 -> map?.tag2Map
            3 -> map?.tag3Map
            4 -> map?.tag4Map
            5 -> map?.tag5Map
            else -> null
        } ?: return emptyList()
        return ratingData?.tags.orEmpty().filter { tag -> tag.id?.let { it in ids } == true }.onEach {
            it.rating = rating
            it.isSelected = false
        }
    }

    // The order history list's arguments: its type (by the type's string) and its two flags
    @JvmStatic
    fun buildArguments(type: OrderHistoryType, primaryFlag: Boolean, secondaryFlag: Boolean): Bundle = Bundle().apply {
        putString("order_history_type", type.type)
        putBoolean("primary_flag", primaryFlag)
        putBoolean("secondary_flag", secondaryFlag)
    }

    // Reads back what buildArguments stored; a missing or unknown type is the full history
    @JvmStatic
    fun parseArguments(arguments: Bundle?): OrderHistoryParams = OrderHistoryParams(
        OrderHistoryType.values().firstOrNull { it.type == arguments?.getString("order_history_type") } ?: OrderHistoryType.ALL,
        arguments?.getBoolean("primary_flag") ?: false,
        arguments?.getBoolean("secondary_flag") ?: false
    )

    // The check label of a stepper customisation's item, in its group and currency, as the
    // choose-one and choose-many listeners build theirs
    fun createCheckLabel(item: ZMenuItem?, data: StepperCustomisationData): MenuItemCheckLabel =
        MenuItemCheckLabel(item, data.zMenuGroup, data.currency, data.isCurrencySuffix, item?.isSelected ?: false)

    // Runs an action item through the app's navigator service, as a tap on it would
    fun performAction(actionItemData: ActionItemData?, context: Context) {
        ServiceHolder.instance?.handleAction(context, actionItemData)
    }

    // Sends the holder's click tracking through the handler, unless there is no holder or it
    // turns click tracking off
    @JvmStatic
    fun trackClick(handler: TrackingHandler, holder: TrackingHolder?) {
        if (holder == null || holder.disableClickTracking()) return
        handler.trackEvents(holder.trackingDataList)
    }
}
