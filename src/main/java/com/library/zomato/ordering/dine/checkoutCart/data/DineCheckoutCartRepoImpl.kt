/*
 * Turns cart state events into page model snapshots that are published through LiveData. Each
 * handler passes updatePageModel a lambda. The lambdas run strictly in order, and each one builds
 * on currentPageModel, so it sees the result of the one before. Loading, error and loaded states
 * replace the overlay or the list and set update flags. Sub-order states only merge list payloads.
 * Header expansion data from tip items waits in a map until the next full load uses it.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import app.dine.state.CheckoutCartInput
import app.dine.state.CheckoutCartSectionConverter
import app.dine.state.CheckoutCartMapper
import app.dine.state.DineCartState
import app.dine.ordering.core.cart.domain.state.DineCheckoutCartRepository
import app.dine.state.DineSubOrderState
import app.dine.state.DineViewState
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class DineCheckoutCartRepoImpl(
    private val initModel: DineCheckoutCartInitModel,
    private val curator: CheckoutCartMapper,
    private val payloadCurator: CheckoutCartSectionConverter,

    private var currentPageModel: DineCheckoutCartPageModel
                                = DineCheckoutCartPageModel(DineUtils.getLoadingOverlayData())
): DineCheckoutCartRepository{
    /**
     * Receives each non-null model that an action returns. If several values are posted before the
     * main thread observes them, postValue may deliver only the latest.
     */
    override val pageModel  = MutableLiveData<DineCheckoutCartPageModel>()

    override val pageHeaderData = MutableLiveData<ZDineGradientBannerData>()

    /**
     * Filled from the tip-item builder's map and read by mapCartItems on the next loaded state,
     * then cleared. It is only touched inside queued actions, which run one at a time.
     */
    private var oldHeaderExpandedMap: HashMap<String, Boolean> = HashMap(32)

    /**
     * Each action returns the next page model, or null to leave the page unchanged and post
     * nothing.
     */
    private val blockingActionQueue = LinkedBlockingQueue<() -> DineCheckoutCartPageModel?>()
    private val blockingQueueExecuting = AtomicBoolean(false)

    // Actions are queued and run one after another; only the caller that starts execution drains the queue.
    private fun updatePageModel(action: () -> DineCheckoutCartPageModel?) {
        blockingActionQueue.add(action)
        // getAndSet(true) returns true when another caller is already draining the queue. In that
        // case this caller leaves its action for that caller to run.
        if (blockingQueueExecuting.getAndSet(true)){
            return
        }
        // The outer loop takes the flag back only if the queue is non-empty and no other caller
        // has claimed it first.
        do {
        while (blockingActionQueue.isNotEmpty()){
            blockingActionQueue.poll()?.invoke()?.let{
                currentPageModel = it
                pageModel.postValue(currentPageModel)
            }
        }
        // An action added after the loop ends but before this reset is picked up by the recheck
        // below.
        blockingQueueExecuting.set(false)
        } while (blockingActionQueue.isNotEmpty() && !blockingQueueExecuting.getAndSet(true))
    }

    override fun getDeeplinkQueryMap(): Map<String, String>? {
        return initModel.queryMap
    }

    override fun handleActionError(error: DineViewState) {
        // Both error variants produce the same model: a retry overlay wired to the state's click
        // handler and an empty list. The overlay and list flags are set on the copy because copy()
        // starts them false.
        updatePageModel {
            when(error){
                is DineViewState.RetryState -> {
                    currentPageModel.copy(
                        nitroOverlayData = DineUtils.getRetryOverlayData(error.retryClickHandler),
                        rvItems = emptyList()
                    )
                        .also { it.updateNitroOverlay = true; it.updateRvItems = true}
                }
                is DineViewState.ErrorState -> {
                    currentPageModel.copy(
                        nitroOverlayData = DineUtils.getRetryOverlayData(error.retryClickHandler),
                        rvItems = emptyList()
                    )
                        .also { it.updateNitroOverlay = true; it.updateRvItems = true}
                }
            }
        }
    }

    override fun handleActionRequest(request: DineSubOrderState) {
        updatePageModel {
            when(request){
                is DineSubOrderState.Initial -> {
                    DineUtils.getLoadingOverlayData().apply{
                        sizeType = 5
                    }.run {
                        // This model is built from scratch rather than copied, so the old model's
                        // header, items and pending payloads are all dropped.
                        DineCheckoutCartPageModel(
                            nitroOverlayData = this
                        )
                    }.also {
                        it.updateNitroOverlay = true
                        it.updateRvItems = true
                    }
                }
                is DineSubOrderState.TitledErrorState -> {
                    // This branch and the next three only merge builder payloads into the list and
                    // leave every update flag false. The change appears only in rvItems and the
                    // accumulated rvPayloads.
                    currentPageModel.updateDataRvPayloads(
                        payloadCurator.buildHeaderItems(CheckoutCartInput.CartHeaderInput(request.code, request.message), currentPageModel)
                    )
                }

                is DineSubOrderState.CartEmptyState -> {
                    currentPageModel.updateDataRvPayloads(
                        payloadCurator.buildBannerItems(CheckoutCartInput.CartBannerInput(), currentPageModel)
                    )
                }

                is DineSubOrderState.TipConfigState -> {
                    currentPageModel.updateDataRvPayloads(
                        payloadCurator.buildSubOrderSectionItems(CheckoutCartInput.SubOrderInput(request.tipConfig), currentPageModel)
                    )
                }

                is DineSubOrderState.SubOrderHeaderState -> {
                    currentPageModel.updateDataRvPayloads(
                        payloadCurator.buildBillItems(CheckoutCartInput.BillInput(request.position, request.subHeaderData, request.expanded), currentPageModel)
                    )
                }
                is DineSubOrderState.IdListState -> {
                        // buildTipItems returns a pair. The first element is the payload list
                        // applied to the page. The second is a map merged into
                        // oldHeaderExpandedMap, where a repeated key takes the newer value.
                        payloadCurator.buildTipItems(CheckoutCartInput.TipInput(request.idList), currentPageModel).run {
                            oldHeaderExpandedMap.putAll(this.second)
                            currentPageModel.updateDataRvPayloads(this.first)
                        }
                }
            }
        }
    }

    override fun handleActionResult(result: DineCartState) {
        updatePageModel {
            when(result){
                is DineCartState.LoadedState -> {
                    val data = result.pageData
                    // copy() keeps rvPayloads from the current model, while the header, overlay
                    // and items are replaced and all three flags are raised.
                    currentPageModel.copy(
                        nitroOverlayData = DineUtils.getBlankOverlayData(),
                        pageHeaderData = curator.getGradientBanner(data),
                        rvItems = curator.mapCartItems(data, oldHeaderExpandedMap)
                    ).apply {
                        updatePageHeader = true
                        updateNitroOverlay = true
                        updateRvItems = true
                    }.also {
                        // This runs after the new model is built, so mapCartItems has already read
                        // the saved map. Clearing it stops those entries from applying to a later
                        // load.
                        oldHeaderExpandedMap.clear()
                    }
                }
            }
        }
    }
}
