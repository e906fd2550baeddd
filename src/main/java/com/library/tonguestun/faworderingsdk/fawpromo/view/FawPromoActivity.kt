/*
 * Hosts the promo-code screen and returns the chosen code to whichever activity started it. On
 * first creation, onCreate reads a post-params string from the launching intent and adds a
 * FawPromoFragment built with it into the root container. The fragment finds this activity through
 * its PromoCodeListener interface. When applyPromoCode is called, the code and a from-list flag go
 * back as a RESULT_OK result and the activity finishes.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import app.ui.base.ToolbarActivity
import app.promo.listeners.PromoCodeListener
import com.library.tonguestun.faworderingsdk.R

class FawPromoActivity : ToolbarActivity(), PromoCodeListener {

    companion object {}

    override fun applyPromoCode(promoCode: String?, promoFromPromoList: Boolean) {

        // hide keyboard
        if (!promoFromPromoList) {
            KeyboardHelper.hideKeyboard(this)
        }

        // Both values travel as extras of an otherwise empty Intent, and setResult has to run
        // before finish so the result is attached when the activity closes.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("BUNDLE_KEY_PROMO_CODE", promoCode)
        bundle.putBoolean("BUNDLE_KEY_PROMO_FROM_LIST", promoFromPromoList)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_holder)


        setupToolbar(ResourceHelper.getString(R.string.title_promo_codes), false, 0, null)

        // Whether the intent is null or the extra is absent, the fragment still gets a non-null
        // params string, which is then empty.
        val promoPostParams = intent?.getStringExtra("BUNDLE_KEY_PROMO_CODE_POST_PARAMS") ?: ""


        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy in the container.
        if (savedInstanceState == null) {
            var fragment = supportFragmentManager.findFragmentByTag(FawPromoFragment.TAG)
            if (fragment !is FawPromoFragment) {
                fragment = FawPromoFragment.createFragment(promoPostParams)
            }

            supportFragmentManager.beginTransaction()
                .add(R.id.root, fragment, FawPromoFragment.TAG)
                .commit()
        }
    }

}
