/*
 * Keeps single selection within a radio group for top-level buttons: while the fragment is added,
 * selecting a button deselects the others in its group, and buttons marked as children are left
 * alone.
 */
package app.edition.form.additional.listeners

import app.switcher.RadioButtonViewHolder
import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

class RadioItemSelectionHandler(val fragment: EditionFormAdditionalFragment)
    : RadioButtonViewHolder.RadioInteraction {

    override fun onItemSelected(data: ZRadioButtonData, position: Int) {
        if (fragment?.isAdded == true) {
            val radioItemData = data as? EditionFormRVData
            // Data that is not EditionFormRVData is treated as top-level.
            if (radioItemData == null || !radioItemData.isChild) {
                val groupId = data.radioGroupID
                fragment.deselectOtherRadioButtons(position, groupId,
                    fragment.getAdapter())
            }
        }
    }
}
