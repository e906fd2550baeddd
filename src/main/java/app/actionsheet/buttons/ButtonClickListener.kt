/*
 * Forwards a row's click action to its holder's listener; if the action or the listener is null,
 * the click does nothing.
 */
package app.actionsheet.buttons

import android.view.View
import com.zomato.ui.lib.data.action.ActionSheetButtonData

class ButtonClickListener(val holder: ActionButtonViewHolder, val buttonData: ActionSheetButtonData) : View.OnClickListener {
    override fun onClick(view: View?) {
        buttonData.clickAction?.let { holder.actionListener?.onActionClick(it) }
    }

}
