/*
 * Turns the reply to ScheduleRepository.submitForm into a Resource on postResults(), which
 * ScheduleViewModel maps to the next action item. A body with status "success" is posted as
 * success. Any failure or other reply is posted as an error, which carries no data.
 */
package app.edition.schedule.repository

import app.network.callback.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.basic.models.EditionFormPostResponseModel
import retrofit2.Call
import retrofit2.Response

class SchedulePostCallback(val repository: ScheduleRepository) :
        BaseApiCallback<EditionFormPostResponseModel>() {
    override fun onFailureImpl(
            call: Call<EditionFormPostResponseModel>?,
            throwable: Throwable?
    ) {
        repository.postResults().postValue(Resource.error())
    }

    override fun onResponseImpl(
            call: Call<EditionFormPostResponseModel>,
            response: Response<EditionFormPostResponseModel>
    ) {
        val body = response.body()
        if (body != null && body.getStatus() == "success") {
            repository.postResults().postValue(Resource.success(body))
        } else {
            // The error text comes from the body's message when a body exists, and otherwise from
            // the HTTP status message. For example, a reply with no body posts the status message.
            repository.postResults().postValue(
                    Resource.error(
                            response.body()?.getMessage() ?: response.message()
                    )
            )
        }
    }
}
