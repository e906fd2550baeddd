package app.tour.data

import retrofit2.Call as d
import retrofit2.http.GET as f_2
import java.io.Serializable

interface TourApi {
    /**
     * The response body is typed only as Serializable, and nothing here reads its fields.
     */
    @f_2("user_mobile/hide_tour")
    fun hideTour(): d<Serializable>
}
