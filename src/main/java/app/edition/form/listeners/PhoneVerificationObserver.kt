/*
 * Observer that routes a form-submit response: it stores the retry count as the poll interval,
 * then opens phone verification, opens the next action, or starts polling.
 */
package app.edition.form.listeners

import com.zomato.library.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.library.edition.misc.helpers.EditionVerificationType
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel
import androidx.lifecycle.Observer

class PhoneVerificationObserver<T>(val fragment: EditionBasicFormFragment) : Observer<T> {
    override fun onChanged(data: T) {
        if (data !is EditionFormPostResponseModel) return
        // The interval is updated for every post response, whichever branch runs next.
        fragment.viewModel.pollIntervalSeconds = data.getRetryCount()
        // Verification comes before a next action, and polling runs only when neither applies; if
        // the verification model cannot be built, nothing further happens.
        if (data.getShouldVerifyPhone() == true) {
            EditionPhoneVerificationModel.fromOnboardingModel(data.getPhoneVerificationModel())?.let{model ->
                fragment.host?.showPhoneVerification(
                    EditionVerificationType.PHONE, model,
                    true
                )
            }
        } else if (data.getNextActionItem() != null) {
            fragment.openAction(data.getNextActionItem()!!)
        } else {
            fragment.viewModel.fetchPollResults()
        }
    }
}
