/*
 * One carousel entry; the type of a page's first entry picks that page's layout.
 */
package app.obvilia.carousel

data class ZObviLiaViewRvDataItem(val type : String? = null, val itemData : Any? = null)
