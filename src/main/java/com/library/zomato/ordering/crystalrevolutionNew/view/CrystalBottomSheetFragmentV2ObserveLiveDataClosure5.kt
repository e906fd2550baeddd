/*
 * Turns a delivery-instruction action into extras for DeliveryInstructionActivity and starts that
 * activity for a result.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure5(
    private val fragment: CrystalBottomSheetFragmentV2
) : Function1<DeliveryInstructionAction, Unit> {

    override fun invoke(it: DeliveryInstructionAction) {
        val bundle = Bundle()
        // Null address, tab and postback values become empty strings, but a null source is stored
        // as null.
        bundle.putString("address_id", it.addressId ?: "")
        bundle.putString("tab_id", it.tabId ?: "")
        bundle.putString("source", it.source?.value)
        bundle.putString("delivery_postback_params", it.deliveryInstructionPostBackParams ?: "")
        val intent = Intent(fragment.activity, DeliveryInstructionActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Launching through the fragment sends the result, tagged with request code 401, back to
        // the fragment.
        fragment.startActivityForResult(intent, 401)
    }
}
