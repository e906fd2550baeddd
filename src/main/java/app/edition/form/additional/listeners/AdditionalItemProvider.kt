/*
 * Lets the grid layout manager look up the item at a position in the fragment's adapter, yielding
 * null when getAdapter() returns null.
 */
package app.edition.form.additional.listeners

import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class AdditionalItemProvider(val fragment: EditionFormAdditionalFragment
) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItem(position: Int): Any? {
        return fragment.getAdapter()?.getItemOrNull(position)
    }

}
