/*
 * Handles toolbar taps for the form activity: the left icon does nothing. The right icon first
 * offers the activity's action item to handleActionItem and finishes the activity only when that
 * returns false.
 */
package app.edition.toolbar

import com.zomato.library.edition.form.views.EditionFormActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.lib.data.text.ZIconData

class ToolbarBackListener(private val activity: EditionFormActivity) :
    EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick(item: ZIconData?) {}

    override fun onRightIconClick(item: ZIconData?) {
        if (!activity.handleActionItem(activity, activity.actionItemData)) {
            activity.finish()
        }
    }
}
