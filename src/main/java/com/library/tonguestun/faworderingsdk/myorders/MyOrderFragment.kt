/*
 * Shows a paged list of orders of one MyOrderType and loads more as the user nears the end. On
 * first use the view model is built from the type stored in the arguments and a repository over a
 * Retrofit service. onViewInflated binds it, attaches MyOrdersItemFactory as the adapter and
 * observes the view model's LiveData. It also adds a scroll listener and starts the first fetch.
 * The nested observers share one rule: a trailing RvOverlayData row is removed before new content
 * is added. reloadTrigger clears the list, and pageEndTrigger only drops that overlay.
 */
package com.library.tonguestun.faworderingsdk.myorders

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.CollectionUtils
import app.utils.ResourceAccessorImpl
import app.orderrating.ui.MyOrderFragmentBinding
import app.myorders.MyOrdersViewModel as MyOrderViewModel
import app.myorders.MyOrdersRepository
import myorders.api.MyOrdersFetcherImpl
import myorders.api.MyOrdersService
import myorders.recyclerview.MyOrdersItemFactory
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.overlay.RvOverlayData
import com.library.tonguestun.faworderingsdk.provider.DeeplinkExecutionHelper
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.commons.network.Resource
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

class MyOrderFragment : LazyStubFragment() {
    companion object {
        /** A list of the given kind of orders, which the view model reads back from the arguments. */
        @JvmStatic
        fun newInstance(type: MyOrderType): MyOrderFragment = MyOrderFragment().apply {
            arguments = Bundle().apply { putSerializable("MY_ORDER_TYPE_BUNDLE_KEY", type) }
        }
    }

    /**
     * Built the first time onViewInflated touches it. ViewModelProvider scopes it to this
     * fragment, so the same instance survives a view or configuration rebuild.
     */
    private val viewModel: MyOrderViewModel by lazy {
        // With no type argument, it falls back to ALL_ORDERS.
        val orderFragmentType = arguments?.getSerializable("MY_ORDER_TYPE_BUNDLE_KEY") as? MyOrderType
            ?: MyOrderType.ALL_ORDERS
        val myOrdersViewModelFactory = MyOrderViewModel.MyOrdersViewModelFactory(
            ResourceAccessorImpl(),
            orderFragmentType,
            MyOrdersRepository(MyOrdersFetcherImpl(FwRetrofitHelper.instance.create(MyOrdersService::class.java)))
        )
        ViewModelProvider(this, myOrdersViewModelFactory).get(MyOrderViewModel::class.java)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.my_order_fragment
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val viewBinding: MyOrderFragmentBinding? = getViewBinding()

        // Lets the binding's expressions follow LiveData only while the view is alive.
        viewBinding?.lifecycleOwner = viewLifecycleOwner
        viewBinding?.setViewModel(viewModel)

        val adapter = MyOrdersItemFactory(viewModel)

        viewBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        viewBinding?.recyclerView?.adapter = adapter

        viewModel.items.observe(viewLifecycleOwner, OrderListObserver(adapter))
        viewModel.reloadTrigger.observe(viewLifecycleOwner, VoidOverlayObserver(0, adapter))
        viewModel.overlayData3.observe(viewLifecycleOwner, ItemTypesObserver(adapter))
        viewBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Posting defers the check until the current layout pass finishes, so the layout
                // manager reports settled positions.
                viewBinding.recyclerView.post {
                    // fetch the next page once the list is scrolled close to its end
                    val lm = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
                    // Fires when the last visible position is within the final two rows. For
                    // example, with 20 items, position 17 gives 20 > 20 (no fetch) and position 18
                    // gives 21 > 20 (fetch).
                    if ((lm?.findLastVisibleItemPosition() ?: 0) + 3 > (lm?.itemCount ?: 0)) {
                        // Skips the request while a load is in flight or when the repository
                        // reports no further pages, so fast scrolling does not send duplicate page
                        // requests.
                        if (viewModel.repository.ordersLiveData.value?.status != Resource.Status.LOADING && viewModel.repository.hasMorePages) {
                            viewModel.repository.fetchOrders(viewModel.isActiveOrders())
                        }
                    }
                }
            }
        })
        viewModel.pageEndTrigger.observe(viewLifecycleOwner, VoidOverlayObserver(1, adapter))
        (viewModel as DeeplinkExecutionHelper).deepLinkUrl.observe(this, Observer {
            if (it != null){
                context?.let { context ->
                    val source: String? = null
                    val extras = if (!TextUtils.isEmpty(source)) Bundle().apply { putString("fw_source", source) } else null
                    PrivoLiaSDK.communicator.logEvent2(context, it, extras)
                }
            }
        })
        // Starts loading with the active-or-all flag from the view model. This runs on every view
        // inflation.
        viewModel.repository.fetchOrders(viewModel.isActiveOrders())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ignores null or empty lists, so an empty result leaves the current rows in place. The value
     * must be an ArrayList or the cast throws.
     */
    class OrderListObserver<T>(private val adapter: MyOrdersItemFactory) : Observer<T> {

        override fun onChanged(list: T?) {
            if (!CollectionUtils.isNullOrEmpty(list as ArrayList<*>?)) {
                list?.let {

                    if (!CollectionUtils.isNullOrEmpty(adapter.items)) {
                        if (adapter.items[adapter.itemCount - 1] is RvOverlayData) {
                            adapter.removeItemAt(adapter.itemCount - 1)
                        }
                    }
                    adapter.updateItems(it as ArrayList<*>)
                }
            }
        }
    }

    // mode 0 clears the list, mode 1 drops a trailing overlay item
    class VoidOverlayObserver<T>(private val mode: Int, private val adapter: MyOrdersItemFactory) : Observer<T> {
        override fun onChanged(it: T?) {
            when (mode) {
                0 -> adapter.clear()
                1 -> {
                    if (!CollectionUtils.isNullOrEmpty(adapter.items)) {
                        if (adapter.items[adapter.itemCount - 1] is RvOverlayData) {
                            adapter.removeItemAt(adapter.itemCount - 1)
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Appends a single non-null value as one row after dropping a trailing overlay. The value must
     * be a RecyclerViewItemTypes.
     */
    class ItemTypesObserver<T>(private val adapter: MyOrdersItemFactory) : Observer<T> {
        override fun onChanged(items: T?) {
            if (items != null) {
                if (!CollectionUtils.isNullOrEmpty(adapter.items)) {
                    if (adapter.items[adapter.itemCount - 1] is RvOverlayData) {
                        adapter.removeItemAt(adapter.itemCount - 1)
                    }
                }
                adapter.addItem(items as RecyclerViewItemTypes)
            }
        }
    }
}
