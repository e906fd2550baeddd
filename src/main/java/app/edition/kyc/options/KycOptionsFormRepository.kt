/*
 * Loads and submits the KYC options form over the Retrofit EditionApi and reports each request
 * through LiveData of Resource. Both calls post a loading state and then enqueue the request. The
 * fetch result is handled by an inline callback, while the submission result arrives through
 * KycOptionsPostCallback, which writes back via postResults(). The LiveData are held by the
 * delegate FormRepository, so callers observe whatever getResults() and postResults() return.
 */
package app.edition.kyc.options

import androidx.lifecycle.MutableLiveData
import app.core.commons.network.callback.BaseApiCallback
import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import app.form.repo.FormRepo
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.form.base.repo.FormRepository
import com.zomato.library.edition.options.EditionKYCOptionsGetRequestModel
import com.zomato.library.edition.options.EditionKYCOptionsGetResponseModel
import com.zomato.library.edition.options.EditionKYCOptionsPostResponseModel
import com.zomato.library.edition.options.EditionOptionPostRequestModel
import retrofit2.Call
import retrofit2.Response

class KycOptionsFormRepository : FormRepo<EditionKYCOptionsGetRequestModel,
        EditionKYCOptionsGetResponseModel,
        EditionOptionPostRequestModel,
        EditionKYCOptionsPostResponseModel> {

    val repository = FormRepository<EditionKYCOptionsGetRequestModel,
        EditionKYCOptionsGetResponseModel,
        EditionOptionPostRequestModel,
        EditionKYCOptionsPostResponseModel>()

    /**
     * Created once per repository instance; every request it makes goes to a URL held by
     * EditionDeepLinkRouter.
     */
    val api: EditionApi = RetrofitHelper.createService(EditionApi::class.java) as EditionApi

    override fun getResults(): MutableLiveData<Resource<EditionKYCOptionsGetResponseModel>> = repository.getResults()
    override fun postResults(): MutableLiveData<Resource<EditionKYCOptionsPostResponseModel>> = repository.postResults()

    override fun submitForm(postFormModel: EditionOptionPostRequestModel) {
        // Loading is posted before the call is enqueued, so observers see it before the callback
        // posts success or error.
        postResults().postValue(Resource.loading())
        api.postKycOptionSelection(EditionDeepLinkRouter.kycSubmitUrl, postFormModel).enqueue(KycOptionsPostCallback(this))
    }


    override fun fetchForm(formRequestModel: EditionKYCOptionsGetRequestModel) {
        getResults().postValue(Resource.loading())
        api.postKycOptions(EditionDeepLinkRouter.kycPageUrl, formRequestModel).enqueue(object : BaseApiCallback<EditionKYCOptionsGetResponseModel>() {
            override fun onFailureImpl(call: Call<EditionKYCOptionsGetResponseModel>, throwable: Throwable) {
                getResults().postValue(Resource.error())

            }

            override fun onResponseImpl(call: Call<EditionKYCOptionsGetResponseModel>, response: Response<EditionKYCOptionsGetResponseModel>) {

                // Success needs a body whose status is exactly "success"; a null body or any other
                // status is treated as an error.
                val responseData = response.body()?.takeIf { it.getStatus() == "success" }
                if (responseData != null) {
                    getResults().postValue(Resource.success(responseData))
                } else {
                    // The error text prefers the body's message and falls back to the HTTP reason.
                    // For example, a body with status "failure" and a null message posts
                    // error(response.message()).
                    val errorMsg = response.body()?.getMessage() ?: response.message()
                    getResults().postValue(Resource.error(errorMsg))
                }
            }
        })
    }
}
