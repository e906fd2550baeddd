/*
 * Loads a restaurant menu and its recommended items for a MenuCartInitModel, and decides which
 * order, if any, to restore from a saved cart. loadMenuCart launches on the supplied scope and
 * starts the recommendation request without waiting for it. On the IO dispatcher it calls
 * createRepository, turns the restored dishes into JSON, runs a server action for dine-out
 * deeplinks, and then waits on the menu request. createRepository clears the init model's
 * isSelected and availableOrder on most paths, so a pending selection is used up by one call. The
 * result goes to MenuInfoCallback as either onMenuLoaded with the menu and order reference, or
 * onFailure.
 */
package com.library.zomato.ordering.menucart.network

import app.cache.ChatVersionService
import f.a.a.a.cart.SavedCart
import app.dialog.SchedulingContextHolder
import app.menu.curation.CartUtils
import app.menu.curation.MenuParser
import app.menucart.data.MenuCartDataSource
import app.menucart.data.MenuInfoCallback
import app.menucart.models.OrderReference
import app.network.ResponseParser
import app.network.callback.BaseApiCallback
import app.config.token.NetworkUtils
import app.config.token.getQueryParamsMap
import app.perf.TraceManager
import app.location.GiftingContextHolder
import app.common.ZUtil
import com.google.gson.JsonParseException
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.OrderItemMiniModel
import com.library.zomato.ordering.utils.getSavedCart
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope is optional; when it is null, loadMenuCart launches nothing and neither callback is
 * invoked.
 */
