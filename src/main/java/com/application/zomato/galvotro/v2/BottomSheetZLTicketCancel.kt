/*
 * Shows a ticket-cancel bottom sheet whose rows are built from TicketCancelViewModel.actionData.
 * onViewCreated sets up the list and view model, registers overlay and item observers, and posts
 * the built rows through itemsLiveData. Footer button taps return through onFooterButtonClick to
 * onActionClicked. That method either dismisses the sheet or enqueues a cancel request whose
 * outcome arrives on cancelResultLiveData for CancelResultObserver. setLoading dims the list and
 * toggles the progress bar.
 */
package com.application.zomato.galvotro.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.items.SeparatorDelegate
import app.galvotro.schedule.CancelItemsObserver
import app.galvotro.schedule.CancelOverlayObserver
import app.galvotro.schedule.CancelResultObserver
import app.galvotro.schedule.CancelViewModelFactory
import app.galvotro.schedule.DismissClickListener
import app.galvotro.ticket.viewmodel.TicketCancelCallback
import app.galvotro.ticket.viewmodel.TicketCancelViewModel
import app.galvotro.snippets.TicketFooterSnippet
import app.galvotro.snippets.TicketCardTypeFourSnippet
import app.galvotro.snippets.TicketCardTypeFiveSnippet
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.data.ZLFullTicketFooter
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType4
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType5
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardFooterData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class BottomSheetZLTicketCancel : BaseBottomSheetProviderFragment(), TicketFooterSnippet.TicketFooterListener {

    /**
     * Null until onViewCreated fetches it from ViewModelProvider.
     */
    var viewModel: TicketCancelViewModel? = null
    /**
     * Built with the fragment, before any view exists; the footer snippet gets this fragment as
     * its listener, which is how footer taps reach onFooterButtonClick.
     */
    val adapter = UniversalAdapter(arrayListOf(
        TicketCardTypeFourSnippet(),
        TicketCardTypeFiveSnippet(),
        SeparatorDelegate(),
        TicketFooterSnippet(this)
    ))
    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's returned view is ignored; the sheet always uses this inflated layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.bottom_sheet_galvotro_ticket_cancel, container, false)
    }

    /**
     * Uses requireView, so it must only be called while the fragment has a view, or it throws.
     * Loading dims the list to 0.2 alpha and shows the bar; otherwise full alpha returns and the
     * bar is hidden.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewCancel).alpha = 0.2f
            requireView().findViewById<ProgressBar>(R.id.pb_cancel_ticket)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewCancel).alpha = 1f
            requireView().findViewById<ProgressBar>(R.id.pb_cancel_ticket)?.visibility = View.GONE
        }
    }

    /** A footer button's tap; a button without a click action does nothing. */
    override fun onFooterButtonClick(action: ActionItemData?) {
        action?.let { onActionClicked(it) }
    }

    /**
     * Nothing happens while the fragment has no activity. Only the "dismiss" and "cancel" action
     * types are handled; any other type is ignored.
     */
    fun onActionClicked(data: ActionItemData) {
        if(activity != null) {
            val actionType = data.actionType
            if (actionType == "dismiss") {
                dismiss()
            }
            if (actionType == "cancel") {
                // Inside the let, the result is set to loading before any request is enqueued, and
                // the block yields the view model's result LiveData.
                val cancelLiveData = viewModel?.let { vm ->
                    vm.cancelResultLiveData.value = Resource.loading()
                    val ticketId = vm.actionData?.ticketId
                    if (ticketId != null) {
                        // Skipped when there is no ticket id; a null call from cancelTicket also
                        // enqueues nothing.
                        vm.cancelService.cancelTicket(ticketId)?.enqueue(TicketCancelCallback(vm))
                    }
                    vm.cancelResultLiveData
                }
                // Observe the cancel result only once
                val hasObservers = cancelLiveData?.hasObservers()
                // The observer is tied to this fragment's lifecycle, so a second cancel tap reuses
                // the one added on the first.
                if (!hasObservers!!) {
                    cancelLiveData?.observe(this, CancelResultObserver(this))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener(DismissClickListener(this))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewCancel).layoutManager = LinearLayoutManager(
            requireView().findViewById<RecyclerView>(R.id.recyclerViewCancel).context
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerViewCancel).adapter = adapter
        // Scoped to this fragment as owner; the factory receives the fragment.
        val cancelViewModel = ViewModelProvider(this, CancelViewModelFactory(this)).get(TicketCancelViewModel::class.java)
        viewModel = cancelViewModel
        // Observers are registered before the first postValue so the posts below reach them.
        cancelViewModel.overlayLiveData.observe(this, CancelOverlayObserver(this))
        cancelViewModel.itemsLiveData.observe(this, CancelItemsObserver(this))
        // overlayData is one shared object: it is set here and posted, then changed to overlayType
        // 0 and posted again at the end. postValue delivers later on the main thread, so observers
        // read the fields as they are at delivery.
        cancelViewModel.overlayData.overlayType = 2
        cancelViewModel.overlayData.progressBarType =  1
        cancelViewModel.overlayData.sizeType =  1
        cancelViewModel.overlayLiveData.postValue(cancelViewModel.overlayData)
        val actionData = cancelViewModel.actionData
        // With both details this makes 4 rows: ticket card, refund card, grey separator, footer.
        // With neither detail only the footer remains, and with no actionData the list is empty.
        val items: List<UniversalRvData> = if (actionData != null) {
            val list = ArrayList<UniversalRvData>()
            val ticketDetail = actionData.ticketDetail
            if (ticketDetail != null) {
                // Every text uses the primary text color; only the subtitle uses type 21 instead
                // of 23.
                list.add(ZLTicketCardDataType4(
                    ZTextData.create(23, ticketDetail.title, textColorAttr = android.R.attr.textColorPrimary),
                    ZTextData.create(21, ticketDetail.subtitle, textColorAttr = android.R.attr.textColorPrimary),
                    ZTextData.create(23, ticketDetail.rightTitle, textColorAttr = android.R.attr.textColorPrimary),
                    ZTextData.create(23, ticketDetail.rightSubtitle, textColorAttr = android.R.attr.textColorPrimary)
                ))
            }
            val refundDetail = actionData.refundDetail
            if (refundDetail != null) {
                // The background color is passed as null when refundDetail has no bgColor.
                list.add(ZLTicketCardDataType5(
                    ZTextData.create(23, refundDetail.title, textColorAttr = android.R.attr.textColorPrimary),
                    ZTextData.create(23, refundDetail.subtitle, textColorAttr = android.R.attr.textColorPrimary),
                    ZTextData.create(23, refundDetail.rightTitle, textColorAttr = android.R.attr.textColorPrimary),
                    ZTextData.create(23, refundDetail.rightSubtitle, textColorAttr = android.R.attr.textColorPrimary),
                    ZTextData.create(23, refundDetail.bottomSubtitle, textColorAttr = android.R.attr.textColorPrimary),
                    refundDetail.bgColor?.color
                ))
                list.add(SeparatorItemData(R.color.sushi_grey_300))
            }
            // The left and right buttons go into ZLFullTicketFooter, then its buttonOne and
            // buttonTwo go into the single footer row.
            val footer = ZLFullTicketFooter(actionData.buttonLeft, actionData.buttonRight)
            val footerItems = ArrayList<UniversalRvData>()
            footerItems.add(ZLTicketCardFooterData(footer.buttonOne, footer.buttonTwo))
            list.addAll(footerItems)
            list
        } else {
            emptyList()
        }
        cancelViewModel.itemsLiveData.postValue(items)
        cancelViewModel.overlayData.overlayType = 0
        cancelViewModel.overlayLiveData.postValue(cancelViewModel.overlayData)
    }
}
