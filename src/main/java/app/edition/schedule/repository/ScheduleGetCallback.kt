/*
 * Turns the reply to the form fetch started by ScheduleRepository.fetchForm into a Resource posted
 * on getResults(), not on getResultLiveData. Only a body with status "success" counts as success.
 * Every failure is posted as an error, including a cancelled call.
 */
package app.edition.schedule.repository

import app.network.callback.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import retrofit2.Call
import retrofit2.Response

class ScheduleGetCallback(val repository: ScheduleRepository) : BaseApiCallback<EditionFormGetResponseModel>() {
    override fun onFailureImpl(
            call: Call<EditionFormGetResponseModel>?,
            throwable: Throwable?
    ) {
        repository.getResults().postValue(Resource.error())
    }

    override fun onResponseImpl(
            call: Call<EditionFormGetResponseModel>,
            response: Response<EditionFormGetResponseModel>
    ) {
        val body = response.body()
        if (body != null && body.getStatus() == "success") {
            repository.getResults().postValue(Resource.success(body))
        } else {
            // A body with any other status supplies its own message. With no body at all, the HTTP
            // status message is used.
            repository.getResults().postValue(Resource.error(response.body()?.getMessage() ?: response.message()))
        }
    }
}
