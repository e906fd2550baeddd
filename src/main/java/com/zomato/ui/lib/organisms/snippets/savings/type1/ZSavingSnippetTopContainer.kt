/*
 * Holds the display data for the saving snippet's top area: three texts, a mutable background
 * color and a flag for a bottom separator. Being Serializable, it can be written out as part of
 * serialized state.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class ZSavingSnippetTopContainer(
    val titleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    var bgColor: ZColorData? = null,
    val showBottomSeparator: Boolean = false
): Serializable {
    companion object {}
}
