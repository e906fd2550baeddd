/*
 * Turns a tap on a card's submit button into an option submission on the fragment's view model,
 * after storing the tapped position as maxLinesOverride. Cards whose button reports a disabled
 * action are ignored.
 */
package app.edition.kyc.options

import com.zomato.library.edition.options.EditionKYCCardModel
import com.zomato.library.edition.options.EditionKYCOptionsFragment

class EditionKYCCardClickListener(val fragment: EditionKYCOptionsFragment) : EditionKYCCardView.OnInteractionListener {

    override fun onSubmit(data: EditionKYCCardModel?, position: Int?) {
        // Only the value 1 blocks the tap. A null model or button falls through and submits with
        // location capture false and a null id.
        if (data?.button?.isActionDisabled == 1) {
            return
        }

        fragment.viewModel.maxLinesOverride = position
        fragment.viewModel.submitOption(
            data?.shouldCaptureLocation == true,
            data?.id)
    }

}
