package app.notification

import com.application.zomato.notification.data.NotificationPrefsCategoryData
import com.application.zomato.notification.data.NotificationToggleItem

/**
 * Told when the user flips a category's header toggle or one of its item toggles.
 */
interface NotificationToggleListener {
    fun onHeaderToggleChanged(category: NotificationPrefsCategoryData, isChecked: Boolean)

    fun onItemToggleChanged(category: NotificationPrefsCategoryData, item: NotificationToggleItem, isChecked: Boolean)
}
