/*
 * Hosts a Galvotro cart bottom sheet in a secure window. It reads the serialized action data from
 * the launching intent and picks either the payment-SDK cart or the regular cart. The activity
 * finishes when that sheet reports dismissal, or straight away when no usable data arrives.
 */
package com.application.zomato.galvotro

import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.FragmentHelper
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.application.zomato.galvotro.v2.cart.BottomSheetGalvotroCart
import com.library.zomato.ordering.home.data.GalvotroCartActionData

class GalvotroCartActivity : BaseActivity(),
    BottomSheetGalvotroCart.DismissListener, BottomSheetGalvotroPaymentCart.DismissListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FragmentHelper.setSecureWindow(this)
        setContentView(R.layout.activity_galvotro_cart)

        val bundle = intent.extras
        // The safe cast gives null when the "extra" entry is missing or holds another type, which
        // sends control to the finish() branch below.
        val cartActivityData: GalvotroCartActionData? =
            bundle?.getSerializable("extra") as? GalvotroCartActionData
        cartActivityData?.let {
            // Only the exact value 1 selects the payment-SDK sheet; 0 or any other value falls
            // through to the regular cart.
            if(cartActivityData.shouldUsePaymentSDK == 1) {
                val fragment = BottomSheetGalvotroPaymentCart.newInstance(cartActivityData, true)
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.container, fragment, GalvotroCartActivity::class.java.simpleName)
                    // commitAllowingStateLoss lets the add go ahead even after state has been
                    // saved, at the risk that the transaction is not restored.
                    commitAllowingStateLoss()
                }
            }
            else {
                val fragment = BottomSheetGalvotroCart.newInstance(cartActivityData, true)
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.container, fragment, GalvotroCartActivity::class.java.simpleName)
                    commitAllowingStateLoss()
                }
            }

        } ?: this.finish()

    }

    /**
     * Both sheet types report back through their DismissListener interfaces, so dismissing either
     * sheet ends the activity.
     */
    override fun onDismiss() {
        finish()
    }

    companion object {
    }

}
