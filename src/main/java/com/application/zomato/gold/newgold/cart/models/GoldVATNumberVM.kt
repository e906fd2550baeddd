/*
 * View model for a VAT number row: setItem casts the bound item to VATNumberData, stores it and
 * calls notifyChange so that bindings refresh.
 */
package com.application.zomato.gold.newgold.cart.models

import app.promo.data.VatNumberModel
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import ui.rv.snap.BaseViewModel

class GoldVATNumberVM: BaseViewModel<Any?>() {
    var vatNumberData: VATNumberData? = null

    override fun setItem(item: Any?) {
        // A null item skips the update and keeps the old data, while a non-null item of another
        // type throws ClassCastException here.
        val data = item as VATNumberData?
        data?.let {
            vatNumberData = data
            notifyChange()
        }
    }

    companion object {
        class VATNumberData(val model: VatNumberModel?) : UniversalRvData {
            // starting state
            var currentState: Int = 100
            var vatNumberEntered: String = ""
        }
    }
}
