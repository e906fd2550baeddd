/*
 * Declares callbacks a host implements for Gold actions: refreshing the menu or cart, navigation,
 * plan and membership changes, and button, dialog and unlock-animation events.
 */
package app.gold.listener

import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

interface GoldActionListener {
    fun refreshMenu()
    fun refreshCart()
    fun onGoldActionButtonClicked(actionId: Int)
    fun onGoldDialogActionClicked(actionId: Int, identifier: String)
    fun openMenuPage()
    /**
     * Overload of the id-based click callback that takes the full action data instead.
     */
    fun onGoldActionButtonClicked(goldActionData: GoldActionData)
    fun onGoldUnlockAnimationComplete(identifier: Int, type: Int)
    fun onGoldUnlockCancelClicked(identifier: Int)
    fun updateGoldPlan(goldPlanResult: GoldPlanResult)
    fun removeGoldMembership()
    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)
}
