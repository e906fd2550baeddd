package app.lib.edition.core.misc.callbacks

import com.zomato.library.edition.misc.views.EditionWelveTro
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lets the grid layout manager read the sheet's items to work out their span sizes.
 */
class SpanConfigProvider(val sheet: EditionWelveTro) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? = sheet.adapter.getItemOrNull(position)
}
