package app.privolia.intro

import ba.Call
import ba.f0.c
import ba.f0.e
import ba.f0.o

/**
 * Sends mobile and name as form-encoded fields.
 */
interface AuthApi {

    @e
    @o("e2z/auth")
    fun postAuth(@c("mobile") mobile: String, @c("name") name: String): Call<AuthResponse>
}
