/*
 * Groups optional tab, sub-tab and screen identifiers.
 */
package com.library.zomato.ordering.searchv14.filterv14

data class SearchTrackingHelperData(
    val tabID: String? = null,
    val subTabID: String? = null,
    val screenName: String? = null
) {
    /**
     * Joins the two with a comma; a null ID appears as "null".
     */
    fun getTabSubTabID(): String = "$tabID,$subTabID"
}
