package com.library.zomato.ordering.menucart.helpers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.location.CurrencyFormatter

class MenuCartNavigatorImplOpenRestaurantSearchClosure(val bundle: Bundle?) : (FragmentActivity) -> Unit {
    override fun invoke(fragmentActivity: FragmentActivity) {
        // The bundle is forwarded unchanged; a null one opens the search with no extra keys.
        CurrencyFormatter.openSearch(fragmentActivity, bundle ?: Bundle())
    }
}
