package app.faw.buttons

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Told when one of the food-at-work page's two buttons (FawHomeButtonsData) is tapped, with that
 * button's action.
 */
interface FawHomeButtonsListener {
    fun onLeftClick(actionItemData: ActionItemData?)

    fun onRightClick(actionItemData: ActionItemData?)
}
