/*
 * Shows the card tracking page as a grid of snippets with an overlay, footer text and a bottom
 * button, driven by a CardActivationViewModel. onAttach captures the host as an
 * EditionFooterListener. onCreateView inflates the layout and sets up the RecyclerView with the
 * lazily built adapter, a spacing decoration and a span lookup. onViewCreated then subscribes
 * observer classes to the ViewModel's LiveData. Each observer, listener and provider receives the
 * fragment itself, so they share its view fields and listener.
 */
package com.zomato.library.edition.cardtracking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.router.EditionApi
import app.cardactivation.ActivationResponseObserver
import app.cardactivation.AdapterProvider
import app.cardactivation.ButtonClickListener
import app.cardactivation.CardActivationViewModel
import app.cardactivation.EditionCardTrackingViewModel
import app.cardactivation.FooterTextObserver
import app.cardactivation.ItemsObserver
import app.cardactivation.OverlayObserver
import app.cardactivation.ShortcutFlagObserver
import app.cardactivation.SpacingProvider
import app.cardactivation.SpanConfigProvider
import app.cardactivation.TitleButtonObserver
import app.cardactivation.ToastObserver
import app.edition.form.interaction.EditionSnippetInteractionHandler
import app.edition.form.interaction.SnippetInteractionForwarder
import edition.repository.EditionFooterListener
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class EditionCardTrackingFragment : BaseFragment() {

    /**
     * These view references stay null until onCreateView fills them from the inflated layout.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var recyclerView: RecyclerView? = null
    var footerText: ZTextView? = null
    var button: ZButton? = null
    /**
     * Set from the host in onAttach and cleared in onDetach; it stays null when the host does not
     * implement EditionFooterListener.
     */
    var listener: EditionFooterListener? = null

    /**
     * Built on first access in onCreateView and kept for the fragment's lifetime, so a recreated
     * view reuses the same adapter. Interactions pass from the forwarder to the handler, which
     * holds the adapter provider.
     */
    val adapter by lazy {
        val adapterProvider = AdapterProvider(this)

        val interactionHandler = EditionSnippetInteractionHandler(activity, adapterProvider)

        val rawInteraction = SnippetInteractionForwarder(interactionHandler)

        UniversalAdapter(rawInteraction.buildAllModels())
    }

    /**
     * ViewModelProvider scopes the ViewModel to this fragment. The factory is asked to create a
     * CardActivationViewModel only when none is stored for the fragment yet.
     */
    val viewModel by lazy {
        val apiService = RetrofitHelper.createService(EditionApi::class.java)
        val dataSource = EditionCardTrackingViewModel(apiService)
        val factory = CardActivationViewModel.ViewModelFactory(dataSource)

        ViewModelProvider(this, factory)[CardActivationViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? EditionFooterListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_edition_generic, container, false)

        overlay = rootView.findViewById(R.id.overlay_edition_generic)
        recyclerView = rootView.findViewById(R.id.rv_edition_generic)
        footerText = rootView.findViewById(R.id.tv_edition_footer_generic)
        button = rootView.findViewById(R.id.btn_edition_generic)

        button?.setOnClickListener(ButtonClickListener(this))

        recyclerView?.adapter = adapter

        // Spacing and span sizes come from provider objects that are given this fragment.
        recyclerView?.addItemDecoration(ConfigurableSpacingDecoration(SpacingProvider(this)))
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = SpanConfigProvider(this))

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Initializes LiveData observers to drive the UI state.
     * Bridges the ViewModel updates to the specific Observer classes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties each subscription to the view. Updates stop when
        // the view is destroyed, and a recreated view subscribes again without doubling observers.
        viewModel.rvItemsLiveData.observe(viewLifecycleOwner, ItemsObserver(this))
        viewModel.overlayLiveData.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel.bottomSectionLD.observe(viewLifecycleOwner, TitleButtonObserver(this))
        viewModel.pageTitleLD.observe(viewLifecycleOwner, FooterTextObserver(this))

        viewModel.shortcutFlow.observe(viewLifecycleOwner, ShortcutFlagObserver(this))

        viewModel.submitResult.observe(viewLifecycleOwner, ActivationResponseObserver(this))

        viewModel.errorMessage.observe(viewLifecycleOwner, ToastObserver(this))

        // hideProgress is called only after every observer is registered.
        viewModel.hideProgress()
    }

    companion object {

    }
}
