/*
 * Turns a message and an optional alert action into a one-shot cart dialog event on the given live
 * data. A present action is converted through the view model's getCartDialogData. Otherwise a
 * message that is not empty becomes an OK dialog tagged REVERT_GOLD_UNLOCK, after passing through
 * um.I2. A missing action with an empty message posts nothing, so the live data keeps its previous
 * value.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.lib.data.action.AlertActionData
import f.j.b.f.h.a.um

class CartFragmentViewModelSpecialInlinedApplyLambda4(val liveData: MediatorLiveData<ConsumableEvent<CartDialogData?>?>,
                             val model: CartFragmentViewModel) : (Pair<String, AlertActionData?>) -> Unit {

    override fun invoke(pair: Pair<String, AlertActionData?>) {
        pair.second?.let {
            liveData.value = ConsumableEvent(model.getCartDialogData(it))
        } ?: run {
            if (!TextUtils.isEmpty(pair.first)) {
                liveData.value = ConsumableEvent(model.getOkDialogData(um.I2(pair.first),
                        NextActionType.REVERT_GOLD_UNLOCK))
            }
        }
    }
}
