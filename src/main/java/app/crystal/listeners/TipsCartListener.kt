/*
 * Handles callbacks from the tips cart bottom sheet. Closing it turns off the fragment's
 * refreshing state, and an action click whose payload is AlertData shows that alert through
 * PopupManager.
 */
package app.crystal.listeners

import app.location.PopupManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.data.action.ActionItemData

class TipsCartListener(private val fragment: CrystalBottomSheetFragment) : TipsCartBottomSheet.TipsCartActionListener {

    override fun onClose() {
        fragment.viewModel?.setRefreshing(false)
    }

    override fun onActionClicked(actionData: ActionItemData?) {
        // The safe cast means a null action, or a payload of any other type, leads to no popup.
        val model = (actionData?.actionData as? AlertData)
        // The confetti animation view is looked up in the fragment's view and is passed as null
        // when that view is missing.
        model?.let { data ->
            PopupManager.showAlert(
                fragment.context,
                fragment.activity,
                data,
                fragment.view?.findViewById<ZLottieAnimationView>(R.id.crystal_success_confetti)
            )
        }
    }
}
