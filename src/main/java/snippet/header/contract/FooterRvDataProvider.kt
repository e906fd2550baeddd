/*
 * Maps an optional snippet marker type to recycler row data, possibly null.
 */
package snippet.header.contract

import snippet.marker.SnippetMarker
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface FooterRvDataProvider {
    fun getRvDataFromFooterTypes(type: SnippetMarker?): UniversalRvData?
}
