/*
 * Backs the order status screen by turning each Resource from the repository's order status
 * LiveData into an ordered list of RecyclerView row data, while switching the loading, content and
 * error overlays and the refresh spinner. User actions reach it through the listener interfaces it
 * implements. Most of them go back to the repository, to reload the order or to send a support or
 * rating request, or they post one-shot events such as deeplinks, messages, a reload and the
 * rating dialog. From construction it observes the repository's support-message and rating streams
 * forever and turns their non-empty messages into errorMessage events, so onCleared must detach
 * both. A second mapping, seperatorMask, reads the current row list to find the separators stacked
 * directly above the first crystal snippet.
 */
package app.order.status

import com.library.tonguestun.faworderingsdk.feedback.FeedbackActivity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import f.b.analytics.FwAnalytics
import app.analytics5.SingleLiveEvent
import app.utils.CollectionUtils
import app.utils.ResourceUtils
import app.order.model.FawMeasureSafetySnippet
import app.order.model.OrderItem2 as OrderFoodItem
import app.order.model.SnippetRemovalInfo
import ordering.snippetaction.SnippetOrderActionItem.Listener as SnippetOrderActionItemListener
import ordering.statustimer.SnippetOrderCounterStatusItem.Listener as SnippetOrderCounterStatusListener
import app.orderrating.OrderRatingListener
import app.overlay.OverlayViewModel
import app.ui.crystal.snippet.type2.CrystalSnippetInteraction
import app.ui.fwad.FwAdItemListener
import app.ui.imageitem.ImageItemData
import f.b.b.a.a.a.c.imagetext.type37.ImageTextType37Snippet.Type37Interaction as ImageTextType37Interaction
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.MultipleCounterStatus
import com.library.tonguestun.faworderingsdk.cart.rv.items.snippetcounterinfo.SnippetCounterInfoData
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingDialogType
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingDialogModel
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingResultModel
import com.library.tonguestun.faworderingsdk.orderstatus.OrderStatusViewModelAddFeedbackClosure
import com.library.tonguestun.faworderingsdk.orderstatus.models.OrderStatus
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderRequestBody
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.apprating.AppRatingRvData
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.itemdetails.OrderItemDetailData
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.rating.OrderRatingData
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderaction.SnippetOrderActionData
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderstatus.SnippetOrderCounterStatusData
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetordertokenstatus.SnippetOrderTokenStatusData
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.thankyou.ThankYouRvData
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.singletextleftright.SnippetLeftRightTextData
import com.library.tonguestun.faworderingsdk.viewrender.snippetfwadItem.SnippetFwAdItemData
import com.library.tonguestun.faworderingsdk.viewrender.snippethorizontaltextlist.SnippetHorizontalTwoTextData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

