/*
 * Holds the API and maps any BaseResponse2 to a Resource: success when isSuccess holds, otherwise
 * an error carrying the server message and the response itself.
 */
package app.phoneverification.repository

import app.phoneverification.api.PhoneVerificationApi
import app.phoneverification.model.BaseResponse2
import com.zomato.commons.network.Resource

open class PhoneVerificationRepository2(val api: PhoneVerificationApi) {
    fun toResource(data: BaseResponse2): Resource<BaseResponse2> {
        return if (data.isSuccess) {
            val logMessage = "Response received successfully from API ! = $data"
            Resource.success(data)
        } else {
            Resource.error(
                data.message,
                data
            )
        }
    }
}
