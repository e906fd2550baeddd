/*
 * Hosts a horizontally paged list of KYC option cards, radio buttons and selectors, binds it to a
 * view model, and sends the chosen option back. onCreateView builds the snapping list and ties the
 * page indicator to its scrolling. onViewCreated registers LiveData observers that each receive
 * this fragment, subscribes a refresh observer on the event bus, and only then requests the form
 * with the view model's pendingRequestId. postKYCOptionsData reads the saved selection position
 * from the view model and submits the matching option. Host callbacks come from the attaching
 * context and are released in onDetach, together with the bus subscription.
 */
package com.zomato.library.edition.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.Event
import app.events.EventBusImpl
import app.edition.form.interaction.CanonicalKeyProvider
import app.edition.form.interaction.RadioGroupRvHelper
import edition.repository.EditionFooterListener
import edition.repository.EditionRvActions
import app.edition.snippet.GridSnippetDelegate
import app.edition.snippet.SelectorDelegate
import app.edition.snippet.SpaceDelegate
import edition.callbacks.EditionLocationHandler
import edition.renderers.RadioButtonRenderer as EditionRadioDelegate
import edition.renderers.TextGenericRenderer as RadioGroupDelegate
import app.edition.kyc.options.EditionHeaderObserver
import app.edition.kyc.options.EditionKYCCardClickListener
import app.edition.kyc.options.EditionKYCCardDelegate
import app.edition.kyc.options.EditionKYCOptionsViewModel
import app.edition.kyc.options.EditionLocationObserver
import app.edition.kyc.options.EditionOverlayObserver
import app.edition.kyc.options.EditionPagesObserver
import app.edition.kyc.options.EditionRefreshObserver
import app.edition.kyc.options.EditionSelectorListener
import app.edition.kyc.options.EditionToastObserver
import app.edition.kyc.options.KycLocationObserver
import app.edition.kyc.options.KycNextActionObserver
import app.edition.kyc.options.KycOptionsFormRepository
import app.edition.kyc.options.KycRadioSelectionHandler
import app.edition.kyc.options.KycRadioSelectionListener
import app.edition.kyc.options.KycTitleBgObserver
import app.grid.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.CenterScrollListener
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionSelectorData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Implements EditionRvActions by forwarding both calls to the RadioGroupRvHelper held in delegate,
 * so code that holds this fragment as EditionRvActions reaches that helper.
 */
