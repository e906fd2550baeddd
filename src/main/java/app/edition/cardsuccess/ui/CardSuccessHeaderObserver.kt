/*
 * Applies the bottom section of the card-success response to the fragment, covering submit button
 * visibility, footer text and footer background, then stores the submit button in the view model.
 */
package app.edition.cardsuccess.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zomato.library.edition.R
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import edition.model.EditionGenericBottomSectionModel as EditionBottomSectionModel

class CardSuccessHeaderObserver<T>(private val fragment: EditionCardSuccessFragment) : Observer<T> {
    override fun onChanged(any: T) {
        // Null emissions are ignored, so the views keep their previous state.
        val bottomSectionModel = any as EditionBottomSectionModel?
        bottomSectionModel?.let {
            fragment.run {
                // Only update the views while the fragment is attached to a live activity
                activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let { context ->
                    button?.updateVisibility(bottomSectionModel.submitButtonData, UiLibR.dimen.dimen_0)
                    footerText?.setZTextDataDefault(ZTextData.create(23, bottomSectionModel.footerTextData?.title))
                    // Falls back to a transparent background when the footer has no colour or the
                    // colour cannot be resolved.
                    footerText?.setBackgroundColor(context.getColorFromData(bottomSectionModel.footerTextData?.bgColor)
                        ?: ContextCompat.getColor(context, R.color.color_transparent))
                    // Set after the views are updated, so CardSuccessClickListener later reads
                    // this button's click action on tap.
                    viewModel.submitButton = bottomSectionModel.submitButtonData
                }
            }
        }
    }

}
