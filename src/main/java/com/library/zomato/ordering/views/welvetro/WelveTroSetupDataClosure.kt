/*
 * Handles taps and impressions from snippets shown in a WelveTro sheet's list and applies their
 * effects to that sheet. Form fields, selectable items, accordion state, overlays and reload flags
 * all go through the `sheet` reference. Actions this class does not handle go to
 * `ServiceHolder.instance` or to the `SnippetInteractionProvider` base class. Before dispatching
 * an action, handlers check that the fragment is added and that its activity is neither finishing
 * nor destroyed. Impression tracking writes `isTracked` onto the snippet data, so each item is
 * counted once.
 */
package com.library.zomato.ordering.views.welvetro

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ExpandPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.executeAfterRvAnimations

import app.cart.tracking.MenuAnalyticsTracker
import app.location.LocationAnalytics
import app.location.CurrencyFormatter as ZUtil
import app.core.state.AppBridgeHolder
import app.tracking.trackClick
import app.tracking.trackSnippetActionClick
import app.shared.recycler.support.helpers.adapters.notifyItemWithPayload
import com.zomato.ui.lib.uitracking.trackImpression
import app.location.core.LocationController
import app.menucart.gold.GoldPlanListener
import navigation.photos.ServiceHolder

/**
 * Every override reads or changes state on `sheet`, so this instance is tied to that one sheet's
 * lifetime.
 */
