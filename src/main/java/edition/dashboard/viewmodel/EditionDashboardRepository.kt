package edition.dashboard.viewmodel

import app.edition.router.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse
import androidx.lifecycle.MutableLiveData as t

/**
 * Holds the API service and one observable result per dashboard request kind, so each callback
 * writes only its own field.
 */
class EditionDashboardRepository {
    val api = RetrofitHelper.createService(EditionApi::class.java)

    /**
     * Each field is a separate t instance; posting to one never updates observers of another.
     */
    val dashboardResult: t<Resource<EditionDashboardResponse>> = t()
    val sectionResult: t<Resource<EditionDashboardResponse>> = t()
    val secondaryResult: t<Resource<EditionDashboardResponse>> = t()
    val primaryResult: t<Resource<EditionDashboardResponse>> = t()

    /** The section (category) results; the same stream as [sectionResult]. */
    val tertiaryResult: t<Resource<EditionDashboardResponse>>
        get() = sectionResult

    /** The whole-dashboard results; the same stream as [dashboardResult]. */
    val quaternaryResult: t<Resource<EditionDashboardResponse>>
        get() = dashboardResult

    val apiService: EditionApi
        get() = api
}
