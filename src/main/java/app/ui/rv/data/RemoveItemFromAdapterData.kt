/*
 * Data to remove, plus flags for removing the top and bottom separators.
 */
package app.ui.rv.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class RemoveItemFromAdapterData(
    val data : UniversalRvData?,
    val shouldRemoveTopSeparator : Boolean,
    val shouldRemoveBottomSeparator : Boolean)
