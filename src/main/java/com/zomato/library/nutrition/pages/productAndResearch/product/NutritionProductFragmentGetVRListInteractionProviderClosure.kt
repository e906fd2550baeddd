/*
 * Routes clicks from the product page's snippet list. Menu item sheet actions open the
 * customisation sheet, accordion type-3 taps go to the fragment's view model, and action and
 * multiline buttons go to ServiceHolder's action handler. Gallery title buttons are marked to show
 * a dots indicator before default handling. Every handler that touches the activity first checks
 * that the fragment is added and its activity is neither finishing nor destroyed, and returns
 * silently otherwise. Click actions that are not sheet actions fall back to the base provider.
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import androidx.fragment.app.FragmentActivity
import android.view.View
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import android.os.Bundle
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.nutrition.models.NutritionMenuItemSheetActionData
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheetData
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheetSelectPageTypeData
import com.zomato.library.nutrition.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import app.utils.ResourceHelper
import navigation.photos.ServiceHolder

class NutritionProductFragmentGetVRListInteractionProviderClosure constructor(
    private val fragment: NutritionProductFragment,
    activity: FragmentActivity,
    pageId: String
) : SnippetInteractionProvider(activity, pageId) {
    /**
     * A menu item's sheet action opens the customisation sheet on that item: with the action's
     * buttons, its select page (type 2); without, its add page (type 0). The sheet reads the item
     * from the cart manager under its sku.
     */
    override fun handleClickActionEvent(actionItem: ActionItemData?, clickHandlerData: SnippetClickHandlerData?) {
        val sheetAction = actionItem?.actionData as? NutritionMenuItemSheetActionData
            ?: return super.handleClickActionEvent(actionItem, clickHandlerData)
        // A sheet action with no menu item or sku is dropped without falling back to the base
        // handler.
        val menuItem = sheetAction.menuItem ?: return
        val skuId = menuItem.skuId ?: return
        if (!fragment.isAdded) return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // Stores the item before showing the sheet, since the sheet looks it up by sku; an earlier
        // entry with the same sku is replaced.
        NutritionCartManager.menuItems[skuId] = menuItem
        // Either button alone picks the select page; the missing one is passed as null.
        val buttons = if (sheetAction.button != null || sheetAction.button2 != null)
            NutritionCustomisationSheetSelectPageTypeData(sheetAction.button, sheetAction.button2) else null
        val sheet = NutritionCustomisationSheet()
        sheet.arguments = Bundle().apply {
            putSerializable("sheet_data", NutritionCustomisationSheetData(skuId, pageType = if (buttons != null) 2 else 0, pageTypeData = buttons))
        }
        // The fixed tag names this sheet in the activity's fragment manager.
        sheet.show(activity.supportFragmentManager, "NutritionCustomisationSheet")
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        fragment.viewModel.handleAccordionSnippetType3Tap(type)
    }

    override fun onActionButtonClicked(
        itemId: String,
        trackingData: String,
        itemType: String,
        data: ActionItemData
    ) {
        if (!fragment.isAdded) return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // If ServiceHolder.instance is null the action is ignored.
        ServiceHolder.instance?.handleAction(activity, data)
    }

    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        type: MultilineTextSnippetDataType1?,
    ) {
        if (!fragment.isAdded) return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // Only tooltip actions are handled; any other action data does nothing here.
        val actionTooltipData = (data?.actionData as? TooltipActionData) ?: return
        // With tooltip text, show it over the snippet's bottom button; otherwise run the action
        actionTooltipData.title?.text?.takeIf { it.isNotEmpty() }?.let {
            // Adapter position of the snippet; a null type, or one not in the adapter, gives -1,
            // so no view is found and no tooltip shows.
            val id = type?.let { fragment.adapter.items.indexOf(it) } ?: -1
            // The list is looked up in the activity by the id rv, not in the fragment's own view.
            val rv = activity.findViewById<ZTouchInterceptRecyclerView>(R.id.rv)
            val lm = rv.layoutManager ?: return
            val bottomButton =
                lm.findViewByPosition(id)?.findViewById<View?>(
                    R.id.bottom_button
                )
            // If the bottom button is off screen or absent, nothing shows, and the action still
            // does not run because of the return below.
            bottomButton?.let { view ->
                ViewUtils.showConfiguredTooltip(
                    activity,
                    view,
                    0L,
                    it,
                    ResourceHelper.getString(R.string.ok),
                    false,
                    false,
                    true,
                    false,
                    null,
                    0.9f
                )
            }
            // Showing a tooltip takes the place of running the action.
            return
        }
        // Reached only when the tooltip title is missing or empty.
        ServiceHolder.instance?.handleAction(activity, data)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        (item.buttonData?.clickAction?.actionData as? OpenGalleryActionData)?.useDotsIndicator =
            true
        super.titleButtonClicked(item)
    }

}
