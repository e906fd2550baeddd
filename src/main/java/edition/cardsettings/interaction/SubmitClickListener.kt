/*
 * Handles the submit tap. It validates the list's form fields and stores the collected values on
 * the view model. It then either scrolls to the invalid field or asks the view model's repository
 * for an OTP.
 */
package edition.cardsettings.interaction

import android.view.View
import app.edition.form.interaction.FormDataCollector
import app.edition.form.interaction.RadioGroupRvHelper
import app.edition.router.EditionDeepLinkRouter
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment

class SubmitClickListener(private val fragment: EditionCardSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.run {
            val formDataCollector = FormDataCollector().toFormValidation(fragment.adapter.items)

            // Stored so that the response observer can send these values as the phone-verification
            // post body.
            fragment.viewModel.extras = formDataCollector.hashMapValues
            // No values collected: scroll to the invalid field and show its error
            if (fragment.viewModel.extras == null && formDataCollector.position != null) {
                fragment.recyclerView?.run {
                    RadioGroupRvHelper().scrollAndAnimate(
                        position = formDataCollector.position!!,
                        errorMessage = formDataCollector.errorMessage, recyclerView = this
                    )
                }
            } else {
                // If the repository is not a SubmitViewModel, the tap does nothing more. This
                // branch also runs when nothing was collected and no error position was given.
                val repo = fragment.viewModel.repo3 as? SubmitViewModel
                repo?.fetchApi(
                    EditionDeepLinkRouter.cardControlsOtpGenerateUrl,
                    APIRequestType.POST,
                    "{}"
                )
            }
        }
    }
}
