/*
 * Shows one order's details as a single scrolling list. onViewInflated reads the order id from the
 * arguments, gets that order's repository from OrderStatusRepositoryHolder, wraps it in an
 * OrderStatusViewModel bound to the layout, and feeds the view model's orderItems into a
 * UniversalAdapter that holds one renderer per snippet kind. If the repository has no loaded data
 * yet it starts a load; otherwise it rebuilds the list from the data it already has.
 */
package com.library.tonguestun.faworderingsdk.orderdetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.cart.rv.carttotal.CartTotalAdapter
import app.cart.rv.counterinfo.CounterInfoAdapter
import app.edition.callback.EditionCallback
import app.order.status.OrderStatusRepositoryHolder
import app.orderitem.adapter.OrderItemDetailAdapter
import app.orderrating.ui.FragmentOrderDetailBinding as OrderDetailBinding
import app.orderstatus.vm.OrderStatusViewModel
import app.snippets.seperator.SeperatorDelegate
import app.ui.textbutton.TextButtonDelegate
import app.snippet.textwithimage.TextWithImageRenderer
import app.snippet.twotext.TwoTextRenderer
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import ordering.statustimer.SnippetOrderCounterStatusFactory

class OrderDetailFragment : LazyStubFragment() {

    companion object {
        private const val ORDER_ID_BUNDLE_KEY = "ORDER_ID_BUNDLE_KEY"

        /**
         * Puts the id in the arguments bundle so onViewInflated can read it back under the same
         * key, including after the fragment is recreated.
         */
        fun newInstance(orderId: String) = OrderDetailFragment().apply {
            arguments = Bundle().apply { putString(ORDER_ID_BUNDLE_KEY, orderId) }
        }
    }

    override fun getLayoutResourceId() = R.layout.fragment_order_detail

    /**
     * Only a host activity that implements EditionCallback is given the order details title; the
     * safe cast makes any other host a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? EditionCallback)?.onResult(ResourceHelper.getString(R.string.order_details))
    }

    /**
     * Assigned in onViewInflated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: OrderStatusViewModel

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = getViewBinding<OrderDetailBinding>()
        viewBinding?.lifecycleOwner = viewLifecycleOwner

        val orderId = arguments?.getString(ORDER_ID_BUNDLE_KEY) ?: ""
        val repository =
            OrderStatusRepositoryHolder.getInstance(orderId)
        viewModel = OrderStatusViewModel(repository)
        viewBinding?.setViewModel(viewModel)
        viewBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // Each delegate renders one kind of UniversalRvData item; TextButtonDelegate is the only
        // one given the view model.
        val universalAdapter = UniversalAdapter(
            listOf(
                SnippetOrderCounterStatusFactory(),
                SeperatorDelegate(),
                TwoTextRenderer(),
                OrderItemDetailAdapter(),
                TextWithImageRenderer(),
                CartTotalAdapter(),
                TextButtonDelegate(viewModel),
                CounterInfoAdapter()
            )
        )

        viewBinding?.recyclerView?.adapter = universalAdapter

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // the new view.
        viewModel.orderItems.observe(viewLifecycleOwner,AdapterDataObserver(universalAdapter))

        // Loads only when the repository for this id holds no data; otherwise the rows are built
        // straight from the data it already holds, with no new request.
        if (viewModel.repository.orderStatusLiveData.value?.data == null) {
            viewModel.repository.loadOrderStatus()
        } else {
            viewModel.showRetry()
            viewModel.buildItems(viewModel.repository.orderStatusLiveData.value?.data)
        }

    }
    /**
     * Passes each non-null list emission to adapter.setItems; a null emission leaves the current
     * rows unchanged.
     */
    class AdapterDataObserver constructor(private val adapter: UniversalAdapter): Observer<Any?> {
        override fun onChanged(data: Any?) {
           (data as List<*>?)?.also {
               adapter.setItems(it as List<UniversalRvData>)
           }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
