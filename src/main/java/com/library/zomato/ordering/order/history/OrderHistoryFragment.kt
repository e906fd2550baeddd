/*
 * Shows the order history as a paged RecyclerView list, driven by an OrderHistoryPresenter that
 * calls back into this fragment through the OrderHistoryView methods. onViewInflated reads the
 * arguments, builds the presenter with an MQTT client and the view holder, then calls initialize.
 * The first setLoadingMore(true) builds the adapter, layout manager and scroll listener. Later
 * true calls replace the items, and false calls append a page. Card taps lead to analytics, the
 * crystal screen, the order summary, a reorder request or a rating action. The presenter is
 * detached in onDestroy and marked active in onResume.
 */
package com.library.zomato.ordering.order.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

import app.orderhistory.OrderHistoryPresenter
import app.orderhistory.OrderHistoryParams
import app.orderhistory.OrderHistoryScrollListener
import app.orderhistory.OrderHistoryView
import app.orderhistory.OrderHistoryViewHolder
import app.orderhistory.ReorderCallback
import ordering.history.adapter.OrderHistoryAdapter
import app.api.OrderApi
import navigation.photos.ServiceHolder
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.config.token.NetworkUtils
import app.ui.base.TopLevelNavigator
import dialog.listeners.ZCustomDialog as CustomDialog
import f.b.b.b.mqtt.MqttClientHolder
import app.web.ActionCallback as EndlessRecyclerViewScrollListener
import app.scroll.ImageLoadingScrollListener
import app.core.click.listener.ClickListener
import com.zomato.views.utils.ActivityUtils
import app.utils.ListUtils

