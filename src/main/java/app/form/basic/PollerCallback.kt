/*
 * Turns each poll outcome from LifecycleAwarePoller into a Resource on repository.pollerResults:
 * success only for a non-null model whose status is "success", an error with the model's message
 * for other statuses, and an error without a message for a null result or a thrown exception.
 */
package app.form.basic

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.form.basic.models.EditionFormBasicPollerModel

class PollerCallback(val repository: FormRepositoryImpl) : LifecycleAwarePoller.PollingCallback {
    override fun onPollResponse(result: Any?) {
        val model = result as EditionFormBasicPollerModel?

        if (model != null) {
            if (model.status == "success") {
                repository.pollerResults.postValue(Resource.success(model))
            } else {
                repository.pollerResults.postValue(
                    Resource.error(
                        message = model.message
                    )
                )
            }
        } else {
            repository.pollerResults.postValue(Resource.error())
        }

    }

    override fun onPollFailure(e: Exception?) {
        repository.pollerResults.postValue(Resource.error())
    }
}
