/*
 * A compact rating view that uses the same OrderRatingViewModel as the full dialog, bound to a
 * popup layout instead of tag lists. onViewCreated binds the dialog model from the
 * "ORDER_RATING_MODEL" argument, binds the view model to the layout, and then hands the result,
 * submit and void events to observers that receive this fragment. The action observers get index 0
 * for submit and 1 for void.
 */
package com.library.tonguestun.faworderingsdk.orderrating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import unnamed.OrderRatingObserver as MiniRatingActionObserver
import app.orderrating.OrderRatingListener
import app.orderrating.OrderRatingMiniObserver
import app.orderrating.OrderRatingViewModel
import app.orderrating.ui.OrderRatingPopupBindingBase as OrderRatingPopupBinding
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingDialogModel
import com.zomato.ui.android.baseClasses.BaseFragment

class OrderRatingMiniFragment : BaseFragment() {

    companion object {}
    private var binding: OrderRatingPopupBinding? = null
    var listener: OrderRatingListener? = null

    /**
     * Created lazily on first use.
     */
    val viewModel: OrderRatingViewModel by lazy {
        // ViewModelProvider scopes it to this fragment, so the same instance survives
        // configuration changes; it is public, unlike in the dialog.
        ViewModelProvider(this)[OrderRatingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderRatingPopupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound here rather than in onAttach, so it is rebound each time the view is recreated;
        // the cast throws if the argument is missing or of another type.
        viewModel.bindDialogModel(arguments?.getSerializable("ORDER_RATING_MODEL") as FwOrderRatingDialogModel)

        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setRatingData(viewModel)

        viewModel.resultEvent.observe(viewLifecycleOwner, OrderRatingMiniObserver(this))
        viewModel.submitEvent.observe(viewLifecycleOwner, MiniRatingActionObserver<Any?>(0, this))
        viewModel.voidEvent.observe(this, MiniRatingActionObserver<Any?>(1, this))
    }
}
