package dialog.showcase

import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * Hears what the showcase dialog reports for tracking: its impression and a click on its card.
 */
interface ShowcaseTrackingListener {
    fun trackImpression(trackingData: BaseTrackingData?)

    fun trackClick(trackingData: BaseTrackingData?)
}
