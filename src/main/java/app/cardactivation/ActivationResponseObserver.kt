/*
 * Shows phone verification when a card activation submit result carries a verification model and
 * the fragment's activity is still alive. It passes the view model's isSubmitting flag to the deep
 * link router as an extra parameter.
 */
package app.cardactivation

import androidx.lifecycle.Observer
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import java.util.HashMap

class ActivationResponseObserver(val fragment: EditionCardTrackingFragment)
    : Observer<EditionCardActivationSubmitResponse> {
    override fun onChanged(data: EditionCardActivationSubmitResponse?) {
        // A null value from the LiveData is ignored.
        data ?: return

        val activity = fragment.getActivity() ?: return
        // Nothing is routed once the fragment is detached or its activity is finishing or
        // destroyed.
        if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) {
            return
        }

        // Responses without a verification model open nothing.
        data.verificationModel?.let {
            val extraParams = HashMap<String, Any>()
            extraParams["card_activation_shortcut_flow"] =
                    fragment.viewModel.isSubmitting
            EditionDeepLinkRouter.showPhoneVerification(
                    activity,
                    9779,
                    it,
                    extraParams)
        }
    }
}
