/*
 * Builds three NitroOverlayData variants, retry, loading and empty, each as a new instance per
 * call. The retry variant also wires its refresh click to the given handler.
 */
package app.pro.membership.overlay

import app.config.token.NetworkUtils
import com.zomato.ui.android.overlay.NitroOverlayData

object ProNitroOverlays {

  @JvmStatic
  fun retryOverlay(retryClickHandler: () -> Unit): NitroOverlayData = NitroOverlayData().apply {
    overlayType = 1
    sizeType = 1
    // Network availability is read once, when the overlay is built, not when it is later shown.
    ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
    ncvRefreshClickListener = OverlayRetryListener(retryClickHandler)
  }

  @JvmStatic
  fun loadingOverlay(): NitroOverlayData = NitroOverlayData().apply {
    overlayType = 2
    progressBarType = 1
    sizeType = 1
  }

  @JvmStatic
  fun emptyOverlay(): NitroOverlayData = NitroOverlayData().apply {
    overlayType = 0
  }
}
