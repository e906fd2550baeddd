/*
 * Shows the card activation form, made up of a snippet list, a submit button and an overlay, all
 * filled from CardActivationViewModel's LiveData. The view model is built lazily over a repository
 * that uses the Retrofit EditionApi service. The adapter is also built lazily, with interaction
 * handlers that reach back to this fragment. onCreateView finds the views and configures the list,
 * and onViewCreated then attaches one observer per LiveData, each given this fragment, before
 * calling hideProgress. The host is held as an EditionFooterListener between onAttach and
 * onDetach.
 */
package com.zomato.library.edition.cardactivation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.router.EditionApi
import app.edition.form.interaction.EditionSnippetInteractionHandler
import app.edition.form.interaction.SnippetInteractionForwarder
import edition.repository.EditionFooterListener
import app.edition.cardactivation.bind.ButtonObserver
import app.edition.cardactivation.bind.CardActivationRepository
import app.edition.cardactivation.bind.CardActivationViewModel
import app.edition.cardactivation.bind.FragmentAdapterProvider
import app.edition.cardactivation.bind.ListObserver
import app.edition.cardactivation.bind.OtpResendClickListener
import app.edition.cardactivation.bind.OverlayObserver
import app.edition.cardactivation.bind.SpanItemProvider
import app.edition.cardactivation.bind.SubmitResponseObserver
import app.edition.cardactivation.bind.TextObserver
import app.edition.cardactivation.bind.ToastMessageObserver
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class EditionCardActivationFragment : BaseFragment() {

    companion object {
        /**
         * The arguments Bundle is left empty, and this fragment reads nothing from it.
         */
        fun newInstance() = EditionCardActivationFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Scoped to this fragment, so after recreation the provider returns the existing view model
     * and the newly built factory and repository go unused.
     */
    val viewModel: CardActivationViewModel by lazy {
        ViewModelProvider(
            this,
            CardActivationViewModel.Companion.CardActivationViewModelFactory(
                CardActivationRepository(
                    RetrofitHelper.createService(
                        EditionApi::class.java
                    )
                )
            )
        )[CardActivationViewModel::class.java]
    }

    /**
     * First accessed in onCreateView; it captures activity at that moment, so the first access
     * must happen while the fragment is attached.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetInteractionForwarder(
                EditionSnippetInteractionHandler(
                    activity,
                    FragmentAdapterProvider(this)
                )
            ).buildAllModels()
        )
    }

    /**
     * Null until onAttach, and it stays null if the host does not implement EditionFooterListener;
     * it is cleared in onDetach.
     */
    var listener: EditionFooterListener? = null

    /**
     * These three stay null until onCreateView assigns them.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var submitButton: ZButton? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? EditionFooterListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_edition_form, container, false)
        overlay = view.findViewById(R.id.overlay_edition_form)
        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)
        // The footer text in the shared form layout is hidden on this screen.
        view.findViewById<ZTextView>(R.id.tv_edition_form_footer).apply {
            visibility = View.GONE
        }
        recyclerView?.apply {
            // Spacing comes from this decoration: position 0 gets fixed dimensions, while every
            // other item uses its own configuration if it is a SpacingConfigurationHolder, and
            // null otherwise.
            addItemDecoration(ConfigurableSpacingDecoration(object :
                ConfigurableSpacingDecoration.SpacingProvider {
                override fun getSpacingConfiguration(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration? {
                    // Example: the item at position 0 always gets extra spacing left and right and
                    // alone spacing on top, whatever its own configuration says; a non-holder item
                    // at position 3 gets null.
                    return if (position == 0) object : SpacingConfiguration {
                        // Each getter reads resources when it is called, so the fragment must
                        // still be attached while the decoration lays out items.
                        override val leftSpacing: Int get() {
                            return this@EditionCardActivationFragment.resources
                                .getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        }

                        override val topSpacing: Int get() {
                            return this@EditionCardActivationFragment.resources
                                .getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                        }

                        override val rightSpacing: Int get() {
                            return this@EditionCardActivationFragment.resources
                                .getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        }

                        override val bottomSpacing: Int get() {
                            return Int.MIN_VALUE
                        }
                    }
                    else (this@EditionCardActivationFragment.adapter.getItem(position) as? SpacingConfigurationHolder)
                        ?.spacingConfiguration
                }
            }))
            // The qualified reference is needed because a plain adapter inside apply would resolve
            // to the RecyclerView's own property.
            adapter = this@EditionCardActivationFragment.adapter
            // Span sizes per item come from SpanItemProvider, which is bound to this fragment.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                requireActivity(),
                itemLookup = SpanItemProvider(this@EditionCardActivationFragment)
            )
        }
        // Taps on the submit button are handled by OtpResendClickListener bound to this fragment.
        submitButton?.setOnClickListener(OtpResendClickListener(this@EditionCardActivationFragment))
        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that later callbacks cannot reach an activity this fragment has left.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        viewModel.overlayLiveData.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel.rvItemsLiveData.observe(viewLifecycleOwner, ListObserver(this))
        viewModel.pageTitleLD.observe(viewLifecycleOwner, TextObserver(this))
        viewModel.submitButtonLiveData.observe(viewLifecycleOwner, ButtonObserver(this))
        viewModel.responseLiveData.observe(viewLifecycleOwner, SubmitResponseObserver(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, ToastMessageObserver(this))

        // Runs on every view creation, including after recreation, once all observers are
        // attached.
        viewModel.hideProgress()
    }
}
