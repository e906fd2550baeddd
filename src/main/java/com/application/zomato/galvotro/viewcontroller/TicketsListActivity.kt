/*
 * Shows the user's tickets in a fullscreen screen with a transparent toolbar, plus a footer view
 * group that is driven by a separate state. onCreate builds the repository and view model, then
 * observes two LiveData streams: list items go into one shared UniversalAdapter, and a FooterState
 * sets which footer views are shown. Tapping an item looks up the full ticket in the same
 * repository and opens TicketActivity. Both the item click handler and the footer observer read
 * repo, so it must be assigned in onCreate before either can run.
 */
package com.application.zomato.galvotro.viewcontroller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceAccessor
import app.utils.ResourceAccessorImpl
import app.ui.base.ToolbarActivity
import app.cart.viewholder.TicketItemViewHolder.TicketItemListener
import app.items.TicketItemPresenter
import app.galvotro.cart.FooterState
import app.galvotro.cart.TicketRepositoryImpl
import app.galvotro.cart.TicketsContract
import app.galvotro.listeners.TicketsClickListener
import app.network.galvotro.TicketHistoryRepository
import app.galvotro.viewmodels.TicketsListViewModel
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.data.TicketActivityIM
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.android.recyclerViews.universalRV.models.TicketItemRvData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TicketsListActivity : ToolbarActivity() {
    /**
     * Assigned only in onCreate. Reading it earlier, from a click or a footer update, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repo: TicketsContract
    private lateinit var viewModel: TicketsListViewModel
    /**
     * Built when the activity is constructed, before onCreate, with a single presenter for ticket
     * rows. The same instance is attached to the RecyclerView and updated by ticketsObserver.
     */
    private val adapter = UniversalAdapter(
        listOf(
            TicketItemPresenter(
                object : TicketItemListener {
                    override fun onItemClicked(
                        ticketItemRvData: TicketItemRvData,
                        position: Int
                    ) {
                        // If repo.getTicket returns null for the row's id, the `?: return` exits
                        // the handler and no activity is started. Otherwise the row's id and title
                        // go into TicketActivityIM along with the looked-up ticket.
                        startActivity(
                            TicketActivity.createIntent(
                                this@TicketsListActivity,
                                TicketActivityIM(
                                    ticketItemRvData.id,
                                    ticketItemRvData.titleText,
                                    repo.getTicket(ticketItemRvData.id) ?: return
                                )
                            )
                        )
                    }
                })
        )
    )
    private lateinit var resourceManager: ResourceAccessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tickets_list)
        resourceManager = ResourceAccessorImpl()

        window?.let {
            ViewUtils.setFullscreen(it)
        }

        val statusBarColor = R.color.color_transparent
        ViewUtils.setStatusBarColor(this, statusBarColor)

        // After setFullscreen the layout extends under the status bar. The top margin pushes the
        // toolbar down by the status bar height. This only happens when its params are
        // LinearLayout.LayoutParams; other param types keep their margin.
        findViewById<Toolbar>(R.id.tickets_list_toolbar).let { toolbar ->
            val lp = toolbar.layoutParams

            if (lp is LinearLayout.LayoutParams)
                lp.topMargin = ViewUtils.getStatusBarHeight()

            // The params are assigned back so the view picks up the changed margin.
            toolbar.layoutParams = lp

            setupToolbarNoAction(
                toolbar, resourceManager.getString(R.string.galvotro_your_tickets), true, 0
            )
        }

        getToolbar()?.apply {
            this.setCustomBackgroundColor(
                resourceManager.getInteger(statusBarColor)
            )
            this.setBackgroundColor(resourceManager.getInteger(statusBarColor))
            this.setToolbarTextColor(
                resourceManager.getInteger(R.color.color_white)
            )
            this.setToolbarIconsColor(
                resourceManager.getInteger(R.color.color_white)
            )

            this.setClickable(false)
        }


        findViewById<RecyclerView>(R.id.tickets_list_rv).apply {
            adapter = this@TicketsListActivity.adapter
        }

        // The repo must exist before the factory is created, because the view model receives this
        // same instance that the click handler and footer observer also use.
        repo = TicketRepositoryImpl(TicketHistoryRepository(this))
        viewModel = ViewModelProvider(
            this, TicketsListViewModel.TicketsViewModelFactory(
                repo, resourceManager
            )
        ).get(TicketsListViewModel::class.java)

        // ticketsObserver and noContentObserver are property initializers, so they are already
        // non-null here even though they are declared below onCreate.
        viewModel.rvItemsData.observe(this, ticketsObserver)
        viewModel.uiState.observe(this, noContentObserver)
    }

    /**
     * A non-empty list replaces all rows and shows the list. A null or empty list clears the
     * adapter and sets the list to GONE, so it takes no space.
     */
    private val ticketsObserver = androidx.lifecycle.Observer<List<UniversalRvData>> { it ->
        if (it?.isNotEmpty() == true) {
            adapter.replaceItems(it)
            findViewById<RecyclerView>(R.id.tickets_list_rv).visibility = RecyclerView.VISIBLE
        } else {
            adapter.clear()
            findViewById<RecyclerView>(R.id.tickets_list_rv).visibility = RecyclerView.GONE
        }
    }

    /**
     * A null state hides the whole footer, the same as a state whose visible flag is false.
     */
    private val noContentObserver = androidx.lifecycle.Observer<FooterState> { footerState ->
        if (footerState == null) {
            findViewById<View>(R.id.list_ncv).visibility = View.GONE
            return@Observer
        }

        if (footerState.visible) {
            findViewById<View>(R.id.list_ncv).visibility = View.VISIBLE
            findViewById<NitroTextView>(R.id.list_ncv_text).text = footerState.text

            findViewById<ZUKButton>(R.id.list_ncv_button).apply {
                this.setButtonPrimaryText(footerState.buttonText)
            }

            // The button container is shown only while the state is expanded. The button's own
            // visibility is set separately below.
            findViewById<FrameLayout>(R.id.list_ncv_button_container).visibility =
                if (footerState.expanded) View.VISIBLE else View.GONE

            findViewById<ZUKButton>(R.id.list_ncv_button).apply {
                // A new listener is set on every update, so a click always acts on the latest
                // FooterState.
                this.setOnClickListener(TicketsClickListener(this@TicketsListActivity, footerState))
                // The button is hidden when the repository has no non-blank title
                if (footerState.animated) {
                    repo.getTitle()?.let {
                        if (it.isNotBlank())
                            this.visibility = View.VISIBLE
                        else
                            this.visibility = View.GONE
                    } ?: run {
                        this.visibility = View.GONE
                    }
                } else
                    this.visibility = View.VISIBLE
            }

            // Exactly one of the loader and the image is visible: enabled shows the loader and
            // hides the image, and disabled does the reverse.
            if (footerState.enabled) {
                findViewById<ZProgressView>(R.id.list_ncv_loader).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.list_ncv_image).visibility = View.GONE
            } else {
                findViewById<ZProgressView>(R.id.list_ncv_loader).visibility = View.GONE
                findViewById<ImageView>(R.id.list_ncv_image).visibility = View.VISIBLE
            }
        } else
            findViewById<View>(R.id.list_ncv).visibility = View.GONE
    }

    companion object {
        /**
         * Returns an explicit intent with no extras; the caller starts it.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, TicketsListActivity::class.java)
        }

    }
}
