/*
 * Binds a voucher row to its view. setItem stores the incoming GoldPromoData and calls
 * notifyChange, and the description getter then reads from that stored data.
 */
package com.application.zomato.gold.newgold.cart.models

import com.zomato.library.payments.promos.ZVoucher
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import ui.rv.snap.BaseViewModel

/**
 * The listener is kept as a public property that bound views or callers can reach.
 */
class CyraTixPromoVM(val listener: PromoStateListener) : BaseViewModel<Any?>() {

    var promoData: Companion.GoldPromoData? = null

    interface PromoStateListener {
        fun onPromoStateChanged(promoKey: String?, promoState: Int)
    }

    /**
     * Returns an empty string when promoData, its voucherModel or its description is null.
     */
    fun getVoucherDescription(): String {
        return promoData?.voucherModel?.description ?: ""
    }

    /**
     * The cast throws if the item is non-null but not a GoldPromoData. A null item is ignored, so
     * the old promoData stays and no change is sent.
     */
    override fun setItem(item: Any?) {
        val data = item as Companion.GoldPromoData?
        if (data != null) {
            promoData = data
            notifyChange()
        }
    }

    companion object {
        class GoldPromoData(val voucherModel: ZVoucher?) : UniversalRvData {
            var promoEnteredText: String = ""
            /**
             * The state starts at 100 until code outside this class changes it.
             */
            var currentState: Int = 100
            var invalidReason: String = ""
        }
    }
}
