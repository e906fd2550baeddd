package com.zomato.library.nutrition.pages.cart.view

import com.zomato.ui.lib.data.action.AlertActionData

// actionData is captured from the creating scope but not used by this callback.
class NutritionCartBottomSheetHandleActionItemDataInlinedRunSafelyFragmentActivityLambda1(
    val sheet: NutritionCartBottomSheet,
    val actionData: Any?
) : Function2<String, AlertActionData, Unit> {

    /**
     * Forwards the chosen alert action and its dialog data to the view model unchanged.
     */
    override fun invoke(action: String, dialogData: AlertActionData) {
        sheet.viewModel.handleAlertAction(action, dialogData)
    }
}
