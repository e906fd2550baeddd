/*
 * Declares the form-encoded POST that sends a mobile number and a name for authentication.
 */
package app.privolia.intro

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

    @FormUrlEncoded
    @POST("e2z/auth")
    fun postAuth(@Field("mobile") mobile: String, @Field("name") name: String): Call<AuthResponse>
}
