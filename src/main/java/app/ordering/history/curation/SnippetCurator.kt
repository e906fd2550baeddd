/*
 * Converts raw snippet response data, which may be null, into recycler rows.
 */
package app.ordering.history.curation

import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface SnippetCurator {
    fun curate(list: List<SnippetResponseData>?): List<UniversalRvData>
}
