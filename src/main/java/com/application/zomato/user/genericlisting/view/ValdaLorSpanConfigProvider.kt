package com.application.zomato.user.genericlisting.view

import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

/** Gives the grid the listing's row at a position, so each row takes its own span. */
class ValdaLorSpanConfigProvider(private val fragment: ValdaLorFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? = fragment.adapter?.getItemOrNull(position)
}
