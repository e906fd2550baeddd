/*
 * Closes the card-success activity when the toolbar's right icon is tapped; taps on the left icon
 * are ignored.
 */
package app.edition.cardsuccess.ui

import com.zomato.library.edition.cardsuccess.EditionCardSuccessActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.lib.data.text.ZIconData

class CardSuccessToolbarListener(private val activity: EditionCardSuccessActivity) : EditionToolbar.ToolbarInteraction {

    override fun onRightIconClick(data: ZIconData?) {
        activity.finish()
    }

    override fun onLeftIconClick(data: ZIconData?) {
    }
}