class EditionKYCOptionsFragment :
    BaseFragment(),
    EditionRvActions {

    companion object {
    }

    /**
     * Shared helper that does the radio-group work behind deselectOtherRadioButtons and
     * scrollAndAnimate at the end of the class.
     */
    val delegate = RadioGroupRvHelper()

    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var bannerText: ZTextView? = null
    var pagerIndicator: OverflowPagerIndicator? = null
    /**
     * Set in onAttach only when the host context implements the matching interface, otherwise left
     * null; both this field and hostCallback are cleared in onDetach.
     */
    var hostListener: EditionLocationHandler? = null
    var hostCallback: EditionFooterListener? = null
    /**
     * Holds the refresh observer subscribed to the event bus in onViewCreated, kept so that
     * onDetach can unsubscribe the same instance.
     */
    var observer: Observer<Event>? = null

    /**
     * Built on first access, which happens in onCreateView when the list's adapter is set. Every
     * click and selection listener is given this fragment. The grid renderer carries its own
     * nested radio renderer, whose handler differs from the listener of the top-level radio
     * renderer.
     */
    val adapterLazy: Lazy<UniversalAdapter> = lazy {
        UniversalAdapter(
            listOf<BaseScaleRenderer<*, *>>(
                EditionKYCCardDelegate(
                    2,
                    interaction = EditionKYCCardClickListener(
                        this
                    )
                ),
                SpaceDelegate(),
                EditionRadioDelegate(KycRadioSelectionListener(this)), // 2
                RadioGroupDelegate(), // 3
                SelectorDelegate(EditionSelectorListener(this)), // 4
                GridSnippetDelegate( // 5
                    mutableListOf<BaseScaleRenderer<*, *>>(
                        EditionRadioDelegate(
                            KycRadioSelectionHandler(this)
                        )
                    ),
                    1
                )
            )
        )
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the factory, and with it a new
     * KycOptionsFormRepository, is used only when this fragment's store has no view model yet;
     * later accesses return the same instance.
     */
    val viewModelLazy: Lazy<EditionKYCOptionsViewModel> = lazy {
        ViewModelProvider(
            this,
            EditionKYCOptionsViewModel.Companion.ViewModelFactory(
                KycOptionsFormRepository()
            )
        )[EditionKYCOptionsViewModel::class.java]
    }

    val adapter by adapterLazy
    val viewModel by viewModelLazy

    /**
     * Submits the option at the position saved in viewModel.maxLinesOverride. When that value is
     * null nothing is sent, and items of any type other than the three handled below are ignored.
     */
    fun postKYCOptionsData() {
        viewModel.maxLinesOverride?.let { id ->
            val position = id.toInt()
            // The same number serves as the adapter position here and, in the HorizontalRvData
            // branch, as the index into that item's inner list.
            val currentUrtd = adapter.getItem(position)
            when {
                // In every branch a null shouldCaptureLocation is sent as false.
                currentUrtd is EditionSelectorData -> {
                    viewModel.submitOption(
                        currentUrtd.shouldCaptureLocation ?: false,
                        currentUrtd.id
                    )
                }
                // getOrNull and the safe cast turn a missing or non-card entry into
                // submitOption(false, null); for example, with a saved value of 3 and an inner
                // list of two cards, getOrNull(3) yields null.
                currentUrtd is HorizontalRvData -> {
                    val selectedCard = currentUrtd.horizontalListItems?.getOrNull(id.toInt())
                    val radioItem = selectedCard as? EditionKYCCardModel
                    viewModel.submitOption(
                        radioItem?.shouldCaptureLocation ?: false, radioItem?.id
                    )
                }
                currentUrtd is EditionKYCCardModel -> {
                    viewModel.submitOption(
                        currentUrtd.shouldCaptureLocation ?: false, currentUrtd.id
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is EditionLocationHandler) {
            hostListener = context
        }

        if (context is EditionFooterListener) {
            hostCallback = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_edition_kyc_form, container, false)

        bannerText = view.findViewById(R.id.tv_kyc_banner)
        recyclerView = view.findViewById(R.id.rv_edition_form)
        overlay = view.findViewById(R.id.overlay_edition_form)
        pagerIndicator = view.findViewById(R.id.indicator_kyc_card)

        overlay?.sizeType = 5
        recyclerView?.adapter = adapter
        // Cards run horizontally, and the PagerSnapHelper attached below makes a scroll settle on
        // a single page instead of stopping between cards.
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerView?.addItemDecoration(SpacingItemDecoration())

        // This same snap helper is also handed to the indicator's CenterScrollListener below.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        // Links the page indicator to the list's scroll position
        recyclerView?.let { rv ->
            pagerIndicator?.let { indicator ->
                indicator.recyclerView = rv
                // The layout manager was assigned just above, so this check only guards the
                // nullable getter. The listener is both stored on the indicator and registered on
                // the list, so they refer to the same instance.
                val layoutManager = rv.layoutManager
                if (layoutManager != null) {
                    val scrollListener = CenterScrollListener(
                        indicator,
                        snapHelper,
                        layoutManager
                    )
                    indicator.centerScrollListener = scrollListener
                    rv.addOnScrollListener(scrollListener)
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        hostListener = null
        hostCallback = null

        // Unsubscribes the exact observer instance subscribed in onViewCreated, then drops the
        // reference so that a second detach does nothing.
        observer?.let {
            EventBusImpl.unsubscribe(CanonicalKeyProvider, it)
        }
        observer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every LiveData observer is bound to viewLifecycleOwner, so it stops receiving updates
        // when the view is destroyed and is registered again if the view is recreated.
        viewModel.formLiveData.observe(
            viewLifecycleOwner,
            EditionHeaderObserver(this)
        )

        viewModel.cardListLiveData.observe(
            viewLifecycleOwner,
            EditionPagesObserver(this)
        )
        viewModel.locationLiveData.observe(
            viewLifecycleOwner,
            EditionLocationObserver(this)
        )
        // The block given to overlayData repeats the form request with the current
        // pendingRequestId, and the LiveData it returns drives the overlay through
        // EditionOverlayObserver.
        viewModel.optionsRepository.overlayData {
            viewModel.optionsRepository.loadForm(EditionKYCOptionsGetRequestModel(postbackParams = viewModel.pendingRequestId))
        }.observe(
            viewLifecycleOwner,
            EditionOverlayObserver(this)
        )
        viewModel.optionsRepository.errorMessages()
            .observe(viewLifecycleOwner, EditionToastObserver(this))
        viewModel.postResponseLiveData.observe(
            viewLifecycleOwner,
            KycNextActionObserver(this)
        )
        viewModel.postResultSignal.observe(
            viewLifecycleOwner,
            KycLocationObserver(this)
        )
        viewModel.bannerLiveData.observe(
            viewLifecycleOwner,
            KycTitleBgObserver(this)
        )

        // Unlike the LiveData observers, this bus subscription is not tied to the view lifecycle
        // and stays in place until onDetach.
        observer = EditionRefreshObserver(this)
        observer?.let {
            EventBusImpl.subscribe(CanonicalKeyProvider, it)
        }
        // The first form request is sent only after every observer and the bus subscription have
        // been registered.
        viewModel.optionsRepository.loadForm(EditionKYCOptionsGetRequestModel(postbackParams = viewModel.pendingRequestId))
    }

    override fun deselectOtherRadioButtons(currentPosition: Int, id: String?, adapter: UniversalAdapter) {
        delegate.deselectOtherRadioButtons(currentPosition, id, adapter)
    }

    override fun scrollAndAnimate(position: Int, id: String?, recyclerView: RecyclerView) {
        delegate.scrollAndAnimate(position, id, recyclerView)
    }
}
