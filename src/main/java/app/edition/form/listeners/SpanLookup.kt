/*
 * Lookup that gives the span layout manager the fragment adapter's item at each position, fetched
 * with getItemOrNull.
 */
package app.edition.form.listeners

import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager.ItemLookup

class SpanLookup(val fragment: EditionBasicFormFragment) : ItemLookup {

    @Override
    override fun getItem(position: Int): Any? {
        return fragment.adapter
            .getItemOrNull(position)
    }
}
