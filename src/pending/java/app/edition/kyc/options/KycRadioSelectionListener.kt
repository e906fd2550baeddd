package app.edition.kyc.options

import com.zomato.ui.lib.atom.ZRadioButton
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

class KycRadioSelectionListener(val fragment: EditionKYCOptionsFragment) : ZRadioButton.Interaction {

    /**
     * Does nothing once the fragment is detached, because the fragment's adapter may no longer be
     * valid then.
     */
    override fun onItemSelected(data: ZRadioButtonData, pos: Int) {
        if (fragment.isAdded) {
            fragment.deselectOtherRadioButtons(
                    pos, data.radioGroupID, fragment.adapter
            )
        }
    }

}
