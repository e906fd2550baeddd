/*
 * Forwards a click to the host view's interaction callback with the bound button data; nothing
 * happens when the host has no interaction.
 */
package app.search.autosuggest.ui

import android.view.View
import com.zomato.ui.lib.data.button.ButtonData

class ActionButtonClickListener(val host: AutoSuggestActionButtonView, val buttonData: ButtonData) : View.OnClickListener {
    override fun onClick(view: View) {
        host.interaction?.autoSuggestActionButtonCardButtonClicked(buttonData)
    }
}
