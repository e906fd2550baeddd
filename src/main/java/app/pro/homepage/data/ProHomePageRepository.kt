/*
 * Adds version entries and location fields to the caller's body map, then hands the fetch to
 * ProService.
 */
package app.pro.homepage.data

import app.config.token.NetworkUtils
import app.location.core.LocationController
import app.pro.network.ProService
import com.application.zomato.pro.planPage.data.ProHomePageData

class ProHomePageRepository(
  private val proApiService: ProService,
) : ProHomePageApi {

  override suspend fun fetchHomePage(postBodyParams: MutableMap<String, String>): ProHomePageData {
    postBodyParams.putAll(NetworkUtils.getVersionMap())

    // The caller's map is changed in place; with no location, lat and lon become the string
    // "null", since toString on a null value returns it.
    postBodyParams.put("lat", LocationController.getLocationOrNull()?.entityLatitude.toString())
    postBodyParams.put("lon", LocationController.getLocationOrNull()?.entityLongitude.toString())
    postBodyParams.put("city_id", LocationController.getCityId().toString())

    return proApiService.fetchHomePage(postBodyParams)
  }
}
