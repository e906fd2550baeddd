/*
 * Contract for turning a typed payload into adapter rows, with optional extra context.
 */
package app.search.autosuggest.mapping

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface ItemMapper<T> {
    fun mapItems(items: T,additionalInfo:Any?): List<UniversalRvData>
}
