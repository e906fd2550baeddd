package app.config.interceptor

import app.config.token.NetworkUtils
import app.network.NetworkClient
import com.zomato.commons.logging.ZCrashLogger
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/*
    On an SSL handshake failure:
    When Pinning Enabled => Retry the request once if a retry is allowed
    When Pinning Disabled => Get the Response from the Non Pinning Client
 */
class RetryInterceptor(var TAG: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val newRequest = builder.method(request.method(), request.body()).build()
        var response: Response? = null
        try {
            response = chain.proceed(newRequest)
        } catch (ignored: SSLHandshakeException) {
            if(NetworkUtils.isPinningEnabled()) {
                if (NetworkUtils.isRetryAllowed())
                    response = chain.proceed(newRequest)
            } else {
                response = NetworkClient.executeNonPinning(newRequest, TAG)
            }
        } catch (ignored: ArrayIndexOutOfBoundsException) {
            ZCrashLogger.logException(ignored)
        } 
       
        if (response == null) {
            // No response was obtained, return a placeholder response
            response = Response.Builder().request(Request.Builder().url("https://www.foodservice.example").build())
                    .protocol(Protocol.HTTP_1_0).code(0).message("local object")
                    .body(
                            ResponseBody.create(
                                    MediaType.parse("text/plain"),
                                    "test"
                            )
                    ).build()
        }
        return response!!
    }
}
