package com.application.zomato.pro.membership.view

import android.app.Activity
import com.application.zomato.gold.newgold.cart.views.CyraTixActivity
import org.json.JSONObject
import pro.membership.state.PlanPriceData

/**
 * Opens the gold cart for the chosen plan, passing its number, amount and months along with the
 * fragment's deeplink params as a JSON object, which are null when initModel is absent.
 */
class ProMembershipFragmentOpenCartClosure(
    private val fragment: ProMembershipFragment,
    private val planPrice: PlanPriceData
) : Function1<Activity, Unit> {

    override fun invoke(activity: Activity) {
        CyraTixActivity.startCart(
            activity,
            planPrice.planNumber,
            planPrice.amount,
            planPrice.months,
            fragment.initModel?.deeplinkParams?.let { JSONObject(it).toString() },
            true
        )
    }
}
