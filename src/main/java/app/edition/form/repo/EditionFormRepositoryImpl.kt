/*
 * Loads and submits the edition form over Retrofit, and reports each request's progress through
 * LiveData owned by a FormRepository. Each request first posts a loading Resource, then enqueues a
 * call whose GetFormCallback or PostFormCallback later posts success or error into the same
 * getResults() or postResults() stream. Both endpoint URLs come from EditionDeepLinkRouter.
 */
package app.edition.form.repo

import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import app.form.repo.FormRepo
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.library.edition.form.base.repo.FormRepository
import com.zomato.library.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel
import androidx.lifecycle.MutableLiveData

class EditionFormRepositoryImpl :
    FormRepo<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse> {

    /**
     * Holds the result LiveData that getResults() and postResults() delegate to, which the
     * callbacks write into.
     */
    private val formRepository = FormRepository<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse>()
    private val apiService: EditionApi = RetrofitHelper.createService(EditionApi::class.java)

    /**
     * Loading is posted before the call is enqueued, so observers see a pending state until
     * GetFormCallback replaces it; the URL is EditionDeepLinkRouter.ckycPageUrl.
     */
    override fun fetchForm(formRequestModel: EditionFormGetRequestModel) {
        getResults().postValue(Resource.loading())
        apiService.getFormBasic(EditionDeepLinkRouter.ckycPageUrl)
            .enqueue(GetFormCallback(this))
    }

    /**
     * Same order as fetchForm: loading first, then PostFormCallback posts the outcome of sending
     * postFormModel to ckycSubmitUrl.
     */
    override fun submitForm(postFormModel: EditionFormPostRequestModel) {
        postResults().postValue(Resource.loading())
        apiService.postFormAdditional(EditionDeepLinkRouter.ckycSubmitUrl, postFormModel)
            .enqueue(PostFormCallback(this))
    }

    /**
     * Callbacks post into whatever this returns, so observers must use this accessor rather than a
     * separate LiveData.
     */
    override fun getResults(): MutableLiveData<Resource<EditionFormGetResponseModel>> {
        return formRepository.getResults()
    }

    override fun postResults(): MutableLiveData<Resource<EditionFormAdditionalPostResponse>> {
        return formRepository.postResults()
    }
}
