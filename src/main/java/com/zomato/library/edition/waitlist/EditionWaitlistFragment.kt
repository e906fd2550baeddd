/*
 * Shows the waitlist as a grid RecyclerView driven by WaitlistViewModel LiveData. The view model
 * and adapter are created lazily on first access. onCreateView inflates the layout and wires the
 * layout manager, adapter and spacing decoration. onViewCreated then subscribes observers for the
 * overlay, list items and alert dialogs. It also builds the JSON request tag from the
 * "first_visit" argument and finally hides progress. newInstance is the entry point that packs the
 * flag into the arguments.
 */
package com.zomato.library.edition.waitlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.router.EditionApi
import app.edition.form.interaction.EditionSnippetInteractionHandler
import app.edition.form.interaction.SnippetInteractionForwarder
import app.edition.net.ListRepository
import edition.waitlist.AdapterListObserver
import edition.waitlist.AlertDialogObserver
import edition.waitlist.NitroOverlayObserver
import edition.waitlist.WaitlistAdapterProvider
import edition.waitlist.WaitlistSpanConfigProvider
import edition.waitlist.WaitlistViewModel
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.reward.EditionRewardSpacingConfiguration
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import org.json.JSONObject

class EditionWaitlistFragment : BaseFragment() {

    var recyclerView: RecyclerView? = null

    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Scoped to this fragment through ViewModelProvider, so every access returns the same
     * instance. The factory wraps a ListRepository over a Retrofit service for EditionApi.
     */
    val viewModel: WaitlistViewModel by lazy {
        ViewModelProvider(this,
                WaitlistViewModel.Companion.WaitlistViewModelFactory(
                        ListRepository(RetrofitHelper.createService(EditionApi::class.java))))
                .get(WaitlistViewModel::class.java)
    }

    /**
     * Built once per fragment instance, so it outlives view recreation; each onCreateView attaches
     * this same adapter to the new RecyclerView.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(SnippetInteractionForwarder(
                EditionSnippetInteractionHandler(
                        activity,
                        WaitlistAdapterProvider(this))).buildAllModels())
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_edition_waitlist, container, false)

        recyclerView = view.findViewById(R.id.rv_edition_waitlist)
        overlay = view.findViewById(R.id.overlay_edition_waitlist)

        // Per-item span sizes come from WaitlistSpanConfigProvider.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireActivity(),
                itemLookup = WaitlistSpanConfigProvider(this))
        recyclerView?.adapter = adapter
        // The spacing configuration reads items from the same adapter the list shows.
        recyclerView?.addItemDecoration(ConfigurableSpacingDecoration(EditionRewardSpacingConfiguration(adapter)))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
        // They are registered after onCreateView has assigned recyclerView and overlay.
        viewModel.overlayLiveData.observe(viewLifecycleOwner, NitroOverlayObserver(this))
        viewModel.rvItemsLiveData.observe(viewLifecycleOwner, AdapterListObserver(this))
        viewModel.alertDialogData.observe(viewLifecycleOwner, AlertDialogObserver(this))

        val model = viewModel
        val hashMap = HashMap<String, Any>()
        // Bundle.getBoolean returns false for a missing key, so this is null only when arguments
        // is null. For example, newInstance(false) leaves the bundle empty, which still yields
        // {"first_visit":false}. With no arguments the tag is {}.
        val isFirstVisit = arguments?.getBoolean("first_visit")
        if (isFirstVisit != null) {
            hashMap["first_visit"] = isFirstVisit
        }
        // Serialized request parameters; falls back to an empty JSON object
        model.requestTag = try {
            JSONObject(hashMap as Map<*, *>).toString()
        } catch (e: NullPointerException) {
            "{}"
        }

        // Runs after the request tag is set, so the view model holds its parameters by then.
        viewModel.hideProgress()
    }

    companion object {
        /**
         * Stores the flag only when true; a false value leaves the bundle empty.
         */
        fun newInstance(isFirstVisit: Boolean) =
                EditionWaitlistFragment().apply {
                    arguments = Bundle().apply {
                        if (isFirstVisit) {
                            putBoolean("first_visit", isFirstVisit)
                        }
                    }
                }
    }
}
