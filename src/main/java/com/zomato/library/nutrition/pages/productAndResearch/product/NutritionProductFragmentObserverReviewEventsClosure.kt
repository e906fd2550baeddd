/*
 * Observer passing each emitted value to um.e4, together with the fragment's adapter and
 * viewModel::shouldUpdateItem.
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import androidx.lifecycle.Observer
import f.j.b.f.h.a.um

class NutritionProductFragmentObserverReviewEventsClosure(val fragment: NutritionProductFragment) :
    Observer<Any> {
    override fun onChanged(it: Any) {
        um.e4(fragment.adapter, it, fragment.viewModel::shouldUpdateItem)
    }
}
