/*
 * Contract for data that supplies nested list items and a list type.
 */
package app.ui.rv.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface HorizontalListContainer {
    val horizontalListItems: List<UniversalRvData>?
    val listType: String?
}
