/*
 * Applies each bottom section model to the fragment's submit button and footer text. It shows or
 * hides the button from the model's submit button data and stores that data on the view model. It
 * then sets the enabled state and writes the footer title and background colour. Null models,
 * detached fragments and finishing or destroyed activities are skipped.
 */
package app.cardactivation

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.library.edition.R
import com.zomato.ui.lib.R as UiR
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import edition.model.EditionGenericBottomSectionModel as EditionBottomSectionModel

class TitleButtonObserver(val fragment: EditionCardTrackingFragment) : Observer<EditionBottomSectionModel?> {
    override fun onChanged(data: EditionBottomSectionModel?) {
        data ?: return

        val activity = fragment.getActivity() ?: return
        if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) {
            return
        }

        fragment.button?.updateVisibility(data.submitButtonData, UiR.dimen.dimen_0)
        // Stored so ButtonClickListener can read the button's click action when it is tapped.
        fragment.viewModel.submitButton = data.submitButtonData
        // Only an isActionDisabled of exactly 1 disables the button. Null data, a null field or
        // any other value leaves it enabled.
        fragment.button?.isEnabled = !(data.submitButtonData?.isActionDisabled == 1)

        fragment.footerText?.setZTextDataDefault(ZTextData.create(13, data.footerTextData?.title))

        // Falls back to transparent when the footer's bgColor yields no colour.
        fragment.footerText?.setBackgroundColor(getColorFromData(
                activity,
                data.footerTextData?.bgColor
        ) ?: ContextCompat.getColor(activity, R.color.color_transparent))
    }
}
