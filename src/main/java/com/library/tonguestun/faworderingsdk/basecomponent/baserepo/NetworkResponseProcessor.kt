/*
 * Turns a Retrofit response into a Resource: a 401 gives a generic error and resets SDK auth, any
 * other code is judged by success and body. Local helpers write into one shared variable that is
 * returned.
 */
package com.library.tonguestun.faworderingsdk.basecomponent.baserepo

import retrofit2.Response
import com.library.tonguestun.faworderingsdk.R
import app.collapse.model.ErrorResponse
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.zomato.commons.network.Resource
import com.zomato.commons.helpers.ResourceUtils
import f.j.b.f.h.a.um

class NetworkResponseProcessor<T>{
    /**
     * Every branch assigns resource, so the shown paths return non-null despite the nullable type.
     */
    fun processNetworkResponse(response: Response<T>): Resource<T>? {
        var resource : Resource<T>?=null

        fun onCheckPassed() {
            if (response.isSuccessful) {
                // A 2xx response with a null body is reported as the generic error, not as
                // success.
                if (response.body() != null) {
                    resource = Resource.success(response.body() as T?)
                } else {
                    resource = Resource.error(
                        ResourceUtils.getString(R.string.something_went_wrong_generic)
                    )
                }
            } else {
                // Safe cast gives null when errorBody is not an ErrorResponse; the elvis then
                // turns a null from um.J1 into an empty message.
                val errorResponse: ErrorResponse? = response.errorBody() as? ErrorResponse
                resource = Resource.error(
                    um.J1(errorResponse?.errors, 0) ?: "", null
                )
            }
        }

        fun onFailure(message: String) {
            resource = Resource.error(message)
        }

        // Unauthorized: reset the stored auth state and re-validate the access token
        if (response.code() == 401) {
            onFailure(ResourceUtils.getString(R.string.something_went_wrong_generic))
            // Posts null auth info, then clears the stored info, and only then asks for the access
            // token again.
            PrivoLiaSDK.communicator.sdkComponent.updateAuthInfoDetails(null, null, null, null)
            PrivoLiaSDK.communicator.sdkComponent.clearAuthInfo()
            PrivoLiaSDK.communicator.sdkComponent.refreshAuthInfo()
        } else {
            onCheckPassed()
        }
        return resource
    }
}
