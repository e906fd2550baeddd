package common.lib.helpers.util

/**
 * The payment kit's list and tracking helpers.
 */
object CoroutineUtils {

    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null) {
        common.core.payments.helpers.trackEvent(eventName, var1, var2)
    }

    /** Puts [newItem] in the place of [item] in [list]; the list keeps its size and order. */
    fun <T> replaceItem(list: MutableList<T>, item: T, newItem: T) {
        val index = list.indexOf(item)
        if (index >= 0) {
            list[index] = newItem
        }
    }
}
