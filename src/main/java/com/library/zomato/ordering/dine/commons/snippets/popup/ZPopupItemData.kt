/*
 * Describes one popup row with three optional texts, a required separator flag and an optional
 * button, and is Serializable so ZDinePopupData can be serialized.
 */
package com.library.zomato.ordering.dine.commons.snippets.popup

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class ZPopupItemData (

    val title: ZTextData? = null,

    val subtitle: ZTextData? = null,

    val subtitle2: ZTextData? = null,

    val popupItemBottomSeparator: Boolean,
    val popupItemButtonData: ButtonData? = null,
) : Serializable {
    companion object
}
