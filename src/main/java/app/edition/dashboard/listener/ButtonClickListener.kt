/*
 * Forwards a button tap to the dashboard fragment's handleAction, together with false. It passes
 * the button's click action, which is null when the button data is null.
 */
package app.edition.dashboard.listener

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.lib.data.button.ButtonData
import app.edition.snippet.imagetext.VerticalButtonViewHolder

class ButtonClickListener(private val fragment: EditionDashboardFragment) : VerticalButtonViewHolder.ButtonInteraction {
    override fun onButtonClick(data: ButtonData?) {
        fragment.handleAction(data?.clickAction, false)
    }
}
