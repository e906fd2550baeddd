/*
 * Handles toolbar taps on the address screen: the right icon closes the activity, and the left
 * icon does nothing.
 */
package app.edition.address.ui

import com.zomato.library.edition.address.views.EditionAddressActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.lib.data.text.ZIconData

class ToolbarListener(val activity: EditionAddressActivity) :
    EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick(data: ZIconData?) {
        // do nothing
    }

    override fun onRightIconClick(data: ZIconData?) {
        activity.finish()
    }
}
