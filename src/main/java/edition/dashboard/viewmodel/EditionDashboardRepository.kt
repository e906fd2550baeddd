/*
 * Owns the Retrofit EditionApi service and four LiveData streams that callbacks post results into;
 * tertiaryResult and quaternaryResult return the sectionResult and dashboardResult objects
 * themselves, so posting under either name reaches the same observers.
 */
package edition.dashboard.viewmodel

import app.edition.router.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse
import androidx.lifecycle.MutableLiveData

class EditionDashboardRepository {
    val api = RetrofitHelper.createService(EditionApi::class.java)

    val dashboardResult: MutableLiveData<Resource<EditionDashboardResponse>> = MutableLiveData()
    val sectionResult: MutableLiveData<Resource<EditionDashboardResponse>> = MutableLiveData()
    val secondaryResult: MutableLiveData<Resource<EditionDashboardResponse>> = MutableLiveData()
    val primaryResult: MutableLiveData<Resource<EditionDashboardResponse>> = MutableLiveData()

    /** The section (category) results; the same stream as [sectionResult]. */
    val tertiaryResult: MutableLiveData<Resource<EditionDashboardResponse>>
        get() = sectionResult

    /** The whole-dashboard results; the same stream as [dashboardResult]. */
    val quaternaryResult: MutableLiveData<Resource<EditionDashboardResponse>>
        get() = dashboardResult

    /**
     * Returns the same instance as api, which is created once when the repository is constructed.
     */
    val apiService: EditionApi
        get() = api
}
