package com.application.zomato.user.genericlisting.interaction

import android.app.Activity
import android.os.Bundle
import app.common.ActivityUtils
import app.valdalor.viewmodel.ValdaLorViewModel
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * The generic listing's row taps: a click action goes to the page's view model first (page
 * actions: dismiss, alerts, deletes, toasts, API calls), and any other action is opened by the
 * app's action handler from [activity]; a restaurant card goes to the view model as a card action.
 */
class GenericListingInteractionProvider(
    private val activity: Activity?,
    private val viewModel: ValdaLorViewModel
) : GenericListingInteraction {

    override fun performClickAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        if (!viewModel.handleAction(actionItemData)) {
            activity?.takeIf { !it.isFinishing }?.let { n7.b0.a.A0(it, actionItemData) }
        }
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?) {
        viewModel.onResCardAction(data, actionItemData)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        performClickAction(data?.clickAction)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        performClickAction(data?.clickAction)
    }

    override fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35) {
        performClickAction(snippetData.clickAction)
    }

    override fun onTextSnippetType9RatingChanged(clickAction: ActionItemData?, rating: Int) {
        performClickAction(clickAction)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        performClickAction(item.buttonData?.clickAction)
    }

    override fun fireDeeplink(deeplink: String?) {
        val context = activity ?: return
        if (!deeplink.isNullOrEmpty()) ActivityUtils.openDeeplink(context, deeplink, Bundle())
    }
}
