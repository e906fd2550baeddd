/*
 * Callback for the right button of SectionHeaderType4View, which passes its current data.
 */
package app.snippet.header

import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

interface HeaderType4Listener {
    fun onHeaderType4RightButtonClicked(data : SectionHeaderType4Data?)
}
