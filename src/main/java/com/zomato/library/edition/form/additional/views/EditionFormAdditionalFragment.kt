/*
 * Hosts the additional details form. It inflates a list with a submit button, a footer and an
 * overlay, builds one adapter of renderers and fills it from a fragment-scoped view model. On view
 * creation it registers observers for form data, phone verification, errors, scroll events and
 * next actions, then requests the form for its type. The overlay binder also receives a lambda
 * that repeats that request. Radio selection calls arrive through the EditionRvActions methods,
 * which forward to a helper, and host callbacks are taken from the attached context and cleared on
 * detach.
 */
package com.zomato.library.edition.form.additional.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.edition.form.viewmodel.EditionFormViewModel
import app.edition.form.repo.EditionFormRepositoryImpl
import app.edition.form.interaction.RadioGroupRvHelper
import app.edition.form.additional.listeners.RadioGroupSelectionHandler
import app.edition.form.additional.listeners.RadioItemSelectionHandler
import app.edition.form.additional.listeners.NoOpActionListener
import app.edition.form.additional.listeners.FormGetResponseObserver
import app.edition.form.additional.listeners.ToastMessageObserver
import app.edition.form.additional.listeners.ScrollPositionObserver
import app.edition.form.additional.listeners.ActionItemObserver
import app.edition.form.additional.listeners.AdditionalItemProvider
import app.edition.form.additional.listeners.SubmitClickListener
import edition.renderers.CheckBoxRenderer as ActionRenderer
import edition.renderers.RadioButtonRenderer as InteractionRenderer
import edition.renderers.TextGenericRenderer as CreditInfoRenderer
import app.items.DummySpaceDelegate as SpacerRenderer
import app.edition.snippet.SpaceDelegate
import app.edition.snippet.CreditLimitDelegate
import app.edition.snippet.GridSnippetDelegate
import app.ui.rv.snippets.InputTextType1Renderer
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.form.view.FormBinder
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.form.views.ListStateSaver
import edition.repository.EditionRvActions
import edition.repository.EditionFooterListener
import edition.callbacks.EditionLocationHandler
import com.zomato.library.edition.form.views.EditionFormHost
import unnamed.EditionPhoneVerificationCallback

