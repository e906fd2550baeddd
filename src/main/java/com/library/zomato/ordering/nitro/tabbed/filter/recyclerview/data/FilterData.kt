/*
 * Declares the contract for filter list rows: an id and content used for diffing, and an int view
 * type.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data

import app.ui.listing.DiffableItem

interface FilterData : DiffableItem {
    override fun getContent(): String

    override fun getId(): String

    override fun getType(): Int

    companion object {
        /**
         * Values 1 to 7 are outer row types; 50 to 53 are inner item types, which
         * FilterInnerItemData.getType picks from its categoryType.
         */
        val FILTER_ITEM_TYPE_HEADER: Int = 1
        val FILTER_ITEM_TYPE_SORT: Int = 2
        val FILTER_ITEM_TYPE_CUISINE: Int = 3
        val FILTER_ITEM_TYPE_QUICK_FILTERS: Int = 4
        val FILTER_ITEM_TYPE_CFT_FILTERS: Int = 5
        val FILTER_ITEM_TYPE_DUMMY_SPACE_FILTERS: Int = 6
        val FILTER_ITEM_TYPE_COLLAPSED: Int = 7
        val CUISINE_INNER_ITEM_TYPE_SORT: Int = 50
        val CUISINE_INNER_ITEM_TYPE_CUISINE: Int = 51
        val CUISINE_INNER_ITEM_TYPE_CFT: Int = 52
        val FILTER_INNER_ITEM_TYPE_QUICK_FILTERS: Int = 53
    }
}
