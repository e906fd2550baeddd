/*
 * Carries the bottom container's fields typed as ZTextData and ZColorData, with no JSON key
 * annotations.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData

import java.io.Serializable

/**
 * Every field defaults to null, and only bgColor can be reassigned.
 */
data class ZSavingSnippetBottomContainer(
    val titleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    var bgColor: ZColorData? = null,
    val button: ButtonData? = null
) : Serializable {
    companion object {
    }
}
