/*
 * A LiveData observer that passes each changed item, the fragment's search adapter and the view
 * model's shouldUpdateItem to um.e4.
 */
package com.library.zomato.ordering.searchv14

import f.j.b.f.h.a.um
import androidx.lifecycle.Observer

class SearchV14FragmentObserveItemUpdateEventsClosure(private val fragment: SearchV14Fragment) : Observer<Any> {
    override fun onChanged(item: Any) {
        um.e4(
            fragment.searchAdapter,
            item,
            fragment.searchViewModel::shouldUpdateItem
        )
    }
}
