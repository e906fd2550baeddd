/*
 * Declares what the application layer supplies to analytics: message handling, an OkHttp
 * interceptor, cache clearing, context, user id, density and scale.
 */
package app.analytics5

import android.content.Context
import android.os.Bundle
import okhttp3.Interceptor

/**
 * Callbacks implemented by the application layer.
 */

public interface AppCallbacks {

    fun handleMessage(context: Context, bundle: Bundle, JSON: String)

    fun getInterceptor(): Interceptor

    fun clearCache()

    fun getContext(): Context

    fun setUserId(identity: String)

    val density: Double

    val scale: Double


}
