/*
 * Handles taps on the waitlist toolbar's icons. The right icon finishes the activity, while the
 * left icon does nothing.
 */
package edition.waitlist

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.waitlist.EditionWaitlistActivity
import com.zomato.ui.lib.data.text.ZIconData

class WaitlistToolbarListener(private val activity: EditionWaitlistActivity) :
    EditionToolbar.ToolbarInteraction {

    override fun onLeftIconClick(data: ZIconData?) {
        // left icon click disabled
    }

    override fun onRightIconClick(data: ZIconData?) {
        activity.finish()
    }
}
