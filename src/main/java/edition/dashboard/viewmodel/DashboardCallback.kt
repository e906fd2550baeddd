package edition.dashboard.viewmodel

import app.net.livedata.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse

/**
 * Posts every outcome of the dashboard call for a picked month into the repository's dashboardResult, so observers see
 * one Resource per request.
 */
class DashboardCallback(val repository: EditionDashboardRepository) : BaseApiCallback<EditionDashboardResponse>() {

    override fun onFailureImpl(call: retrofit2.Call<EditionDashboardResponse>?, t: Throwable?) {
        repository.dashboardResult.postValue(Resource.error())
    }

    override fun onResponseImpl(call: retrofit2.Call<EditionDashboardResponse>, response: retrofit2.Response<EditionDashboardResponse>) {
        // Only a body whose status is "success" is posted as a successful result
        response.body()?.takeIf {
            it.status == "success"
        }?.apply {
            repository.dashboardResult.postValue(Resource.success<EditionDashboardResponse>(this))
            return
        }

        // A failed or non-success body falls back to the body's own message, then to response.message().
        val message = response.body()?.message ?: response.message()
        repository.dashboardResult.postValue(Resource.error(message))
    }
}
