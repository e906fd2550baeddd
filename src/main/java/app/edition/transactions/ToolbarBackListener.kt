/*
 * Handles toolbar icon taps for the transactions activity: the right icon finishes the activity
 * and the left icon does nothing.
 */
package app.edition.transactions

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.transactions.EditionTransactionsActivity
import com.zomato.ui.lib.data.text.ZIconData

class ToolbarBackListener(private val activity: EditionTransactionsActivity) : EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick(data: ZIconData?) {
    }

    override fun onRightIconClick(data: ZIconData?) {
        activity.finish()
    }
}
