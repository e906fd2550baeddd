/*
 * Retrofit endpoints that POST to a URL chosen by the caller, either as a raw body or as form
 * fields.
 */
package app.bridge

import com.google.gson.JsonElement
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface DynamicUrlApi {
    @POST
    fun postBody(@Url fullUrl: String, @Body body: RequestBody): Call<JsonElement>

    /**
     * Posts the given fields to the given url in `application/x-www-form-urlencoded` format.
     */
    @FormUrlEncoded
    @POST("{url}")
    fun postFormUrl(@Path(value = "url", encoded = true) fullUrl: String, @FieldMap urlEncodedString: Map<String, String>): Call<Any>
}
