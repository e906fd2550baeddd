/*
 * Shows a ticket timeline as a RecyclerView list fed by TicketDetailViewModel, whose LiveData
 * streams go to observer classes holding this fragment before fetchTicket starts the load. The
 * list has two decorations: spacing from GalvotroInfoHeaderSpacingProvider, which reads the same
 * adapter, and dividers coloured per row from the row's background colour data. Tapping a ticket
 * card opens ZLTicketPageActivity for that ticket's id. The adapter belongs to the fragment and is
 * detached from the list when the view goes away.
 */
package com.application.zomato.galvotro.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.items.SeparatorDelegate
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import app.ui.animation.ConfigurableSpacingDecoration
import app.galvotro.schedule.TicketConfirmationObserver
import app.galvotro.schedule.TimelineLayoutObserver
import app.galvotro.schedule.TimelineListObserver
import app.galvotro.schedule.TimelineOverlayObserver
import app.galvotro.schedule.TimelineTextObserver
import app.galvotro.schedule.TimelineViewModelFactory
import app.galvotro.ticket.view.TicketCardView.OnTicketClickListener
import app.galvotro.snippets.TicketCardSnippet
import app.galvotro.snippets.TicketInfoHeaderSnippet
import app.galvotro.snippets.TicketTimelineHeaderSnippet
import app.galvotro.ticket.viewmodel.TicketDetailViewModel
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType1
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class ZLTicketTimelinePageFragment : Fragment(), OnTicketClickListener {

    /**
     * A fragment field, so it outlives each view. Only the ticket card delegate gets this fragment
     * as its click listener.
     */
    val timelineAdapter by lazy {
        UniversalAdapter(
            listOf(
                TicketCardSnippet(this), TicketTimelineHeaderSnippet(),
                TicketInfoHeaderSnippet(),
                SeparatorDelegate()
            )
        )
    }

    var hasLoaded: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_ticket_timeline_fragment, container, false)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is unhooked first to let the old RecyclerView go.
        view?.findViewById<RecyclerView>(R.id.rv_timeline)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vmFactory = TimelineViewModelFactory(this)
        val viewModel = ViewModelProvider(this, vmFactory).get(TicketDetailViewModel::class.java)
        viewModel.overlayLiveData.observe(viewLifecycleOwner, TimelineOverlayObserver(this))
        viewModel.itemsLiveData.observe(viewLifecycleOwner, TimelineListObserver(this))
        viewModel.pageTitleLiveData.observe(viewLifecycleOwner, TimelineTextObserver(this))
        viewModel.infoHeaderPresentLiveData.observe(viewLifecycleOwner, TimelineLayoutObserver(this))
        viewModel.analyticsLiveData.observe(viewLifecycleOwner, TicketConfirmationObserver(this))
        viewModel.repository.fetchTicket()

        requireView().findViewById<RecyclerView>(R.id.rv_timeline)?.apply {
            layoutManager = LinearLayoutManager(this.context)
            // Spacing is worked out from the items held by this same adapter.
            addItemDecoration(ConfigurableSpacingDecoration(GalvotroInfoHeaderSpacingProvider(timelineAdapter)))
            addItemDecoration(DividerItemDecoration(
                object : DividerItemDecoration.ColorProvider {
                    // Returns null for a position past the end, for a row that is not a
                    // BackgroundColorItem or has no bgColor, and when the fragment has no context.
                    override fun colorForPosition(position: Int): Int? {
                        val data = timelineAdapter.getItems().getOrNull(position)
                        return (data as? BackgroundColorItem)?.bgColor?.let {
                            colorData -> this@ZLTicketTimelinePageFragment.context?.let {
                                getColorFromData(it, colorData)
                            }
                        }
                    }
                }
            ))
            adapter = timelineAdapter
        }

    }

    /**
     * A card without a ticket id is ignored; otherwise the ticket page opens with null as the
     * third argument.
     */
    override fun onTicketClicked(data: ZLTicketCardDataType1) {
        val ctx = context
        if (ctx != null && data != null) {
            data.ticketId?.let {
                ticketId -> ZLTicketPageActivity.start(ctx, ticketId, null)
            }
        }
    }
}
