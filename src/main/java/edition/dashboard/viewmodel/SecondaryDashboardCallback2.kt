package edition.dashboard.viewmodel

import app.net.livedata.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse

/**
 * Same flow as DashboardCallback, for the next page of transactions: every outcome is posted into sectionResult instead of
 * dashboardResult.
 */
class SecondaryDashboardCallback2(val repository: EditionDashboardRepository) : BaseApiCallback<EditionDashboardResponse>() {

    override fun onFailureImpl(call: retrofit2.Call<EditionDashboardResponse>?, t: Throwable?) {
        repository.sectionResult.postValue(Resource.error())
    }

    override fun onResponseImpl(call: retrofit2.Call<EditionDashboardResponse>, response: retrofit2.Response<EditionDashboardResponse>) {
        // Only a body whose status is "success" is posted as a successful result
        response.body()?.takeIf {
            it.status == "success"
        }?.let {
            repository.sectionResult.postValue(Resource.success<EditionDashboardResponse>(it))
            // Returning here keeps the error branch below from also posting for the same response.
            return
        }

        val message = response.body()?.message ?: response.message()
        repository.sectionResult.postValue(Resource.error(message))
    }
}