class OrderStatusViewModel(val repository: OrderStatusRepository, isFirstLoad: Boolean) :
    OverlayViewModel(), SwipeRefreshLayout.OnRefreshListener, Observer<Any>,
    SnippetOrderActionItemListener,
    OrderRatingListener,
    FwAdItemListener,
    ZStarRatingBar.RatingChangeListener,
    SnippetOrderCounterStatusListener,
    ImageTextType37Interaction,
    CrystalSnippetInteraction {

    /**
     * Starts as the constructor's isFirstLoad flag, so a first open begins in the loading state.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Pull-to-refresh spinner state. It starts false and is set back to false whenever an order
     * load ends in SUCCESS or ERROR in the orderItems mapping.
     */
    val isRefreshing = MutableLiveData<Boolean>()
    /**
     * One-shot deeplink URLs, posted by onItemClick for deeplink actions and by onAdItemEvent for
     * ad taps.
     */
    var deeplinkUrl = SingleLiveEvent<String>()
    /**
     * One-shot messages from support, rating and feedback results. The observers post only
     * non-empty texts, but onActivityResult passes the extra on as it is.
     */
    val errorMessage = SingleLiveEvent<String>()
    val keyword = SingleLiveEvent<String>()
    /**
     * The row that replaces the rating card once a rating has been sent: an AppRatingRvData when
     * the repository holds rating details, otherwise a ThankYouRvData.
     */
    val ratingItems = SingleLiveEvent<RecyclerViewItemTypes>()
    /**
     * Posted with null after each successful support-message result.
     */
    val retryEvent = SingleLiveEvent<Void?>()
    /**
     * Posted with null by every onButtonClicked tap, whatever its key.
     */
    val reloadEvent = SingleLiveEvent<Void?>()
    /**
     * Carries the feedback tag map, the rating assets, the order id and the star value when a low
     * rating needs the feedback dialog.
     */
    val ratingDialogEvent = SingleLiveEvent<FwOrderRatingDialogModel>()


    /**
     * Source of seperatorMask. Each new value recomputes the mask against whatever orderItems
     * holds at that moment.
     */
    val orderResource = MutableLiveData<Resource<Any>>()

    /**
     * Kept so that onCleared can detach the same instance that init registered with
     * observeForever.
     */
    private lateinit var ratingObserver: Observer<Resource<*>>

    /**
     * Runs after the LiveData fields above exist. This matters because observeForever hands over
     * an already set value at once, so onChanged can write errorMessage and retryEvent during
     * construction.
     */
    init {
        isLoading.value = isFirstLoad
        isRefreshing.value = false
        repository.supportMessageLiveData.observeForever(this)

        // A SUCCESS shows the server message from a DataMessageResponse payload and an ERROR shows
        // the Resource message. LOADING and empty texts post nothing, so an ERROR whose message is
        // null leaves errorMessage untouched.
        ratingObserver = Observer {

         when(it?.status) {
             Resource.Status.SUCCESS -> {
                 if(!TextUtils.isEmpty((it.data as DataMessageResponse?)?.data?.message))
                     errorMessage.value = (it.data as DataMessageResponse?)?.data?.message
             }
             Resource.Status.ERROR -> {
                 if(!TextUtils.isEmpty(it.message))
                     errorMessage.value = it.message
             }
             else -> {
             }
         }

        }
        // Observed without a lifecycle owner, so only the removal in onCleared stops callbacks
        // into this ViewModel.
        repository.ratingLiveData.observeForever(ratingObserver)
    }

    override fun onDialogDismissed() {
    }

    /**
     * Called when the rating dialog finishes. It sends stars, comment and result for
     * repository.orderId with an AppRatingEventPublisher callback, then swaps the rating row at
     * once without waiting for the response.
     */
    override fun onRatingSubmitted(
        ratingDialogType: OrderRatingDialogType,
        resultModel: FwOrderRatingResultModel
    ) {

        repository.orderRatingApiManager.rateOrder(
            repository.orderId,
            RateOrderRequestBody(resultModel.rating, resultModel.comment, resultModel.result),
            AppRatingEventPublisher(repository)
        )

        // Same choice as the direct path in onRatingChange: an app-rating prompt when details
        // exist, otherwise a thank-you row.
        if (repository.ratingDetails != null) {
            ratingItems.value = AppRatingRvData(repository.ratingDetails!!)
        } else {
            ratingItems.value = ThankYouRvData()
        }

    }

    /**
     * Builds the ViewModel with the repository and first-load flag, which the default no-argument
     * factory cannot supply.
     */
    class OrderStatusViewModelFactory(
        val repository: OrderStatusRepository,
        val isFirstLoad: Boolean
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not consulted, so every request returns an OrderStatusViewModel and the
         * unchecked cast relies on the caller asking for that type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrderStatusViewModel(repository, isFirstLoad) as T
        }
    }


    /**
     * Only the exact key cancel_order submits a support request. Any other key, an empty one
     * included, submits the order rating and logs the email-bill analytics event.
     */
    override fun onLinkTapped(actionKey: String) {
        if (actionKey == "cancel_order")
            repository.submitSupportRequest()
        else {
            repository.submitOrderRating()

            // The second argument reports whether the loaded order spans several counters: a
            // renteNix data size of 2 gives YES, while 1, empty or null give NO. The status falls
            // back to an empty string when no order is loaded yet.
            FwAnalytics.trackOrderStatusEmailBillButtonClick(
                repository.orderId,
                (if (((repository.orderStatusLiveData.value?.data as OrderStatus?)?.data?.attributes?.renteNix?.data?.size ?: 0) > 1) MultipleCounterStatus.YES else MultipleCounterStatus.NO).status,
                (repository.orderStatusLiveData.value?.data as OrderStatus?)?.data?.attributes?.status ?: ""
            )

        }
    }

    /**
     * The reload result comes back through repository.orderStatusLiveData and is handled in the
     * orderItems mapping, which also clears isRefreshing.
     */
    override fun onRefresh() {
        repository.loadOrderStatus()
    }

    /**
     * Same reload as pull-to-refresh. The overlay switches back through the LOADING branch of
     * orderItems.
     */
    override fun onRetryClicked() {
        repository.loadOrderStatus()
    }

    /**
     * The key is ignored. Every tap posts reloadEvent and logs the view-details event with the
     * same multi-counter and status values as onLinkTapped.
     */
    override fun onButtonClicked(actionKey: String) {
        reloadEvent.value = null

        FwAnalytics.trackOrderStatusViewDetailsButtonClick(
            repository.orderId,
            (if (((repository.orderStatusLiveData.value?.data as OrderStatus?)?.data?.attributes?.renteNix?.data?.size ?: 0) > 1) MultipleCounterStatus.YES else MultipleCounterStatus.NO).status,
            (repository.orderStatusLiveData.value?.data as OrderStatus?)?.data?.attributes?.status ?: ""
        )
    }

    /**
     * Receives support-message results registered in init. It is typed as Any because the class
     * implements Observer<Any>, so the value is cast to Resource before use.
     */
    override fun onChanged(it: Any?) {
        (it as Resource<*>?)?.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (!TextUtils.isEmpty((it.data as DataMessageResponse?)?.data?.message))
                        errorMessage.value = (it.data as DataMessageResponse?)?.data?.message
                    // retryEvent fires on every SUCCESS, even when there is no message to show.
                    retryEvent.value = null
                }
                Resource.Status.ERROR -> {
                    if (!TextUtils.isEmpty(it.message))
                        errorMessage.value = it.message
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns the start index and length of the separator run directly before the first crystal
     * snippet, snippet included, or null. For rows [token, counter, sep, sep, crystal],
     * firstItemIndex is 4; indices 3 and 2 are separators and index 1 is not, so the result is
     * start 2, length 3.
     */
    val seperatorMask: LiveData<SnippetRemovalInfo> =
        Transformations.map(orderResource) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Covers the separators directly above the first crystal snippet and the snippet itself
                    val firstItemIndex =
                        orderItems.value?.indexOfFirst { it is CrystalSnippetDataType2 } ?: -1
                    // With no crystal snippet the index is -1, so the loop below is empty, the
                    // start stays 0 and the length is -1 - 0 + 1 = 0, which yields null.
                    val newMaskEnd = firstItemIndex
                    var newMaskStart = 0
                    run breaking@{
                        // Walks back from the row just before the snippet, and the first
                        // non-separator ends the run. If every earlier row is a separator, the
                        // loop finishes without breaking and the start stays 0.
                        for (index in (newMaskEnd - 1 downTo 0) step 1) {
                            if (orderItems.value?.getOrNull(index) !is ViewSeperatorData) {
                                newMaskStart = index + 1
                                // The labelled return leaves the run block, which acts as a break
                                // out of the for loop.
                                return@breaking
                            }
                        }
                    }
                    // Counts from the start through the snippet itself, so a snippet at index 0
                    // with nothing before it gives length 1.
                    val length: Int = newMaskEnd - newMaskStart + 1
                    if (length > 0) SnippetRemovalInfo(newMaskStart, length) else null
                }
                else -> null
            }
        }


    /**
     * Rebuilds the whole row list on each order status emission, while LOADING and ERROR map to
     * null and switch the overlay instead. Transformations.map is lazy, so this runs, and logs,
     * only while something observes orderItems.
     */
    val orderItems: LiveData<List<UniversalRvData>?> =
        Transformations.map(repository.orderStatusLiveData) {
            when (it.status) {
                Resource.Status.SUCCESS -> {


                    // Logged on every SUCCESS emission, so each refresh or timer reload logs
                    // another page open. The grand total defaults to the text 0.
                    FwAnalytics.trackOrderStatusPageOpen(
                        repository.orderId,
                        (if ((it.data?.data?.attributes?.renteNix?.data?.size ?: 0) > 1) MultipleCounterStatus.YES else MultipleCounterStatus.NO).status,
                        it.data?.data?.attributes?.status ?: "",
                        "",
                        it.data?.data?.attributes?.orderTotal?.grandTotal ?: "0"
                    )
                    // Stops the spinner before any rows are built, including when the data then
                    // turns out to be null.
                    isRefreshing.value = false

                    // showContent runs before the null check, so a SUCCESS without data calls
                    // showContent and then showError and emits no list.
                    showContent()

                    if (it.data == null) {
                        showError()
                        null
                    } else {
                    // Rows are appended in display order: token header, optional rating card, one
                    // block per counter, order totals, action row, ads, then bottom items.
                    val items = ArrayList<UniversalRvData>()

                    // One location string is shared by every counter info row below, and it is
                    // empty when absent.
                    val location = it.data?.data?.attributes?.location ?: ""

                    // The header row's placed time joins date and time with " at ". Both are
                    // nullable strings, so a missing part appears as the text null.
                    items.add(
                        SnippetOrderTokenStatusData(
                            it.data?.data?.attributes?.token,
                            orderStatusImageUrl = it.data?.data?.attributes?.orderStatusIcon?.url,
                            isOrderStatusAnimation = it.data?.data?.attributes?.orderStatusIcon?.animation
                                ?: false,
                            orderPlacedTime = it.data?.data?.attributes?.date + " at " + it.data?.data?.attributes?.time
                        )
                    )

                    // Rating

                    if (it.data?.data?.attributes?.rating == null && it.data?.data?.attributes?.shouldShowRating == true) {
                        // Add Rating
                        val ratingHeader = it.data?.data?.attributes?.ratingDetails?.header
                        // The rating card is only built while the order has no rating and the
                        // server asks for one. A null info title becomes empty.
                        val ratingInfo =
                            it.data?.data?.attributes?.ratingDetails?.ratingInfo?.title ?: ""
                        val ratingInfoSubtitle = it.data?.data?.attributes?.ratingDetails?.ratingInfo?.subTitle
                        // The subtitle is appended after a comma only when non-empty: title Good
                        // with subtitle Fast gives "Good, Fast", and a null subtitle leaves
                        // "Good".
                        val ratingInfoFull = if(!TextUtils.isEmpty(ratingInfoSubtitle) ) ratingInfo + ", " + ratingInfoSubtitle else ratingInfo

                        items.add(
                            OrderRatingData(
                                title = ratingHeader?.title,

                                subTitle =  ratingInfoFull
                            )
                        )
                        // Thick grey gap between the rating card and the first counter block.
                        items.add(
                            ViewSeperatorData(
                                separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_100)
                            )
                        )
                    }


                    // Details

                    it.data?.data?.attributes?.renteNix?.data?.forEach { renteNixData ->
                        items.add(
                            SnippetOrderCounterStatusData(
                                orderImageUrl = renteNixData.attributes?.statusIcon?.url,
                                isOrderStatusAnimation = renteNixData.attributes?.statusIcon?.animation
                                    ?: false,
                                orderStatusTitle = ZTextData.Companion.create(
                                    24,
                                    TextData(
                                        renteNixData.attributes?.statusText?.text,
                                        ColorData(
                                            renteNixData.attributes?.statusText?.type,
                                            renteNixData.attributes?.statusText?.tint
                                        )
                                    )
                                ),
                                statusSubTitle = ZTextData.Companion.create(
                                    12,
                                    TextData(
                                        renteNixData.attributes?.statusSubtext?.text,
                                        ColorData(
                                            renteNixData.attributes?.statusSubtext?.type,
                                            renteNixData.attributes?.statusSubtext?.tint
                                        )
                                    )
                                ),
                                counterOrderTime = renteNixData.attributes?.orderLiveStatus?.timer?.time
                                    ?: 0,
                                maxPreparationTime = renteNixData.attributes?.orderLiveStatus?.progressBar?.maxPreparationTime
                                    ?: 0,
                                isIncreasingTimer = renteNixData.attributes?.orderLiveStatus?.timer?.isIncreasingTime
                                    ?: false,
                                counterOrderStatusTimeTitle = ZTextData.Companion.create(
                                    12,
                                    TextData(
                                        renteNixData.attributes?.orderLiveStatus?.title,
                                        ColorData(
                                            renteNixData.attributes?.orderLiveStatus?.type,
                                            renteNixData.attributes?.orderLiveStatus?.tint
                                        )
                                    )
                                ),
                                orderStatus = renteNixData.attributes?.status ?: "",
                                counterOrderTimeText = ZColorData.create(
                                    ColorData(
                                        renteNixData.attributes?.orderLiveStatus?.timer?.type,
                                        renteNixData.attributes?.orderLiveStatus?.timer?.tint
                                    )
                                )

                            )
                        )


                        // Each renteNix entry gets its status card above and then this info row,
                        // built from its image, its name and the order-wide location, with empty
                        // strings for nulls.
                        items.add(
                            buildCounterInfo(
                                renteNixData.attributes?.image ?: "",
                                renteNixData.attributes?.name ?: "",
                                location

                            )
                        )

                        // Thin divider between the counter info row and that counter's food items.
                        items.add(
                            ViewSeperatorData(
                                separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.divider_height),
                                separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_200)
                            )
                        )

                        // Only the last food item gets base bottom padding and the rest get none.
                        // With three items, indices 0 and 1 use 0 and index 2 is padded; a single
                        // item is also the last, so it is padded.
                        renteNixData.attributes?.foodItems?.items?.forEachIndexed { index, foodItem ->
                            if (index < (renteNixData.attributes?.foodItems?.items?.size ?: 0) - 1)
                                items.add(buildFoodItem(foodItem))
                            else {
                                items.add(
                                    buildFoodItem(
                                        foodItem,
                                        ResourceUtils.getDimensionPixelOffset(
                                            R.dimen.sushi_spacing_base
                                        )
                                    )
                                )
                            }
                        }
                        // Thick gap closing each counter block. With no renteNix data, no counter
                        // rows or gaps appear at all.
                        items.add(
                            ViewSeperatorData(
                                separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_100)
                            )
                        )
                    }

                    // Total
                    items.add(
                        SnippetTwoTextData(
                            ZTextData.Companion.create(
                                13,
                                text = ResourceUtils.getString(R.string.order_details).toUpperCase(),
                                textColor = R.color.sushi_grey_500
                            ),
                            padding = PaddingData(
                                topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                startPadding =ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                endPadding =ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ),
                            background = ResourceUtils.getDrawable(R.color.sushi_white)

                        )
                    )

                    // The grand total shows the server string as given and defaults to 0.
                    items.add(
                        SnippetLeftRightTextData(
                            leftText = ZTextData.Companion.create(
                                24,
                                text = ResourceUtils.getString(R.string.order_grand_total),
                                textColor = R.color.sushi_black
                            ),
                            rightText = ZTextData.Companion.create(
                                24,
                                text = it.data?.data?.attributes?.orderTotal?.grandTotal
                                    ?: "0",
                                textColor = R.color.sushi_black
                            ),
                            background = ColorData("white", "100"),
                            padding = PaddingData(
                                bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                startPadding =ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                endPadding =ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ),
                            key = "Grand Total"

                        )
                    )




                    // Divider between the totals and the action row, inset by base margins on both
                    // sides.
                    items.add(
                        ViewSeperatorData(
                            marginData = MarginData(
                                startMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                endMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            ),
                            separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.divider_height),
                            separatorBackground = ResourceUtils.getDrawable(R.color.color_divider)
                        )
                    )

                    // With an available action, the row also gets a left button whose key is the
                    // action name, or empty if the name is null. Otherwise only the right
                    // view-details button is set.
                    if(it.data?.data?.attributes?.availableAction != null)
                        items.add(
                            SnippetOrderActionData(

                                rightActionTitle = ResourceUtils.getString(R.string.view_order_details),
                                leftActionTitle = it.data?.data?.attributes?.availableAction?.buttonText,
                                leftActionKey = it.data?.data?.attributes?.availableAction?.name?:""
                            )
                        )
                    else
                        items.add(
                            SnippetOrderActionData(
                                rightActionTitle = ResourceUtils.getString(R.string.view_order_details)
                            )
                        )


                    // Full-width divider after the action row.
                    items.add(
                        ViewSeperatorData(
                            separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.divider_height),
                            separatorBackground = ResourceUtils.getDrawable(R.color.color_divider)
                        )
                    )


                    // Advertisement

                    it.data?.data?.attributes?.advertisement?.advertisements?.let { ad ->

                        if (ad.size == 1) {
                            // Exactly one ad is shown inline as a single row.
                            val adFirst = ad.get(0)
                            items.add(
                                SnippetFwAdItemData(
                                    imageUrl = adFirst.imageUrl,
                                    description = ZTextData.Companion.create(
                                        12,
                                        text = adFirst.description,
                                        textColor = R.color.sushi_grey_800
                                    ),
                                    padding = PaddingData(
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                    ),
                                    actionText = adFirst.action?.buttonText
                                )
                            )
                        } else {
                            // Any other count goes into a horizontal carousel. An empty list still
                            // adds an empty HorizontalRvData, while a null list adds no ad rows.
                            val adList = ArrayList<SnippetFwAdItemData>()


                            ad.forEach { adItem ->
                                adList.add(
                                    SnippetFwAdItemData(
                                        imageUrl = adItem.imageUrl,
                                        description = ZTextData.Companion.create(
                                            12,
                                            text = adItem.description,
                                            textColor = R.color.sushi_grey_800
                                        ),
                                        padding = PaddingData(
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                        ),
                                        actionText = adItem.action?.buttonText
                                    )
                                )
                            }

                            // The carousel keeps the ads in the order the server sent them.
                            items.add(HorizontalRvData(adList))

                        }
                    }


                    // Divider added whether or not any ad rows were added.
                    items.add(
                        ViewSeperatorData(
                            separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.divider_height),
                            separatorBackground = ResourceUtils.getDrawable(R.color.color_divider)
                        )
                    )


                    // Bottom items are processed only when the list is present, and a thick
                    // leading gap separates them from the rows above.
                    it.data?.data?.attributes?.bottomItems?.let { bottomItems ->
                        items.add(
                            ViewSeperatorData(
                                separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_100)
                            )
                        )

                        // Unwraps each entry to its row data, which may be null.
                        val bottomList = bottomItems.map {
                            it.data
                        }

                        // One separator instance is reused after every bottom item.
                        val seperatorItem = ViewSeperatorData(
                            separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            separatorBackground = ResourceUtils.getDrawable(R.color.sushi_grey_100)
                        )


                        val nList = ArrayList<UniversalRvData>()


                        // Entries whose data is null are skipped here.
                        for (item in bottomList.filterNotNull()) {
                            // when takes the first matching branch, so the three specific types
                            // must stay above UniversalRvData to get their own layout. Objects
                            // matching no branch add no row.
                            when (item) {
                                is FawMeasureSafetySnippet -> {

                                    val data1List = ArrayList<UniversalRvData>()

                                    // Screen width drives every size in this block.
                                    val width = ViewUtils.getScreenWidth()

                                    // Sizes are truncated by toInt. For a width of 1080, w1 = 192
                                    // is the banner height, and each gallery image is w2 = 446
                                    // wide and w3 = 267 high.
                                    var w1 = (0.17866666666666667 * width).toInt()
                                    var w2 = (width * 0.41333333333333333).toInt()
                                    var w3 = (w2 * 0.6).toInt()

                                    // The banner spans the full width at height w1 and is added
                                    // only when image data exists.
                                    item.imageData?.let { data ->

                                        val imageItem = ImageItemData(
                                            -1,
                                            -2,
                                            data.url,
                                            data.bgColor,
                                            width = width,
                                            height = w1
                                        )
                                        data1List.add(
                                            ZImageViewItemRendererData(
                                                imageItem
                                            )
                                        )
                                    }


                                    // One row per safety measure: the left text comes from the
                                    // icon's title data and the right text from the measure title,
                                    // with fixed layout configs built from dimension resources.
                                    item.safetyMeasures?.forEach {

                                        val rData = ZTextData.Companion.create(21, it.iconData?.titleData)
                                        val lData = ZTextData.Companion.create(21, it.title)
                                        val paddingData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_macro)
                                        val dividerPadding = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, 0, R.dimen.sushi_spacing_macro)

                                        data1List.add(
                                    SnippetHorizontalTwoTextData(
                                        leftTextData = rData,
                                        rightTextData = lData,
                                        leftLayoutConfigData = paddingData,
                                        rightLayoutConfigData = dividerPadding
                                    ))


                                    }

                                    val imgList = ArrayList<UniversalRvData>()


                                    // Each gallery image gets the same size, w2 by w3.
                                    item.images?.forEach {

                                        val imageItem = ImageItemData(
                                            -2,
                                            -1,
                                            it.url,
                                            width = w2,
                                            height = w3
                                        )
                                        imgList.add(
                                            ZImageViewItemRendererData(
                                                imageItem
                                            )
                                        )
                                    }





                                    // The white spacer and the gallery are added only when at
                                    // least one image exists.
                                    if (!imgList.isNullOrEmpty()) {
                                        data1List.add(
                                                    ViewSeperatorData(
                                                        separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                                                        separatorBackground = ResourceUtils.getDrawable(R.color.color_white)
                                                    ))

                                        data1List.add(
                                    HorizontalRvData(imgList))
                                }


                                    // The whole safety block is followed by the shared separator.
                                    nList.addAll(data1List)
                                    nList.add(seperatorItem)

                                }

                                is ImageTextSnippetDataType37 -> {
                                    // Type-37 rows are added unchanged, followed by the shared
                                    // separator.
                                    nList.add(item)
                                    nList.add(seperatorItem)

                                }
                                is CrystalSnippetDataType2 -> {
                                    // Crystal snippets get a white spacer above them. This spacer
                                    // and the separator before it belong to the run that
                                    // seperatorMask measures.
                                    nList.add(
                                        ViewSeperatorData(
                                            separatorHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                            separatorBackground = ResourceUtils.getDrawable(R.color.color_white)
                                        )
                                    )
                                    nList.add(item)
                                    nList.add(seperatorItem)
                                }
                                is UniversalRvData -> {
                                    // Any other row data passes through unchanged.
                                    nList.add(item)
                                    nList.add(seperatorItem)
                                }
                            }


                        }

                        // The bottom rows close the list.
                        items.addAll(nList)
                    }




                    // Value of the non-null branch, which becomes the emitted list.
                    items
                    }
                }
                Resource.Status.LOADING -> {

                    // Loading shows the loader overlay and emits null as the list.
                    showLoader()
                    null
                }
                Resource.Status.ERROR -> {

                    // A failure stops the spinner too, then shows the error overlay and emits
                    // null.
                    isRefreshing.value = false
                    showError()
                    null
                }
            }

        }

    /**
     * Row builders used by orderItems. They live in the companion because they need only
     * resources, not ViewModel state.
     */
    companion object SnippetDataFactory {

        /**
         * Callers pass image, name and location in that order. Every side gets base padding on a
         * white background.
         */
        fun buildCounterInfo(data1: String, data2: String, data3: String) =
            SnippetCounterInfoData(
                data1,
                data2,
                data3,
                PaddingData(
                    startPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    endPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                ),
                background = ResourceUtils.getDrawable(R.color.sushi_white)
            )

        /**
         * Nulls fall back to empty strings. Quantity 2 becomes "2 x" and a null item gives "0 x".
         * Bottom padding defaults to 0 and is set only for a counter's last item.
         */
        fun buildFoodItem(data: OrderFoodItem?, paddingBottom: Int = 0) = OrderItemDetailData(
            itemName = data?.attributes?.name ?: "",
            price = data?.attributes?.basePrice ?: "",
            quantity = StringBuilder().append(
                data?.attributes?.quantity ?: 0
            ).append(" x").toString(),
            categoryIconUrl = data?.attributes?.vegTagImage,
            totalPrice = data?.attributes?.amount ?: "",
            cancelledItemText = data?.attributes?.cancelledText?.text,
            viewPadding = PaddingData(bottomPadding = paddingBottom),
            background = ResourceUtils.getDrawable(R.color.sushi_white)
        )

    }

    /**
     * Only deeplink actions produce an event. Other action types and null data are ignored.
     */
    override fun onItemClick(data: ActionItemData?) {
        data?.actionData?.let {
            if (it is DeeplinkActionData)
                deeplinkUrl.value = it.url
        }
    }

    /**
     * Expects the ad payload to be a String URL. Any other value, null included, fails the cast.
     */
    override fun onAdItemEvent(data: Any?) {
        deeplinkUrl.value = data as String
    }

    /**
     * Logs every star change, then either opens the feedback dialog or sends the rating at once,
     * and returns true on both paths.
     */
    override fun onRatingChange(rating: Int): Boolean {
        FwAnalytics.trackOrderStatusRateButtonClick(
            repository.orderId,
            (if (((repository.orderStatusLiveData.value?.data as OrderStatus?)?.data?.attributes?.renteNix?.data?.size ?: 0) > 1) MultipleCounterStatus.YES else MultipleCounterStatus.NO).status,
            (repository.orderStatusLiveData.value?.data as OrderStatus?)?.data?.attributes?.status ?: "",
            rating.toString()
        )
        // Ratings of 3 or less go to the dialog only when feedback tags exist and the loaded order
        // has rating details. For example, 2 stars with tags opens the dialog, while 2 stars
        // without tags, or 4 stars, is sent directly.
        if (rating <= 3 && !CollectionUtils.isNullOrEmpty(repository.tags)) {

            (repository.orderStatusLiveData.value?.data as OrderStatus?)?.data?.attributes?.ratingDetails?.let {

                // mutableMapOf creates a LinkedHashMap, so the later cast to LinkedHashMap holds
                // and tag order follows repository.tags. A second tag with the same id and name
                // pair overwrites the earlier entry.
                val feedbackTags = mutableMapOf<Pair<String?, String?>, MutableList<Pair<String?, String?>>>()
                repository.tags?.forEach {
                    feedbackTags.put(
                        Pair(it.id, it.attributes?.name),
                        mutableListOf<Pair<String?, String?>>().apply {
                            // Sub-tags become the id and name pairs listed under their parent, and
                            // a tag without sub-tags maps to an empty list.
                            it.attributes?.subTagsContainer?.data?.forEach {
                                add(
                                    Pair(
                                        it.id,
                                        it.attributes?.name
                                    )
                                )
                            }
                        })
                }


                (repository.orderStatusLiveData.value?.data as OrderStatus?)?.let { ratingExtraData ->
                    ratingExtraData.data?.attributes?.ratingDetails?.let { assets ->
                        ratingDialogEvent.value = FwOrderRatingDialogModel(@Suppress("UNCHECKED_CAST") (feedbackTags as LinkedHashMap<Pair<String, String>, List<Pair<String, String>>>), assets, repository.orderId, rating)
                    }
                }

                // Returns before rateOrder, so no rating is sent on this path.
                return true
            }
        }

        // The direct path sends only the star count with an AppRatingEventRelay callback, then
        // swaps the rating row without waiting for the reply.
        repository.orderRatingApiManager.rateOrder(
            repository.orderId,
            RateOrderRequestBody(rating),
            AppRatingEventRelay(repository)
        )
        if (repository.ratingDetails != null) {
            ratingItems.value = AppRatingRvData(repository.ratingDetails!!)
        } else {
            ratingItems.value = ThankYouRvData()
        }

        return true

    }

    /**
     * Both observers were added with observeForever, so they must be removed here or the
     * repository keeps calling into this ViewModel.
     */
    override fun onCleared() {
        repository.supportMessageLiveData.removeObserver(this)
        repository.ratingLiveData.removeObserver(ratingObserver)
        super.onCleared()
    }

    /**
     * Right-button taps on type-37 snippets are accepted and do nothing, like middle-button and
     * image taps on crystal snippets below.
     */
    override fun onRightButtonClick(
        actionItemData: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?
    ) {
    }

    /**
     * The primary button sends the answer no and the secondary sends yes, each through a coroutine
     * in viewModelScope that is cancelled when the ViewModel is cleared. The same answer string is
     * logged to analytics.
     */
    override fun onPrimaryButtonClicked(data: CrystalSnippetDataType2) {
        viewModelScope.launch(block = OrderStatusViewModelAddFeedbackClosure(this, "no"))
        FwAnalytics.trackCovidMaskFeedback("no")
    }

    override fun onSecondaryButtonClicked(data: CrystalSnippetDataType2) {
        viewModelScope.launch(block = OrderStatusViewModelAddFeedbackClosure(this, "yes"))
        FwAnalytics.trackCovidMaskFeedback("yes")
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
    }

    override fun onImageClicked(data: CrystalSnippetDataType2) {
    }

    /**
     * Called through the counter status timer listener, and reloads the order so the rows are
     * rebuilt.
     */
    override fun onTimeout() {
        repository.loadOrderStatus()
    }

    /**
     * The feedback page opened from this order (request 5678) came back OK: the message it returns
     * under FEEDBACK_RESULT_BUNDLE_KEY is shown to the user; a missing or empty one shows nothing.
     */
    fun onActivityResult(data: Intent?) {
        errorMessage.value = data?.getStringExtra(FeedbackActivity.FEEDBACK_RESULT_BUNDLE_KEY)
    }
}
