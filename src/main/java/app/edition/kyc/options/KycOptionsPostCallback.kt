/*
 * Turns the result of the KYC options submission into a Resource on the repository's post
 * LiveData.
 */
package app.edition.kyc.options

import app.core.commons.network.callback.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.options.EditionKYCOptionsPostResponseModel
import retrofit2.Call
import retrofit2.Response

class KycOptionsPostCallback(val repository: KycOptionsFormRepository) : BaseApiCallback<EditionKYCOptionsPostResponseModel>() {

    override fun onFailureImpl(call: Call<EditionKYCOptionsPostResponseModel>, throwable: Throwable) {
        // A network failure posts Resource.error() with no argument, unlike the HTTP error path
        // below.
        repository.postResults().postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionKYCOptionsPostResponseModel>, response: Response<EditionKYCOptionsPostResponseModel>) {
        // The same rule as the fetch callback applies: only a body with status "success" counts,
        // and otherwise the body message or the HTTP reason is posted as the error.
        val responseData = response.body()?.takeIf { it.status == "success" }
        if (responseData != null) {
            repository.postResults().postValue(Resource.success(responseData))
        } else {
            val errorMsg = response.body()?.message ?: response.message()
            repository.postResults().postValue(Resource.error(errorMsg))
        }
    }
}
