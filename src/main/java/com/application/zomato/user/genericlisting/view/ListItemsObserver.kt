/*
 * Hands each new row list to the fragment's adapter. A null list clears the rows, and nothing
 * happens while the adapter is null.
 */
package com.application.zomato.user.genericlisting.view

import androidx.lifecycle.Observer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/** Shows the listing's rows. */
class ListItemsObserver(private val fragment: ValdaLorFragment) : Observer<List<UniversalRvData>> {
    override fun onChanged(value: List<UniversalRvData>?) {
        fragment.adapter?.setItems(value.orEmpty())
    }
}
