/*
 * Drives a post-order screen: fetchPostOrder asks the repository to change the order, and the
 * repository's result stream is mapped into overlay states. On success the response goes to the
 * curator, which fills items, bottomButton and pageIdentifier here and also updates its own header
 * and back-button streams, which header and showBackButton expose. Clicks from the three UI
 * listener interfaces become events or calls on PostOrderInteraction. A retry on the error overlay
 * also reaches that interaction.
 */
package app.postorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SingleLiveEvent
import app.postorder.actions.ActionClickListener
import app.postorder.ui.presenters.PostOrderIconTextListener
import app.postorder.actions.ui.PostOrderUiListener
import app.postorder.curation.PostOrderCurator
import app.postorder.network.PostOrderRepository
import com.library.zomato.ordering.postorder.data.ActionButtonData
import com.library.zomato.ordering.postorder.data.PostOrderButtonData
import com.library.zomato.ordering.postorder.data.PostOrderIconTextData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PostOrderViewModel(val interaction: PostOrderInteraction,
                         val repository: PostOrderRepository,
                         val curator: PostOrderCurator)
    : ViewModel(), PostOrderUiListener, PostOrderIconTextListener, ActionClickListener {

    val deepLinkEvents = SingleLiveEvent<String>()
    val phoneCallEvents = SingleLiveEvent<String>()
    /**
     * Carries the next page API, the item's title text and its cancel reason id, in that order.
     */
    val nextPageEvents = SingleLiveEvent<Triple<String?, String?, Int?>>()
    /**
     * Carries the amount, display amount and service type, and is sent only when the amount is
     * above zero.
     */
    val paymentEvents = SingleLiveEvent<Triple<Double, String?, String?>>()

    val bottomButton = MutableLiveData<PostOrderButtonData?>()
    /**
     * This pass-through map lets the screen read the curator's header as a read-only LiveData.
     */
    val header = Transformations.map(curator.headerLiveData) { it }
    val showBackButton = Transformations.map(curator.showBackLiveData) { it }
    val items = MutableLiveData<ArrayList<UniversalRvData>>()
    val pageIdentifier = MutableLiveData<String?>()
    /**
     * Transformations.map runs only while overlay has an active observer, so items, bottomButton
     * and pageIdentifier are filled only if the screen observes overlay. A null resource or
     * another status yields null.
     */
    val overlay : LiveData<NitroOverlayData> = Transformations.map(repository.getResult()) { resource ->
        var returnData : NitroOverlayData? = null
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                // The curator sets its header and back-button LiveData here through value, so this
                // has to run on the main thread.
                val itemsPair = curator.buildItems(resource.data)
                items.value = itemsPair.first
                bottomButton.value = itemsPair.second
                pageIdentifier.value = resource.data?.pageIdentifier

                returnData = NitroOverlayData().apply {
                    overlayType = 0
                }
            }

            Resource.Status.ERROR -> {
                returnData = NitroOverlayData()
                returnData.overlayType = 1
                returnData.sizeType = 1
                // The retry goes to PostOrderInteraction.onRetry through RetryClickListener, and
                // nothing in this class fetches again.
                returnData.ncvRefreshClickListener = RetryClickListener(this)
            }

            Resource.Status.LOADING -> {
                returnData = NitroOverlayData().apply {
                    sizeType = 1
                    overlayType = 2
                    progressBarType = 1
                }
            }
            else -> {
            }
        }
        returnData
    }

    /** Sends the page's order change; its states come back through overlay. */
    fun fetchPostOrder(tabId: String, method: String, instructions: String?, reasonId: Int?) {
        repository.modifyOrder(tabId, method, instructions, reasonId)
    }

    override fun onBack() {
        interaction.onBack()
    }

    override fun onDeepLink(deepLink: String?) {
        // A null or empty link closes the page instead of navigating.
        if (!deepLink.isNullOrEmpty()) {
            deepLinkEvents.value = deepLink
        } else {
            interaction.onBack()
        }
    }

    override fun onIconTextClicked(data: PostOrderIconTextData) {
        // Elvis binds tighter than >, so this reads as (amount ?: 0.0) > 0. For example, an amount
        // of 0.0 or null falls through to the deep link, then to the next page API, and with
        // neither nothing is sent.
        if (data.paymentData != null && data.paymentData?.amount ?: 0.0 > 0) {
            // postValue delivers later on the main thread, while the other branches set the value
            // at once.
            paymentEvents.postValue(
                Triple(data.paymentData?.amount ?: 0.0,
                        data.paymentData?.displayAmount,
                        data.paymentData?.serviceType))
        } else if (!data.deepLink.isNullOrEmpty()) {
            deepLinkEvents.value = data.deepLink
        } else if (!data.nextPageApi.isNullOrEmpty()) {
            nextPageEvents.value = Triple(data.nextPageApi, data.title?.title?.text, data.cancelReasonId)
        }
    }

    class PostOrderViewModelFactory(
            private val interaction: PostOrderInteraction,
            private val repository: PostOrderRepository,
            private val curator: PostOrderCurator
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, and the factory always builds a PostOrderViewModel from
            // the three dependencies it holds.
            return PostOrderViewModel(interaction, repository, curator) as T
        }
    }

    override fun onActionClicked(actionButtonData: ActionButtonData) {
        // Only PHONE_CALL actions are handled, with clickActionData used as the number. Other
        // types and a null number are ignored.
        if (actionButtonData.actionType == "PHONE_CALL") {
            val phoneNumber = actionButtonData.clickActionData
            if (phoneNumber != null) {
                phoneCallEvents.value = phoneNumber
            }
        }
    }

    /**
     * onBack is used for back presses and for empty deep links, and onRetry is used for the error
     * overlay's retry.
     */
    interface PostOrderInteraction {
        fun onBack()
        fun onRetry()
    }
}
