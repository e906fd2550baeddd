/*
 * Contract for fetching one page of home data, optionally for a building.
 */
package app.home.data

import app.network.Callback
import com.library.tonguestun.faworderingsdk.home.models.HomeResponse

interface HomeDataSource {
    fun loadHomeData(page: Int, buildingId: String?, callback: Callback<in HomeResponse>)
}
