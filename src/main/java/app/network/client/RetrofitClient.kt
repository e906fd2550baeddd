package app.network.client

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    /**
     * Volatile so the unsynchronised first null check sees a fully built instance.
     */
    @Volatile
    private var retrofit: Retrofit? = null

    /**
     * The interceptor is global, so every client built here shares the same requirements.
     */
    private val httpClientBuilder: OkHttpClient.Builder =
        OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)

    /**
     * Returns (and lazily builds) the global [Retrofit] instance. The base URL is only
     * used when the instance is first built.
     */
    fun getRetrofit(baseUrl: String): Retrofit = retrofit ?: synchronized(this) {
        // Checked again under the lock so concurrent first calls build only one instance; later
        // base URLs are ignored.
        retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .client(httpClientBuilder.build())
            .build()
            .also { retrofit = it }
    }
}
