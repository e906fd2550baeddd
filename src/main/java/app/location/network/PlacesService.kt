package app.location.network

import ba.d
import ba.f0.f_2
import ba.f0.k
import ba.f0.t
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
