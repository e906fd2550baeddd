/*
 * Radio listener that, on each selection, has the fragment's delegate deselect the other buttons
 * of the same radio group in the adapter.
 */
package app.edition.form.listeners

import app.switcher.RadioButtonViewHolder.RadioInteraction
import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

class RadioSelectionListener(val fragment: EditionBasicFormFragment) : RadioInteraction {

    @Override
    override fun onItemSelected(item: ZRadioButtonData, position: Int) {
        // Selections that arrive when the fragment is not added are ignored.
        if(!fragment.isAdded) return
        val radioGroupId = item.radioGroupID
        val adapter = fragment.adapter
        fragment.delegate.deselectOtherRadioButtons(
            position, radioGroupId, adapter
        )
    }
}
