package x9.a.h.e.tokenize.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the client that talks to the card vault (tokenize and recache). Every request carries the
 * vault's Authorization header; the client built last is kept in [retrofit] and reused while the
 * base url and header stay the same.
 */
class ServiceFactory {
    companion object {
        @JvmStatic
        var retrofit: Retrofit? = null

        private var builtFor: Pair<String, String>? = null

        @JvmStatic
        @Synchronized
        fun getRetrofit(baseUrl: String, authorization: String): Retrofit {
            val key = Pair(baseUrl, authorization)
            retrofit?.takeIf { builtFor == key }?.let { return it }
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build())
                }
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .also {
                    retrofit = it
                    builtFor = key
                }
        }
    }
}
