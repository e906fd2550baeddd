package com.application.zomato.pro.membership.domain

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.events.Event
import app.events.EventBus
import app.promo.data.GoldActivationData
import app.client.core.pro.membership.domain.GoldPurchaseRepository
import app.client.core.pro.membership.domain.ProMembershipPageState
import app.client.core.pro.membership.domain.ProMembershipProgressState
import pro.membership.state.ProMembershipRepository
import app.ordering.history.curation.SnippetCurator
import app.client.core.pro.membership.domain.ThankYouPageAction
import app.library.ui.common.events.EventKeys
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.application.zomato.red.data.PurchaseOrder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProMembershipViewModelImpl(
    private val repository: ProMembershipRepository,
    private val contentCurator: SnippetCurator,
    private val dataFetcher: GoldPurchaseRepository,
    private val messageEvent: MutableLiveData<ThankYouPageAction?>
) {
    private var pageData: ProHomePageData? = null

    suspend fun loadPage() {
        repository.updateProgressState(ProMembershipProgressState.LoadingPage)

        val pageDataRef = AtomicReference<ProHomePageData?>(ProHomePageData())
        // The closure stores the fetched page in pageDataRef
        withContext(Dispatchers.IO, ProMembershipViewModelImplLoadPageClosure1x1(this, pageDataRef))
        // The cast fails if the closure leaves null in pageDataRef; otherwise data is whatever it
        // stored, or the empty ProHomePageData it started with.
        val data = pageDataRef.get() as ProHomePageData
        pageData = data

        val snippetList = data.snippets
        val curatedSnippets = contentCurator.curate(snippetList)
        // An empty curated list is treated as a load failure, so no Content state is published and
        // the success event is not tracked.
        if (curatedSnippets.isEmpty()) {
            throw Exception("Curated list is empty")
        }

        repository.updatePageState(ProMembershipPageState.Content(curatedSnippets))

        // A missing viewType is tracked as an empty string.
        ProMembershipTrackingHelper.trackPageLoadSuccess(data, repository.getSource(), data.viewType ?: "")
    }

    suspend fun makePurchaseCall(goldActivationData: GoldActivationData) {
        repository.updateProgressState(ProMembershipProgressState.Purchasing)
        var purchaseOrder = PurchaseOrder()
        withContext(Dispatchers.IO) {
            purchaseOrder = dataFetcher.purchase(goldActivationData)
        }

        // Only code 0 counts as success; any other code posts the failure event and then throws to
        // the caller.
        if (purchaseOrder.getCode() == 0) {
            val bundle = Bundle().apply {
                putInt("Plan_Id", goldActivationData.getPlanData().getPlanId())
                putString("Transaction_ID", purchaseOrder.getTransactionID())
                putString("Subscription_ID", purchaseOrder.getSubscriptionId())
            }
            val thankYouPage = purchaseOrder.getThankYouPage()
            // postValue lets this run off the main thread, though quick repeated posts may be
            // merged into the last value.
            messageEvent.postValue(ThankYouPageAction(thankYouPage, bundle))
        } else {
            // The failure event is posted on the main thread, and the exception is thrown only
            // after that post returns.
            withContext(Dispatchers.Main) {
                EventBus.post(Event(EventKeys.goldPurchaseFailed))
            }
            throw Exception("GoldPurchaseAction failed")
        }
    }
}
