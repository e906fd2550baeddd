/*
 * Toolbar handler for the poller screen: the right icon finishes the activity, and the left icon
 * does nothing.
 */
package edition.poller.ui

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.lib.data.text.ZIconData

class PollerToolbarListener(val activity: EditionPollerActivity) : EditionToolbar.ToolbarInteraction {
    override fun onRightIconClick(data: ZIconData?) {
        activity.finish()
    }

    override fun onLeftIconClick(data: ZIconData?) {
    }

}
