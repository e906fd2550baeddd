/*
 * Declares the callback a type 43 snippet calls with the tapped action.
 */
package ui.imagetext.type43

import com.zomato.ui.lib.data.action.ActionItemData

interface Type43Interaction {
    fun onImageTextType43Click(actionItemData: ActionItemData?)
}
