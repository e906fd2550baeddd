/*
 * Lists what the scan screen observes and calls: page content, overlay state, a one-shot
 * scan-started event, the resolved action and resolve failures. getInitialData loads the page, and
 * onQrScanned reports a decoded code.
 */
package app.qrscan.ui

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData

interface QrScanContract {
    val pageDataLD: LiveData<ZQrScanPageData>
    val scanStartedEvent: SingleLiveEvent<Void?>
    val actionLD: LiveData<ActionItemData>
    val resolvingFailedLD: LiveData<ZQRResolvingFailedData>
    val overlayLD: LiveData<NitroOverlayData>
    fun onQrScanned(scannedData: String, isValid: Boolean)
    fun getInitialData()
}
