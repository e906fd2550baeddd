/*
 * Validates the form items on submit and sends them when they are valid. The event tracker turns
 * the adapter items into a result; a failure with a position is posted to uiEvents so an observer
 * can scroll to it, and a non-empty value map is submitted through the repository.
 */
package app.edition.form.additional.listeners

import android.view.View
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel

class SubmitClickListener(val fragment: EditionFormAdditionalFragment)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = fragment.getViewModel()
        val items = fragment.getAdapter().items
        val model = EditionFormPostRequestModel()
        val result = viewModel.eventTracker.toFormValidation(items)
        val postData = result.hashMapValues
        if (postData == null && result.position != null) {
            // Validation failed: let the observer scroll to the faulty item
            viewModel.uiEvents.postValue(result)
        } else if (postData != null) {
            model.mapPostData = postData
        } else {
            // A result with neither values nor a position is only logged, and nothing is
            // submitted.
            ZCrashLogger.logMessage("Validation Illegal State: Additional -> Position: ${result.position}")
        }
        val mapPostData = model.mapPostData
        // An empty value map is not submitted either.
        if (mapPostData != null && mapPostData.isNotEmpty()) {
            viewModel.editionRepository.submitForm(model)
        }
    }
}
