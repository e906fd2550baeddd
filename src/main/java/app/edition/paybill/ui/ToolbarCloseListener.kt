/*
 * Closes the pay-bill activity when the toolbar's right icon is tapped. A tap on the left icon
 * does nothing, and the icon data is not used.
 */
package app.edition.paybill.ui

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.paybill.EditionPayBillActivity
import com.zomato.ui.lib.data.text.ZIconData

class ToolbarCloseListener(
    val activity: EditionPayBillActivity,
) : EditionToolbar.ToolbarInteraction {
    override fun onRightIconClick(data: ZIconData?) {
        activity.finish()
    }

    @Suppress("EmptyFunctionBlock")
    override fun onLeftIconClick(data: ZIconData?) {
    }
}
