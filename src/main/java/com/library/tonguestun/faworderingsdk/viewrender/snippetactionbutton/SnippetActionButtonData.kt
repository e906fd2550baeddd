/*
 * Describes a button row in a recycler list, reported under a fixed item type id. It carries the
 * button style, text, action, enabled flag, margin and optional ButtonData.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippetactionbutton

import app.snippet.twotext.MarginData
import com.library.tonguestun.faworderingsdk.pendingInfo.model.ButtonActionData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.lib.data.button.ButtonData

/**
 * buttonAction has no default and must always be passed. buttonType defaults to "solid" and
 * enabled defaults to true.
 */
class SnippetActionButtonData(
    val buttonType: String = "solid",
    val buttonText: String? = null,
    val buttonAction: ButtonActionData?,
    var enabled: Boolean = true,
    val margin: MarginData? = null,
    val buttonData: ButtonData? = null

) : RecyclerViewItemTypes {

    // Recycler view item type id of the action button
    override fun getType(): Int =
        43771
}
