/*
 * Hosts the gold cart fragment. startCart packs plan and flag values into a Bundle under fixed
 * keys and starts this activity; onCreate hands those extras unchanged to CyraTixFragment.show, so
 * the keys written here are the ones the fragment reads. The activity also serves as the
 * fragment's listener, hiding the keyboard on request and reacting when the cart is dismissed.
 */
package com.application.zomato.gold.newgold.cart.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.base.BaseActivity
import app.utils.KeyboardHelper
import com.application.zomato.R
import f.j.b.f.h.a.um

class CyraTixActivity : BaseActivity(), CyraTixFragment.CartFragmentListener {

    companion object {
        fun startCart(
            context: Context,
            planId: Int,
            planAmount: Double,
            isActivationCodeApplied: Int = 0,
            deeplinkParams: String? = null,
            isPromoApplied: Boolean = false,
            firstTimeUser: Boolean = false
        ) {
            val bundle = Bundle()
            bundle.putInt("plan_id", planId)
            bundle.putDouble("plan_amount", planAmount)
            bundle.putBoolean("is_promo_applied", isPromoApplied)
            // The activation code flag is stored as an Int, defaulting to 0, while the promo flag
            // is a Boolean.
            bundle.putInt("is_activation_code_applied", isActivationCodeApplied)
            // deeplinkParams may be null and is stored as null.
            bundle.putString("deeplink_params", deeplinkParams)
            bundle.putBoolean("first_time_user", firstTimeUser)
            val intent = Intent(context, CyraTixActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun hideKeyboard(v: View?) {
        // With a view, hides the keyboard through that view's context; with null, falls back to
        // the activity-level helper.
        v?.let {
            KeyboardHelper.hideKeyboard(it.context, it)
        } ?: KeyboardHelper.hideKeyboard(this)
    }

    override fun onCartDismissed() {
        um.D2(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_cart)
        // intent.extras can be null when the activity is started without extras.
        CyraTixFragment.show(intent.extras, supportFragmentManager)
    }

}
