/*
 * Holds the LiveData for two asynchronous jobs: fetching a referral through ReferralFetcher and
 * rendering a string into a QR bitmap on a background task. Each request first posts loading and
 * then success or error to its own LiveData, which observers such as ReferQrViewModel watch. The
 * repository is itself the task's bitmap callback, so results come back through onBitmapReady.
 */
package app.referral.qr

import android.graphics.Bitmap
import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import app.galvotro.qr.QrCodeImageTask
import app.network.Callback
import app.referral.api.ReferralFetcher
import com.library.tonguestun.faworderingsdk.qrcode.api.models.ReferFriendsResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ViewUtils

class ReferQrRepository(
    val referralFetcher: ReferralFetcher
) : QrCodeImageTask.QrBitmapCallback {

    /**
     * Results are written with the LiveData value setter, which must run on the main thread, so
     * the fetcher's callbacks need to arrive there.
     */
    fun requestReferral(userId: String) {
        referResult.value = Resource.loading()
        referralFetcher.fetchReferral(userId, object : Callback<Any?> {
            override fun onSuccess(response: Any?) {
                // The cast throws if the fetcher reports success with anything other than a
                // ReferFriendsResponse.
                response as ReferFriendsResponse
                referResult.value = Resource.success(response)
            }

            override fun onFailure(error: Throwable?) {
                referResult.value = Resource.error()
            }

        })
    }

    fun generateQr(qrCodeString: String) {
        qrResult.value = Resource.loading()
        // The QR is sized to the screen width and rendered on the shared AsyncTask thread pool;
        // the result returns through onBitmapReady.
        QrCodeImageTask(ViewUtils.getScreenWidth(), qrCodeString, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    val referResult = MutableLiveData<Resource<ReferFriendsResponse>>()
    val qrResult = MutableLiveData<Resource<Bitmap>>()

    /** The referral response as the share button reads it. */
    @JvmField
    val referFriendsResource: MutableLiveData<Resource<ReferFriendsResponse>> = referResult


    override fun onBitmapReady(bitmap: Bitmap) = onQrCodeGenerated(bitmap)

    /**
     * A null bitmap is reported as an error, not as a success without data.
     */
    fun onQrCodeGenerated(bitmap: Bitmap?) {
        if (bitmap != null) {
            qrResult.value = Resource.success(bitmap)
        } else {
            qrResult.value = Resource.error()

        }

    }

}
