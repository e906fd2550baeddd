/*
 * A bottom-sheet dialog for rating an order with tags and sub-tags. An OrderRatingViewModel, bound
 * in onAttach to the serialized dialog model in the arguments, drives it. Its tagItems and
 * selectedTagItems lists fill two adapters. Its result event reports to listener and dismisses.
 * Its submit event dismisses, and its void event opens the order status screen. Toggles in the
 * main list go to the view model, while toggles in the sub-tag list come back through onToggle.
 * While subscribed, from onStart until onDestroy, a ratingEvent on the event bus also dismisses
 * the dialog.
 */
package com.library.tonguestun.faworderingsdk.orderrating

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.events.Event
import app.events.EventBusImpl
import app.order.rating.tags.RatingTagAdapter
import app.order.rating.tags.ToggleTagDelegate
import app.ordering.events.ratingEvent
import app.orderrating.BottomSheetExpandRunnable
import app.orderrating.OrderRatingListener
import app.orderrating.OrderRatingViewModel
import app.orderrating.ui.FwBaseBinding
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingDialogModel
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingResultModel
import com.library.tonguestun.faworderingsdk.orderstatus.OrderStatusActivity
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class OrderRatingDialogFragment : BaseBottomSheetProviderFragment(),
    ToggleTagDelegate.ToggleTagListener {
    companion object {}

    /**
     * Builds an adapter with a single RatingTagAdapter that reports toggles to the given listener;
     * the two lazy adapters below differ only in that listener.
     */
    private fun createAdapter(listener: ToggleTagDelegate.ToggleTagListener) : UniversalAdapter = UniversalAdapter(
        listOf(RatingTagAdapter(listener))
    )


    /**
     * Set in onCreateView and cleared in onDestroyView, so each access checks for null.
     */
    private var binding: FwBaseBinding? = null
    /**
     * When set, it gets the rating result before the dialog dismisses; when null, the result is
     * only acknowledged with a toast.
     */
    var listener: OrderRatingListener? = null

    /**
     * Created lazily on first use.
     */
    private val viewModel: OrderRatingViewModel by lazy {
        ViewModelProvider(this)[OrderRatingViewModel::class.java]
    }

    private val tagsAdapter: UniversalAdapter by lazy {
        createAdapter(viewModel)
    }
    private val subTagsAdapter: UniversalAdapter by lazy {
        createAdapter(this)
    }

    /**
     * Keeps selectedSubTagIds free of duplicates. For example, turning "a" on twice leaves one
     * "a", and turning off an id that is absent changes nothing.
     */
    override fun onToggle(condition: Boolean, id: String) {
        viewModel.let { viewModel ->
            if (condition) {
                if(!viewModel.selectedSubTagIds.contains(id))
                    viewModel.selectedSubTagIds.add(id)
            }
            else {
                if(viewModel.selectedSubTagIds.contains(id))
                    viewModel.selectedSubTagIds.remove(id)
            }
        }
    }

    /**
     * Binds the dialog model passed in the arguments to the view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The argument under "ORDER_RATING_MODEL" must be a FwOrderRatingDialogModel, or the cast
        // throws; binding here, before onCreateView, means dialogModel is ready when isCancelable
        // is computed.
        viewModel.bindDialogModel(arguments?.getSerializable("ORDER_RATING_MODEL") as FwOrderRatingDialogModel)
    }

    /**
     * A mandatory rating makes the dialog non-cancelable.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null dialog model or mandatory flag counts as false, so the dialog stays cancelable
        // unless mandatory is exactly true.
        isCancelable = !(viewModel.dialogModel?.ratingDetails?.mandatory ?: false)
        this.binding = FwBaseBinding.inflate(inflater, container, false)
        return this.binding?.root
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // ratingEvent is published by OrderRatingHelper's callback after a successful rate
        // request, so a confirmed rating closes this dialog through resultObserver.
        EventBusImpl.subscribe(ratingEvent, resultObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusImpl.unsubscribe(ratingEvent, resultObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(viewModel)

        // Posting defers the expand runnable until after the view is attached instead of running
        // it during creation.
        view.post(BottomSheetExpandRunnable(this,view))

        binding?.listView?.adapter = tagsAdapter
        binding?.secondListView?.adapter = subTagsAdapter

        // Index 0 routes tag lists to tagsAdapter.
        viewModel.tagItems.observe(
            viewLifecycleOwner,
            TagsDataObserver(
                target = this,
                i = 0
            )
        )
        // Index 1 routes selected-tag lists to subTagsAdapter.
        viewModel.selectedTagItems.observe(
            viewLifecycleOwner,
            TagsDataObserver(
                target = this,
                i = 1
            )
        )
        viewModel.resultEvent.observe(viewLifecycleOwner, object : Observer<FwOrderRatingResultModel> {
            override fun onChanged(result: FwOrderRatingResultModel) {
                listener?.onRatingSubmitted(OrderRatingDialogType.FULL_PAGE_RATING_DIALOG, result)
                Toast.makeText(context, ResourceHelper.getString(R.string.app_thanks_for_feedback), Toast.LENGTH_SHORT).show()
                dismiss()
            }
        })

        viewModel.submitEvent.observe(viewLifecycleOwner, RatingActionObserver(
            target = this,
            i = 0
        ))
        // Any voidEvent emission opens the order status screen for the model's order id.
        viewModel.voidEvent.observe(this, RatingActionObserver(
            target = this,
            i = 1
        ))

        // Seeds the rating from initRating. For example, 3 gives ratingValue 3.0f and rating 3,
        // shows the tags and fires the property change. A null initRating gives a null ratingValue
        // and rating 0 and does nothing more.
        viewModel.run {
            ratingValue.value = dialogModel?.initRating?.toFloat()
            rating = dialogModel?.initRating ?: 0
            if(rating > 0)
                tagsVisibility.value = View.VISIBLE
            // data binding property id
            if(rating != 0)
                notifyPropertyChanged(499)
        }
    }

    /**
     * Created once with the fragment, so subscribe and unsubscribe receive the same observer
     * instance.
     */
    private val resultObserver: Observer<Event> =
        Observer { dismiss() }

    /**
     * i picks the action: 0 dismisses the dialog, 1 opens OrderStatusActivity only when the order
     * id is non-null, and any other value throws on the first emission.
     */
    class RatingActionObserver constructor(
        private val target: OrderRatingDialogFragment,
        private val i: Int
    ) : Observer<Any?> {
        override fun onChanged(result: Any?) {
            when (i) {
                0 -> {
                    target.dismiss()
                }
                1 -> {
                    target.viewModel.dialogModel?.orderId?.let {
                        OrderStatusActivity.start(target.activity, it)
                    }
                }
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * i picks the target adapter (0 tags, 1 sub-tags); null lists are ignored and any other index
     * throws on the first emission.
     */
    class TagsDataObserver  constructor(private val i: Int,
                                        private val target: OrderRatingDialogFragment) : Observer<Any?> {
        override fun onChanged(data: Any?) {
            when (i) {
                0 -> {
                    (data as List<*>?)?.also {
                        target.tagsAdapter.setItems(it as List<UniversalRvData>)
                    }
                }
                1 -> {
                    (data as List<*>?)?.also {
                        target.subTagsAdapter.setItems(it as List<UniversalRvData>)
                    }
                }
                else -> throw IllegalStateException()
            }
        }
    }
}
