/*
 * Shows a paged list of transactions in a RecyclerView whose adapter, span lookup and load-more
 * provider are wired to this fragment. onViewCreated copies the type from the fragment arguments
 * into the view model's request model, then registers observers for items, extra items, the
 * overlay and the title. It starts the first load only after those observers are in place. The
 * view model and adapter are created lazily and live as long as the fragment.
 */
package com.zomato.library.edition.transactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.edition.router.EditionApi
import edition.repository.EditionFooterListener
import app.edition.form.interaction.SnippetInteractionForwarder
import app.edition.form.interaction.EditionSnippetInteractionHandler
import app.edition.transactions.EditionTransactionsRepository
import app.edition.transactions.EditionTransactionsViewModel
import app.edition.transactions.FragmentAdapterProvider
import app.edition.transactions.OverlayObserver
import app.edition.transactions.PaginationListener
import app.edition.transactions.SpanSizeProvider
import app.edition.transactions.TitleObserver
import unnamed.EditionTransactionsObserver

/**
 * One key shared by the activity's intent extra and the fragment arguments, so both sides must use
 * this constant.
 */
const val TRANSACTIONS_TYPE = "type"

class EditionTransactionsFragment : BaseFragment() {

    companion object {}

    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var listener: EditionFooterListener? = null
    /**
     * The adapter is built on first access in onCreateView and is then reused by the observers and
     * the load-more provider.
     */
    val adapter by lazy {
        val interactionHandler = EditionSnippetInteractionHandler(activity, FragmentAdapterProvider(this))
        UniversalAdapter(SnippetInteractionForwarder(interactionHandler).buildAllModels())
    }
    /**
     * The view model is scoped to this fragment and is created through a factory that hands it a
     * repository backed by the Retrofit EditionApi service.
     */
    val transactionsViewModel by lazy {
        ViewModelProviders.of(
            this,
            EditionTransactionsViewModel.Companion.ViewModelFactory(
                EditionTransactionsRepository(RetrofitHelper.createService(EditionApi::class.java))
            )
        ).get(EditionTransactionsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements EditionFooterListener, and otherwise
        // it stays null.
        if (context is EditionFooterListener) listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container : ViewGroup? , savedInstanceState: Bundle?) : View? {
        val fragmentView = inflater.inflate(R.layout.fragment_edition_transactions, container, false)
        recyclerView = fragmentView.findViewById(R.id.rv_edition_transaction)
        overlay = fragmentView.findViewById(R.id.overlay_edition_transaction)

        recyclerView?.adapter = adapter

        recyclerView?.apply {
            // If the fragment is not attached to an activity, the view is returned without a
            // layout manager or load-more setup.
            val fragmentActivity = activity ?: return fragmentView
            layoutManager = SpanLayoutConfigGridLayoutManager(
                fragmentActivity,
                itemLookup = SpanSizeProvider(this@EditionTransactionsFragment)
            )
        }

        adapter.apply {
            // The load-more state starts as FINISHED.
            setLoadMoreProvider(PaginationListener(this@EditionTransactionsFragment))
            updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        }

        return fragmentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The reference is cleared so the fragment does not keep its host after detaching.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty type, and it must be set before loadTransactions
        // runs below.
        transactionsViewModel.requestModel.type = arguments?.getString(TRANSACTIONS_TYPE).orEmpty()
        // The same observer class handles items and extraItems, told apart by its first argument,
        // and it is bound to viewLifecycleOwner so it stops with the view.
        transactionsViewModel.items.observe(viewLifecycleOwner, EditionTransactionsObserver(0, this))

        transactionsViewModel.overlayLD.observe(viewLifecycleOwner, OverlayObserver(this))
        transactionsViewModel.title.observe(viewLifecycleOwner, TitleObserver(this))

        transactionsViewModel.extraItems.observe(viewLifecycleOwner, EditionTransactionsObserver(1, this))
        // This is called last so the first results reach observers that are already registered.
        transactionsViewModel.loadTransactions()
    }
}
