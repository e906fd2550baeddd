/*
 * Retrofit POST call whose URL is given per request, with the map sent as the request body.
 * storiesUrl appends order/stories to the configured server base.
 */
package app.stories

import app.network.AppConfig2
import com.library.zomato.ordering.aldaNor.data.AldaNorAPIData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface AldaNorApi {

    companion object Constants {
        val storiesUrl = AppConfig2.getServer("Zomato") + "order/stories"
    }

    @POST
    suspend fun fetchStories(@Url url: String?, @Body body: HashMap<String, Any>): AldaNorAPIData
}
