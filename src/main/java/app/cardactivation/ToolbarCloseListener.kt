/*
 * Closes the card tracking activity when the toolbar's right icon is tapped. A tap on the left
 * icon does nothing, whatever icon data is passed.
 */
package app.cardactivation

import com.zomato.library.edition.cardtracking.EditionCardTrackingActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.lib.data.text.ZIconData

class ToolbarCloseListener(val activity: EditionCardTrackingActivity) : EditionToolbar.ToolbarInteraction {
    override fun onRightIconClick(data: ZIconData?) {
        activity.finish()
    }

    override fun onLeftIconClick(data: ZIconData?) {
    }
}
