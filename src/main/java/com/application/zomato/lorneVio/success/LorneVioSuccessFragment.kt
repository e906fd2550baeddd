/*
 * Shows a payment success page as a list of snippets that a view model loads through a repository
 * built from the order id and source in the fragment's arguments. onCreate reads the starter.
 * onViewCreated then creates the view model, the adapter with its renderers, the loading overlay
 * and the list decorations, observes the view model's message, title and item streams, starts the
 * fetch and subscribes to payment refresh events. Each refresh event repeats the fetch until
 * onDestroy unsubscribes. Renderer callbacks come back here: a rating change either submits the
 * rating or opens its click action, and button clicks hand their action item on together with the
 * activity, or open a deep link.
 */
package com.application.zomato.lorneVio.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dine.lottie.LottieSnippetAdapter
import app.consumer.main.core.payments.PaymentRefreshDataBroadcast
import app.events.Event
import app.events.EventBusImpl
import app.analytics5.EventObserver
import app.utils.ResourceHelper
import app.common.ActivityUtils
import app.ui.recycler.decor.DividerItemDecoration
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.rv.holders.ComposableRenderer
import app.items.ActionButtonDelegate
import app.items.SeparatorDelegate
import app.cart.viewmodel.ActionButtonViewModel
import app.lornevio.success.viewmodel.ItemBgColorProvider
import app.lornevio.success.viewmodel.ResourceStateObserver
import app.lornevio.success.viewmodel.RetryClickListener
import app.lornevio.success.viewmodel.SuccessMessageObserver
import app.lornevio.success.viewmodel.PaySuccessViewModel
import app.lornevio.snippets.type3.InfoHeaderRenderer
import app.lornevio.snippets.type3.LorneVioRatingRenderer
import app.lornevio.snippets.type3.LorneVioVerifyRenderer
import app.lornevio.snippets.type3.TextLottieSnippetRenderer
import app.lornevio.snippets.type3.TextSnippetType3Delegate
import app.lornevio.success.repository.LorneVioSuccessRepositoryImpl
import app.lornevio.snippets.views.MultiColorTextDelegate
import app.lornevio.snippets.views.ZLottieAnimationDelegate
import app.ui.cost.SeparatorSnippetRenderer
import com.application.zomato.R
import com.application.zomato.lorneVio.success.models.LorneVioGoldRatingActionData
import com.application.zomato.lorneVio.success.repo.LorneVioSuccessDecorationProvider
import com.application.zomato.lorneVio.success.viewRenderer.LorneVioRatingData
import com.application.zomato.lorneVio.success.viewRenderer.LorneVioRatingView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.commons.network.Resource

/**
 * Serves as the callback for action buttons, verify snippets and the rating view, and
 * onViewCreated passes it to those renderers as this.
 */
