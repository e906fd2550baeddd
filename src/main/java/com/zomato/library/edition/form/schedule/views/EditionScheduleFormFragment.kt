/*
 * Shows the schedule step of the edition form as one RecyclerView whose rows are drawn by a fixed
 * set of renderers, with a submit button, a footer text and a loading overlay. Once the view
 * exists it binds the overlay to the repository's overlay and error streams. It then observes
 * header/footer, grid and next-action data from the ScheduleViewModel and asks the repository to
 * load the form for the KYC type passed in the arguments. Row taps come back through listener
 * objects built with this fragment and are handed to RadioGroupRvHelper.
 */
package com.zomato.library.edition.form.schedule.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.library.edition.R
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.edition.form.schedule.listeners.ActionItemObserver
import app.edition.form.schedule.listeners.CellSelectionListener
import app.edition.form.schedule.listeners.GridDataObserver
import app.edition.form.schedule.listeners.HeaderFooterObserver
import app.edition.form.schedule.listeners.ParentGroupSelectListener
import app.edition.form.schedule.listeners.RadioGroupSelectListener
import app.edition.form.schedule.listeners.SubmitClickListener
import app.items.DummySpaceDelegate as FormSpacerDelegate
import edition.renderers.RadioButtonRenderer as SelectListenerDelegate
import app.edition.form.interaction.RadioGroupRvHelper
import app.form.view.FormBinder
import app.edition.schedule.repository.ScheduleRepository
import app.edition.schedule.viewmodel.ScheduleViewModel
import app.edition.snippet.GridSnippetDelegate
import app.edition.snippet.SpaceDelegate
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.HorizontalListRenderer
import app.ui.rv.snippets.CellSnippetDelegate
import app.ui.rv.snippets.ZTextViewItemDelegate
import edition.repository.EditionFooterListener
import edition.repository.EditionRvActions

import androidx.lifecycle.ViewModelProviders

class EditionScheduleFormFragment : BaseFragment(), EditionRvActions {

    private var recyclerView: RecyclerView? = null
    /**
     * Left public, like footerView, listener and kycType; the observer and click-listener objects
     * are all built with this fragment.
     */
    var submitButton: ZButton? = null
    var footerView: ZTextView? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null
    var listener: EditionFooterListener? = null
    /**
     * Sent as the flow type on every form load; it stays null when there are no arguments or no
     * kyc_type, and the request then carries a null flow type.
     */
    var kycType: String? = null

    private val overlayBinder = FormBinder()

    private val itemDelegate = RadioGroupRvHelper()

    // ViewModel variables
    private val curatedListLD: LiveData<List<UniversalRvData>> by lazy { viewModel.formData }
    private val viewSectionLD: LiveData<APIResponseInterface> by lazy { viewModel.apiResponse }
    /**
     * Built on first access in onCreateView. One radio renderer sits at the top level with
     * ParentGroupSelectListener, and the other sits inside the grid snippet with
     * RadioGroupSelectListener. The horizontal list nests its own cell renderer wired to
     * CellSelectionListener.
     */
    val adapter:UniversalAdapter by lazy {
        UniversalAdapter(
            listOf<BaseScaleRenderer<*, *>>(
                SpaceDelegate(),
                SelectListenerDelegate(ParentGroupSelectListener(this)),
                ZTextViewItemDelegate(),
                HorizontalListRenderer(listOf<BaseScaleRenderer<*, *>>(CellSnippetDelegate(CellSelectionListener(this)))),
                FormSpacerDelegate(),
                GridSnippetDelegate(
                    mutableListOf<BaseScaleRenderer<*, *>>(
                        SelectListenerDelegate(RadioGroupSelectListener(this))
                    ),
                1)
            ))
    }

    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance survives
     * configuration changes. The factory and its new ScheduleRepository are only used when no
     * instance exists yet.
     */
    val viewModel: ScheduleViewModel by lazy {
        (ViewModelProviders.of(
            this,
            ScheduleViewModel.Companion.ViewModelFactory(ScheduleRepository())
        )).get(ScheduleViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves listener null when the host does not implement EditionFooterListener, so
        // every user of it must handle null.
        listener = context as? EditionFooterListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate the requested layout resource from xml
        val rootView = inflater.inflate(R.layout.fragment_edition_form, container, false)

        // extract the arguments: the form type and the kyc type
        arguments?.getString("form_type")
        // Read here because both form loads in onViewCreated send it as the flow type.
        kycType = arguments?.getString("kyc_type")

        // initialise the view variables
        recyclerView = rootView.findViewById(R.id.rv_edition_form)
        submitButton = rootView.findViewById(R.id.btn_edition_form_submit)
        footerView = rootView.findViewById(R.id.tv_edition_form_footer)
        overlay = rootView.findViewById(R.id.overlay_edition_form)

        overlay?.sizeType = 5

        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        submitButton?.setOnClickListener(SubmitClickListener(this))

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment keeps no reference to its former host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no overlay view the whole block is skipped, so FormBinder never binds curatedListLD
        // to the adapter and only the observers below are set.
        overlay?.let {
            // The block given to overlayData repeats the form fetch with the same flow type, so
            // whenever the repository runs it, the form reloads for this KYC flow.
            val overlayDataLD = viewModel.formRepository.overlayData {
                // fetch the form data from the schedule repository
                val request = EditionFormScheduleGetRequestModel()
                request.flowType = kycType
                viewModel.formRepository.loadForm(request)
            }
            val errorMessageLD = viewModel.formRepository.errorMessages()
            overlayBinder.bindObservers(this, overlayDataLD, errorMessageLD, it, curatedListLD, adapter)
        }

        // set observers on each of the data getting received
        viewSectionLD.observe(viewLifecycleOwner, HeaderFooterObserver(this))
        viewModel.actionItems.observe(viewLifecycleOwner, GridDataObserver(this))
        viewModel.nextActionItem.observe(viewLifecycleOwner, ActionItemObserver(this))

        // fetch the form data from the schedule repository
        val request = EditionFormScheduleGetRequestModel()
        request.flowType = kycType
        viewModel.formRepository.loadForm(request)

    }

    /**
     * Both EditionRvActions methods forward to the single RadioGroupRvHelper, so the radio
     * selection and scrolling logic lives there.
     */
    override fun deselectOtherRadioButtons(position: Int, selectedValue: String?, universalAdapter: UniversalAdapter) {
        itemDelegate.deselectOtherRadioButtons(position, selectedValue, universalAdapter)
    }

    override fun scrollAndAnimate(position: Int, selectedValue: String?, recyclerView: RecyclerView) {
        itemDelegate.scrollAndAnimate(position, selectedValue, recyclerView)
    }


    /** Drops every adapter item after [index]. */
    fun removeTrailingItems(index: Int) = removeTrailingItems(this, index)

    companion object {
        // removes every adapter item after the given index
        fun removeTrailingItems(fragment: EditionScheduleFormFragment, index: Int) {
            fragment.adapter.removeItemRange(index + 1, fragment.adapter.itemCount - index -1)
        }
    }
}
