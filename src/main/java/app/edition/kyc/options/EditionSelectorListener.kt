/*
 * Handles a selector choice by storing its position as the view model's maxLinesOverride and
 * submitting the item's id. Location capture is requested only when shouldCaptureLocation is
 * exactly true. Unlike the card listener, this path has no disabled check.
 */
package app.edition.kyc.options

import app.edition.snippet.imagetext.SelectorViewHolder
import com.zomato.library.edition.misc.models.EditionSelectorData
import com.zomato.library.edition.options.EditionKYCOptionsFragment

class EditionSelectorListener(val fragment: EditionKYCOptionsFragment) : SelectorViewHolder.SelectorInteraction {

    override fun onItemSelected(data: EditionSelectorData, position: Int) {
        fragment.viewModel.maxLinesOverride = position
        fragment.viewModel.submitOption(
            data.shouldCaptureLocation == true,
            data.id)
    }

}