class LorneVioSuccessFragment :
    Fragment(),
    ActionButtonViewModel.ActionButtonCallback,
    LorneVioVerifyRenderer.ClickHandler,
    LorneVioRatingView.Interaction {

    /**
     * Set in onViewCreated, so reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var viewModel: PaySuccessViewModel
    lateinit var adapter: UniversalAdapter
    /**
     * Stays null when the arguments hold no LorneVioSuccessStarter under extra_starter.
     */
    var starter: LorneVioSuccessStarter? = null

    /**
     * Refetches the page data on each PaymentRefreshDataBroadcast.RESULT event, and is kept as a
     * field so the same instance can be unsubscribed in onDestroy.
     */
    val resultObserver: Observer<Event> = Observer {
        viewModel.repository.fetchData()
    }

    companion object {}

    /**
     * Null data gives rating 0 against a minimum of Int.MAX_VALUE, so it takes the first branch
     * and, with no action, returns true. With rating 2 and minRating 3, the action is opened
     * carrying rating 2 and false is returned. With rating 4 and minRating 3, the rating is
     * submitted.
     */
    override fun onRatingChanged(data: LorneVioRatingData?): Boolean {
        // Below the minimum rating the click action is opened instead of submitting the rating.
        return if ((data?.rating ?: 0) < (data?.minRating ?: Int.MAX_VALUE)) {
            val action = data?.clickAction
            // A destroyed or finishing activity counts as absent, so no action is opened and true
            // is returned.
            val activity = activity?.takeIf { !it.isDestroyed && !it.isFinishing }
            if (action != null && activity != null) {
                val actionData = action.actionData
                if (actionData is LorneVioGoldRatingActionData) {
                    // Writes the chosen rating into the action data before the action is handed
                    // on, so the opened action carries that value.
                    actionData.rating = data?.rating
                }
                n7.b0.a.A0(activity, action, null, 4)
                false
            } else {
                true
            }
        } else {
            // At or above the minimum the rating is submitted, but only when the action data is
            // LorneVioGoldRatingActionData with a non-null visit_id; otherwise nothing is sent
            // and true is still returned.
            val rating = data?.rating
            if (rating != null) {
                val clickAction = data?.clickAction
                val actionData = clickAction?.actionData
                if (actionData is LorneVioGoldRatingActionData) {
                    val id = actionData.visit_id
                    if (id != null) {
                        viewModel.repository.submitRating(id, rating)
                    }
                }
            }
            true
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            n7.b0.a.A0(fragmentActivity, actionItemData, null, 4)
        }
    }

    /**
     * When an activity is attached, the action item is handed on and the method returns, so the
     * deep link is opened only when there is no activity but there is a context.
     */
    override fun onActionButtonClicked(deepLink: String, trackingData: String, label: String, actionItemData: ActionItemData) {
        if (actionItemData != null) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                n7.b0.a.A0(fragmentActivity, actionItemData, null, 4)
                return
            }
        }
        val context = context
        if (context != null) {
            ActivityUtils.openDeepLink(context, deepLink, null)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments = arguments
        (arguments?.getSerializable("extra_starter") as? LorneVioSuccessStarter)?.let {
            starter = it
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_zpay_success, viewGroup, false)
    }

    /**
     * Unsubscribing here pairs with the subscribe at the end of onViewCreated, so refresh events
     * stop reaching a destroyed fragment.
     */
    override fun onDestroy() {
        EventBusImpl.unsubscribe(PaymentRefreshDataBroadcast.RESULT, resultObserver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Without a starter, the repository gets an empty order id and a null source.
        val id = starter?.getOrderId() ?: ""
        val repository = LorneVioSuccessRepositoryImpl(id, starter?.getSource())
        // The provider scopes the view model to this fragment. The factory runs only when no
        // instance exists yet, so a recreated view keeps the view model and repository made the
        // first time.
        viewModel = ViewModelProvider(this, PaySuccessViewModel.Factory(repository)).get(
            PaySuccessViewModel::class.java
        )
        // The ComposableRenderer receives its own instances of the outer delegates except the
        // rating renderer and ZLottieAnimationDelegate, so nested items can only be drawn by those
        // types.
        val baseItems = listOf(
            LorneVioRatingRenderer(this),
            ZLottieAnimationDelegate(-1, ResourceHelper.getDimension(R.dimen.collection_separator_width).toInt(), 2),
            ZTextViewItemDelegate(),
            SeparatorDelegate(),
            ActionButtonDelegate(this),
            MultiColorTextDelegate(),
            SeparatorSnippetRenderer(),
            LorneVioVerifyRenderer(this),
            TextLottieSnippetRenderer(),
            TextSnippetType3Delegate(),
            InfoHeaderRenderer(),
            LottieSnippetAdapter(),
            ComposableRenderer(
                listOf(
                    ZTextViewItemDelegate(),
                    SeparatorDelegate(),
                    ActionButtonDelegate(this),
                    MultiColorTextDelegate(),
                    SeparatorSnippetRenderer(),
                    LorneVioVerifyRenderer(this),
                    TextLottieSnippetRenderer(),
                    TextSnippetType3Delegate(),
                    InfoHeaderRenderer(),
                    LottieSnippetAdapter()
                )
            )
        )
        adapter = UniversalAdapter(baseItems)
        overlay = view.findViewById(R.id.overlay)
        val nitroOverlayData = NitroOverlayData()
        nitroOverlayData.setOverlayType(2)
        nitroOverlayData.setSizeType(1)
        nitroOverlayData.setProgressBarType(1)
        // Retry taps on the overlay go to RetryClickListener, which is given this fragment.
        nitroOverlayData.setNcvRefreshClickListener(RetryClickListener(this))
        overlay.setItem(nitroOverlayData)
        // Opens each deep link from messageEvent, but only while the fragment still has a context.
        val eventObserver = EventObserver<String> { deepLink ->
            context?.let {
                ActivityUtils.openDeepLink(it, deepLink, null)
            }
        }
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed even while the
        // fragment itself lives on.
        viewModel.messageEvent.observe(viewLifecycleOwner, eventObserver)
        val pageTitleObserver = SuccessMessageObserver<String?>(this)
        viewModel.pageTitle.observe(viewLifecycleOwner, pageTitleObserver)
        val pageItemsObserver = ResourceStateObserver<Resource<List<UniversalRvData>>>(this)
        viewModel.pageItems.observe(viewLifecycleOwner, pageItemsObserver)
        val recyclerView = view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv)
        recyclerView.setAdapter(adapter)
        val touchInterceptRecyclerView = recyclerView
        val context = context
        touchInterceptRecyclerView.setLayoutManager(LinearLayoutManager(context))
        // Spacing is decided from the adapter's items, and divider colours come from an
        // ItemBgColorProvider bound to this fragment.
        val decorationProvider = LorneVioSuccessDecorationProvider(adapter)
        recyclerView.addItemDecoration(ConfigurableSpacingDecoration(decorationProvider))
        recyclerView.addItemDecoration(DividerItemDecoration(ItemBgColorProvider(this)))
        // The first fetch starts only after the observers and the list are wired. Later fetches
        // come from resultObserver.
        viewModel.repository.fetchData()
        val observer = resultObserver
        EventBusImpl.subscribe(PaymentRefreshDataBroadcast.RESULT, observer)
    }

    interface DeepLinkListener {
        fun onDeepLink(deepLink: String?)
    }
}
