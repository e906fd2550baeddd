/*
 * Holds the title, subtitle and right-hand button of a type-6 text snippet's bottom area, plus a
 * background colour that stays mutable through BackgroundColorItem.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData

import app.ui.recycler.decor.BackgroundColorItem

import java.io.Serializable

data class ZTextSnippetType6BottomContainer(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val rightButtonData: ButtonData?,
    override var bgColor: ColorData? = null
) : Serializable, BackgroundColorItem {

    companion object {}
}
