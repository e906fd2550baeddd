package app.menucart.listeners

import app.network.ApiResponseBody
import app.network.BaseApiCallback

class ApiResponseHandler : BaseApiCallback<ApiResponseBody>() {
    /**
     * Failures are dropped on purpose, with no retry and no report.
     */
    override fun onFailureImpl(call: retrofit2.Call<ApiResponseBody>, t: Throwable) {
        // The outcome of this call is not used
    }

    /**
     * The response body is ignored.
     */
    override fun onResponseImpl(call: retrofit2.Call<ApiResponseBody>, response: retrofit2.Response<ApiResponseBody>) {
        // The outcome of this call is not used
    }
}
