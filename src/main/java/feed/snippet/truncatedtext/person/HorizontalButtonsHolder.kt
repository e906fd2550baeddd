/*
 * Holds horizontal buttons data. getButton returns null when the data, the list or the index is
 * missing or out of range.
 */
package feed.snippet.truncatedtext.person

import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.zomato.ui.lib.data.button.ToggleButtonData

class HorizontalButtonsHolder {
    var data: HorizontalButtonsSnippetData? = null

    fun getButton(index: Int): ToggleButtonData? {
        return data?.horizontalButtons?.getOrNull(index)
    }
}
