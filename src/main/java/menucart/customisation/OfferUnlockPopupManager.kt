/*
 * Turns a cart's selected offers into a queue of unlock popups and builds threshold popups from
 * that queue. processOffers classifies each offer into an unlock type and passes its success
 * actions to queuePopupsForActions, which queues one entry per new alert id. markPopupShown flags
 * entries once their alert is shown, and createThresholdPopup uses isPopupShown so it builds only
 * alerts that are queued and still unshown. The queue and the weakly held listener and cart are
 * public mutable fields.
 */
package menucart.customisation

import app.cart.menu.CartProvider
import app.cart.tracking.OfferPopupListener
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.SuccessActionData
import com.library.zomato.ordering.data.VoucherOffer
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupData
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.text.TextData
import f.j.b.f.h.a.um
import java.lang.ref.WeakReference

/**
 * Manages the queuing, tracking, and state of offer unlock popups.
 */
class OfferUnlockPopupManager {
    /**
     * Each popupId appears at most once, since queuePopupsForActions checks before adding; nothing
     * in this class removes entries.
     */
    val popupQueue = ArrayList<OfferUnlockPopupData>()
    var totalSavings: Double = 0.0
    /**
     * Held through a WeakReference, so the manager does not keep the listener alive.
     */
    var popupListener: WeakReference<OfferPopupListener>? = null

    var shownPopupIds: ArrayList<String> = ArrayList()

    /**
     * The cart whose offers the popups belong to, held weakly like the listener.
     */
    var cartProviderReference: WeakReference<CartProvider>? = null

    /**
     * A null list does nothing. Freebie and generic offers queue each step's success actions
     * before their own; if the payload is not a FreebieOffer or VoucherOffer, nothing is queued
     * for that offer.
     */
    fun processOffers(selectedOffers: List<Offer>?) {
        if (selectedOffers == null) return

        for (offer in selectedOffers) {
            // Stays empty for an offer that is neither pro nor a listed type, which is then queued
            // with an empty type.
            var offerUnlockType = ""
            var successActions: List<SuccessActionData>? = null

            if (offer.type.equals("offer_type_freebie", ignoreCase = true)) {
                offerUnlockType = "offer_unlock_freebie"
                val offerData = offer.offerData as? FreebieOffer
                if (offerData != null) {
                    offerData.getOfferSteps()?.forEach { step ->
                        queuePopupsForActions(offerData, step.successData, offerUnlockType)
                    }
                    queuePopupsForActions(offerData, offerData.successData, offerUnlockType)
                }
                continue
            } else if (offer.type.equals("offer_type_generic", ignoreCase = true)) {
                offerUnlockType = "offer_unlock_generic"
                val offerData = offer.offerData as? VoucherOffer
                if (offerData != null) {
                    offerData.offerSteps?.forEach { step ->
                        queuePopupsForActions(offerData, step.successData, offerUnlockType)
                    }
                    queuePopupsForActions(offerData, offerData.successData, offerUnlockType)
                }
                continue
            } else {
                val message = (offer.offerData as? BaseOfferData)

                // A pro offer category wins over the offer type, so a percentage offer whose data
                // has category pro is queued as offer_unlock_pro; a null payload compares false
                // here.
                if (message?.offerCategory.equals("pro", ignoreCase = true)) {
                    offerUnlockType = "offer_unlock_pro"
                } else if (offer.type.equals("offer_type_percentage", ignoreCase = true)) {
                    offerUnlockType = "offer_unlock_percentage"
                } else if (offer.type.equals("offer_type_absolute", ignoreCase = true)) {
                    offerUnlockType = "offer_unlock_absolute"
                } else if (offer.type.equals("offer_type_flatrate", ignoreCase = true)) {
                    offerUnlockType = "offer_unlock_flat_rate"
                } else if (offer.type.equals("offer_type_bxgy", ignoreCase = true)) {
                    offerUnlockType = "offer_unlock_bxgy"
                } else if (offer.type.equals("offer_type_freebie", ignoreCase = true)) {
                    offerUnlockType = "offer_unlock_freebie"
                } else if (offer.type.equals("offer_type_generic", ignoreCase = true)) {
                    offerUnlockType = "offer_unlock_generic"
                }

                val base = (offer.offerData as? BaseOfferData)
                successActions = (offer.offerData as? BaseOfferData)?.successData
                queuePopupsForActions(base, successActions, offerUnlockType)
            }
        }
    }

