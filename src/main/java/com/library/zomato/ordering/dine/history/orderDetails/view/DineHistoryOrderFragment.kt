/*
 * Shows a dine order's history page as one RecyclerView list. onViewCreated reads a
 * DineHistoryInitModel from the arguments and builds the view model through
 * DineHistoryViewModelFactory when the fragment is added and its activity is alive. It then sets
 * up the list, observes the view model's pageModel and actions through observer objects that hold
 * this fragment, and calls refresh. The showCartPopup helpers and PageHeaderListener give other
 * objects a way back into the page.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryViewModelImpl
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

import app.location.MessageCallback
import app.dine.history.actions.HistoryPresenter
import app.dine.history.orderdetails.callbacks.ActionObserver
import app.dine.history.orderdetails.callbacks.BackgroundColorProvider
import app.dine.history.orderdetails.callbacks.CheckoutBillActionListener
import app.dine.history.orderdetails.callbacks.CheckoutBillItemActionListener
import app.dine.history.orderdetails.callbacks.DineHistoryViewModelFactory
import app.dine.history.orderdetails.callbacks.InvoiceDetailsListener
import app.dine.history.orderdetails.callbacks.PageModelObserver
import app.dine.history.orderdetails.callbacks.SpacingConfigurationProvider
import app.dine.history.orderdetails.callbacks.SubOrderHeaderListener
import app.dine.history.orderdetails.callbacks.SuborderDishActionListener
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.items.SeparatorDelegate
import app.dine.checkout.cart.billitem.CheckoutBillItemFactory
import app.dine.checkout.bills.EnclosedBillsAdapter
import app.dine.suborder.header.SubOrderHeaderDelegate
import dine.suborderdish.ui.SuborderDishSnippetAdapter
import dine.timeline.header.TimelineHeaderDelegate
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.recycler.decor.DividerItemDecoration
import app.dine.loader.LoaderAdapter as CheckoutFooterDelegate
import app.dine.invoicedetails.InvoiceDetailsAdapter as InvoiceDetailsDelegate

class DineHistoryOrderFragment : BaseFragment() {

    /**
     * Built on first access in onViewCreated and then kept by the fragment, so a recreated view
     * gets the same adapter back; listeners passed this hold the fragment.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                TimelineHeaderDelegate(),
                SuborderDishSnippetAdapter(SuborderDishActionListener()),
                SubOrderHeaderDelegate(SubOrderHeaderListener(this)),
                SeparatorDelegate(),
                ZTextViewItemDelegate(),
                CheckoutFooterDelegate(),
                CheckoutBillItemFactory(CheckoutBillActionListener(this)),
                InvoiceDetailsDelegate(InvoiceDetailsListener(this)),
                EnclosedBillsAdapter(CheckoutBillItemActionListener(this))
            )
        )
    }

    /**
     * Filled in onAttach through get, so it is null before the fragment is attached.
     */
    var listener: PageHeaderListener? = null
    /**
     * Stays null when the init model is missing or the activity is finishing or destroyed; every
     * later use goes through a safe call, so observing and refreshing are then skipped.
     */
    var viewModel: HistoryPresenter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = get(PageHeaderListener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dine_history_order, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? yields null both when the argument is absent and when it holds another type, and
        // both cases take the else branch.
        val initModel = arguments?.getSerializable("HISTORY_INIT_MODEL") as? DineHistoryInitModel
        if (initModel != null) {
            // Goes on only when the fragment is added and the activity is non-null, not finishing
            // and not destroyed; inside run, this is the activity, so the fragment is named as the
            // ViewModel owner.
            Unit.takeIf { isAdded }
                ?.let { activity }
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.run {
                    val factory = DineHistoryViewModelFactory(initModel)
                    val viewModelProvider = ViewModelProvider(this@DineHistoryOrderFragment, factory)
                    // ViewModelProvider returns the instance already stored for this fragment if
                    // there is one, so the factory acts only on first creation.
                    viewModel = viewModelProvider.get(DineHistoryViewModelImpl::class.java)
                }
        } else {
            // Reports the missing model through the activity's MessageCallback under the same
            // lifecycle checks; the page then has no view model.
            Unit.takeIf { isAdded }
                ?.let { activity }
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.apply {
                    get(MessageCallback::class.java)?.onMessage("Init model is missing")
                }
        }
        requireView()
            .findViewById<RecyclerView>(R.id.rv)
            .layoutManager = LinearLayoutManager(context)

        requireView()
            .findViewById<RecyclerView>(R.id.rv)
            .adapter = adapter

        // Looked up as ViewGroup since layoutAnimation is a ViewGroup property; it plays when the
        // list first lays out its children.
        requireView()
            .findViewById<ViewGroup>(R.id.rv)
            .layoutAnimation = AnimationUtils
            .loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

        requireView()
            .findViewById<RecyclerView>(R.id.rv)
            .addItemDecoration(ConfigurableSpacingDecoration(SpacingConfigurationProvider(this)))

        requireView()
            .findViewById<RecyclerView>(R.id.rv)
            .addItemDecoration(DividerItemDecoration(BackgroundColorProvider(this)))

        viewModel?.apply {
            // Bound to viewLifecycleOwner so the observers are dropped in onDestroyView and added
            // again when the view is recreated.
            pageModel.observe(viewLifecycleOwner, PageModelObserver(this@DineHistoryOrderFragment))
            actions.observe(viewLifecycleOwner, ActionObserver(this@DineHistoryOrderFragment))
        }

        // Runs on every view creation, after the observers are in place.
        viewModel?.refresh()
    }

    /** Shows a bill item's popup over this page (the bill listeners' call). */
    fun showCartPopup(data: DineCheckoutCartPopupData?) = showCartPopup(this, data)

    companion object {
        @JvmStatic
        fun showCartPopup(fragment: DineHistoryOrderFragment, data: DineCheckoutCartPopupData?) {
            // Null data shows nothing; otherwise the popup is shown over the activity only under
            // the same added, not finishing, not destroyed checks.
            if (data != null) {
                Unit.takeIf { fragment.isAdded }
                    ?.let { fragment.activity }
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.apply {
                        ZDinePopupView.show(
                            this,
                            ZDinePopupData.fromNetworkData(data)
                        )
                    }
            }
        }
    }

    /**
     * Receives the page header as a pair of optional title text and optional buttons; the pair
     * itself may be null.
     */
    interface PageHeaderListener {
        fun onHeaderReady(headerData: Pair<ZTextData?, List<ButtonData>?>?)
    }

}
