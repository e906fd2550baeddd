/*
 * Closes the settings activity when the toolbar's right icon is tapped.
 */
package edition.cardsettings.interaction

import com.zomato.library.edition.cardsettings.EditionCardSettingsActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.lib.data.text.ZIconData

class ToolbarCloseListener(private val activity: EditionCardSettingsActivity) : EditionToolbar.ToolbarInteraction {
    override fun onRightIconClick(rightIcon: ZIconData?) {
        activity.finish()
    }

    /**
     * The left icon has no action on this screen.
     */
    override fun onLeftIconClick(leftIcon: ZIconData?) {
    }
}
