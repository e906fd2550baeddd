package com.library.zomato.ordering.location.search.recyclerview.data

import app.list.item.Typed

/**
 * Items of the location search list, each with its view type.
 */
interface LocationSearchRvData : Typed {

    /**
     * These values are the list view types; each must stay unique, or two row kinds would share
     * one layout.
     */
    companion object {
        val SECTION_HEADER = 0
        val LOCATION_ITEM = 1
        val CURRENT_LOCATION = 2
        val NO_RESULT_MSG = 3
        val ADD_ADDRESS = 4
        val LOADER = 5
        val SEE_MORE = 6
        val TOP_SNIPPET = 7
    }

    override fun getType(): Int
}
