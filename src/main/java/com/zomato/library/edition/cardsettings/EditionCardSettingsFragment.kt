/*
 * Shows the card settings form. It parses the page JSON from its arguments into
 * EditionCardSettingsPageResponse and fills a grid list with curated snippets, or shows an error
 * overlay. The starting values of slider and checkbox snippets are kept in the view model's
 * defaultValues map, keyed by snippet id. The helper objects built here each receive the fragment
 * itself, so they can reach its public views, adapter and view model. The host activity is
 * captured in onAttach and cleared in onDetach.
 */
package com.zomato.library.edition.cardsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.network.ResponseParser
import app.edition.router.EditionApi
import edition.cardsettings.interaction.CardSettingsViewModel
import edition.cardsettings.interaction.FragmentSettingsBridge
import edition.cardsettings.interaction.GridItemProvider
import edition.cardsettings.interaction.OverlayObserver
import edition.cardsettings.interaction.SettingsInteractionHandler
import edition.cardsettings.interaction.SpacingConfigurationProvider
import edition.cardsettings.interaction.SubmitClickListener
import edition.cardsettings.interaction.SubmitResponseObserver
import edition.cardsettings.interaction.SubmitViewModel
import app.edition.overlay.EditionOverlayHelper
import app.edition.form.interaction.SnippetInteractionForwarder
import edition.repository.EditionFooterListener
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class EditionCardSettingsFragment : BaseFragment() {

    /**
     * Set only while attached, and only when the context implements EditionFooterListener;
     * otherwise the page title is not passed on.
     */
    var host: EditionFooterListener? = null
    /**
     * These view references stay null until onCreateView assigns them.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var submitButton: ZButton? = null
    var footerView: ZTextView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Built lazily by a factory that wraps a SubmitViewModel over a Retrofit EditionApi service.
     * The ViewModelProvider is scoped to this fragment.
     */
    val viewModel: CardSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            CardSettingsViewModel.Companion.RepoViewModelFactory(
                SubmitViewModel(
                    RetrofitHelper.createService(
                        EditionApi::class.java
                    )
                )
            )
        ).get(CardSettingsViewModel::class.java)
    }

    /**
     * Created on first use in onCreateView. Snippet interactions go through
     * SnippetInteractionForwarder to a handler holding the activity and a bridge back to this
     * fragment.
     */
    val adapter by lazy {
        val interactionHandler = SettingsInteractionHandler(
            activity,
            FragmentSettingsBridge(this)
        )
        UniversalAdapter(SnippetInteractionForwarder(interactionHandler).buildAllModels())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? EditionFooterListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edition_form, container, false)
        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)
        footerView = view.findViewById(R.id.tv_edition_form_footer)
        overlay = view.findViewById(R.id.overlay_edition_form)
        submitButton?.setOnClickListener(SubmitClickListener(this))
        footerView?.visibility = View.GONE
        recyclerView?.adapter = adapter
        // GridItemProvider decides how the grid lays out each item.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireActivity(),
            itemLookup = GridItemProvider(this)
        )
        recyclerView?.addItemDecoration(
            ConfigurableSpacingDecoration(
                SpacingConfigurationProvider(
                    this
                )
            )
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner and registered before parsing, so results
        // arriving later update only a live view.
        viewModel.overlayLiveData.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel.postResponseLD.observe(viewLifecycleOwner, SubmitResponseObserver(this))
        val successJson = arguments?.getString("OTP_VERIFIED_RESPONSE")
        // Fallback error text, used by both error branches.
        val eMsg = EditionErrorCodes.logErrorCode(EditionErrorCodes.BROWNIE)
        if (successJson != null) {
            val parsedResponse = ResponseParser.fromJson(
                successJson,
                EditionCardSettingsPageResponse::class.java
            )
            if (parsedResponse.status == "success") {
                EditionOverlayHelper.animateOverlay(overlay, null)
                val snippetList = EditionGenericListCurator.curate(parsedResponse.snippetItems)
                // The adapter outlives the view, so clearing first keeps a second onViewCreated
                // from appending duplicate rows.
                adapter.clear()
                // Only snippets with a non-null id are recorded. A slider stores its currentValue
                // as text and is skipped when that value is null; a checkbox with id "c" that is
                // checked stores defaultValues["c"] = "true".
                snippetList.forEach { item ->
                    if(item is ZSliderSnippetType1Data) {
                        if(item.id != null)
                            item.sliderData?.currentValue?.toString()?.let { viewModel.defaultValues[item.id!!] = it }
                    } else if(item is ZCheckBox3Data) {
                        if(item.id != null)
                            item.isChecked.toString().let { viewModel.defaultValues[item.id!!] = it }
                    }
                }
                adapter.insertItems(snippetList)
                parsedResponse.pageTitle?.let {
                    host?.bindText(it)
                }
                // The button data is kept on the view model as well. The button itself starts
                // disabled here.
                viewModel.submitButton = parsedResponse.submitButton
                submitButton?.updateVisibility(parsedResponse.submitButton, UiLibR.dimen.dimen_0)
                submitButton?.isEnabled = false
            } else {
                // The message from the response is shown, or eMsg when it is null.
                EditionOverlayHelper.animateOverlay(
                    overlay,
                    EditionOverlayHelper.createErrorOverlayData(-1, parsedResponse.message ?: eMsg, "", null)
                )
            }
        } else {
            // Without page JSON in the arguments, only the error overlay is shown.
            EditionOverlayHelper.animateOverlay(overlay, EditionOverlayHelper.createErrorOverlayData(-1, eMsg, "", null))
        }
    }

    companion object {
        /**
         * Only non-null JSON is stored, so a null argument later reads back as null and leads to
         * the error overlay.
         */
        fun newInstance(successJson: String?): EditionCardSettingsFragment {
            val args = Bundle().apply {
                if (successJson != null) {
                    putString("OTP_VERIFIED_RESPONSE", successJson)
                }
            }
            val fragment = EditionCardSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