    fun queuePopupsForActions(
        offer: BaseOfferData?,
        actions: List<SuccessActionData>?,
        type: String
    ) {
        actions?.forEach { action ->
            val alertData = action.data?.actionData as? AlertData
            val popupId = alertData?.alertId
            // Actions without AlertData or an alertId are skipped. An id already in the queue is
            // never added again, shown or not, so the first offer to queue an alert keeps its id,
            // priority and type. A null offer queues with a null id and priority 0.
            if (popupId != null && popupQueue.none { it.popupId == popupId }) {
                popupQueue.add(
                    OfferUnlockPopupData(
                        offer?.id, popupId, offer?.priority ?: 0, type
                    )
                )
            }
        }
    }

    /**
     * Marks the queued popup that this alert shows as shown, so isPopupShown blocks it from now on.
     */
    fun markPopupShown(customAlertPopupData: CustomAlertPopupData) {
        // An alert with no showingPopupId, or with an id not in the queue, changes nothing.
        val popupId = customAlertPopupData.showingPopupId ?: return
        popupQueue.filter { it.popupId == popupId }.forEach { it.isAlertShown = true }
    }

    /**
     * A null id or one never queued counts as shown, so only a queued, not-yet-shown id returns
     * false; the argument is matched against popupId, and createThresholdPopup passes an alert id.
     */
    fun isPopupShown(offerId: String?): Boolean {
        if (offerId == null) return true
        return popupQueue.find { it.popupId == offerId }?.isAlertShown ?: true
    }

    /**
     * Returns null when the offer or its success data is null, when no action has the given
     * threshold type, or when the first such action's alert id is missing, unqueued or already
     * shown.
     */
    fun createThresholdPopup(
        offerUnlocked: BaseOfferData?,
        thresholdType: String,
        previousSavings: Double
    ): CustomAlertPopupData? {
        val successDataList: List<SuccessActionData>? = offerUnlocked?.successData

        if (successDataList != null) {
            val filteredList: MutableList<SuccessActionData> = ArrayList()
            for (successActionData in successDataList) {
                if (successActionData.type == thresholdType) {
                    filteredList.add(successActionData)
                }
            }

            val successActionData = filteredList.firstOrNull()
            val alertData = successActionData?.data?.actionData as? AlertData
            val alertId = alertData?.alertId

            if (alertId == null || isPopupShown(alertId)) {
                return null
            }

            if (alertData == null) return null

            val customAlertPopup = CustomAlertPopupData().apply {
                val replacements = HashMap<String, String>()
                // Savings are truncated, not rounded: 149.9 becomes "149".
                replacements["saved_amount"] = previousSavings.toInt().toString()
                title = TextData(
                    um.W0(alertData.title?.text, replacements),
                    alertData.title?.color,
                    alertData.title?.font
                )
                subtitle = alertData.message
                subtitle2 = alertData.subtitle2
                header = alertData.header
                imageData = alertData.image
                actionButton = alertData.positiveAction
                alertData.autoDismissData?.timeInSeconds?.let { autoDismissTime = it.toInt() }
                overlayConfettiAnimation = alertData.overlayAnimation
                showingPopupId = alertData.alertId
                popupPriority = offerUnlocked.priority
                // The type is offer_unlock_pro for every threshold popup, whatever the offer's own
                // type.
                offerUnlockPopupType = "offer_unlock_pro"
                if (thresholdType == "threshold_savings") {
                    val threshold = offerUnlocked.thresholdSavings

                    // A missing threshold counts as never reached. For threshold_savings, var3 is
                    // the PercentageOffer value below the threshold and the savings otherwise:
                    // with threshold 100, savings 60 gives that percentage (or an empty string for
                    // other offers), and savings 120 gives "120.0".
                    val isBelowThreshold = previousSavings < (threshold ?: Double.MAX_VALUE)
                    val offerValueForTracking = if (isBelowThreshold) {
                        (offerUnlocked as? PercentageOffer)?.value?.toString() ?: ""
                    } else {
                        previousSavings.toString()
                    }
                    trackingHashMap = hashMapOf("var3" to offerValueForTracking)
                }
                extractAndSaveBaseTrackingData(alertData)
            }
            return customAlertPopup
        }
        return null
    }

    companion object {
        /**
         * Builds the impression key for the given id.
         */
        fun getImpressionKey(resId: String): String {
            // No separator is added: "42" gives "42offer_popup_impression".
            return resId + "offer_popup_impression"
        }
    }
}
