/*
 * Turns the repository's ticket LiveData into the screen's UI streams: an overlay state, the page
 * title, the recycler items, whether an info header is present and an analytics map. Each stream
 * is its own Transformations.map over repository.ticketLiveData, so each observed stream maps the
 * same emission independently. Every stream except the overlay emits null unless the status is
 * SUCCESS. The error overlay carries an NcvRefreshClickListener, which calls back into this view
 * model's repository to fetch the ticket again.
 */
package app.galvotro.ticket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.curator.TicketTimelinePageCuratorCurateTicketCardDataType1Closure
import com.application.zomato.galvotro.v2.curator.TicketTimelinePageCuratorCurateTicketTimelineHeaderClosure
import com.application.zomato.galvotro.v2.data.ZLTicketInfoHeader
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType1
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketInfoHeaderData
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketTimelineHeaderData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.config.token.NetworkUtils
import galvotro.schedule.network.GalvotroTicketRepository
import androidx.lifecycle.ViewModel

class TicketDetailViewModel(
    val repository: GalvotroTicketRepository
) : ViewModel() {

    /**
     * One instance is shared by all emissions of overlayLiveData, and each branch mutates it and
     * returns it. Fields set in one state (sizeType, ncvType, the click listener, progressBarType)
     * therefore stay set when a later state changes only overlayType.
     */
    val overlayData: NitroOverlayData = NitroOverlayData()

    /**
     * Transformations.map subscribes to the source only while this LiveData has an active
     * observer, and it returns the same object reference each time.
     */
    val overlayLiveData: LiveData<NitroOverlayData> = Transformations.map(repository.ticketLiveData) { response ->
        when (response.status) {
            Resource.Status.SUCCESS -> {
                overlayData.overlayType = 0
                overlayData
            }
            Resource.Status.ERROR -> {
                overlayData.apply {
                    overlayType = 1
                    sizeType = 1
                    // ncvType is read from NetworkUtils.isNetworkAvailable() when the error
                    // arrives: 1 with a connection, 0 without.
                    ncvType = if (NetworkUtils.isNetworkAvailable()) {
                        1
                    } else {
                        0
                    }
                    // A new listener is created on every error emission; tapping it calls
                    // repository.fetchTicket() through NcvRefreshClickListener.
                    ncvRefreshClickListener = NcvRefreshClickListener(this@TicketDetailViewModel)
                }
            }
            Resource.Status.LOADING -> {
                overlayData.apply {
                    overlayType = 2
                    progressBarType = 1
                    sizeType = 1
                }
            }
        }
    }

    /**
     * Emits the page title only on SUCCESS. LOADING and ERROR emit null, so observers must handle
     * null.
     */
    val pageTitleLiveData: LiveData<TextData> = Transformations.map(repository.ticketLiveData) { response ->
        if (response.status == Resource.Status.SUCCESS) {
            response.data?.pageTitle
        } else {
            null
        }
    }

    /**
     * Builds the flat recycler list: the info header first if there is one, then each timeline's
     * header, separator and cards in source order. For example, an info header plus two timelines,
     * one with a header and two items (4 rows) and one with no header and one item (1 row), gives
     * 6 rows. States other than SUCCESS emit null, not an empty list.
     */
    val itemsLiveData: LiveData<List<UniversalRvData>> = Transformations.map(repository.ticketLiveData) { resource ->
        if (resource.status == Resource.Status.SUCCESS) {
            val itemsList = mutableListOf<UniversalRvData>()
            resource.data?.infoHeader?.let { infoHeader ->
                val infoHeaderData = infoHeader.let {
                    listOf(ZLTicketInfoHeaderData(
                        type = it.type,
                        iconData = it.iconData,
                        title = ZTextData.create(23, it.title, colorAttr = android.R.attr.textColorPrimary),
                        bgColor = it.bgColor,
                        paymentSuccess = it.paymentSuccess
                    ))
                }
                infoHeaderData.let { itemsList.addAll(it) }
            }

            /*
            add timeline card data item here
             */
            val ticketTimelineData =
                resource.data?.ticketTimelineData?.mapNotNull { ticketTimeline ->
                    val timeLineCardRV = mutableListOf<UniversalRvData>()
                    // The header and its separator are added together, and only when
                    // timelineHeader is non-null. A timeline without a header starts directly with
                    // its cards.
                    ticketTimeline.timelineHeader?.let {
                        timeLineCardRV.add(
                            ZLTicketTimelineHeaderData(
                                timelineHeader = ZTextData.create(25, it, colorRes = R.color.sushi_black),
                                spacingConfiguration = TicketTimelinePageCuratorCurateTicketTimelineHeaderClosure()
                            )
                        )
                        timeLineCardRV.add(SeparatorItemData(R.color.sushi_grey_300))
                    }

                    ticketTimeline.sectionItems?.let { sectionList ->
                        for (sectionItem in sectionList) {
                            timeLineCardRV.add(
                                ZLTicketCardDataType1(
                                    imageData = ZImageData.fromImageData(
                                        data = sectionItem.imageData
                                    ),
                                    ticketTitle = ZTextData.create(24, sectionItem.title, colorAttr = android.R.attr.textColorPrimary),
                                    ticketSubtitle1 = ZTextData.create(22, sectionItem.subtitle1, colorAttr = android.R.attr.textColorSecondary),
                                    ticketSubtitle2 = ZTextData.create(22, sectionItem.subtitle2, colorAttr = android.R.attr.textColorSecondary),
                                    ticketSubtitle3 = ZTextData.create(12, sectionItem.subtitle3, colorAttr = android.R.attr.textColorSecondary),
                                    ticketSubtitle4 = ZTextData.create(13, sectionItem.subtitle4, colorAttr = android.R.attr.textColorSecondary),
                                    ticketSubtitle5 = ZTextData.create(13, sectionItem.subtitle5, colorAttr = android.R.attr.textColorSecondary),
                                    qrCodeData = sectionItem.qrCodeData,
                                    ticketId = sectionItem.ticketId,
                                    clickAction = sectionItem.clickActionData,
                                    spacingConfiguration = TicketTimelinePageCuratorCurateTicketCardDataType1Closure()
                                )
                            )
                        }
                    }
                    // This value is always non-null, so mapNotNull keeps every timeline. An empty
                    // timeline adds no rows after flatten.
                    return@mapNotNull timeLineCardRV
                }?.flatten() ?: emptyList()
            itemsList.addAll(ticketTimelineData)

            itemsList
        } else {
            null
        }
    }

    /**
     * Emits true or false on SUCCESS, depending on whether infoHeader exists, and null in other
     * states, so null is not the same as false.
     */
    val infoHeaderPresentLiveData: LiveData<Boolean> = Transformations.map(repository.ticketLiveData) { resource ->
        if (resource.status == Resource.Status.SUCCESS) {
            resource.data?.infoHeader != null
        } else {
            null
        }
    }

    /**
     * On SUCCESS this builds an analytics map. purchase_event is false unless the header is a paid
     * ZLTicketInfoHeader; otherwise the map gets per-item lists of names, ids, types, unit prices
     * and quantities, plus revenue. Other states emit null.
     */
    val analyticsLiveData: LiveData<HashMap<String, Any?>> = Transformations.map(repository.ticketLiveData) { resource ->
        if (resource.status == Resource.Status.SUCCESS) {
            HashMap<String, Any?>().apply {
                // Elvis binds tighter than &&, so this reads as "header is a ZLTicketInfoHeader"
                // and (paymentSuccess ?: false). A null paymentSuccess counts as not paid.
                val isSuccessState =
                    resource.data?.infoHeader is ZLTicketInfoHeader && resource.data?.infoHeader?.paymentSuccess ?: false
                if (isSuccessState) {
                    val purchaseNames: MutableList<String> = arrayListOf()
                    val purchaseIds: MutableList<String> = arrayListOf()
                    val purchaseTypes: MutableList<String> = arrayListOf()
                    val purchasePrices: MutableList<Float> = arrayListOf()
                    val purchaseQuantities: MutableList<Int> = arrayListOf()
                    var purchaseValue = 0.0

                    this["purchase_event"] = true;
                    // Walks every section item of every timeline, appending to the lists declared
                    // above.
                    resource.data?.ticketTimelineData?.mapNotNull { ticketTimeline ->
                        ticketTimeline.sectionItems?.let { sectionList ->
                            for (sectionItem in sectionList) {
                                // A name is added only when title text exists, so purchaseNames
                                // can be shorter than purchaseIds, which gets one entry per item.
                                sectionItem.title?.text?.let { purchaseNames.add(it) }
                                purchaseIds.add(sectionItem.itemId.toString())
                                purchaseTypes.add("Ticket")
                                sectionItem.purchaseQuantity?.let { purchaseQuantities.add(it.toInt()) }
                                // The unit price is purchaseCost divided by the quantity as an
                                // Int, and it is added only when both are non-null. For example,
                                // cost 500 with quantity 2 gives 250.
                                sectionItem.purchaseQuantity?.let { var x = it.toInt();sectionItem.purchaseCost?.let { var price = it/x; purchasePrices.add(price) } }
                                // These keys are overwritten for each item, so the map ends with
                                // the values of the last section item processed.
                                this["af_currency"] = sectionItem.currencyUnit
                                this["af_order_id"] = sectionItem.orderId.toString()
                                this["GalvotroCityID"] = sectionItem.eventCityId
                                this["GalvotroCity"] = sectionItem.eventCityName
                                this["PaymentMode"] = sectionItem.paymentMode
                            }
                        }
                    }
                    this["af_content"] = purchaseNames
                    this["af_content_id"] = purchaseIds
                    this["af_content_type"] = purchaseTypes
                    this["af_price"] = purchasePrices
                    this["af_quantity"] = purchaseQuantities
                    // Revenue pairs each quantity with the price at the same index. Quantities [2,
                    // 1] with prices [250, 100] give 2×250 + 1×100 = 600.0.
                    purchaseQuantities.forEachIndexed{
                        index, element -> purchaseValue += (element*purchasePrices[index])
                    }
                    this["af_revenue"] = purchaseValue
                } else {
                    this["purchase_event"] = false;
                }
            }
        } else {
            null
        }
    }
}
