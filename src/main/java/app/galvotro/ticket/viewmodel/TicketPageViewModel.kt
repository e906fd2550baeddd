/*
 * Derives several LiveData streams from the repository's single ticket LiveData: overlay state,
 * recycler rows, page title, footer, an info-header flag and purchase analytics parameters. Each
 * Transformations.map runs separately on every emission, and only while that stream is observed.
 * Except for the overlay, each stream yields null for loading and error states, so observers
 * receive null until a success arrives. The overlay stream mutates one shared NitroOverlayData and
 * emits that same instance for every state.
 */
package app.galvotro.ticket.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.curator.TicketPageCurator
import com.application.zomato.galvotro.v2.curator.TicketPageCuratorCurateTicketCodeDataClosure
import com.application.zomato.galvotro.v2.data.ZLFullTicketCardData
import com.application.zomato.galvotro.v2.data.ZLFullTicketCodeData
import com.application.zomato.galvotro.v2.data.ZLFullTicketData
import com.application.zomato.galvotro.v2.data.ZLTicketInfoHeader
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType2
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketInfoHeaderData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.utils.ResourceHelper
import app.config.token.NetworkUtils
import galvotro.schedule.network.FullTicketRepository

import java.util.ArrayList
import java.util.HashMap

class TicketPageViewModel(val repository: FullTicketRepository) : ViewModel() {

    /**
     * Shared by every overlayLiveData emission; it is mutated in place rather than replaced.
     */
    val overlayData = NitroOverlayData()
    private val ticketData = MutableLiveData<ZLFullTicketData?>()

    /**
     * Error shows overlay type 1, loading shows type 2 with a progress bar, and success sets type
     * 0. Only the fields named in each branch change, so values set in an earlier state, such as
     * the retry listener, stay on the object afterwards.
     */
    val overlayLiveData = Transformations.map(repository.ticketLiveData) { resource ->
        when (resource.status) {
            Resource.Status.ERROR -> {
                overlayData.apply {
                    overlayType = 1
                    sizeType = 1
                    ncvType = when {
                        // 1 when a network is available, otherwise 0.
                        NetworkUtils.isNetworkAvailable() -> 1
                        else -> 0
                    }
                    // The listener holds a reference to this view model.
                    ncvRefreshClickListener = TicketRetryClickListener(this@TicketPageViewModel)
                }
            }
            Resource.Status.LOADING -> {
                overlayData.apply {
                    overlayType = 2
                    progressBarType = 1
                    sizeType = 1
                }
            }
            Resource.Status.SUCCESS -> {
                overlayData.apply {
                    overlayType = 0
                }
            }
        }
    }

    /**
     * A success with null sectionItems yields an empty list; any other status yields null.
     */
    val sectionItems = Transformations.map(repository.ticketLiveData) { resource ->
        if (resource.status == Resource.Status.SUCCESS) {
            resource.data?.sectionItems?.let { sectionItems ->
                mutableListOf<UniversalRvData>().apply {
                    // Counts only the section items that are rendered
                    var index = 0
                    // Items of any other type add no row and do not advance index.
                    sectionItems.forEach { item ->
                        when (item) {
                            is ZLTicketInfoHeader -> {
                                // The header title uses the primary text colour; the icon,
                                // background and payment flag are copied unchanged.
                                index++
                                add(
                                    ZLTicketInfoHeaderData(
                                        type = item.type,
                                        iconData = item.iconData,
                                        title = ZTextData.Companion.create(
                                            unit = 23,
                                            color = android.R.attr.textColorPrimary,
                                            textData = item.title
                                        ),
                                        bgColor = item.bgColor,
                                        paymentSuccess = item.paymentSuccess
                                    )
                                )
                            }
                            is ZLFullTicketCodeData -> {
                                // The code card uses the primary colour for its title and the
                                // secondary colour for all five subtitles, with a different unit
                                // per subtitle. The background colour string is wrapped through
                                // ZColorData.
                                index++
                                add(
                                    ZLTicketCardDataType2(
                                        type = item.type,
                                        title = ZTextData.Companion.create(
                                            unit = 23,
                                            color = android.R.attr.textColorPrimary,
                                            textData = item.title
                                        ),
                                        subtitle1 = ZTextData.Companion.create(
                                            unit = 23,
                                            color = android.R.attr.textColorSecondary,
                                            textData = item.subtitle1
                                        ),
                                        subtitle2 = ZTextData.Companion.create(
                                            unit = 23,
                                            color = android.R.attr.textColorSecondary,
                                            textData = item.subtitle2
                                        ),
                                        subtitle3 = ZTextData.Companion.create(
                                            unit = 36,
                                            color = android.R.attr.textColorSecondary,
                                            textData = item.subtitle3
                                        ),
                                        subtitle4 = ZTextData.Companion.create(
                                            unit = 34,
                                            color = android.R.attr.textColorSecondary,
                                            textData = item.subtitle4
                                        ),
                                        subtitle5 = ZTextData.Companion.create(
                                            unit = 22,
                                            color = android.R.attr.textColorSecondary,
                                            textData = item.subtitle5
                                        ),
                                        qrCode = item.qrCodeData,
                                        bgColor = ZColorData.Companion.create(item.bgColor),
                                        spacingConfiguration = TicketPageCuratorCurateTicketCodeDataClosure()
                                    )
                                )
                            }
                            is ZLFullTicketCardData -> {
                                // index counts the rendered items up to and including this card. A
                                // sponsor card gives the separator that follows the previous card
                                // a nano-spacing side padding, then adds itself with no separator
                                // after it. Any other card adds a separator unless index has
                                // reached the list size; for [card, card] the first card gets a
                                // separator at index 1 of 2, and the second gets none.
                                index++
                                if (item.isSponsor == true) {
                                    (lastOrNull() as? SeparatorItemData)?.sidePadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                                    add(TicketPageCurator.curateTicketCard(item))
                                } else if (index <= sectionItems.size) {
                                    add(TicketPageCurator.curateTicketCard(item))
                                    if (index < sectionItems.size) {
                                        add(SeparatorItemData(backgroundColor = R.color.sushi_grey_300))
                                    }
                                }
                            }
                        }
                    }
                }
            } ?: emptyList()
        } else {
            null
        }
    }

