/*
 * Provides a base bottom-sheet fragment that lists items from a view model in a RecyclerView, with
 * a submit area and an overlay. Subclasses supply the item delegates, view model, spacing, sheet
 * id, initial response and request payload through the abstract methods. onCreateView inflates and
 * wires the views, then onViewCreated subscribes to the view model's LiveData streams, processes
 * the initial response and decides whether to dismiss. Radio-button actions from the list go
 * through one shared RadioGroupRvHelper.
 */
package com.zomato.library.edition.misc.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.lib.edition.core.misc.callbacks.ActionItemObserver
import app.lib.edition.core.misc.callbacks.ApiDataObserver
import app.lib.edition.core.misc.callbacks.DefaultSpacingProvider
import app.lib.edition.core.misc.callbacks.FormValidationObserver
import app.lib.edition.core.misc.callbacks.MessageObserver
import app.lib.edition.core.misc.callbacks.OverlayObserver
import app.lib.edition.core.misc.callbacks.RvItemsObserver
import app.lib.edition.core.misc.callbacks.SpanConfigProvider
import app.lib.edition.core.misc.callbacks.TitleObserver
import edition.repository.EditionRvActions
import edition.repository.EditionScreenContract
import app.edition.form.interaction.RadioGroupRvHelper
import app.rv.holders.BaseScaleRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.appcompat.view.ContextThemeWrapper
import unnamed.BottomSheetButtonObserver as SheetButtonObserver
import unnamed.BottomSheetClickListener as SheetClickListener

abstract class EditionWelveTro :
    BaseBottomSheetProviderFragment(),
    EditionRvActions {

    var sheetContainer: FrameLayout? = null
    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var submitButton: ZButton? = null
    var submitFooter: ZTextView? = null
    var submitLayout: LinearLayout? = null
    /**
     * One helper instance is shared by both EditionRvActions methods, so any radio state it keeps
     * lasts as long as the fragment.
     */
    val sheetDelegate = RadioGroupRvHelper()

    /**
     * The view model is created on first access, which is in onViewCreated, so a subclass's
     * createViewModel may depend on fragment state such as arguments.
     */
    val viewModelLazy = lazy { createViewModel() }
    val viewModel: EditionScreenContract
        get() = viewModelLazy.value

    /**
     * Built on first access in onCreateView from getItems, so the delegate list is read only once
     * per fragment.
     */
    val adapterLazy = lazy { UniversalAdapter(getItems()) }
    val adapter: UniversalAdapter
        get() = adapterLazy.value

    abstract fun getItems(): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    abstract fun createViewModel(): EditionScreenContract

    abstract fun getItemDecorationConfig(): ConfigurableSpacingDecoration.SpacingProvider?

    abstract fun getSheetId(): String?

    abstract fun getInitialResponse(): EditionGenericListResponse?

    abstract fun getRequestPayload(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the theme to apply.
        setStyle(DEFAULT_STYLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = View.inflate(
            ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.sheet_edition_generic,
            container
        )

        sheetContainer = view?.findViewById<FrameLayout>(R.id.fl_edition_generic_sheet)
        recyclerView = view?.findViewById<RecyclerView>(R.id.rv_edition_generic_sheet)
        overlay = view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay_edition_generic_sheet)
        submitButton = view?.findViewById<ZButton>(R.id.btn_submit)
        submitFooter = view?.findViewById<ZTextView>(R.id.tv_submit_footer)
        submitLayout = view?.findViewById<LinearLayout>(R.id.ll_submit)

        // Listener indices tell the container, 0, apart from the submit button, 1.
        sheetContainer?.setOnClickListener(SheetClickListener(0, this))

        submitButton?.setOnClickListener(SheetClickListener(1, this))

        recyclerView?.adapter = adapter
        // Item spans are looked up through SpanConfigProvider, which takes this fragment as its
        // source.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireActivity(),
            itemLookup = SpanConfigProvider(this)
        )
        recyclerView?.addItemDecoration(
            ConfigurableSpacingDecoration(getItemDecorationConfig() ?: DefaultSpacingProvider(this))
        )

        // ADJUST_RESIZE lets the window shrink when the keyboard opens. The attributes are
        // assigned back because the window applies changed parameters only when they are set
        // again.
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            val windowLayoutParams = attributes
            windowLayoutParams.dimAmount = 0.70f
            windowLayoutParams.windowAnimations = R.style.DialogAnimationCart
            attributes = windowLayoutParams
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed, even though the fragment itself may live on.
        viewModel.rvItemsLiveData.observe(viewLifecycleOwner, RvItemsObserver(this))
        viewModel.overlayLiveData.observe(viewLifecycleOwner, OverlayObserver(this))
        // Index 0 marks the skip button stream and 1 the submit button stream.
        viewModel.skipButtonLiveData.observe(viewLifecycleOwner, SheetButtonObserver(0, this))
        viewModel.submitButtonLiveData.observe(viewLifecycleOwner, SheetButtonObserver(1, this))
        viewModel.titleLiveData.observe(viewLifecycleOwner, TitleObserver(this))
        viewModel.apiDataLiveData.observe(viewLifecycleOwner, ApiDataObserver(this))
        viewModel.formValidationLiveData.observe(viewLifecycleOwner, FormValidationObserver(this))
        viewModel.actionItemLiveData.observe(viewLifecycleOwner, ActionItemObserver(this))
        viewModel.messageLiveData.observe(viewLifecycleOwner, MessageObserver(this))

        // Runs after the observers are attached so whatever it sets on the view model can reach
        // the views.
        viewModel.processResponse(getInitialResponse())

        // The sheet is dismissed with an error toast only when there is no sheet id and processing
        // the initial response left no baseResponse.
        if (getSheetId().isNullOrEmpty() && viewModel.baseResponse == null) {
            Toast.makeText(activity,
                EditionErrorCodes.logErrorCode(EditionErrorCodes.TIRAMISU),
                Toast.LENGTH_SHORT)
                .show()
            dismiss()
        }

        viewModel.showErrorMessage(getRequestPayload())
        // With a baseResponse, the overlay is dismissed; without one, hideProgress is called
        // instead.
        viewModel.baseResponse?.let {
            viewModel.dismissOverlay()
        } ?: kotlin.run {
            viewModel.hideProgress()
        }
    }

    override fun deselectOtherRadioButtons(position: Int, data: String?, adapter: UniversalAdapter) {
        sheetDelegate.deselectOtherRadioButtons(position, data, adapter)
    }

    override fun scrollAndAnimate(position: Int, data: String?, recyclerView: RecyclerView) {
        sheetDelegate.scrollAndAnimate(position, data, recyclerView)
    }

    companion object {

        /**
         * Passed to setStyle as the dialog style; 0 is the value of DialogFragment.STYLE_NORMAL.
         */
        const val DEFAULT_STYLE = 0
    }
}
