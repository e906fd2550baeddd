/*
 * On a tap, posts a loading state first so the overlay shows at once. It then enqueues the OTP
 * generate call with a request model built from two nulls, and OtpRequestCallback posts that
 * call's result to the same LiveData.
 */
package app.edition.cardactivation.bind

import android.view.View
import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardactivation.EditionCardActivationFragment
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import app.edition.router.EditionDeepLinkRouter

class OtpResendClickListener(private val fragment: EditionCardActivationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val repository = fragment.viewModel.repository
        repository.resultLiveData.postValue(Resource.loading())
        repository.services.submitCardActivation(
            EditionDeepLinkRouter.cardDetailsOtpGenerateUrl, EditionOTPRequestModel(null, null)
        ).enqueue(OtpRequestCallback(repository))
    }
}
