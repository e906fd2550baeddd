/*
 * Declares the Retrofit call that fetches intro home content with a GET.
 */
package app.privolia.intro

import retrofit2.Call
import retrofit2.http.GET

interface IntroApi {
    @GET("e2z/home")
    fun fetchHome(): Call<IntroContentResponse>
}
