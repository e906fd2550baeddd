/*
 * Requests a HistoryView handles: a default one, and a sub-order toggle with header data, list
 * position and count-only flag.
 */
package app.dine.history.actions

import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

sealed class HistoryRequest
{
    object DefaultRequest : HistoryRequest()

    class SubOrderToggleRequest(
        val subHeaderData: ZDineMenuSubOrderHeaderData,
        val position: Int,
        val countOnly: Boolean
    ) : HistoryRequest()
}
