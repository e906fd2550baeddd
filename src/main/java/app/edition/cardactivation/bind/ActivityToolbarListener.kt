/*
 * Connects toolbar icon taps to the card activation activity. A right icon tap finishes the
 * activity, and a left icon tap does nothing.
 */
package app.edition.cardactivation.bind

import com.zomato.library.edition.cardactivation.EditionCardActivationActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.lib.data.text.ZIconData

class ActivityToolbarListener(private val activity: EditionCardActivationActivity) : EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick(data: ZIconData?) {
    }

    override fun onRightIconClick(data: ZIconData?) {
        activity.finish();
    }

}