class OrderHistoryFragment :
    LazyStubFragment(),
    TopLevelNavigator,
    OrderHistoryView,
    OrderHistoryAdapter.OrderItemListener {

    /**
     * Assigned only in onViewInflated, so every view callback uses safe calls and does nothing if
     * it runs before inflation.
     */
    private var viewHolder: OrderHistoryViewHolder? = null
    var presenter: OrderHistoryPresenter? = null
    private var orderListAdapter: OrderHistoryAdapter? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * When true, the first page is built without its page header: buildCardList receives false.
     */
    private var disablePageHeader = false

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_order_history
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        // Missing arguments leave the header enabled.
        disablePageHeader = if (args != null) {
            args.getBoolean("KEY_DISABLE_PAGE_HEADER")
        } else {
            false
        }

        // With no attached activity the presenter receives a null client.
        val mqttClient = activity?.let { MqttClientHolder.getClient(it) }
        presenter = OrderHistoryPresenter(this, mqttClient)
        viewHolder = OrderHistoryViewHolder(view.findViewById(R.id.root))
        // viewHolder is assigned before this call so that any view callback made during initialize
        // finds it.
        presenter?.initialize(arguments)

    }

    override fun setNoDataVisible(visible: Boolean) {
        with(viewHolder?.noDataView) {
            this?.rootView?.visibility = if (visible) View.VISIBLE else View.GONE
            this?.showProgress(false)
            this?.showNoContent(visible)
            // The refresh button re-runs initialize with the same arguments, exactly as
            // refreshList does.
            this?.noContentView?.setOnRefreshClickListener(object : ClickListener {
                override fun onClick(view: View) {
                    presenter?.initialize(arguments)
                }
            })
        }
    }

    override fun setLoading(loading: Boolean) {
        with(viewHolder?.noDataView) {
            this?.rootView?.visibility = if (loading) View.VISIBLE else View.GONE
            this?.showNoContent(false)
            this?.showProgress(loading)
        }
    }

    /**
     * True rebuilds the list from the first page, and false appends the next page to the existing
     * adapter.
     */
    override fun setLoadingMore(loadingMore: Boolean) {
        // If refreshing load from start
        if (loadingMore) {
            val existingAdapter = viewHolder?.recyclerView?.adapter
            if (existingAdapter != null) {
                (existingAdapter as OrderHistoryAdapter).setItems(
                    presenter?.buildCardList(!disablePageHeader)
                )
            } else {
                // Runs only while the RecyclerView has no adapter, so the layout manager and
                // scroll listener are created and attached once. Later true calls only reset the
                // items.
                val layoutManager = LinearLayoutManager(context)
                orderListAdapter = OrderHistoryAdapter(
                    presenter?.buildCardList(!disablePageHeader),
                    this, ListUtils.parseArguments(arguments).primaryFlag
                )
                viewHolder?.recyclerView?.layoutManager = layoutManager
                viewHolder?.recyclerView?.adapter = orderListAdapter
                // The same layoutManager fills both parameters, and PRELOAD_POSITION (10) sets the
                // listener's preload distance.
                scrollListener = OrderHistoryScrollListener(
                    this,
                    layoutManager,
                    layoutManager,
                    PRELOAD_POSITION
                )
                viewHolder?.recyclerView?.addOnScrollListener(
                    ImageLoadingScrollListener.wrap(
                        scrollListener as OrderHistoryScrollListener
                    )
                )
            }
        } else {
            // Appending goes through the stored adapter field rather than the RecyclerView's
            // current adapter.
            val existingAdapter = orderListAdapter
            // Appended pages never carry a page header, and a null presenter or null list ends the
            // call.
            val sectionList = presenter?.buildCardList(false)
                ?: return
            if (existingAdapter != null && !sectionList.isNullOrEmpty() && existingAdapter.items != null) {
                // A trailing item of view type 1 is dropped before the new page is added. For
                // example, with 20 items where item 19 has type 1, removeItem(19) runs, then
                // addItems.
                if (existingAdapter.items.size > 0 && existingAdapter.getItemViewType(existingAdapter.items.size - 1)
                    == 1
                ) {
                    existingAdapter.removeItem(existingAdapter.items.size - 1)
                }
                existingAdapter.addItems(sectionList)
            }
        }
    }

    override fun showError(tabId: String) {
        orderListAdapter?.hideFooterProgressForTab(tabId)
    }

    override fun showPaginationError() {
        val scrollListener = this.scrollListener
        // Any other listener type makes this a no-op.
        if (scrollListener is EndlessRecyclerViewScrollListener) {
            scrollListener.onLoadFailed()
        }
    }

    override fun refreshList() {
        presenter?.initialize(arguments)
    }

    /**
     * Selecting a tab only hides that tab's footer progress, the same effect as showError.
     */
    override fun trackTabSelected(tabId: String) {
        orderListAdapter?.hideFooterProgressForTab(tabId)
    }

    override fun openCart(bundle: Bundle) {
        activity?.let { activity ->
            bundle.putString("MenuPageSource", "Order_History")
            ServiceHolder.instance?.openRenvilin(activity, bundle)
        }
    }

    override fun showMessage(message: String) {
        val activity = activity
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true only when a smooth scroll to position 0 starts. If the first visible item is 5,
     * it scrolls and returns true. At position 0, with no RecyclerView, or with a non-linear
     * layout manager, it returns false.
     */
    override fun goToTopLevel(): Boolean {
        val handledByFragment = viewHolder?.recyclerView?.let { recyclerView ->
            val layoutManager = recyclerView.layoutManager
            // findFirstVisibleItemPosition() is only reachable on a LinearLayoutManager; any other layout manager gives
            // null, and the method then reports not handled.
            val firstVisibleItem =
                (if (layoutManager is LinearLayoutManager) layoutManager else null)?.findFirstVisibleItemPosition()
            if (firstVisibleItem == 0) {
                null
            } else {
                firstVisibleItem?.let {
                    recyclerView.smoothScrollToPosition(0)
                    true
                }
            }
        }
        return handledByFragment ?: false
    }

    /**
     * The presenter is detached with the fragment, not with its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    override fun onResume() {
        super.onResume()
        // Nothing in this class sets isActive back to false.
        presenter?.isActive = true
    }

    override fun onItemClick(position: Int, orderItemCardData: OrderItemCardData, isRepeatOrder: Boolean) {
        // This tap is always recorded with the order_card label.
        trackSnippetTap(data = orderItemCardData, position = position, isRepeatOrder = false)
        activity?.let { activity ->
            CrystalActivityV2.startCrystal(activity, orderItemCardData.tabId, "order_history", null)
            presenter?.trackOrderTap(
                false,
                position, orderItemCardData
            )
        }
    }

    override fun onViewSummaryClick(position: Int, data: OrderItemCardData?) {
        activity?.let { activity ->
            data?.let { orderItem ->
                val intent = Intent(activity, OrderSummaryActivity::class.java)
                val bundle = Bundle()
                bundle.putString("tabId", orderItem.tabId)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    override fun onRepeatOrderClick(position: Int, orderItemCardData: OrderItemCardData) {
        trackSnippetTap(data = orderItemCardData, position = position, isRepeatOrder = true)
        // The reorder request runs asynchronously and ReorderCallback handles its result. The tap
        // is tracked right after enqueueing, before any response arrives. With no presenter,
        // neither the request nor tracking happens.
        presenter?.let { presenter ->
            RetrofitHelper.createService(OrderApi::class.java)
                .reorder(orderItemCardData.tabId, NetworkUtils.getAuthHeaders())
                .enqueue(
                    ReorderCallback(
                        presenter, orderItemCardData
                    )
                )
            presenter.trackOrderTap(
                true,
                position, orderItemCardData
            )
        }
    }

    /**
     * variable5 separates reorder-button taps from card taps, and resId is sent as a string.
     */
    fun trackSnippetTap(data: OrderItemCardData, position: Int, isRepeatOrder: Boolean) {
        AnalyticsTracker.track(
            AnalyticsEvent.builder().apply {
                eventName = "order_history_snippet_tapped"
                variable1 = data.tabId
                variable2 = data.resId.toString()
                variable3 = data.orderStatusText
                variable4 = position.toString()
                variable5 = if (isRepeatOrder) "reorder_button" else "order_card"
            }.build(),
            ""
        )
    }

    override fun onRatingButtonClick(position: Int, orderItemCardData: OrderItemCardData) {
        // Unlike trackSnippetTap, this event sets no variable2 or variable5.
        AnalyticsTracker.track(
            AnalyticsEvent.builder()
                .apply {
                    eventName = "order_history_snippet_rate_now_tapped"
                    variable1 = orderItemCardData.tabId
                    variable3 = orderItemCardData.orderStatusText
                    variable4 = position.toString()
                }.build(),
            ""
        )
        context?.let {
            // The action runs only if the rating snippet, its button and its click action are all
            // present.
            orderItemCardData.ratingNowSnippetData?.button?.clickAction?.let { clickAction ->
                ServiceHolder.instance?.handleAction(it, clickAction)
            }
        }
    }

    override fun showConfirmDialog(
        message: String, positiveButtonText: String, negativeButtonText: String,
        dialogClickListener: CustomDialog.ButtonListener
    ) {
        activity?.let {
            // The shown dialog is made non-cancelable, so it ends only through its buttons.
            CustomDialog.Builder(it).apply {
                messageText = message
                positiveText = positiveButtonText
                negativeText = negativeButtonText
                listener = dialogClickListener
            }.show().setCancelable(false)
        }
    }

    override fun hideLoader() {
        activity?.let {
            ActivityUtils.hideProgress(it)
        }
    }

    companion object {
        /**
         * Passed to OrderHistoryScrollListener as its preload distance.
         */
        private const val PRELOAD_POSITION: Int = 10

        /**
         * Arguments are packed by ListUtils.buildArguments, and setLoadingMore later reads
         * primaryFlag back through ListUtils.parseArguments.
         */
        fun create(orderHistoryParams: OrderHistoryParams): OrderHistoryFragment {
            val fragment = OrderHistoryFragment()
            val arguments = ListUtils.buildArguments(orderHistoryParams.type, orderHistoryParams.primaryFlag, orderHistoryParams.secondaryFlag)
            fragment.arguments = arguments
            return fragment
        }
    }
}
