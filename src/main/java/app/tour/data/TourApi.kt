package app.tour.data

import ba.d
import ba.f0.f_2
import java.io.Serializable

interface TourApi {
    /**
     * The response body is typed only as Serializable, and nothing here reads its fields.
     */
    @f_2("user_mobile/hide_tour")
    fun hideTour(): d<Serializable>
}