class MenuDataFetcherImpl(
    private val coroutineScope: CoroutineScope? = null
) :
    MenuCartDataSource {
    /**
     * Each instance creates one service, which is shared by the recommendation, server-action and
     * menu requests.
     */
    private val apiService: ChatVersionService = RetrofitHelper.createService(ChatVersionService::class.java)

    override fun loadRecommendedItems(
        menuCartInitModel: MenuCartInitModel,
        locationParams: Map<String, String>,
        recommendationCallback: BaseApiCallback<RecommendedItemsResponse>
    ) {
        // The request is sent asynchronously and recommendationCallback receives the result. The
        // mode string is "pickup" only for PICKUP, so DINEOUT sends "delivery" together with the
        // dine-out flag set to 1, and a null eventId is sent as 0.
        apiService.fetchRecommendedItems(
            menuCartInitModel.resId,
            0,
            NetworkUtils.getCommonParams(),
            if (menuCartInitModel.orderType == OrderType.PICKUP) "pickup" else "delivery",
            "all",
            0,
            locationParams,
            menuCartInitModel.eventId ?: 0,
            if (menuCartInitModel.orderType == OrderType.PICKUP) 1 else 0,
            if (menuCartInitModel.orderType == OrderType.DINEOUT) 1 else 0
        ).enqueue(recommendationCallback)
    }

    /**
     * A preset availableOrder takes precedence and is returned as is. With nothing selected, the
     * result is null. Otherwise the saved cart is checked and the result is a reference that may
     * hold no order.
     */
    override fun createRepository(menuCartInitModel: MenuCartInitModel): OrderReference? {
        val availableOrder = menuCartInitModel.availableOrder
        if (availableOrder != null) {
            menuCartInitModel.isSelected = false
            menuCartInitModel.availableOrder = null
            return OrderReference(availableOrder)
        } else if (!menuCartInitModel.isSelected) {
            menuCartInitModel.isSelected = false
            menuCartInitModel.availableOrder = null
            return null
        }
        var isESuggest = menuCartInitModel.isSelected
        val isPickup = menuCartInitModel.isPickup
        val isScheduledSelected = menuCartInitModel.isScheduled

        // DINEOUT reads the dine cart and every other type reads the regular saved cart. A read
        // failure is logged and returns null without clearing isSelected, which leaves the
        // selection pending for the next call.
        val savedCart: SavedCart? = try {
            if (menuCartInitModel.orderType == OrderType.DINEOUT) {
                DineUtils.getSavedDineCart()
            } else {
                getSavedCart()
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            return null
        }

        if (savedCart != null && isESuggest) {
            // The saved cart counts as this restaurant's only when its itemCountCache equals
            // resId. In that case its isPickup value decides, and otherwise the result is false.
            val isSaveCartIsInitForCurrentRes = if (savedCart.itemCountCache == menuCartInitModel.resId) {
                savedCart.isPickup
            } else {
                false
            }
            // The result is false only when the order is scheduled and isPickup differs from the
            // flag above. For example, a scheduled delivery with a matching saved cart marked
            // pickup gives false, while an unscheduled pickup falls through to else and gives
            // true.
            isESuggest = when {
                isPickup && isScheduledSelected && isSaveCartIsInitForCurrentRes -> true
                !isPickup && !isScheduledSelected && isSaveCartIsInitForCurrentRes -> true
                isPickup && isScheduledSelected && !isSaveCartIsInitForCurrentRes -> false
                !isPickup && isScheduledSelected && isSaveCartIsInitForCurrentRes -> false
                else -> true
            }
        }

        var order: Order? = null
        var source: String? = null
        // An order is restored only when the selection holds, the restaurant matches, the parsed
        // order has at least one dish and the saved cart passes isSavedCartValid. Its goldState
        // then becomes the source.
        if (savedCart != null && menuCartInitModel.isSelected && isESuggest && savedCart.itemCountCache == menuCartInitModel.resId && savedCart.parseOrder() != null) {
            if (savedCart.parseOrder()?.dishes != null && savedCart.parseOrder()!!.dishes.size > 0 && savedCart.isSavedCartValid()) {
                order = savedCart.parseOrder()
                source = savedCart.goldState
            }
        }
        // The flags are cleared so that a later call does not restore the same cart again.
        menuCartInitModel.isSelected = false
        menuCartInitModel.availableOrder = null
        // Unlike the unselected path, this path returns a non-null reference even when order is
        // null.
        return OrderReference(order, source)
    }

    override fun loadMenuCart(
        menuCartInitModel: MenuCartInitModel,
        menuResponsePostbackParams: String?,
        locationParams: Map<String, String>,
        state: GoldState?,
        callback: MenuInfoCallback,
        recommendationCallback: BaseApiCallback<RecommendedItemsResponse>
    ) {
        coroutineScope?.launch {
            // Because the recommendation request only enqueues, it runs alongside the menu request
            // below.
            loadRecommendedItems(menuCartInitModel, locationParams, recommendationCallback)

            // These are assigned inside the IO block and read after it returns.
            var orderReference: OrderReference? = null
            var menuInfo: ZMenuInfo? = null
            var callServerData: CallServerData? = null

            withContext(Dispatchers.IO) {
                orderReference = createRepository(menuCartInitModel)

                // Dishes are reduced to mini models and serialized. With no order or no dishes
                // this is null, and order_items is left out of the body.
                val orderItemsJson =
                    orderReference?.order?.dishes?.let {
                        if (it.isNotEmpty()) {
                            ResponseParser.toJson(
                                ArrayList<OrderItemMiniModel>().apply {
                                    addAll(CartUtils.helper.toMiniModels(it))
                                }
                            )
                        } else null
                    }
                // An explicit state wins. Otherwise the state is derived from the restored cart's
                // source, and both unlock-completed states set goldUnlocked to 1.
                val unlocked = (state ?: GoldState.getState(
                    orderReference?.source
                )).let {
                    it == GoldState.UNLOCK_COMPLETED || it == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                }
                val internalDeeplinkMap = menuCartInitModel.deepLink.getQueryParamsMap()
                // Only DINEOUT uses the deeplink parameters for a server action. Any failure there
                // is ignored, and callServerData stays null.
                val menuCallDeeplinkMap = if (menuCartInitModel.orderType == OrderType.DINEOUT) {
                        internalDeeplinkMap
                    } else {
                        null
                    }

                if (menuCallDeeplinkMap != null) {
                    try {
                        callServerData = apiService
                            .callServerAction(
                                ZUtil.getFormBuilderFromHashMap(menuCallDeeplinkMap).build()
                            ).execute().body()
                    } catch (exception: Exception) {
                        //Do nothing
                    }
                }

                try {
                    //Build params for the menu call
                    val queryParamsMap = HashMap<String, String>().apply {
                        // Common params go in first, so a key repeated in queryParams replaces the
                        // common value.
                        putAll(NetworkUtils.getCommonParams()) // commonParams
                        menuCartInitModel.queryParams?.let { putAll(it) }
                    }

                    // The deeplink query params are added after deeplink_postback_params, so a
                    // deeplink key with the same name overwrites it.
                    val bodyMap = HashMap<String, String>().apply {
                        menuCartInitModel.extraParam?.let { put("deeplink_postback_params", it) }
                        putAll(menuCartInitModel.deepLink.getQueryParamsMap())
                        // APP_CONTEXTUAL_PARAMS, SchedulingAppContextualParamsData
                        val appContextualParamsData = AppContextualParams(
                            schedulingData = SchedulingAppContextualParamsData(SchedulingContextHolder.source),
                            gift = GiftingContextHolder.contextualParams
                        )
                        // Only JsonParseException is handled here, by logging it and leaving out
                        // the key. Any other exception reaches the outer catch and fails the whole
                        // menu load.
                        try {
                            ResponseParser.gson.toJson(appContextualParamsData)
                        } catch (e: JsonParseException) {
                            ZCrashLogger.logException(e)
                            null
                        }?.let {
                            put(APP_CONTEXTUAL_PARAMS, it)
                        }
                        orderItemsJson?.let {
                            put("order_items", it)
                        }
                    }

                    // The call blocks this IO coroutine. The mode is "dineout" here but not in the
                    // recommendation request, and the postback params passed in take precedence
                    // over the model's own.
                    menuInfo = apiService
                        .fetchMenu(
                            resId = menuCartInitModel.resId,
                            includePaymentMethods = 0,
                            queryParams = queryParamsMap,
                            mode = when (menuCartInitModel.orderType) {
                                OrderType.PICKUP -> "pickup"
                                OrderType.DINEOUT -> "dineout"
                                else -> "delivery"
                            },
                            type = "all",
                            activeExpressItems = 0,
                            deliverySubzoneId = 0,
                            extraQueryParams = locationParams,
                            postbackParams = menuResponsePostbackParams
                                ?: menuCartInitModel.postbackParams,
                            eventId = menuCartInitModel.eventId ?: 0,
                            isTakeaway = if (menuCartInitModel.orderType == OrderType.PICKUP) 1 else 0,
                            isDineOut = if (menuCartInitModel.orderType == OrderType.DINEOUT) 1 else 0,
                            goldUnlocked = if (unlocked) 1 else 0,
                            bodyParams = menuCartInitModel.deepLink.getQueryParamsMap(),
                            body = ZUtil.getFormBuilderFromHashMap(bodyMap).build()
                        )
                        .execute()
                        .also {
                            // Trace handling runs once a response arrives, even an unsuccessful
                            // one, so MENU_REQUEST ends and MENU_PARSED starts before parsing.
                            showError(menuCartInitModel.resId.toString())
                        }?.body()?.also {
                            // The body itself becomes menuInfo after MenuParser processes it, and
                            // a null body leads to the failure callback.
                            MenuParser.parseMenuInfo(it)
                        }
                } catch (e: Exception) {
                    // The cause is logged, or the exception itself when it has none. menuInfo then
                    // stays null and the failure callback fires.
                    ZCrashLogger.logException(e.cause ?: e)
                }
            }

            // The server-action result is attached only when both requests produced data.
            if (menuInfo != null && callServerData != null) {
                menuInfo?.callServerData = callServerData
            }

            // onFailure fires when menuInfo is null, or when onMenuLoaded itself returns null.
            // Otherwise onMenuLoaded receives the menu and an order reference that may be null.
            if (menuInfo?.let { callback.onMenuLoaded(it, orderReference) } == null) {
                callback.onFailure(Throwable("Invalid API Response | Menu Call Error"))
            }
        }
    }

    /**
     * Despite its name, this stops the MENU_REQUEST trace in both TraceManager and JumboPerfTrace,
     * tagged with the restaurant id, and then starts MENU_PARSED in each.
     */
    override fun showError(resId: String) {
        TraceManager.stopTraceWithAttributes(
            "MENU_REQUEST",
            mapOf(
                Pair("res_id", resId)
            )
        )
        JumboPerfTrace.endPageTrace(
            "MENU_REQUEST",
            JumboPerfTrace.PageName.MENU,
            JumboPerfTrace.BusinessType.O2,
            resId
        )
        TraceManager.startTrace("MENU_PARSED")
        JumboPerfTrace.startTrace("MENU_PARSED")
    }

    companion object {
        /**
         * This is the form-body key that carries the serialized scheduling and gifting context.
         */
        private const val APP_CONTEXTUAL_PARAMS = "app_contextual_params"
    }
}
