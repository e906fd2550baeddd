/*
 * Turns the reply to the QR resolve request into a Resource posted on the repository's
 * resolveResult, which the view model maps into an action or a failure. A body with status
 * "success" and non-null data becomes a success. Any other body becomes an error carrying the
 * server message and data. A missing body or a network failure becomes an error with a fixed
 * message string.
 */
package app.qrscan.network

import app.network.BaseApiCallback
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.qrScanner.data.QrResolvedDataWrapper
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class QrResolveCallback(private val repository: QrScanRepository) :
    BaseApiCallback<QrResolvedDataWrapper>() {
    override fun onResponseImpl(
        call: Call<QrResolvedDataWrapper>?,
        response: Response<QrResolvedDataWrapper>?
    ) {
        val rspObj = response?.body()

        if (rspObj != null) {
            if (rspObj.status == "success") {
                val data = rspObj.response
                if (data != null) {
                    repository.resolveResult.postValue(Resource.success(data))
                } else {
                    repository.resolveResult.postValue(Resource.error(rspObj.message, rspObj.response))
                }
            } else {
                repository.resolveResult.postValue(Resource.error(rspObj.message, rspObj.response))
            }
        } else {
            repository.resolveResult.postValue(Resource.error(ResourceHelper.getString(R.string.qr_scan_message_error)))
        }
    }

    override fun onFailureImpl(call: Call<QrResolvedDataWrapper>?, throwable: Throwable?) {
        // A canceled call, such as one canceled in the view model's onCleared, posts nothing.
        if (call?.isCanceled == true) return
        repository.resolveResult.postValue(Resource.error(ResourceHelper.getString(R.string.qr_scan_message_error)))
    }
}