class WelveTroSetupDataClosure(
    private val sheet: WelveTro,
    activity: FragmentActivity,
    moduleName: String
) : SnippetInteractionProvider(activity, moduleName) {

    /**
     * The field goes to the sheet without any change.
     */
    override fun handleFormField(formField: FormFieldData) {
        sheet.updateFormField(formField)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        // A null `isExpanded` is treated as expanded, so the first tap collapses it: null becomes
        // !true, which is false.
        accordionDataType1.isExpanded = !(accordionDataType1.isExpanded ?: true)
        // A payload update rebinds only the expand state of the matching item instead of redrawing
        // the whole row.
        sheet.adapter?.notifyItemWithPayload(
            AccordionType1ExpandPayload(accordionDataType1.isExpanded),
            WelveTroSetupDataOnAccordionSnippetType1ExpandClickedClosure1x1(accordionDataType1)
        )

        val currentRecyclerView = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The scroll waits until the expand animation has finished, so it targets the item's final
        // layout; collapsing never scrolls.
        currentRecyclerView.executeAfterRvAnimations {
            if (accordionDataType1.isExpanded == true) {
                sheet.adapter?.items?.indexOf(accordionDataType1)?.let { index ->
                    sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
                        .smoothScrollToPosition(index)
                }
            }
        }
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        // A null action is ignored.
        data ?: return
        when {
            // Matching ignores case, so "DISMISS_PAGE" matches as well; the page is only marked
            // for reload here.
            data.actionType.equals("dismiss_page", true) -> {
                sheet.setShouldReload()
            }

            data.actionType.equals("api_call_on_tap", true) -> {
                // Any other action data under this type does nothing.
                if (data.actionData is ApiCallActionData) {
                    sheet.viewModel?.getOverlayContent(Resource.Status.LOADING)?.let {
                        // The loading overlay leaves the recycler hidden until the call returns.
                        sheet.showOverlay(it, restoreRecycler = false)
                    }
                    (data.actionData as ApiCallActionData).perform({ success ->
                        sheet.viewModel?.getOverlayContent(Resource.Status.SUCCESS)?.let {
                            // The success overlay is shown and the recycler is restored whether
                            // the call succeeded or failed.
                            sheet.showOverlay(it, restoreRecycler = true)
                        }
                        if (success) {
                            // A reload is requested only when the call succeeds.
                            sheet.setShouldReload()
                        }
                    }, false)
                }
            }
            else -> {
                // Navigation runs only while the fragment is attached and its activity is alive;
                // otherwise the tap is dropped.
                if (sheet.isAdded) {
                    sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        ServiceHolder.instance?.handleAction(it, data)
                    }
                }
            }
        }
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        // Tracking needs `isTracked` to be exactly false, so null skips it, and it also needs
        // tracking data to be present.
        if (data?.isTracked == false && data.customTrackingData != null) {
            // A missing resId or index is sent as 0.
            MenuAnalyticsTracker.trackCheckoutStep(
                resId = data.customTrackingData?.resId ?: 0,
                type = ZUtil.getOrderType(data.customTrackingData?.orderType),
                voucherCode = data.customTrackingData?.voucherCode,
                index = data.customTrackingData?.index ?: 0
            )
            // Setting the flag makes later impressions of the same data object skip both events.
            data.isTracked = true

            AppBridgeHolder.bridge?.trackingHandler?.trackImpression(data)
        }
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        if (data?.customTrackingData != null) {
            // The offer-copied event fires whenever tracking data exists, before the action type
            // is checked.
            MenuAnalyticsTracker.trackSuperOfferCopied(
                resId = data.customTrackingData?.resId ?: 0,
                type = ZUtil.getOrderType(data.customTrackingData?.orderType),
                voucherCode = data.customTrackingData?.voucherCode
            )
        }
        // Clipboard actions log a "copy" action click instead of a generic click. If there is no
        // tracking handler, the code falls through to the generic path. The base handler runs
        // exactly once on each path.
        if (data?.button?.clickAction?.actionData is CopyToClipboardData) {
            AppBridgeHolder.bridge?.trackingHandler?.let {
                it.trackSnippetActionClick(data, "copy")
                super.onImageTextType14V2RightActionClick(data)
                return
            }
        }
        AppBridgeHolder.bridge?.trackingHandler?.trackClick(data)

        super.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        data ?: return
        // Items that are not checkable ignore taps.
        if (data.checkable) {
            data.isSelected = !data.isSelected
            sheet.refreshImageTextItem(data)

            if (data.isSelected) {
                // `formFields` holds one entry per id. Selecting an item deselects the different
                // item stored under the same id, which makes the items act as a single-choice
                // group. For example, if A is stored under "x" and B is tapped, B becomes
                // selected, A is cleared, and B is stored.
                val last = sheet.formFields[data.id]
                if (last is ImageTextSnippetDataType5 && last != data) {
                    (sheet.formFields[data.id] as? ImageTextSnippetDataType5)?.apply {
                        this.isSelected = false
                        sheet.refreshImageTextItem(this)
                    }
                }
            }

            // The field is also updated when an item is deselected, so the stored entry follows
            // the latest tap; items without an id are not stored.
            data.id?.let {
                sheet.updateFormField(data)
            }
        }
    }

    override fun onLanroMexSnippetType3Click(
        view: View,
        data: LanroMexSnippetDataType3?
    ) {
        (data?.stateConfig?.get(data.state)?.clickAction)?.also {
            // The click action is chosen from `stateConfig` by the snippet's current state; when
            // there is no entry, nothing happens.
            when (val actionData = it.actionData) {
                is ProOrderBuyProResult -> {
                    val extractedPlanId = actionData.planId
                    val extractedPlanCost = actionData.planCost
                    // A missing plan id becomes 0 and a missing cost becomes 0.0, with the float
                    // widened to a double.
                    val goldPlanResult = GoldPlanResult(
                        extractedPlanId ?: 0,
                        (extractedPlanCost ?: 0f).toDouble()
                    )

                    (sheet.parentFragment ?: sheet.context)?.let { parent ->
                        if (parent is GoldPlanListener) {
                            // The parent fragment is preferred over the context, and it is
                            // notified only if it implements `GoldPlanListener`.
                            parent.onGoldPlanUpdated(0, goldPlanResult)
                        }
                    }
                }

                else -> {
                    // Other actions are dispatched only when the fragment is attached and its
                    // activity is alive.
                    if (sheet.isAdded) {
                        sheet.activity?.takeIf { activity ->
                            !activity.isFinishing && !activity.isDestroyed
                        }?.let { activity ->
                            ServiceHolder.instance?.handleAction(activity, it)
                        }
                    }
                }
            }
        }
    }

    override fun onTextSnippetType10Clicked(data: ActionItemData?) {
        when {
            // Unlike the handlers above, this comparison is exact and case-sensitive.
            data?.actionType == "change_app_location" -> {
                (data.actionData as? ChangeAppLocationData)?.let {
                    it.zomatoLocation?.let { location ->
                        // Position of the clicked item among the text snippets, 0 when there are no items
                        val index = sheet.adapter?.items?.let { items ->
                            items
                                .filterIsInstance(TextSnippetType10Data::class.java)
                                .indexOfFirst { textdata ->
                                    textdata.actionItemData == data
                                }
                        } ?: 0

                        // The reported position is one-based. For example, a click on the third
                        // text snippet sends "3". A missing sheet type is sent as an empty string.
                        LocationAnalytics.trackLocationSelected(
                            sheet.sheetData?.type.orEmpty(),
                            "1",
                            "${location.addressId}",
                            "${index + 1}"
                        )

                        // The location change is requested first, and the sheet is then marked for
                        // reload.
                        LocationController.getInstance().fetchOverriddenPlacesLocation(
                            location = location,
                            useViewportForNarrowingSearchLocation = null,
                            locationSearchSource = LocationSearchSource.GENERIC_BOTTOMSHEET_PROMPT.source
                        )

                        sheet.setShouldReload()
                    }
                }
            }
            else -> {
                // Any other action, including a null one, goes to the base handler.
                super.onTextSnippetType10Clicked(data)
            }
        }
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(
        data: V2ImageTextSnippetDataType14?
    ) {
        data?.customTrackingData?.let {
            // The cart-prompt event needs tracking data, but the click below is tracked in every
            // case.
            MenuAnalyticsTracker.trackCartPrompt(
                resId = data.customTrackingData?.resId ?: 0,
                type = ZUtil.getOrderType(data.customTrackingData?.orderType),
                voucherCode = data.customTrackingData?.voucherCode,
                index = data.customTrackingData?.index ?: 0
            )
        }

        AppBridgeHolder.bridge?.trackingHandler?.trackClick(data)

        // The tail button's action is dispatched only when the fragment is attached and its
        // activity is alive.
        if (sheet.isAdded) {
            sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                // A null button or click action is still passed on to the navigator.
                ServiceHolder.instance?.handleAction(it, data?.subtitleTailButton?.clickAction)
            }
        }
    }
}
