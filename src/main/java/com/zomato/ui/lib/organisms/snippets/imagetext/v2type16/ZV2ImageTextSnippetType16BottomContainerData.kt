/*
 * Z-typed counterpart of the bottom-strip data, with no Gson annotations. All three fields default
 * to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class ZV2ImageTextSnippetType16BottomContainerData(
    val bgColor: ZColorData? = null,
    val titleData: ZTextData? = null,
    val icon: ZIconData? = null
) : Serializable {

    /**
     * The empty companion lets companion extension functions be declared elsewhere.
     */
    companion object {}

    override fun toString() = "ZV2ImageTextSnippetType16BottomContainerData(bgColor=$bgColor, " +
            "titleData=$titleData, icon=$icon)"
}
