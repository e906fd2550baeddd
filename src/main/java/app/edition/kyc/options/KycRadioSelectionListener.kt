/*
 * On a radio selection, clears the other buttons that share the selected button's radio group ID
 * in the fragment's adapter. This happens only while the fragment is still added to its host.
 */
package app.edition.kyc.options

import app.switcher.RadioButtonViewHolder
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

class KycRadioSelectionListener(val fragment: EditionKYCOptionsFragment) : RadioButtonViewHolder.RadioInteraction {

    override fun onItemSelected(data: ZRadioButtonData, pos: Int) {
        if (fragment.isAdded) {
            fragment.deselectOtherRadioButtons(
                    pos, data.radioGroupID, fragment.adapter
            )
        }
    }

}
