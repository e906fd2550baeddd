/*
 * Holds the scan page request and its result, along with the resolve LiveData and call handle that
 * the view model and QrResolveCallback write into. loadScanPage marks the result as loading, then
 * enqueues the page request with scanParams and posts success or error. The view model maps
 * scanPageResult into both the overlay and the page content, and cancels both calls when it is
 * cleared.
 */
package app.qrscan.network

import androidx.lifecycle.MutableLiveData
import app.network.BaseApiCallback
import com.application.zomato.qrScanner.data.QrResolvedData
import com.application.zomato.qrScanner.data.QrResolvedDataWrapper
import com.application.zomato.qrScanner.data.QrScanPageDataWrapper
import com.application.zomato.qrScanner.data.QrScanPageNetworkData
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class QrScanRepository(
    val scanParams: HashMap<String, String>?,
    val service: QrScanService
) {
    val scanPageResult: MutableLiveData<Resource<QrScanPageNetworkData>> = MutableLiveData()
    val resolveResult: MutableLiveData<Resource<QrResolvedData>> = MutableLiveData()

    var scanPageCall: Call<QrScanPageDataWrapper>? = null
    var resolveCall: Call<QrResolvedDataWrapper>? = null

    fun loadScanPage() {
        // This uses value rather than postValue, so loadScanPage must run on the main thread; the
        // overlay switches to loading before the request starts.
        scanPageResult.value = Resource.loading()

        scanPageCall = service.getScanView(scanParams).apply {
            enqueue(object : BaseApiCallback<QrScanPageDataWrapper>() {
                override fun onResponseImpl(
                    call: Call<QrScanPageDataWrapper>?,
                    response: Response<QrScanPageDataWrapper>?
                ) {
                    // A body whose status is anything other than "success" counts as absent, so
                    // only a successful body can supply data.
                    val body = response?.body()?.takeIf {
                        it.status == "success"
                    }
                    val data = body?.response

                    if (data != null) {
                        scanPageResult.postValue(Resource.success(data))
                    } else if (body != null) {
                        scanPageResult.postValue(Resource.error())
                    } else {
                        scanPageResult.value = Resource.error()
                    }
                }

                override fun onFailureImpl(
                    call: Call<QrScanPageDataWrapper>?,
                    throwable: Throwable?
                ) {
                    // A canceled call leaves the last posted state in place instead of reporting
                    // an error.
                    if (call?.isCanceled == true) return
                    scanPageResult.postValue(Resource.error())
                }
            })
        }
    }
}
