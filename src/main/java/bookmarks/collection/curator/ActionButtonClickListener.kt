/*
 * Runs a sheet button's click: it passes the button data to CollectionEventHelper, hides the
 * keyboard, then hands the action item to the sheet owner reached through the ErrorObserver.
 */
package bookmarks.collection.curator

import android.view.View
import app.utils.KeyboardHelper
import app.bookmarks.collection.CollectionEventHelper
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData

class ActionButtonClickListener(
    val actionItem: ActionItemData,
    val holder: ErrorObserver<*>,
    val buttonData: ButtonData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CollectionEventHelper.handleEvent(buttonData)
        // The keyboard is hidden only when the owner still has a view; the action is handled
        // either way.
        holder.owner.getView()?.let {
            KeyboardHelper.hideKeyboard(holder.owner.context, it)
        }
        holder.owner.handleActionItem(actionItem)
    }
}
