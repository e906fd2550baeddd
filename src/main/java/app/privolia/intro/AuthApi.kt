package app.privolia.intro

import retrofit2.Call
import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.POST as o

/**
 * Sends mobile and name as form-encoded fields.
 */
interface AuthApi {

    @e
    @o("e2z/auth")
    fun postAuth(@c("mobile") mobile: String, @c("name") name: String): Call<AuthResponse>
}
