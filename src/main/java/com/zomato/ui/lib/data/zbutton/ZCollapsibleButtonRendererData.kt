/*
 * Describes a list item for a see-more / see-less toggle button: the text for each state,
 * background and border colors, the click action, and a mutable isExpanded flag. The default texts
 * are built when an instance is created, using strings read through AppBridgeHolder.bridge, black
 * text and a suffix icon code from the companion.
 */
package com.zomato.ui.lib.data.zbutton

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.core.state.AppBridgeHolder

/**
 * clickAction is the only parameter without a default. If AppBridgeHolder.bridge is null, the safe
 * call gives each default text a null string.
 */
data class ZCollapsibleButtonRendererData(
        val expandedText: TextData? = TextData(AppBridgeHolder.bridge?.getString (R.string.see_less), color = ColorData("black", null), suffixIcon = IconData(SEE_MORE_DEFAULT_SUFFIX_ICON)),
        val collapsedText: TextData? = TextData(AppBridgeHolder.bridge?.getString (R.string.see_more), color = ColorData("black", null), suffixIcon = IconData(SEE_LESS_DEFAULT_SUFFIX_ICON)),
        val bgColor: ColorData? = ColorData(type = "white", tint = "500"),
        val borderColor: ColorData? = ColorData(type = "grey", tint = "200"),
        val clickAction: ActionItemData,
        var isExpanded: Boolean? = false): UniversalRvData {
        companion object {
                const val SEE_MORE_DEFAULT_SUFFIX_ICON = "e824"
                const val SEE_LESS_DEFAULT_SUFFIX_ICON = "e821"
        }
}
