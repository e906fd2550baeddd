/*
 * Holds the page model for a dine suborder cart screen and publishes each new version through
 * LiveData. Page results, user actions and error states are each wrapped as a builder that derives
 * the next model from currentPageModel. updatePageModel runs these builders one at a time in
 * arrival order, so each one sees the model left by the previous one. Loaded and refreshed pages
 * also sync their returned order into a local order maintainer, which getOrderJson and
 * getTotalAmount later read. Cart members not overridden here are delegated to the shared cart
 * provider.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.datafetcher.LocalOrderMaintainer
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import app.utils.ResourceHelper
import app.dine.suborder.cart.payment.CartAction
import app.dine.suborder.cart.payment.CartButtonBannerData
import app.dine.suborder.cart.payment.CartItemsListener
import app.dine.suborder.cart.payment.CartSectionMapper
import app.dine.suborder.cart.payment.CartState
import app.dine.suborder.cart.payment.CartUiMapper
import app.dine.suborder.cart.payment.PageState
import app.dine.suborder.cart.payment.SuborderCartView
import app.menu.curation.CartPriceCalculator
import app.menu.curation.CartUtils
import app.cart.menu.CartProvider
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The initial model shows only the loading overlay until the first PageLoaded result replaces it.
 */
class DineSuborderCartRepoImpl(
    private val menuCartSharedModelImpl: CartProvider,
    private val curator: CartUiMapper,
    private val payloadCurator: CartSectionMapper,
    private val payloadHandler: CartItemsListener,
    private var currentPageModel: DineSuborderCartPageModel = DineSuborderCartPageModel(DineUtils.getLoadingOverlayData())
) : SuborderCartView, CartProvider by menuCartSharedModelImpl {

    /**
     * Set only by PageLoaded, when orderType is 2. When true, getCartButtonData returns the
     * existing button, and Reset, SelectionChanged and the LoadedState error leave checkoutLoading
     * untouched.
     */
    private var isDineOrderFlowPrepaid = false

    override val pageModel = MutableLiveData<DineSuborderCartPageModel>()
    private val localOrderMaintainer = LocalOrderMaintainer()
    /**
     * Pending model builders, drained in FIFO order by whichever caller currently holds
     * blockingQueueExecuting.
     */
    private val blockingActionQueue: LinkedBlockingQueue<() -> DineSuborderCartPageModel> = LinkedBlockingQueue()
    private val blockingQueueExecuting = AtomicBoolean(false)

    /**
     * A phone counts as verified when isPhoneVerified is 1 or the phone number is non-blank. When
     * it is not verified, the checkout label becomes the verify-phone string and the next action
     * becomes ADD_PHONE instead of SHOW_CANCEL_AND_PLACE_ORDER.
     */
    private fun getCartButtonData(data: DineSuborderCartPageData): DineGenericCartButtonData? {
      if (isDineOrderFlowPrepaid) return currentPageModel.bottomButtonData
      val isPhoneVerified = data.userDetails?.isPhoneVerified == 1 ||
              data.userDetails?.phoneNumber?.let { it.isNotBlank() } ?: false
      val verifyPhoneTitle = ResourceHelper.getString(R.string.verify_phone_number_string)
      val cartButtonNetworkData = data.cartButtonNetworkData
      val checkoutTitle = cartButtonNetworkData?.rightButtonData?.leftTitle?.text
      val checkoutSubtitle = cartButtonNetworkData?.rightButtonData?.leftSubtitle?.text
      val cartCheckoutData = GenericCartButton.GenericCheckoutData(
          checkoutTitle,
          checkoutSubtitle,
          if (isPhoneVerified) cartButtonNetworkData?.rightButtonData?.rightTitle?.text
          else verifyPhoneTitle
      )
      // With no title and no subtitle the checkout action is centred; a title or subtitle alone is
      // enough to push it to the end.
      val cartCheckoutGravity = if (checkoutTitle.isNullOrEmpty() && checkoutSubtitle.isNullOrEmpty()) {
        Gravity.CENTER
      } else {
        Gravity.END
      }

      val messageContainer = cartButtonNetworkData?.messageContainer
      val genericButtonData = GenericCartButton.CartButtonData2().apply {
        paymentData = null
        paymentClickable = false
        checkoutActionCentered = true
        checkoutData = cartCheckoutData
        checkoutGravity = cartCheckoutGravity
        checkoutLoading = false
        checkoutEnabled = true
        checkoutClickable = true
        // The message strip is set only when the container has a title with non-empty text;
        // otherwise cartMessageData keeps its default. The background is built from the
        // container's bgColor, with R.color.sushi_grey_800 also passed.
        messageContainer
                ?.title
                ?.takeIf { title -> !title.text.isNullOrEmpty() }?.let { title ->
          cartMessageData = ZTextData.create(23, title)
          cartMessageBackground = ZColorData.create(
                  messageContainer.bgColor,
                  0,
                  R.color.sushi_grey_800
          )
        }
      }
      return DineGenericCartButtonData(
          genericButtonData,
          if (isPhoneVerified) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.ADD_PHONE
      )
    }

    /**
     * A null order is ignored, so the maintainer keeps the last synced order. Item lists are
     * populated before syncing so the maintainer receives them filled.
     */
    private fun updateOrder(order: Order?) {
        if (order != null) {
            order.populateItemLists()
            localOrderMaintainer.syncWith(order)
        }
    }

    /**
     * Serialises model updates. If another caller is already draining, getAndSet returns true and
     * the builder is only enqueued, for that caller to run. Otherwise this caller drains the queue
     * itself. Each result becomes currentPageModel before the next builder runs and is posted with
     * postValue. Observers may see only the last of several models posted before the main thread
     * handles them.
     */
    private fun updatePageModel(actionSubmitted: () -> DineSuborderCartPageModel) {
        if (blockingQueueExecuting.getAndSet(true)) {
            blockingActionQueue.add(actionSubmitted)
            return
        }
        blockingActionQueue.add(actionSubmitted)
        do {
        while (!blockingActionQueue.isEmpty()) {
            // Builders return a non-null model, so the safe call only guards against poll finding
            // the queue empty.
            blockingActionQueue.poll()?.invoke()?.let { updatedPageModel ->
                currentPageModel = updatedPageModel
                pageModel.postValue(currentPageModel)
            }
        }
        // A builder can be enqueued after the inner loop last saw an empty queue but before the
        // flag is cleared. The outer condition catches this by draining again, but only if the
        // queue is non-empty and no other caller has claimed the flag meanwhile.
        blockingQueueExecuting.set(false)
        } while (!blockingActionQueue.isEmpty() && !blockingQueueExecuting.getAndSet(true))
    }

    /**
     * Reads initModel from the delegated provider; a missing deep link yields an empty string,
     * never null.
     */
    override fun getDeeplinkPostbackParams(): String? = initModel.deepLink.orEmpty()

    override fun getMenuPostbackParams(): String = menuCartSharedModelImpl.menuPostBackParams.orEmpty()

    /**
     * Recomputes the payable total from the current selectedItems and stores it as the
     * maintainer's subtotal, then replaces its dishes before taking the cleaned-up order. A cart
     * with no dishes returns an empty string instead of JSON.
     */
    override fun getOrderJson(): String {
            val payableTotal = CartPriceCalculator.getPayableTotal(selectedItems, null, false, true)
            localOrderMaintainer.updateSubTotal2(payableTotal)
            localOrderMaintainer.updateDishes(selectedItems)
            val order = localOrderMaintainer.getCleanedUpOrder(false)
            return if (order.dishes.isNotEmpty()) {
                CartUtils.toJson(order)
            } else {
                ""
            }
    }

    override fun getTotalAmount(): String {
            val totalAmount = localOrderMaintainer.utility.totalAmount
            // Rounds to two decimals with a dot separator, then parses back to Double, so trailing
            // zeros drop: 12.5 gives "12.50" and then "12.5", and 3.456 gives "3.46".
            return String.format(Locale.US, "%.2f", totalAmount).toDouble().toString()
    }

    /**
     * LoadedState hands the current model back to the mapper, stops the checkout spinner on the
     * button object already held by currentPageModel (not for prepaid), re-enables the banner and
     * applies the mapped payloads. RetryState replaces the list with the retry overlay.
     */
    override fun handleActionError(error: CartState) {
        updatePageModel {
            when (error) {
                is CartState.LoadedState -> {
                    error.pageModel = currentPageModel
                    val cartButtonData = currentPageModel.bottomButtonData
                    if (!isDineOrderFlowPrepaid) {
                        cartButtonData?.genericCartButtonData?.apply {
                            checkoutLoading = false
                        }
                    }
                    currentPageModel.cartButtonBanner?.apply {
                        enabled = true
                    }
                    val payloads = payloadCurator.mapLoaded(error)
                    payloadHandler.onItemsReady(payloads)
                    currentPageModel.updateRvPayloads(payloads).copy(bottomButtonData = cartButtonData).apply {
                        updateBottomButton = true
                        updateCartButtonBanner = true
                    }
                }
                is CartState.RetryState -> {
                    // The list and banner are cleared so that only the retry overlay remains
                    // visible.
                    currentPageModel.copy(
                            nitroOverlayData = DineUtils.getRetryOverlayData(error.retryClickHandler),
                            rvItems = emptyList(),
                            cartButtonBanner = null
                    ).apply {
                        updateRvItems = true
                        updateNitroOverlay = true
                        updateCartButtonBanner = true
                    }
                }
            }
        }
    }

    /**
     * Every action kind builds its next model from currentPageModel inside the serialised queue.
     * Most kinds route through payloadCurator and notify payloadHandler with the same payloads
     * before applying them.
     */
    override fun handleActionRequest(request: CartAction) {
        updatePageModel {
            when (request) {
                is CartAction.Reset -> {
                    val cartButtonData = currentPageModel.bottomButtonData
                    // Reset only turns the checkout spinner on; for prepaid flows the button is
                    // re-emitted unchanged.
                    if (!isDineOrderFlowPrepaid) {
                        cartButtonData?.genericCartButtonData?.apply {
                            checkoutLoading = true
                        }
                    }
                    currentPageModel.copy(bottomButtonData = cartButtonData).apply {
                        updateBottomButton = true
                    }
                }
                is CartAction.SelectionChanged -> {
                    val cartButtonData = currentPageModel.bottomButtonData
                    // Non-prepaid selections just show the checkout spinner and keep the items.
                    // Prepaid selections remap the list through mapSelection instead.
                    val updatedPageModel = if (!isDineOrderFlowPrepaid) {
                        cartButtonData?.genericCartButtonData?.apply {
                            checkoutLoading = true
                        }
                        currentPageModel
                    } else {
                        val payloads = payloadCurator.mapSelection(request, currentPageModel)
                        payloadHandler.onItemsReady(payloads)
                        currentPageModel.updateRvPayloads(payloads)
                    }
                    updatedPageModel.copy(bottomButtonData = cartButtonData).apply {
                        updateBottomButton = true
                    }
                }
                is CartAction.SingleSelectChanged -> {
                    val payloads = payloadCurator.mapPageState(request)
                    payloadHandler.onItemsReady(payloads)
                    currentPageModel.updateRvPayloads(payloads)
                }
                is CartAction.Refresh -> {
                    request.pageModel = currentPageModel
                    currentPageModel.cartButtonBanner?.apply {
                        enabled = true
                    }
                    val payloads = payloadCurator.mapRefresh(request)
                    payloadHandler.onItemsReady(payloads)
                    currentPageModel.updateRvPayloads(payloads).apply {
                        updateCartButtonBanner = true
                    }
                }
                is CartAction.Dismiss -> {
                    currentPageModel.copy(
                            nitroOverlayData = DineUtils.getLoadingOverlayData(),
                            rvItems = emptyList(),
                            bottomButtonData = null,
                            cartButtonBanner = null
                    ).apply {
                        updateNitroOverlay = true
                        updateRvItems = true
                        updateBottomButton = true
                        updateCartButtonBanner = true
                    }
                }
                is CartAction.ItemRemove -> {
                    // The delegated cart is changed before the mapper runs; this repo is passed
                    // along as the view.
                    addOrderItemInCart(request.orderItem)
                    request.pageModel = currentPageModel
                    val payloads = payloadCurator.mapItemRemove(request, this)
                    payloadHandler.onItemsReady(payloads)
                    currentPageModel.updateRvPayloads(payloads)
                }
                is CartAction.ItemEdit -> {
                    removeItemInCart(request.orderItem)
                    request.pageModel = currentPageModel
                    val payloads = payloadCurator.mapItemEdit(request, this)
                    payloadHandler.onItemsReady(payloads)
                    currentPageModel.updateRvPayloads(payloads)
                }
                is CartAction.ButtonClick -> {
                    // A clicked button replaces the bottom button wholesale with no next action
                    // attached.
                    val data = DineGenericCartButtonData(request.buttonData, null)
                    currentPageModel.copy(bottomButtonData = data).apply {
                        updateBottomButton = true
                    }
                }
                is CartAction.SpecialInstructionsChanged -> {
                    request.pageModel = currentPageModel
                    // The delegated provider's specialInstruction is updated before the payloads
                    // are mapped.
                    specialInstruction = request.specialInstructions
                    val payloads = payloadCurator.mapSpecialInstructions(request)
                    payloadHandler.onItemsReady(payloads)
                    currentPageModel.updateRvPayloads(payloads)
                }
                is CartAction.Checkout -> {
                    request.pageModel = currentPageModel
                    // The banner stays disabled during checkout until a Refresh or a LoadedState
                    // error re-enables it.
                    currentPageModel.cartButtonBanner?.apply {
                        enabled = false
                    }
                    val payloads = payloadCurator.mapCheckout(request)
                    payloadHandler.onItemsReady(payloads)
                    currentPageModel.updateRvPayloads(payloads).apply {
                        updateCartButtonBanner = true
                    }
                }
            }
        }
    }

    override fun handleActionResult(result: PageState) {
        updatePageModel {
            when (result) {
                is PageState.PageLoaded -> {
                    // A null orderType is not prepaid. The flag is set before getCartButtonData
                    // runs in the copy below, so the button reflects the new page's flow.
                    isDineOrderFlowPrepaid =
                            result.pageData.orderType != null && result.pageData.orderType == 2
                    updateOrder(result.pageData.updatedOrder)
                    currentPageModel.copy(
                            nitroOverlayData = DineUtils.getBlankOverlayData(),
                            rvItems = curator.buildPageItems(result.pageData, this),
                            bottomButtonData = getCartButtonData(result.pageData),
                            cartButtonBanner = CartButtonBannerData.toButtonBannerData(
                                    result.pageData.cartButtonBanner
                            )
                    ).apply {
                        updateRvItems = true
                        updateNitroOverlay = true
                        updateBottomButton = true
                        updateCartButtonBanner = true
                    }
                }
                is PageState.PageRefreshed -> {
                    val pageData = result.pageData
                    val cartButtonData = getCartButtonData(pageData)
                    updateOrder(pageData.updatedOrder)
                    // Only refreshRender equal to 1 rebuilds the list and banner. Null or any
                    // other value updates just the bottom button, and the prepaid flag is not
                    // re-evaluated on refresh.
                    if (pageData.refreshRender?.let { render -> render == 1 } == true) {
                        currentPageModel.copy(
                                rvItems = curator.buildPageItems(pageData, this),
                                bottomButtonData = cartButtonData,
                                cartButtonBanner = CartButtonBannerData.toButtonBannerData(
                                        result.pageData.cartButtonBanner
                                )
                        ).apply {
                            updateRvItems = true
                            updateBottomButton = true
                            updateCartButtonBanner = true
                        }
                    } else {
                        currentPageModel.copy(bottomButtonData = cartButtonData).apply {
                            updateBottomButton = true
                        }
                    }
                }
            }
        }
    }
}
