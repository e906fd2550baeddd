/*
 * Lets a span-configured grid layout look up row data by position from the dialog fragment's
 * adapter.
 */
package app.dine.ui.snippets

import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class GenericSnippetSpanConfig(val fragment: GenericSnippetDialogFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {

    /**
     * Yields null when the fragment's adapter is null.
     */
    override fun getItem(position: Int): UniversalRvData? =
        fragment.adapter?.getItemOrNull(position) as UniversalRvData?
}
