package app.extensions

import android.content.Context
import com.zomato.ui.lib.data.action.ActionItemData
import navigation.photos.PhotoNavigator

/**
 * Runs an action item through the app's navigator service (ServiceHolder.instance), as a tap on
 * the item would.
 */
object ActionItemHelper {

    @JvmStatic
    fun performAction(navigator: PhotoNavigator, context: Context, actionItemData: ActionItemData?) {
        navigator.handleAction(context, actionItemData)
    }
}
