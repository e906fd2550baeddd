/*
 * Backs the form screen with network calls: fetchForm and submitForm post a loading Resource,
 * enqueue a Retrofit call against URLs held by EditionDeepLinkRouter, and hand the reply to
 * FormGetCallback or FormPostCallback. Those callbacks post the final Resource into the LiveData
 * exposed here. Get and post results live in the wrapped FormRepository, while poller and field
 * results are held directly on this class and filled by PollerCallback and FieldResponseCallback.
 */
package app.form.basic

import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import app.form.repo.FormRepo
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.form.base.repo.FormRepository
import com.zomato.library.edition.form.basic.models.EditionFieldResponse
import com.zomato.library.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.library.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormPostResponseModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class FormRepositoryImpl(val lifecycleOwner: LifecycleOwner) :
    FormRepo<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormPostResponseModel> {
    /**
     * Holds the get and post LiveData; postResults and getResults delegate to it, so callbacks and
     * observers go through one holder.
     */
    val formRepository =
        FormRepository<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormPostResponseModel>()
    val service: EditionApi =
        RetrofitHelper.createService(EditionApi::class.java)
    var poller: FormPoller? = null
    val pollerResults: MutableLiveData<Resource<EditionFormBasicPollerModel>> = MutableLiveData()
    val fieldResults: MutableLiveData<Resource<EditionFieldResponse>> = MutableLiveData()

    override fun fetchForm(formRequestModel: EditionFormGetRequestModel) {
        // Loading is posted before the call is enqueued, so the overlay appears before any reply
        // can arrive.
        getResults().postValue(Resource.loading())
        service.getFormDetails(EditionDeepLinkRouter.qdePageUrl).enqueue(FormGetCallback(this@FormRepositoryImpl))
    }

    override fun submitForm(postFormModel: EditionFormPostRequestModel) {
        postResults().postValue(Resource.loading())
        service.postForm(EditionDeepLinkRouter.qdeSubmitUrl, postFormModel)
            .enqueue(FormPostCallback(this@FormRepositoryImpl))
    }


    override fun postResults(): MutableLiveData<Resource<EditionFormPostResponseModel>> {
        return formRepository.postResults()
    }

    override fun getResults(): MutableLiveData<Resource<EditionFormGetResponseModel>> {
        return formRepository.getResults()
    }
}
