package edition.dashboard.viewmodel

import app.net.livedata.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse

class SecondaryDashboardCallback(val repository: EditionDashboardRepository) : BaseApiCallback<EditionDashboardResponse>() {

    override fun onResponseImpl(call: Call<EditionDashboardResponse>, response: Response<EditionDashboardResponse>) {
        // Matches the primary callback: a body is accepted only when its status is exactly
        // "success", otherwise it counts as an error.
        val data = response.body()?.takeIf {
            it.status == "success"
        }
        if (data != null) {
            repository.secondaryResult.postValue(Resource.success(data))
        } else {
            // The body's message is preferred; when there is no body, the HTTP status message of the
            // response is the fallback message.
            repository.secondaryResult.postValue(Resource.error(response.body()?.message ?: response.message()))
        }
    }

    override fun onFailureImpl(call: Call<EditionDashboardResponse>?, throwable: Throwable?) {
        // A transport failure posts a bare error, which sets primaryFailed in the view model's
        // overlay tracking.
        repository.secondaryResult.postValue(Resource.error())
    }
}
