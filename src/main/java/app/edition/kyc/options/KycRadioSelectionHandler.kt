/*
 * When a radio button is selected, asks the fragment to deselect the other buttons of the same
 * radio group in its adapter. The call is skipped once the fragment is no longer added.
 */
package app.edition.kyc.options

import app.switcher.RadioButtonViewHolder
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

class KycRadioSelectionHandler(val fragment: EditionKYCOptionsFragment) : RadioButtonViewHolder.RadioInteraction {

    override fun onItemSelected(data: ZRadioButtonData, pos: Int) {
        if (fragment.isAdded) {
            fragment.deselectOtherRadioButtons(
                pos, data.radioGroupID, fragment.adapter
            )
        }
    }

}
