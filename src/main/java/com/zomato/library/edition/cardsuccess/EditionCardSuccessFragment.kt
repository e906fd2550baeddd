/*
 * Shows the card-success content as a list with a footer text and a button, driven by a
 * CardSuccessViewModel. The view model is built over a repository wrapping the Edition Retrofit
 * service. Its overlay, list and bottom-section LiveData are each observed by a helper class that
 * receives this fragment, and those helpers work through the public view fields. The list uses a
 * UniversalAdapter of all forwarded snippet models, a span-configured grid and a per-item spacing
 * decoration.
 */
package com.zomato.library.edition.cardsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.network.ResponseParser
import app.edition.router.EditionApi
import app.edition.cardsuccess.ui.CardSuccessClickListener
import app.edition.cardsuccess.ui.CardSuccessHeaderObserver
import app.edition.cardsuccess.ui.CardSuccessListObserver
import app.edition.cardsuccess.ui.CardSuccessListener
import app.edition.cardsuccess.ui.CardSuccessOverlayObserver
import app.edition.cardsuccess.ui.CardSuccessRepository
import app.edition.cardsuccess.ui.CardSuccessSpanProvider
import app.edition.cardsuccess.ui.CardSuccessViewModel
import app.edition.form.interaction.EditionSnippetInteractionHandler
import app.edition.form.interaction.SnippetInteractionForwarder
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.address.models.EditionAddressSnippetData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionCardSuccessFragment : BaseFragment() {
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var recyclerView: RecyclerView? = null
    var footerText: ZTextView? = null
    var button: ZButton? = null

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so the same
     * instance survives configuration changes; the factory wires a CardSuccessRepository over a
     * Retrofit EditionApi.
     */
    val viewModel: CardSuccessViewModel by lazy {
        ViewModelProvider(
            this,
            CardSuccessViewModel.Companion.ViewModelFactory(
                CardSuccessRepository(
                    RetrofitHelper.createService(
                        EditionApi::class.java
                    )
                )
            )
        ).get(CardSuccessViewModel::class.java)
    }

    /**
     * Built lazily on first use in onCreateView, after the fragment is attached, so the handler
     * receives the hosting activity.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetInteractionForwarder(
                EditionSnippetInteractionHandler(activity, CardSuccessListener(this))
            ).buildAllModels()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_edition_card_success, container, false)
        // The observer and listener helpers read these view references, so the references stay
        // null until onCreateView has run.
        overlay = view.findViewById(R.id.overlay_card_success)
        recyclerView = view.findViewById(R.id.rv_card_success)
        footerText = view.findViewById(R.id.tv_edition_card_success_footer)
        button = view.findViewById(R.id.btn_edition_card_success)

        button?.setOnClickListener(CardSuccessClickListener(this))
        recyclerView?.adapter = adapter
        // The span lookup goes to CardSuccessSpanProvider, which is given the fragment rather than
        // the adapter.
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(requireActivity(), itemLookup = CardSuccessSpanProvider(this))
        recyclerView?.addItemDecoration(
            ConfigurableSpacingDecoration(
                object : ConfigurableSpacingDecoration.SpacingProvider {
                    override fun getSpacingConfiguration(
                        position: Int,
                        view: View,
                        parent: RecyclerView
                    ): SpacingConfiguration? {
                        // Spacing depends on the item at this position and the one before it; the
                        // casts expect the adapter to hold UniversalRvData or nothing.
                        val currentItem = adapter.getItemOrNull(position) as UniversalRvData?
                        val prevItem = adapter.getItemOrNull(position - 1) as UniversalRvData?

                        return if (currentItem is EditionAddressSnippetData
                            && prevItem is ZTextSnippetType5Data
                        ) {
                            // Example: an EditionAddressSnippetData directly after a
                            // ZTextSnippetType5Data gets sushi_spacing_extra on the left, top and
                            // right. Any other item uses its own spacingConfiguration if it is a
                            // SpacingConfigurationHolder, and otherwise gets null.
                            object : SpacingConfiguration {
                                /**
                                 * Each getter reads the dimension from the fragment's resources on
                                 * every access, so the fragment must still be attached when the
                                 * decoration asks for it.
                                 */
                                override val leftSpacing: Int get() {
                                    return resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                }

                                override val topSpacing: Int get() {
                                    return resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                }

                                override val rightSpacing: Int get() {
                                    return resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                }

                                override val bottomSpacing: Int get() {
                                    // Bottom spacing returns Int.MIN_VALUE instead of a dimension;
                                    // ConfigurableSpacingDecoration decides how that value is
                                    // handled.
                                    return Int.MIN_VALUE
                                }
                            }
                        } else return (currentItem as? SpacingConfigurationHolder)
                            ?.spacingConfiguration
                    }

                }
            )
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are registered once more for each new view.
        viewModel.overlayLiveData.observe(
            viewLifecycleOwner,
            CardSuccessOverlayObserver(this)
        )
        viewModel.rvItemsLiveData.observe(
            viewLifecycleOwner,
            CardSuccessListObserver(this)
        )
        viewModel.bottomSectionLD.observe(
            viewLifecycleOwner,
            CardSuccessHeaderObserver(this)
        )
        // This runs on every onViewCreated, after the three observers are registered.
        viewModel.hideProgress()
    }

    companion object {
    }
}
