/*
 * Sends schedule form requests through the EditionApi service to the appointment URLs held by
 * EditionDeepLinkRouter. Each request first posts a loading Resource, and a callback later posts
 * the outcome. There are two fetch paths. fetchForm feeds getResults() through
 * ScheduleGetCallback. loadForSelection feeds getResultLiveData through LegacyGetCallback and
 * keeps its call so that a newer request can cancel it. submitForm feeds postResults() through
 * SchedulePostCallback.
 */
package app.edition.schedule.repository

import androidx.lifecycle.MutableLiveData
import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import app.form.repo.FormRepo
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.form.base.repo.FormRepository
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.models.EditionFormSchedulePostRequestModel
import retrofit2.Call

class ScheduleRepository : FormRepo<EditionFormScheduleGetRequestModel,
        EditionFormGetResponseModel,
        EditionFormSchedulePostRequestModel,
        EditionFormPostResponseModel> {
    /**
     * Holds the get and post LiveData that getResults() and postResults() hand out. The repository
     * keeps no LiveData of its own for those two streams.
     */
    val formRepository =
            FormRepository<EditionFormScheduleGetRequestModel,
                    EditionFormGetResponseModel,
                    EditionFormSchedulePostRequestModel,
                    EditionFormPostResponseModel>()

    private val scheduleApi = RetrofitHelper.createService(EditionApi::class.java)

    /**
     * A separate LiveData from getResults(). Only loadForSelection and LegacyGetCallback post to
     * it, and ScheduleViewModel.actionItems reads it.
     */
    val getResultLiveData = MutableLiveData<Resource<EditionFormGetResponseModel>>()

    /**
     * Holds the latest loadForSelection call so that the next call can cancel it. It is never
     * cleared when the call finishes.
     */
    private var pendingCall : Call<EditionFormGetResponseModel>? = null

    override fun fetchForm(formRequestModel: EditionFormScheduleGetRequestModel) {
        getResults().postValue(Resource.loading())

        val url = EditionDeepLinkRouter.appointmentPageUrl
        scheduleApi.postScheduleForm(url, formRequestModel).enqueue(ScheduleGetCallback(this))
    }

    // Cancels the request still running, if any, before starting a new one
    fun loadForSelection(selectionModel: EditionFormScheduleGetRequestModel) {
        getResultLiveData.postValue(Resource.loading())
        // Cancelling makes the old call's onFailure run with isCanceled true, so LegacyGetCallback
        // posts no error for it. Only the new call's result replaces the loading state.
        pendingCall?.cancel()

        val url = EditionDeepLinkRouter.appointmentPageUrl
        pendingCall = scheduleApi.postScheduleForm(url, selectionModel)
        pendingCall?.enqueue(LegacyGetCallback(this))
    }

    override fun submitForm(postFormModel: EditionFormSchedulePostRequestModel) {
        postResults().postValue(Resource.loading())

        val url = EditionDeepLinkRouter.appointmentSubmitUrl
        scheduleApi.submitFormSchedule(url, postFormModel).enqueue(SchedulePostCallback(this))
    }

    override fun postResults(): MutableLiveData<Resource<EditionFormPostResponseModel>> {
        return formRepository.postResults()
    }

    override fun getResults(): MutableLiveData<Resource<EditionFormGetResponseModel>> {
        return formRepository.getResults()
    }
}
