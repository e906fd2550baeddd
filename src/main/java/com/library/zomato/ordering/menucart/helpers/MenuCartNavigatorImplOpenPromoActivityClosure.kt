/*
 * Starts PromoActivity for a result, copying the payment and restaurant fields of a
 * PromoActivityIntentModel from the bundle into separate intent extras.
 */
package com.library.zomato.ordering.menucart.helpers

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.view.PromoActivity

class MenuCartNavigatorImplOpenPromoActivityClosure(val bundle:Bundle?) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val promoIntent = Intent(activity,
                PromoActivity::class.java)
        // The safe cast turns a null bundle, a missing key or a value of another type into null.
        // The activity then still starts, just with none of the promo extras.
        val data: PromoActivityIntentModel? = bundle?.get("PROMO_INIT_MODEL_INTENT_KEY") as? PromoActivityIntentModel
        // Only the model's fields are forwarded, and every other key in the bundle is dropped.
        with(promoIntent) {
            data?.let {
                putExtra("PROMO_INIT_PAYMENT_ID", it.paymentId)
                putExtra("PROMO_INIT_PAYMENT_MODE", it.paymentMode)
                putExtra("PROMO_INIT_POSTBACK_PARAMS", it.postbackParams)
                putExtra("PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO", it.paymentMethodTypeForPromo)
                putExtra("PROMO_INIT_RES_ID", it.resId)
                putExtra("PROMO_PAYMENT_METHOD_TYPE", it.paymentMethodType)
            }
        }
        // The result comes back under request code 103, so any onActivityResult handling must
        // match that value.
        activity.startActivityForResult(
                promoIntent,
                103
        )
    }
}
