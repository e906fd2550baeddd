/*
 * Handles the three buttons of the write-review alert dialog. Each handler records the tap through
 * the fragment's viewModel and dismisses the dialog. Submit sends the tags, shows the draft-saved
 * message and switches fragment with false. Cancel flips the selection between the first two radio
 * buttons. Discard either finishes the host or, when the viewModel has no review state, logs the
 * unknown draft and switches fragment with true. Steps that need WriteReviewActivity are skipped
 * when the host is another activity.
 */
package app.review.submit

import android.app.AlertDialog
import app.zalvorix.ZalvoRixHelper
import com.zomato.library.garsario.R
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.lib.data.action.ActionItemData

class WriteReviewDialogActions(
    private val dialog: AlertDialog,
    private val host: androidx.fragment.app.FragmentActivity,
    private val fragment: WriteReviewFragment,
    private val reviewKey: String,
    private val reviewSource: String) : OfferSnackbarActionListener {

    override fun onSubmit(data: ActionItemData?) {
        fragment.viewModel?.trackActionTapped("submit_tapped")
        dialog.dismiss()
        // Tags are submitted only after the dialog is dismissed and before the fragment switch.
        WriteReviewFragment.submitTags(fragment)
        ZalvoRixHelper.showDraftSavedZalvoRix()
        (host as? WriteReviewActivity)?.let {
            it.switchFragment(reviewKey ,reviewSource, false)
        }
    }

    override fun onCancel(data: ActionItemData?) {
        fragment.viewModel?.trackActionTapped("cancel_tapped")
        (host as? WriteReviewActivity)?.let {
            // The flag is set before the radio buttons are changed programmatically below.
            it.ignoreCheckChange = true
            // If dining was selected, index 1 becomes checked; otherwise index 0 does. The other
            // button is unchecked, so exactly one of the two ends up checked.
            if (it.selectedRadioButton.getId() == R.id.dining) {
                it.radioButtons.get(0).setChecked(false)
                it.radioButtons.get(1).setChecked(true)
            } else {
                it.radioButtons.get(0).setChecked(true)
                it.radioButtons.get(1).setChecked(false)
            }
        }
        dialog.dismiss()
    }

    override fun onDiscard(data: ActionItemData?) {
        // With review state present, discard simply closes the host activity; without it, the user
        // stays and the fragment is switched with true.
        if (fragment.viewModel?.hasReviewState() == true) {
            fragment.viewModel?.trackActionTapped("discard_tapped")
            dialog.dismiss()
            host.finish()
        } else {
            fragment.viewModel?.trackActionTapped("discard_tapped")
            fragment.viewModel?.trackUnknownDraftAction()
            dialog.dismiss()
            (host as? WriteReviewActivity)?.let {
                it.switchFragment(reviewKey ,reviewSource, true)
            }
        }
    }
}
