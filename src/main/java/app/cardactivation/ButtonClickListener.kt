/*
 * Handles taps on the submit button of the tracking page. If the view model holds a submit button
 * with a click action, that action goes to the router's navigator. Otherwise, while isSubmitting
 * is set, it starts the activation submit request itself, and ActivationSubmitCallback posts the
 * result.
 */
package app.cardactivation

import android.view.View
import app.edition.router.EditionDeepLinkRouter
import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.library.edition.misc.models.EditionOTPRequestModel

class ButtonClickListener(val fragment: EditionCardTrackingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clickAction = fragment.viewModel.submitButton?.clickAction

        if (clickAction != null) {
            if (fragment.isAdded) {
                val ctx = fragment.getActivity() ?: return
                if (!ctx.isFinishing && !ctx.isDestroyed) {
                    // Hand the button's click action over to the registered navigator
                    EditionDeepLinkRouter.navigator?.let {
                        it.handleAction(ctx, clickAction)
                    }
                }
            }
        } else {
            // With no click action and isSubmitting false, a tap does nothing.
            if (fragment.viewModel.isSubmitting) {
                (fragment.viewModel.repository as? EditionCardTrackingViewModel)?.let {
                    val url = EditionDeepLinkRouter.cardControlsOtpGenerateUrl
                    // Loading is posted before enqueueing, so observers see it ahead of the
                    // callback's success or error.
                    it.activationLiveData.postValue(Resource.loading())
                    it.service.submitCardActivation(url, EditionOTPRequestModel(null, null))
                            .enqueue(ActivationSubmitCallback(it))
                }
            }
        }
    }
}
