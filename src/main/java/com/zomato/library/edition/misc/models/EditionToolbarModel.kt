/*
 * Groups a toolbar's left icon, title text and right icon, all three required as non-null values.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class EditionToolbarModel(
    val leftAction: ZIconData,
    val titleData: ZTextData,
    val rightAction: ZIconData
): Serializable {
    companion object
}
