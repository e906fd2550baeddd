/*
 * Turns the reply to a form request started by ScheduleRepository.loadForSelection into a Resource
 * on the repository's getResultLiveData. A body whose status is "success" becomes success. Any
 * other reply becomes an error.
 */
package app.edition.schedule.repository

import app.network.callback.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import retrofit2.Call
import retrofit2.Response

class LegacyGetCallback(val repository: ScheduleRepository) : BaseApiCallback<EditionFormGetResponseModel>() {
    override fun onFailureImpl(
            call: Call<EditionFormGetResponseModel>?,
            throwable: Throwable?
    ) {
        // A cancelled request reports no error
        if (call?.isCanceled == false) {
            // A failure is posted only when the call exists and was not cancelled. After
            // loadForSelection cancels a call, its loading state stays until the newer call
            // answers.
            repository.getResultLiveData.postValue(Resource.error())
        }
    }

    override fun onResponseImpl(
            call: Call<EditionFormGetResponseModel>,
            response: Response<EditionFormGetResponseModel>
    ) {
        val body = response.body()
        if (body != null && body.getStatus() == "success") {
            repository.getResultLiveData.postValue(Resource.success(body))
        } else {
            // When there is no body, for example on a non-2xx reply where Retrofit gives none, the
            // HTTP status message is used instead.
            repository.getResultLiveData.postValue(Resource.error(response.body()?.getMessage() ?: response.message()))
        }
    }
}
