/*
 * Merges caller, common network and location parameters into one map and fetches the plan page
 * with it.
 */
package app.pro.planpage.repo

import app.config.token.NetworkUtils
import app.location.core.LocationController
import app.pro.network.ProService
import app.pro.planpage.ui.PlanPageRepository
import com.application.zomato.pro.planPage.data.ProHomePageData

class PlanPageRepositoryImpl(private val service: ProService) : PlanPageRepository {
    override suspend fun fetchPageData(params: Map<String, String>): ProHomePageData {

        // Later puts replace earlier keys, so common parameters win over caller ones, and lat, lon
        // and city_id win over both.
        val allParams = HashMap<String, String>().apply {
            putAll(params)
            putAll(NetworkUtils.getCommonParams())
            // With no known location, the nullable toString yields the string "null".
            put("lat", LocationController.getLocationOrNull()?.entityLatitude.toString())
            put("lon", LocationController.getLocationOrNull()?.entityLongitude.toString())
            put("city_id", LocationController.getCityId().toString())
        }

        return service.fetchHomePage(allParams)
    }
}