    /**
     * Null unless the resource succeeded.
     */
    val pageTitle = Transformations.map(repository.ticketLiveData) {
        if(it.status == Resource.Status.SUCCESS) {
            it.data?.pageTitle
        } else {
            null
        }
    }

    /**
     * Null unless the resource succeeded.
     */
    val footer = Transformations.map(repository.ticketLiveData) {
        if(it.status == Resource.Status.SUCCESS) {
            it.data?.footerData
        } else {
            null
        }
    }

    /**
     * False when a successful response has no section items; null for any other status.
     */
    val hasInfoHeader = Transformations.map(repository.ticketLiveData) {
        if(it.status == Resource.Status.SUCCESS) {
            (it.data?.sectionItems ?: emptyList()).any { item -> item is ZLTicketInfoHeader }
        } else {
            null
        }
    }

    /**
     * Builds a parameter map for a purchase event from a successful response, or yields null
     * otherwise.
     */
    val analyticsData = Transformations.map(repository.ticketLiveData) {
        if(it.status == Resource.Status.SUCCESS) {
            val sectionItems = it.data?.sectionItems
            val params: HashMap<String, Any?> = HashMap()
            val hasHeader = (sectionItems ?: emptyList()).any { sItem -> sItem is ZLTicketInfoHeader }
            // The && short-circuits, so first runs only after any has found a header and cannot
            // throw NoSuchElementException. The flag comes from the first header's paymentSuccess.
            val showPurchaseEvent = hasHeader && ((sectionItems ?: emptyList()).first { sItem -> sItem is ZLTicketInfoHeader } as ZLTicketInfoHeader).paymentSuccess!!

            if (showPurchaseEvent) {
                // These lists fill in parallel, but an entry is added only when its source value
                // is present, so a code item with a null eventDate or quantity leaves the lists
                // with different lengths.
                val afContent: ArrayList<String> = ArrayList()
                val afContentId: ArrayList<String> = ArrayList()
                val afContentType: ArrayList<String> = ArrayList()
                val afPrice: ArrayList<Float?> = ArrayList()
                val afQuantity: ArrayList<Int> = ArrayList()

                params["purchase_event"] = true

                // Every code item reassigns the same list objects, but the scalar keys are
                // overwritten each time. With two code items costing 200 and 300, af_revenue ends
                // as 300 and the currency, order id, payment mode and city come from the second
                // item.
                sectionItems?.forEach { sItem ->
                    if(sItem is ZLFullTicketCodeData) {
                        sItem.eventDate?.let { afContent.add(it) }
                        afContentId.add(sItem.itemId.toString())
                        // The content type is always the same constant for every code item.
                        afContentType.add("Ticket")
                        sItem.purchaseQuantity?.let{ afQuantity.add(it.toInt()) }

                        // af_price gets the unit price, which is cost divided by quantity; a cost
                        // of 500 for quantity 2 adds 250. Since the result is a Float, a quantity
                        // of zero gives Infinity instead of throwing.
                        sItem.purchaseQuantity?.let {quantity ->
                            sItem.purchaseCost?.let {
                                cost ->
                                afPrice.add(cost / quantity.toInt())
                            }
                        }
                        params["af_content"] = afContent
                        params["af_content_id"] = afContentId
                        params["af_content_type"] = afContentType
                        params["af_currency"] = sItem.currencyUnit
                        params["af_order_id"] = sItem.orderId.toString()
                        params["af_quantity"] = afQuantity
                        params["af_price"] = afPrice
                        params["af_revenue"] = sItem.purchaseCost
                        params["PaymentMode"] = sItem.paymentMode
                        params["GalvotroCityID"] = sItem.eventCityId
                        params["GalvotroCity"] = sItem.eventCityName
                    }
                }
            } else {
                // Without a successful header payment, the map carries only this flag.
                params["purchase_event"] = false
            }
            params
        } else {
            null
        }
    }
}
