/*
 * Shows a form as a list of rows in a RecyclerView, with a submit button, a footer text and a
 * loading overlay. The adapter's renderers and the span lookup report back to this fragment
 * through listener objects, and radio-group work goes to RadioGroupRvHelper. A view model, built
 * with a repository that holds this fragment, exposes LiveData that observer classes turn into
 * list updates, toasts, loaders and navigation. On a fresh start it binds those observers and
 * loads the form for the type in its arguments; when restoring with a form-host activity, it hands
 * the saved bundle to the activity instead. Submitting sends the adapter's current items to the
 * view model.
 */
package com.zomato.library.edition.form.basic.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.edition.router.EditionDeepLinkRouter
import app.edition.form.interaction.DeeplinkActivityCloser
import app.edition.form.interaction.RadioGroupRvHelper
import edition.repository.EditionFooterListener
import edition.repository.EditionRvActions
import app.edition.snippet.GridSnippetDelegate as ContainerGridDelegate
import app.edition.snippet.InputTextDelegate
import app.edition.snippet.SpaceDelegate
import app.form.view.FormBinder
import app.edition.form.listeners.ActionItemObserver
import app.edition.form.listeners.ApiResponseObserver
import app.edition.form.listeners.FieldPrefillObserver
import app.edition.form.listeners.FormClickListener
import app.edition.form.listeners.LoaderObserver
import app.edition.form.listeners.OverlayObserver
import app.edition.form.listeners.PhoneVerificationObserver
import app.edition.form.listeners.RadioSelectionListener
import app.edition.form.listeners.RecyclerUpdateObserver
import app.edition.form.listeners.SpanLookup
import app.edition.form.listeners.TextInputListener
import app.edition.form.listeners.ToastObserver
import app.form.basic.FormRepositoryImpl
import app.edition.form.viewmodel2.EditionFormViewModel
import com.zomato.library.edition.form.views.EditionFormHost as EditionFormCallbacks
import edition.callbacks.EditionLocationHandler
import edition.renderers.EditionInputTextRenderer as FormInputFieldDelegate
import edition.renderers.RadioButtonRenderer as RadioOptionDelegate
import com.zomato.library.edition.form.views.ListStateSaver as FormStateSaver
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionBasicFormFragment : BaseFragment(), EditionRvActions {

  /**
   * Set only in onCreateView from the inflated layout, so it stays null before the view exists.
   */
  var recyclerView: RecyclerView? = null
  var submitButton: ZButton? = null
  var footerText: ZTextView? = null
  var overlay: NitroOverlay<NitroOverlayData>? = null
  /**
   * Filled in onAttach only when the attaching context implements the interface, and cleared in
   * onDetach so the fragment does not keep the activity after detaching.
   */
  var host: EditionLocationHandler? = null
  var listener: EditionFooterListener? = null
  var formType: String? = null
  /**
   * Lazy, so reading it creates the view model on first use, in onViewCreated, after the fragment
   * is attached.
   */
  private val curatedListLD: LiveData<List<UniversalRvData>> by lazy { viewModel.formItems }
  private val viewSectionLD: LiveData<APIResponseInterface> by lazy { viewModel.apiResponse }
  private val nextActionLD: LiveData<ActionItemData> by lazy { viewModel.nextAction }

  private val postFormBasicLD: LiveData<EditionFormPostResponseModel> by lazy {
    viewModel.postResponse
  }
  private val formHandler = FormBinder()
  /**
   * Shared by deselectOtherRadioButtons and scrollAndAnimate, which only forward to it.
   */
  val delegate = RadioGroupRvHelper()

  /**
   * Each renderer gets this fragment through a listener object, so text edits and radio selections
   * come back here. Radio options are not registered at top level; they render only inside the
   * grid container delegate.
   */
  val adapter: UniversalAdapter by lazy {
    UniversalAdapter(ArrayList<BaseScaleRenderer<*, *>>().apply {
      add(InputTextDelegate())
      add(SpaceDelegate())
      add(FormInputFieldDelegate(TextInputListener(this@EditionBasicFormFragment)))
      add(ZTextViewItemDelegate())
      add(
          ContainerGridDelegate(
              arrayListOf<BaseScaleRenderer<*, *>>(
                  RadioOptionDelegate(RadioSelectionListener(this@EditionBasicFormFragment))
              ),
              1
          )
      )
    })
  }

  /**
   * Writes the adapter's items into the outgoing bundle in onSaveInstanceState.
   */
  private val stateSaver = FormStateSaver()

  /**
   * ViewModelProviders keeps one instance per fragment store, so the factory and its repository
   * are used only when none exists yet.
   */
  val viewModel: EditionFormViewModel by lazy {
    ViewModelProviders
      .of(
        this,
        EditionFormViewModel.Factories.EditionFormViewModelFactory(
          FormRepositoryImpl(this)
        )
      )
      .get(EditionFormViewModel::class.java)
  }

  private val actionHelper = DeeplinkActivityCloser()

  companion object {

    // The type goes under "form_type", the key onCreateView reads back.
    fun newInstance(formType: String, bundle: Bundle? = null): EditionBasicFormFragment {
      return EditionBasicFormFragment().apply {
        arguments = Bundle().apply {
          putString("form_type", formType)
        }
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is EditionLocationHandler) {
      host = context
    }
    if (context is EditionFooterListener) {
      listener = context
    }
  }

  /**
   * Does nothing while the fragment has no activity. The navigator call is skipped when no
   * navigator is set, but finishForDeeplink still runs with the same action.
   */
  fun openAction(actionData: ActionItemData) {
    activity?.let {
      EditionDeepLinkRouter.navigator?.handleAction(
        it,
        actionData
      )
      actionHelper.finishForDeeplink(activity, actionData)
    }
  }
  /**
   * Part of EditionRvActions; the helper does the work on the given adapter.
   */
  override fun deselectOtherRadioButtons(parent: Int, groupId: String?, adapter: UniversalAdapter) {
    delegate.deselectOtherRadioButtons(
        parent,
        groupId,
        adapter
    )
  }

  override fun scrollAndAnimate(
      parent: Int,
      groupId: String?,
      recyclerview: RecyclerView
  ) {
    delegate.scrollAndAnimate(
        parent,
        groupId,
        recyclerview
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_edition_form, container, false)
    // Falls back to "basic" when no arguments or no type were given, so formType is non-null
    // before onViewCreated runs.
    formType = arguments?.getString("form_type") ?: "basic"
    recyclerView = view.findViewById(R.id.rv_edition_form)
    submitButton = view.findViewById(R.id.btn_edition_form_submit)
    footerText = view.findViewById(R.id.tv_edition_form_footer)
    overlay = view.findViewById(R.id.overlay_edition_form)
    overlay?.sizeType = 5
    // The adapter is lazy, so this line creates it with all its renderers.
    recyclerView?.adapter = adapter
    // Span count and orientation are left at the layout manager's defaults
    recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
        requireActivity(),
        itemLookup = SpanLookup(this)
    )
    // FormClickListener gets the fragment, which exposes submitForm for the click to reach.
    submitButton?.setOnClickListener(FormClickListener(this))
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Drops the activity references taken in onAttach.
   */
  override fun onDetach() {
    super.onDetach()
    host = null
    listener = null
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Items are saved before super so they are in the bundle when it is stored.
    with((adapter.items)) {
      stateSaver.save(this, outState)
    }
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With a saved bundle and a form-host activity, restoring is left to the activity: no
    // observers are bound and no form is loaded here. A saved bundle without such an activity goes
    // down the fresh-start path.
    if (savedInstanceState != null && activity is EditionFormCallbacks) {
      (activity as? EditionFormCallbacks)?.restoreState(savedInstanceState)
    } else {
      // Null when the activity is not a form host.
      viewModel.savedInputs = (activity as? EditionFormCallbacks)?.getSavedState()
      // The formHandler binding is skipped if the overlay view was not found; the observers below
      // are still set up.
      overlay?.let { overlay_ ->
        formHandler.bindObservers(
            fragment = this,
            overlayDataLD = viewModel.formDataSource.overlayData(::fetchFormData),
            errorMessageLD = viewModel.formDataSource.errorMessages(),
            overlayView = overlay_,
            curatedListLD = curatedListLD,
            adapter = adapter
        )
      }

      // Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed, even
      // if the fragment lives on.
      viewSectionLD.observe(
          viewLifecycleOwner,
          ApiResponseObserver(this)
      )

      postFormBasicLD.observe(
          viewLifecycleOwner,
          PhoneVerificationObserver(this)
      )

      nextActionLD.observe(
          viewLifecycleOwner,
          ActionItemObserver(this)
      )

      with(viewModel) {
        overlayData.observe(
            viewLifecycleOwner,
            OverlayObserver(this@EditionBasicFormFragment)
        )
        errorMessage.observe(
            viewLifecycleOwner,
            ToastObserver(this@EditionBasicFormFragment)
        )
        resultState.observe(
            viewLifecycleOwner,
            RecyclerUpdateObserver(this@EditionBasicFormFragment)
        )
        fieldResponse.observe(
            viewLifecycleOwner,
            FieldPrefillObserver(this@EditionBasicFormFragment)
        )
        isLoading.observe(
            viewLifecycleOwner,
            LoaderObserver(this@EditionBasicFormFragment)
        )
      }

      // Runs after all observers are attached, so the load's loading, error and list results reach
      // them.
      fetchFormData()
    }
  }

  // Requests the form of the current form type, if one is set
  private fun fetchFormData() {
    // formType comes from onCreateView, which runs before this, so the type sent is the argument
    // value or "basic".
    formType?.let {
      viewModel.formDataSource.loadForm(EditionFormGetRequestModel().apply { type = it })
    }
  }

  fun submitForm() {
    // Sends the adapter's current item list, which holds the rows as the renderers have updated
    // them.
    viewModel.onFormSubmitted(adapter.items)
  }
}
