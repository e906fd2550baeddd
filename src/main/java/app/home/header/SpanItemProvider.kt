/*
 * Gives the span-config grid layout manager each item by position, read straight from the
 * fragment's adapter.
 */
package app.home.header

import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(private val fragment: HomeListGenericHeaderFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
