/*
 * Listener for the tips cart bottom sheet. Closing clears the bottom sheet view model's loading
 * flag, and an action whose data is AlertData is shown as an alert.
 */
package app.crystal.ui

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.data.action.ActionItemData
import app.location.PopupManager

class TipsCartCallback(
    private val bottomSheetFragment: CrystalBottomSheetFragmentV2
) : TipsCartBottomSheet.TipsCartActionListener {
    override fun onClose() {
        val viewModel = bottomSheetFragment.viewModel
        viewModel?.setLoading(false)
    }

    override fun onActionClicked(actionItemData: ActionItemData?) {
        val data = actionItemData?.actionData
        // Actions with null data or any other data type are ignored.
        if (data is AlertData) {
            // The confetti view is looked up in the fragment's view and is null when that view is
            // gone; context and activity are also null if the fragment is detached.
            PopupManager.showAlert(
                bottomSheetFragment.context,
                bottomSheetFragment.activity,
                data,
                bottomSheetFragment.view
                    ?.findViewById<ZLottieAnimationView>(R.id.crystal_success_confetti)
            )
        }
    }
}
