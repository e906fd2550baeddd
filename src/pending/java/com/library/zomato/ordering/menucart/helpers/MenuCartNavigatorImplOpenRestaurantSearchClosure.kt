package com.library.zomato.ordering.menucart.helpers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.location.CurrencyFormatter

class MenuCartNavigatorImplOpenRestaurantSearchClosure(val bundle: Bundle?) : (FragmentActivity) -> Unit {
    override fun invoke(fragmentActivity: FragmentActivity) {
        // The bundle, possibly null, is forwarded unchanged.
        CurrencyFormatter.openRestaurantSearch(fragmentActivity, bundle)
    }
}
