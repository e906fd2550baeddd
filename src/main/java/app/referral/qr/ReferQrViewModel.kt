/*
 * Drives a QR page in one of two modes chosen by pageType. For offline recharge it shows a stored
 * card number and asks the repository to render a stored QR string. In the other mode it logs an
 * analytics event, fetches the referral and then renders that response's QR code. The repository's
 * LiveData is observed forever: the view model watches the bitmap result itself, a separate
 * observer watches the referral, and onCleared detaches both. Loading, error and loaded states go
 * through the overlay's showLoading, showError and hideLoader.
 */
package app.referral.qr

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import f.b.analytics.FwEventProperty
import f.b.analytics.FwAnalyticsEvent
import app.analytics5.SingleLiveEvent
import app.overlay.OverlayViewModel
import app.utils.BasePreferencesManager
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.qrcode.activity.PageType
import com.library.tonguestun.faworderingsdk.qrcode.api.models.ReferFriendsResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status.ERROR
import com.zomato.commons.network.Resource.Status.LOADING
import com.zomato.commons.network.Resource.Status.SUCCESS
import com.zomato.fawanalytics.base.FwEventName

class ReferQrViewModel(
    val pageType: PageType,
    val generateQRRepository: ReferQrRepository
) : OverlayViewModel(), Observer<Resource<*>?> {

    /**
     * observeForever is not tied to a lifecycle, so without these removals the repository would
     * keep this view model reachable and keep calling it after it is cleared.
     */
    override fun onCleared() {
        generateQRRepository.qrResult.removeObserver(this)
        referObserver?.let { generateQRRepository.referResult.removeObserver(it) }
        super.onCleared()
    }

    val qrBitmap: MutableLiveData<Bitmap> = MutableLiveData()
    @JvmField
    val cardDigits = MutableLiveData(8)
    @JvmField
    val cardVisibility = MutableLiveData<Int>()
    @JvmField
    val subtitle = MutableLiveData<String>()
    val messageEvent = SingleLiveEvent<String>()
    val cardNumber = MutableLiveData<String>()

    /** The page's title line: the stored card number (offline recharge only). */
    @JvmField
    val title: MutableLiveData<String> = cardNumber

    /** The text the share button sends: the referral's share text and app link. */
    @JvmField
    val shareText = MutableLiveData<String>()

    /** The repository, which the share button reads the loaded referral from. */
    @JvmField
    val referRepository: ReferQrRepository = generateQRRepository

    val shareTextLiveData: LiveData<String> get() = shareText

    val qrBitmapLiveData: LiveData<Bitmap> get() = qrBitmap

    /**
     * Declared above init so that its null initializer runs before init assigns the observer;
     * placed below init, the initializer would overwrite the observer with null after it is
     * assigned.
     */
    private var referObserver: Observer<Resource<*>?>? = null


    /**
     * Receives only qrResult updates; the referral result has its own observer, built in init.
     */
    override fun onChanged(result: Resource<*>?) {
        when (result?.status) {
            LOADING -> showLoading()

            SUCCESS -> {
                qrBitmap.value = result.data as Bitmap?
                if (pageType != PageType.OFFLINE_RECHARGE) {
                    cardDigits.value = 0
                }
                hideLoader()
            }
            ERROR -> showError()
            else -> {}
        }

    }

    /**
     * Observers are attached before any request starts, so the loading value posted by each
     * request reaches them.
     */
    init {

        generateQRRepository.qrResult.observeForever(this)
        if (pageType == PageType.OFFLINE_RECHARGE) {
            cardDigits.value = 8
            // An absent card number yields an empty default string, not null.
            cardNumber.value = BasePreferencesManager.getString("fw_qr_card_number", "")
            cardVisibility.value = View.VISIBLE
            subtitle.value = ResourceHelper.getString(R.string.offline_recharge_subtext)
            val qrCodeString = BasePreferencesManager.getString("fw_qr_code", "")
            // Without a stored QR string, no rendering task starts and the page goes straight to
            // the error state.
            if (TextUtils.isEmpty(qrCodeString)) {
                showError()
            } else {
                generateQRRepository.generateQr(qrCodeString)
            }
        } else {
            // The analytics event is tracked each time a non-offline view model is constructed,
            // not on retry.
            val eventName = FwEventName.INVITE_REFER_FRIEND_BUTTON_CLICK
            val event = FwAnalyticsEvent.builder()
            event.eventName = eventName.eventName
            event.track(listOf(FwEventProperty.commonProperty()))
            cardDigits.value = 8
            cardVisibility.value = View.GONE
            subtitle.value = ResourceHelper.getString(R.string.refer_friends_subtext)
            val observer = Observer<Resource<*>?> {
                when (it?.status) {

                    SUCCESS -> {
                        val response = it.data as ReferFriendsResponse?
                        val qrCode = response?.data?.qrCode
                        // A missing QR code and an empty one are both shown as errors; only a
                        // non-empty code starts rendering, whose result then arrives in onChanged.
                        if (qrCode == null) {
                            showError()
                            return@Observer
                        }
                        if (TextUtils.isEmpty(qrCode)) {
                            showError()
                            return@Observer
                        } else {
                            generateQRRepository.generateQr(qrCode)
                        }

                    }
                    ERROR -> {
                        showError()
                    }
                    LOADING -> {
                        showLoading()

                    }
                    else -> {}
                }
            }
            referObserver = observer
            generateQRRepository.referResult.observeForever(observer)
            // The stored user id is read once here, with an empty default, and passed to the fetch
            // unchanged.
            generateQRRepository.requestReferral(userId = BasePreferencesManager.getString("fw_user_id", ""))
        }
    }

    /**
     * Ignores the requested modelClass and always builds a ReferQrViewModel, so the unchecked cast
     * holds only when that class is the one requested.
     */
    class Factory(
        val pageType: PageType,
        val generateQRRepository: ReferQrRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ReferQrViewModel(pageType, generateQRRepository) as T

        }
    }

    /**
     * Repeats the request step for the current mode while reusing the observers attached in init;
     * it neither re-registers observers nor logs the analytics event again.
     */
    override fun onRetryClicked() {
        if (pageType == PageType.OFFLINE_RECHARGE) {
            val qrCodeString = BasePreferencesManager.getString("fw_qr_code", "")
            if (TextUtils.isEmpty(qrCodeString)) {
                showError()
            } else {
                generateQRRepository.generateQr(qrCodeString)
            }
        } else {
            generateQRRepository.requestReferral(userId = BasePreferencesManager.getString("fw_user_id", ""))
        }
    }
}
