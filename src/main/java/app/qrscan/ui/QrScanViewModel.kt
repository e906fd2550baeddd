/*
 * Drives the QR scan screen by mapping repository LiveData into screen state. scanPageResult feeds
 * two maps: the overlay, which reuses one NitroOverlayData for the loading, error-with-retry and
 * hidden states, and the page content, built from header and bottom-sheet items. onQrScanned
 * starts a resolve request, guarded by scanInProgress. resolveResult maps to the action on success
 * or posts a failure to resolvingFailed, and both outcomes clear the guard two seconds later.
 * Transformations.map only runs while its result is observed, so releasing the guard depends on
 * actionLD having an active observer.
 */
package app.qrscan.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsEvent
import app.analytics5.SingleLiveEvent
import app.config.token.NetworkUtils
import app.qrscan.network.QrResolveCallback
import app.qrscan.network.QrScanRepository
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.qrScanner.data.BottomSheetCollapsed
import com.application.zomato.qrScanner.data.BottomSheetExpanded
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class QrScanViewModel(val repository: QrScanRepository, val curator: QrScanCurator) : ViewModel(),
    QrScanContract {
    /**
     * Overlay state of the scan page request
     */
    override val overlayLD: LiveData<NitroOverlayData> =
        Transformations.map(repository.scanPageResult) {
            // The same loadingOverlay object is changed and emitted again for each state, so
            // fields set in an earlier state, such as progressBarType from loading or ncvType from
            // an error, keep their values unless a later branch overwrites them.
            when (it.status) {
                Status.LOADING -> {
                    loadingOverlay.overlayType = 2
                    loadingOverlay.progressBarType = 1
                    loadingOverlay.sizeType = 1
                    loadingOverlay
                }

                Status.ERROR -> {
                    loadingOverlay.overlayType = 1
                    loadingOverlay.sizeType = 1
                    loadingOverlay.ncvType =
                        if (NetworkUtils.isNetworkAvailable()) 1 else 0
                    // Retry reloads the page through the repository, which posts loading again and
                    // switches this overlay back to its loading form.
                    loadingOverlay.setNcvRefreshClickListener(RetryClickListener(this))
                    loadingOverlay
                }

                Status.SUCCESS -> {
                    loadingOverlay.overlayType = 0
                    loadingOverlay
                }
            }
        }

    override fun getInitialData() {
        repository.loadScanPage()
    }

    /**
     * Page content built from a successful scan page response
     */
    override val pageDataLD: LiveData<ZQrScanPageData> =
        Transformations.map(repository.scanPageResult) { result ->
            result.takeIf { it.status == Status.SUCCESS }?.data?.let {
                // Reached only for a SUCCESS that has data; every other result maps to null, which
                // observers also receive.
                ZQrScanPageData().apply {
                    headerTitle = ZTextData.create(15, it.headerData?.pageTitle, textColorResId = R.color.sushi_white)
                    headerButtonData = it.headerData?.rightButtons
                    // Items are applied in list order, so if two collapsed items arrive, the
                    // second overwrites the first; items of any other type are ignored.
                    it.bottomSheetData?.stateItems?.let { stateItems ->
                        stateItems.forEach { item ->
                            when (item) {
                                is BottomSheetCollapsed -> {
                                    sheetCollapsedTitle = ZTextData.create(26, item.collapsedTitle, textColorResId = R.color.sushi_grey_700)
                                    sheetCollapsedTextField = item.collapsedTextField
                                }
                                is BottomSheetExpanded -> {
                                    sheetExpandedTitle = ZTextData.create(23, item.expandedTitle, textColorResId = R.color.sushi_grey_600)
                                    sheetExpandedTextField = item.expandedTextField
                                    sheetExpandedButtonData = item.expandedButton
                                }
                            }
                        }
                    }
                }
            }
        }

    override val scanStartedEvent: SingleLiveEvent<Void?> = SingleLiveEvent()

    var scanInProgress = false
    override fun onQrScanned(scannedData: String, isValid: Boolean) {
        // While a resolve is pending, or within the delay after it ends, further scans are dropped
        // without analytics or a request.
        if (scanInProgress) return else {

            val scanParams = repository.scanParams
            val event = AnalyticsEvent.builder()
            event.eventName = "zqr_app_scan_init"
            event.variable1 = scannedData
            event.variable2 = "valid_qr"
            // A missing qr_type becomes the text "null", while a missing res_id stays a real null.
            event.variable3 = scanParams?.get("qr_type").toString()
            event.variable4 = scanParams?.get("res_id")
            event.variable6 = isValid.toString()
            event.send()

            scanStartedEvent.postValue(null)
            scanInProgress = true

            // Posting loading makes actionLD emit null before the result arrives.
            repository.resolveResult.postValue(Resource.loading())

            // The text is URL-encoded here and form-encoded again by Retrofit, so a space becomes
            // "+" here and "%2B" in the request body.
            repository.resolveCall = repository.service.fetchQrData(
                URLEncoder.encode(
                    scannedData, StandardCharsets.UTF_8.name()
                )
            ).apply {
                enqueue(QrResolveCallback(repository))
            }
        }
    }

    /**
     * Allows the next scan once the debounce delay has passed
     */
    private fun releaseScan() {
        // Each call queues another reset, so a result arriving at t=0 ms allows the next scan from
        // t=2000 ms.
        handler.postDelayed(resetScanRunnable, debounceDelayMs)
    }

    /**
     * Action resolved from the scanned code
     */
    override val actionLD: LiveData<ActionItemData> = Transformations.map(repository.resolveResult) {
        when (it.status) {
            Status.LOADING -> {
                null
            }
            Status.ERROR -> {
                releaseScan()
                // A blocker bottom sheet in the error data takes precedence; the message path runs
                // only when that chain is null, using the server message or the fallback string.
                it.data?.blockerData?.bottomSheet?.let { blockerSheet ->
                    resolvingFailed.postValue(
                        ZQRResolvingFailedData(
                            bottomSheetData = ZDineBottomSheetData.toBottomSheetData(blockerSheet)
                        )
                    )
                } ?: resolvingFailed.postValue(
                    ZQRResolvingFailedData(
                        message = it.message ?: ResourceHelper.getString(
                            R.string.qr_scan_message_error
                        )
                    )
                )
                // Errors produce no action; the failure reaches the screen through
                // resolvingFailedLD instead.
                null
            }
            Status.SUCCESS -> {
                releaseScan()
                // This can be null when the data has no actionData, but the scan is still
                // released.
                it.data?.actionData
            }
        }
    }

    override val resolvingFailedLD: LiveData<ZQRResolvingFailedData>
        get() = resolvingFailed

    /**
     * This is declared after the maps that use it. That works because their lambdas run only when
     * a source emits after construction; reading it directly in an earlier initializer would see
     * null.
     */
    private val resolvingFailed = MutableLiveData<ZQRResolvingFailedData>()

    private val handler = Handler(Looper.getMainLooper())
    private val resetScanRunnable = Runnable {
        scanInProgress = false
    }
    /**
     * Delay in milliseconds between a resolve result and allowing the next scan.
     */
    val debounceDelayMs = 2_000L

    private val loadingOverlay = NitroOverlayData()

    /**
     * Close resources when the viewModel has been cleared
     */
    override fun onCleared() {
        super.onCleared()

        // Cancelling makes both callbacks skip posting, because each one checks isCanceled first.
        repository.scanPageCall?.cancel()
        repository.resolveCall?.cancel()
    }
}
