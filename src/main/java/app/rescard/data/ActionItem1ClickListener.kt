/*
 * Click handler for a card's first action button: it passes that button's click action to the view
 * holder's restaurant listener as the first action item.
 */
package app.rescard.data

import android.view.View
import app.ui.callbacks.ActionItemListener
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper

class ActionItem1ClickListener(
        private val buttonData: ButtonData,
        button: ZButton,
        private val helper: ZResCardBaseHelper.BaseViewHolder,
        private val items: List<*>?,
        position: Int
) : View.OnClickListener {

    /**
     * Does nothing unless the restaurant listener implements ActionItemListener.
     */
    override fun onClick(v: View) {
        (helper.restaurantListener as? ActionItemListener)?.onActionItem1Clicked(buttonData.clickAction)
    }
}
