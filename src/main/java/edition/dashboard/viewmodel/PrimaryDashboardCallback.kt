/*
 * Receives the primary dashboard API result and turns it into a Resource posted to the
 * repository's primaryResult, which DashboardViewModel observes. Only a body whose status equals
 * "success" counts as SUCCESS.
 */
package edition.dashboard.viewmodel

import app.net.livedata.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse

class PrimaryDashboardCallback(val repository: EditionDashboardRepository) : BaseApiCallback<EditionDashboardResponse>() {

    override fun onResponseImpl(call: Call<EditionDashboardResponse>, response: Response<EditionDashboardResponse>) {
        // A missing body or any other status value is treated as an error.
        val data = response.body()?.takeIf {
            it.status == "success"
        }
        if (data != null) {
            repository.primaryResult.postValue(Resource.success(data))
        } else {
            // The body's message is preferred; when there is no body, the HTTP status message of the
            // response is used instead.
            repository.primaryResult.postValue(Resource.error(response.body()?.message ?: response.message()))
        }
    }

    /**
     * Network or conversion failures post an error that carries no message.
     */
    override fun onFailureImpl(call: Call<EditionDashboardResponse>?, throwable: Throwable?) {
        repository.primaryResult.postValue(Resource.error())
    }
}
