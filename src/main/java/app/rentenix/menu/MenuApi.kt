/*
 * Retrofit service that fetches one food counter's menu with a GET, putting the counter id into
 * the path and sending a fixed Accept header.
 */
package app.rentenix.menu

import com.library.tonguestun.faworderingsdk.menu.api.models.MenuResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface MenuApi {
    @Headers("Accept: application/vnd.employee.counterapp.example; version=5")
    @GET("food_counters/{counter_id}")
    fun getRenteNix(
            @Path("counter_id") counterId: String
    ): Call<MenuResponse>
}
