package app.gold.cart

import app.analytics2.AnalyticsEvent

/**
 * Maps an analytics source ID to the source label
 */
fun getSourceLabel(sourceId: Int): String = when (sourceId) {
    // Unlisted IDs map to an empty label and are not rejected.
    0, 1, 8 -> "menu"

    2, 7, 9 -> "cart"

    else -> ""
}

/**
 * Maps an analytics source ID to the widget type
 */
fun getWidgetLabel(sourceId: Int): String = when (sourceId) {
    // The same ID feeds both labels, so adding an ID means updating both mappings.
    0 -> "fab"

    1, 2 -> "card"

    7 -> "popup"

    8, 9 -> "snackbar"

    else -> ""
}

 /**
 * Sends Gold Unlocked Analytics Event
 *
 * @param sourceId Analytics source ID to determine the source and widget type
 * @param isAutoUnlock Sent as "1" when true, "0" otherwise
 */
fun sendGoldUnlockedEvent(
    itemsCount: Int,
    cartTotal: Int,
    sourceId: Int,
    isAutoUnlock: Boolean,
    savings: Double
) {
    val builder = AnalyticsEvent.builder()

    // Set event name
    builder.eventName = "O2GoldUnlocked"

    // Set the event variables
    builder.variable1 = itemsCount.toString()
    // cartTotal is sent as an integer and savings as a Double string, so the two differ in format.
    builder.variable2 = cartTotal.toString()
    builder.variable3 = getSourceLabel(sourceId)
    // The flag is encoded as "1" or "0", not "true" or "false".
    builder.variable4 = if (isAutoUnlock) "1" else "0"
    builder.variable5 = savings.toString()
    builder.variable6 = getWidgetLabel(sourceId)

    // Send the event
    builder.send()
}

/**
 * Sends Gold Removed Analytics Event
 *
 * @param sourceId Analytics source ID to determine the source and widget type
 */
fun sendGoldRemovedEvent(itemsCount: Int, cartTotal: Int, sourceId: Int) {
    val builder = AnalyticsEvent.builder()

    // Set event name
    builder.eventName = "O2GoldRemoved"

    // Set the event variables
    builder.variable1 = itemsCount.toString()
    builder.variable2 = cartTotal.toString()
    builder.variable3 = getSourceLabel(sourceId)
    // This event has no auto-unlock flag, so the widget label sits in variable4 rather than
    // variable6.
    builder.variable4 = getWidgetLabel(sourceId)

    // Send the event
    builder.send()
}
