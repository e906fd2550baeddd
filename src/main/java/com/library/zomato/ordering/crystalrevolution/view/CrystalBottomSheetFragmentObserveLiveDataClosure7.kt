/*
 * Starts DeliveryInstructionActivity for a result with request code 401. The action's address id,
 * tab id, source and postback params go into the intent extras, and the result returns through the
 * fragment's onActivityResult under that code.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity

class CrystalBottomSheetFragmentObserveLiveDataClosure7(private val fragment: CrystalBottomSheetFragment) : Function1<DeliveryInstructionAction, Unit> {
    override fun invoke(it: DeliveryInstructionAction) {
        fragment.apply {
            val intentBundle = Bundle().apply {
                // orEmpty turns a null address id, tab id or postback params into an empty string.
                // Source is different: it is stored as null when it is absent, because only its
                // value is taken.
                putString("address_id", it.addressId.orEmpty())
                putString("tab_id", it.tabId.orEmpty())
                putString("source", it.source?.value)
                putString("delivery_postback_params",it.deliveryInstructionPostBackParams.orEmpty())

            }
            val intent = Intent(activity, DeliveryInstructionActivity::class.java).apply {
                intentBundle?.let {
                    putExtras(it)
                }
            }
            startActivityForResult(intent,401)

        }
    }
}
