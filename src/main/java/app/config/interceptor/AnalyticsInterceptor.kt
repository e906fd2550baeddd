/*
 * Clears the analytics session through SessionManager on each intercepted request, then forwards
 * the request unchanged.
 */
package app.config.interceptor

import app.analytics5.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

class AnalyticsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        SessionManager.getInstance().clearSession()
        return chain.proceed(request)
    }
}
