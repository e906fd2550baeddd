package app.location.network

import retrofit2.Call as d
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k
import retrofit2.http.Query as t
import com.library.tonguestun.faworderingsdk.location.models.AllPlacesResponse

interface PlacesService {

    /**
     * The server chooses the response shape from the versioned Accept header.
     */
    @f_2("places.json")
    @k("Accept: application/vnd.employee.tonguestun.com; version=5")
    fun getPlaces(
        @t("lat") lat: Double?,
        @t("lng") lng: Double?
    ): d<AllPlacesResponse>
}