class EditionFormAdditionalFragment : BaseFragment(),
        EditionRvActions {

    /**
     * Created on first access, and the provider returns this fragment's existing view model if
     * there is one, otherwise it builds one through the factory with a new repository.
     */
    private val viewModelLazy: EditionFormViewModel by lazy {
        ViewModelProviders.of(this, EditionFormViewModel.Companion.
                ViewModelFactory(EditionFormRepositoryImpl()))
                .get(EditionFormViewModel::class.java)
    }

    /**
     * Built once on first access and then reused by onCreateView, onSaveInstanceState and the
     * binder, so all three work on the same item list.
     */
    private val adapterLazy: UniversalAdapter by lazy {
    UniversalAdapter(arrayListOf(
        SpaceDelegate(),
        InputTextType1Renderer(),
        InteractionRenderer(
            RadioItemSelectionHandler(this)
        ),
        ZTextViewItemDelegate(),
        CreditInfoRenderer(),
        SpacerRenderer(),
        CreditLimitDelegate(),
        ActionRenderer(NoOpActionListener()),
        GridSnippetDelegate(arrayListOf(
            InteractionRenderer(
                RadioGroupSelectionHandler(this)
            )
        ),1)
    ))
}
    /**
     * Lazy, so the view model is not touched until onViewCreated registers the observers.
     */
    private val curatedListLiveData by lazy {
        getViewModel().formItems
    }

    private val viewSectionLiveData by lazy {
        getViewModel().formData
    }

    private val formVerificationLiveData by lazy {
        getViewModel().additionalPhoneVerification
    }

    private val listenerDelegate = RadioGroupRvHelper()

    /**
     * Set in onCreateView from the form_type argument with a fallback to additional, so it is
     * already non-null when onViewCreated reads it.
     */
    private var formType: String? = null

    private val stateSaver = ListStateSaver()

    var recyclerView: RecyclerView? = null
    var submitButton: ZButton? = null
    private var overlayView: NitroOverlay<NitroOverlayData>? = null
    var footerView: ZTextView? = null

    var parentListener: EditionFooterListener? = null
    @JvmField
    var hostListener: EditionLocationHandler? = null

    private val binder = FormBinder()

    /**
     * Each host listener is set only if the context implements that interface, and otherwise it
     * stays null, so every use must check for null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditionLocationHandler) {
            hostListener = context
        }
        if (context is EditionFooterListener) {
            parentListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edition_form, container, false).apply {
            // For example, with no arguments or no form_type entry, formType becomes additional.
            formType = arguments?.getString("form_type") ?: "additional"

            recyclerView = findViewById(R.id.rv_edition_form)
            submitButton = findViewById(R.id.btn_edition_form_submit)
            footerView = findViewById(R.id.tv_edition_form_footer)
            overlayView = findViewById(R.id.overlay_edition_form)
            overlayView?.setSizeType(5)

            recyclerView?.apply {
                // The layout manager's item lookup receives this fragment, and the decoration adds
                // top gaps between the specific item pairs chosen by
                // EditionAdditionalFormSpacingConfiguration.
                adapter = this@EditionFormAdditionalFragment.getAdapter()
                layoutManager = SpanLayoutConfigGridLayoutManager(requireActivity(), itemLookup = AdditionalItemProvider(this@EditionFormAdditionalFragment))
                addItemDecoration(ConfigurableSpacingDecoration(EditionAdditionalFormSpacingConfiguration()))
            }
            submitButton?.setOnClickListener(SubmitClickListener(this@EditionFormAdditionalFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Adapter items are written to the bundle before super, and the adapter is created at this
     * point if it was never accessed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(getAdapter()) {
            stateSaver.save(items, outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the bundle goes to the host activity and the method returns early, so on that
        // path none of the observers below are attached and no form load is sent.
        if (savedInstanceState != null) {
            (activity as? EditionFormHost)?.restoreState(savedInstanceState)
            return
        }

        // Assigns null when the activity is not an EditionFormHost.
        getViewModel().savedState = (activity as? EditionFormHost)?.getSavedState()

        overlayView?.run {
            // Runs only if the overlay view was found, and the binder gets the overlay, the
            // curated item live data and the adapter together.
            binder.bindObservers(
                this@EditionFormAdditionalFragment,
                getViewModel().formRepositoryWrapper.overlayData {
                    // The lambda builds the same request as the load at the end of this method,
                    // and overlayData decides when it runs.
                    formType?.let { type ->
                        getViewModel().formRepositoryWrapper.loadForm(EditionFormGetRequestModel().apply {
                            setType(type)
                        })
                    }
                },
                getViewModel().formRepositoryWrapper.errorMessages(),
                this,
                curatedListLiveData,
                getAdapter()
            )
        }

        viewSectionLiveData.observe(viewLifecycleOwner, FormGetResponseObserver(this))

        // Results from formVerificationLiveData and from phoneVerification both go to the same
        // callback class, and the two registrations differ only in the first constructor argument.
        formVerificationLiveData.observe(viewLifecycleOwner, EditionPhoneVerificationCallback<Any?>(0, this))

        getViewModel().errorMessages.observe(viewLifecycleOwner, ToastMessageObserver(this))

        getViewModel().uiEvents.observe(viewLifecycleOwner, ScrollPositionObserver(this))

        getViewModel().nextAction.observe(viewLifecycleOwner, ActionItemObserver(this))

        getViewModel().phoneVerification.observe(viewLifecycleOwner, EditionPhoneVerificationCallback<Any?>(1, this))

        // Sent only after every observer above is registered, so results the view model posts for
        // this request already have listeners.
        formType?.let { type ->
            getViewModel().formRepositoryWrapper.loadForm(EditionFormGetRequestModel().apply {
                setType(type)
            })
        }
    }

    /**
     * Drops the host references set in onAttach so that the fragment holds no link to a detached
     * activity.
     */
    override fun onDetach() {
        super.onDetach()
        hostListener = null
        parentListener = null
    }

    fun getViewModel(): EditionFormViewModel {
        return viewModelLazy
    }

    fun getAdapter(): UniversalAdapter {
        return adapterLazy
    }

    /**
     * Both overrides forward directly to RadioGroupRvHelper, which keeps the radio logic out of
     * the fragment.
     */
    override fun deselectOtherRadioButtons(
        position: Int,
        selectedId: String?,
        adapter: UniversalAdapter
    ) {
        listenerDelegate.deselectOtherRadioButtons(position, selectedId, adapter)
    }

    override fun scrollAndAnimate(position: Int, selectedId: String?, recyclerView: RecyclerView) {
        listenerDelegate.scrollAndAnimate(position, selectedId, recyclerView)
    }

    companion object
}
