/*
 * Builds the bottom-sheet fragment where a menu item is customised, as a list rendered by a set of
 * delegates. setupViewModel reads the fragment arguments and builds the view model through a
 * factory, which picks the subtype by customization type. setupAddButton and observeViewModel then
 * attach extra listeners and LiveData observers only when the view model is the Healthy or CD
 * subtype that matches the stored type. User actions come back through the listener objects below.
 * Each listener changes the item's selection or quantity in the view model's repository, then asks
 * the repository to recompute validity and, where it applies, price. Coroutines started from
 * coroutineScope run on the main thread and are cancelled in onDestroy through parentJob.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.MenuCustomisationItemDecoration
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.ui.android.R
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.getDimensionPixelOffset
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import menucart.customisation.CustomisationViewState
import menucart.customisation.HealthyCustomisationViewModel as CDMenuCustomisationViewModel
import app.menucart.rv.delegates.ReviewTagSelectionDelegate
import app.menucart.listeners.MenuCustomisationSelectionListener
import app.menucart.listeners.MenuCustomisationListener
import app.menucart.listeners.HealthyPageObserver
import app.cart.menu.ProCartProvider
import app.cart.menu.CartProvider
import app.crystal.rv.delegates.EmptySpaceSnippet
import app.menucart.rv.delegates.MenuCustomisationHeaderDelegate
import app.menucart.rv.delegates.MenuCustomisationSectionDelegate
import app.menucart.rv.delegates.StepperCustomisationDelegate
import app.menucart.rv.delegates.MenuCustomisationsCarouselPresenter
import app.menucart.rv.delegates.ImageGroupTemplateRenderer
import app.menucart.rv.delegates.AddOnsCollapsibleDelegate
import app.menucart.rv.delegates.ChooseManyDelegate
import app.menucart.rv.delegates.ChooseOneCustomisationDelegate
import app.menucart.rv.delegates.CustomisationGroupTemplate1Presenter
import app.menucart.rv.delegates.FooterDelegate
import app.menu.herorail.ClickableTextViewHolder
import app.menucart.listeners.CartItemActionListener
import app.order.summary.checklabel.MenuItemCheckLabel
import app.checklabel.CheckboxGroup
import app.checklabel.CheckSelectionListener
import app.items.SeparatorDelegate
import app.ui.rv.snippets.TagLayoutType4Delegate
import app.ui.rv.snippets.TextFieldRenderer
import app.rv.holders.BaseScaleRenderer as UniversalRenderer
import app.snippet.types.ControlCharInputFilter
import app.ui.animation.ConfigurableSpacingDecoration
import app.search.autosuggest.ui.HorizontalPillAdapter
import app.home.observers.RendererFactory
import app.menucart.provider.CustomisationViewModelFactory
import app.menu.curation.CartUtils
import app.utils.KeyboardHelper
import app.restaurant.merchantpost.RestaurantController
import app.analytics2.AnalyticsEvent
import app.ui.base.ComponentLocator
import navigation.photos.ServiceHolder
import app.review.tagselection.TagSelectionView
import app.review.tagselection.TagSelectionInteraction
import menucart.healthy.HealthyCustomisationViewModel
import app.healthy.customisation.MenuItemCartDelegate as HealthyMenuRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.Serializable
import java.lang.ref.WeakReference

open class MenuCustomizationFragment : BaseMenuCustomizationFragment(), TagSelectionInteraction {

    /**
     * Set in setupViewModel; it stays null, and the sheet is dismissed, when the factory returns
     * something that is not a MenuCustomisationViewModel.
     */
    override var viewModel: MenuCustomisationViewModel? = null
    /** The form field's text of the latest edit; a debounced edit goes on only while it is still the latest. */
    var pendingText: String? = null
    /**
     * Read from the "customization_type" argument that newInstance writes. It decides which
     * view-model-specific wiring runs and which analytics event names are used.
     */
    var customizationType: CustomizationType? = null
    /**
     * Copied from the helper data in setupViewModel. The next-page observer opens the next menu
     * only while this is true.
     */
    protected var isOnlineOrdering = false
    var formFieldText: String? = null

    /**
     * Builds the delegate list that renders the customisation page. The common renderers come from
     * RendererFactory, and the listeners passed in route taps back to this fragment's listener
     * objects.
     */
    override fun getAdapterDataList(): MutableList<in UniversalRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        val provider = SnippetInteractionProvider(activity!!,
            "key_interaction_source_menu_customisation_page")

        val delegates = RendererFactory.createRenderers(provider,
            listOf(
                SeparatorDelegate(),
                MenuCustomisationHeaderDelegate(truncateCallback),
                ChooseManyDelegate(selectionListener,
                    customizationHelperData.customisationBottomSheetColorConfig?.groupColorConfig?.itemColorConfig),
                ChooseOneCustomisationDelegate(itemSelectionListener,
                    customizationHelperData.customisationBottomSheetColorConfig?.groupColorConfig?.itemColorConfig),
                MenuCustomisationSectionDelegate(customizationHelperData.customisationBottomSheetColorConfig?.groupColorConfig?.headerColorConfig),
                AddOnsCollapsibleDelegate(expandListener),
                StepperCustomisationDelegate(quantityChangeListener),
                MenuCustomisationsCarouselPresenter(pageChangeListener, viewModel?.getCarouselModel()),
                HorizontalPillAdapter(pillListener),
                TagLayoutType4Delegate(),
                EmptySpaceSnippet(),
                ReviewTagSelectionDelegate(true, this),
                FooterDelegate()
            ),
        listOf(
        ImageGroupTemplateRenderer(MenuCustomisationListener(this)),
        CustomisationGroupTemplate1Presenter(MenuCustomisationSelectionListener(this))
        ))

        // Replace the default text field renderer with one bound to this fragment's form interaction
        val textFormDelegate = delegates.find { it is TextFieldRenderer }
        // The swap happens only if the factory produced a TextFieldRenderer. The replacement is
        // appended at the end of the list, not put back at the old index.
        if (textFormDelegate != null) {
            delegates.remove(textFormDelegate)
            delegates.add(TextFieldRenderer(formFieldInteraction, ControlCharInputFilter()))
        }

        return delegates
    }


    override fun setupViewModel() {
        // A missing argument falls back to position 0, and a missing type falls back to the Menu
        // type further down.
        val position = arguments?.getInt("position") ?: 0
        isOnlineOrdering = customizationHelperData.setupOnlineOrdering
        customizationType = arguments?.getSerializable("customization_type") as? CustomizationType
        // The scope, restaurant controller and cart provider come from the hosting context only
        // when it is a ComponentLocator; otherwise null is passed for each.
        val factory = CustomisationViewModelFactory(
            WeakReference(this),
            position,
            get(ProCartProvider::class.java),
            (context as? ComponentLocator)?.get(CoroutineScope::class.java),
            (context as? ComponentLocator)?.get(RestaurantController::class.java),
            (context as? ComponentLocator)?.get(CartProvider::class.java),
            customizationHelperData)

        val type = customizationType ?: CustomizationType.Menu

        // The safe cast gives null if the factory returns a different view model class, and the
        // sheet then closes at once.
        viewModel = factory.createViewModel(type) as? MenuCustomisationViewModel
        if (viewModel == null) {
            requestDismiss()
        }
        // The video listener is attached here, so video taps can reach the fragment only after
        // setupViewModel has run.
        viewModel?.videoListener = videoListener
    }

    /**
     * The enabled callback is set only when the context implements EnabledProvider. Otherwise it
     * stays unset, and observeViewModel skips the enabled observer.
     */
    override fun injectDependencies(context: Context) {
        (context as? BaseMenuCustomizationFragment.EnabledProvider)?.let {
            enabledCallback = it
        }
    }

    /**
     * Besides the base setup, the Healthy subtype gets a refresh listener on the no-content view.
     * The CD subtype also gets its own click listener on the add button and a small corner radius.
     */
    override fun setupAddButton() {
        super.setupAddButton()
        (viewModel as? HealthyCustomisationViewModel)
                ?.takeIf { customizationType == CustomizationType.HealthyMeal }
                ?.let { healthyCartViewModel ->
                    noContentView.setOnRefreshListener(CustomizationClickListener(1, healthyCartViewModel))
                }

        (viewModel as? CDMenuCustomisationViewModel)
                ?.takeIf { customizationType == CustomizationType.CDMenu }
                ?.let { menuViewModel ->
                    noContentView.setOnRefreshListener(CustomizationClickListener(2, menuViewModel))
                    addButton.setOnClickListener(CustomizationClickListener(0, this))
                    addButton.setCornerRadius(addButton.context.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                }
    }

    /**
     * After the base observers, each branch below runs only if both the view model's class and
     * customizationType match, so a mismatch attaches no extra observers.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel as? HealthyCustomisationViewModel)
                ?.takeIf { customizationType == CustomizationType.HealthyMeal }
                ?.let { healthyCartViewModel ->
                    healthyCartViewModel.healthyData?.observe(this, HealthyPageObserver<NextPageDataHealthy>(this,
                        healthyCartViewModel))
                    // The Healthy repository's loading, progress and error LiveData drive view
                    // visibility and the error text through small observer classes that hold this
                    // fragment.
                    healthyCartViewModel.repository.loadingData.observe(this, CustomizationVisibilityObserver<Boolean>(0, this))
                    healthyCartViewModel.repository.progressData.observe(this, CustomizationVisibilityObserver<Boolean>(1, this))
                    healthyCartViewModel.repository.errorTextLD.observe(this, ErrorMessageObserver<TextData?>(0, this))
                    // Next-page navigation is observed only when the repository's cart is a
                    // HealthyMenuRepository.
                    val dataLiveData = (healthyCartViewModel.repository.repo as? HealthyMenuRepository)?.nextPageLiveData
                    // When the next page arrives, the next restaurant menu opens as a bottom
                    // sheet. The bundle carries the cart model, the bottom-sheet flag and an
                    // intent whose extras hold the query params. Nothing happens without an
                    // attached activity or when online ordering is off.
                    dataLiveData?.observe(this, Observer<NextPageDataHealthy> { next ->
                                val context = activity
                                if (context != null && isOnlineOrdering) {
                                    val menuCartModel = next.menuCartModel
                                    val bottomSheetData = Bundle()
                                    bottomSheetData.putParcelable("init_model", menuCartModel)
                                    bottomSheetData.putBoolean("IS_BOTTOM_SHEET_MODE", true)
                                    val intent = ServiceHolder.instance?.createIntent(context, menuCartModel.resId)
                                    val extras = Bundle()
                                    // The query params are stored only if the map is Serializable;
                                    // otherwise the safe cast puts null under the key.
                                    extras.putSerializable("query_params_map", menuCartModel.queryParams as? Serializable)
                                    intent?.putExtra("EXTRA_BUNDLE", extras)
                        bottomSheetData.putParcelable(Intent.EXTRA_INTENT, intent)
                        OrderSDK.openMenu(menuCartModel.resId, context, bottomSheetData, null, "")
                    }
            })
        }

        (viewModel as? CDMenuCustomisationViewModel)
                ?.takeIf { customizationType == CustomizationType.CDMenu }
                ?.let { menuViewModel ->
                    menuViewModel.repository.loadingData.observe(this, CustomizationVisibilityObserver<Boolean>(2, this))
                    menuViewModel.repository.progressData.observe(this, CustomizationVisibilityObserver<Boolean>(3, this))
                    menuViewModel.repository.errorTextLD.observe(this, ErrorMessageObserver<TextData?>(1, this))
                }

        // This observer is tied to the view lifecycle, while the ones above are tied to the
        // fragment.
        enabledCallback?.getEnabledLiveData()?.observe(viewLifecycleOwner, CustomizationVisibilityObserver(4, this))
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Any touch on the list clears focus from the text field. Returning false leaves the touch
        // unconsumed, so scrolling and item taps still work.
        recyclerView.setOnTouchListener { _, _ ->
            clearEditTextFocus()
            false
        }
        // Spacing between rows is decided by MenuCustomisationItemDecoration, which reads the
        // adapter's items.
        recyclerView.addItemDecoration(ConfigurableSpacingDecoration(MenuCustomisationItemDecoration(adapter)))
    }

    /**
     * Used for choose-one groups: checking or unchecking forwards the row's menu item to the view
     * model's select and deselect methods.
     */
    private val itemSelectionListener = object : CheckSelectionListener<MenuItemCheckLabel> {
        override fun onItemChecked(baseModel: MenuItemCheckLabel) {
            baseModel.menuItem.let {
                viewModel?.selectItem(it)
            }
        }

        override fun onItemUnchecked(baseModel: MenuItemCheckLabel) {
            baseModel.menuItem.let {
                viewModel?.deselectItem(it)
            }
        }
    }

    private val quantityChangeListener = object : CartItemActionListener {
        override fun onItemAdded(baseModel: MenuItemCheckLabel) {
            baseModel.menuItem.id
            baseModel.menuItem.quantity
        }

        // Decrements only while the quantity is above zero. For example, going from 1 to 0 also
        // resets the item's selection before defaults and validity are recomputed. At quantity 0
        // the tap changes nothing.
        override fun onItemRemoved(baseModel: MenuItemCheckLabel) {
            viewModel?.repository?.let { repository ->
                baseModel.menuItem.let { item ->
                    if (item.quantity > 0) {
                        item.quantity--
                        if (item.quantity == 0) {
                            CartUtils.resetSelection(item)
                        }
                        repository.autoSelectDefaults(item)
                        repository.updateValidity()
                        return
                    }
                }
            }
        }

        // Each tap marks the item selected and adds one. Default sub-options are applied only on
        // the first add: from 0, autoSelectDefaults runs and then the quantity becomes 1. From 2,
        // the quantity just becomes 3.
        override fun onItemUpdated(baseModel: MenuItemCheckLabel) {
            viewModel?.repository?.let { repository ->
                baseModel.menuItem.let { item ->
                    item.isSelected = true
                    if (item.quantity == 0) {
                        repository.autoSelectDefaults(item)
                    }
                    item.quantity = item.quantity + 1
                    repository.updateValidity()
                    return
                }
            }
        }
    }

    private val selectionListener = object : CheckboxGroup.CheckboxListener<MenuItemCheckLabel> {
        override fun onChecked(baseModel: MenuItemCheckLabel) {
            viewModel?.repository?.let { repository ->
                baseModel.menuItem.let { item ->
                    item.isSelected = false
                    repository.selectedNameSlugs.remove(item.nameSlug)
                    CartUtils.resetSelection(item)
                    repository.updateValidity()
                    repository.updatePriceAndOffers(repository.selectedItemLD.value!!)
                    return
                }
            }
        }

        override fun onUnchecked(baseModel: MenuItemCheckLabel) {
            viewModel?.repository?.let { repository ->
                baseModel.menuItem.let { item ->
                    if (!item.isSelected) {
                        item.isSelected = true
                        repository.selectedNameSlugs.add(item.nameSlug)
                        repository.autoSelectDefaults(item)
                        repository.updateValidity()
                        repository.updatePriceAndOffers(repository.selectedItemLD.value!!)
                        return
                    }
                }
            }
        }

        // Allows a new check only while the group has fewer selected items than its max. For
        // example, with max 3 and two items selected, 2 < 3 allows it; with three selected it is
        // refused. It also refuses when there is no view model.
        override fun onCheckRequested(baseModel: MenuItemCheckLabel): Boolean {
            return viewModel?.let {
                baseModel.menuGroup.let { group ->
                    val selectedCount = group.items.count { it.isSelected }
                    selectedCount < group.max
                }
            } ?: false
        }
    }

    /**
     * Toggles an add-ons collapsible row. It then walks backwards from the row above it to the
     * nearest ChooseManyCustomisationData and toggles that group's expanded flag as well. Only the
     * first such row is changed before the loop breaks.
     */
    private val expandListener = object : ClickableTextViewHolder.ItemClickListener {
        override fun onItemClicked(position: Int) {
            (adapter.getItem(position) as? AddOnsCollapsibleData)?.let {
                it.isExpanded = !it.isExpanded
                adapter.notifyItemChanged(position)
                // expanding / collapsing associated criteria
                for (pos in (position - 1) downTo 0) {
                    if (adapter.getItem(pos) is ChooseManyCustomisationData) {
                        val optionManyData = adapter.getItem(pos) as ChooseManyCustomisationData
                        optionManyData.zMenuGroup?.let { group ->
                            group.isExpanded = !group.isExpanded
                        }
                        adapter.notifyItemChanged(pos, optionManyData)
                        // Read after the toggle above, so the analytics flag records the new
                        // state: "1" when the row was just expanded, "0" when collapsed.
                        val isExpanded = (adapter.getItem(position) as? AddOnsCollapsibleData)?.isExpanded ?: false
                        val screenType = customizationType
                        val orderType = viewModel?.getOrderType()
                        AnalyticsEvent.builder().apply {
                            // The CD type takes priority over order type. Otherwise delivery
                            // orders get their own event name, and every other order type uses the
                            // pickup name.
                            variable1 = when {
                                screenType == CustomizationType.CDMenu -> "CDNGMenuCustomizationViewMoreTapped"
                                orderType == OrderType.DELIVERY -> "O2MenuCustomizationViewMoreTapped"
                                else -> "PUMenuCustomizationViewMoreTapped"
                            }
                            variable2 = (viewModel?.resId ?: 0).toString()
                            variable3 = viewModel?.getMenuItem()?.id ?: ""
                            variable4 = optionManyData.zMenuGroup?.name ?: ""
                            variable5 = if (isExpanded) "1" else "0"
                            send()
                        }
                        break
                        }
                    }
                }
            }
        }

    /**
     * For the CD type, the keyboard is hidden before the base dismissal.
     */
    override fun requestDismiss(isAutoClose: Boolean) {
        if (customizationType == CustomizationType.CDMenu) {
            KeyboardHelper.hideKeyboardFromView(context, rootView)
        }
        super.requestDismiss(isAutoClose)
    }

    override fun onTextChanged(text: String) {
    }

    private val pillListener = object : PillView.PillListener {
        override fun onFilterPillClicked(s: String?) {
        }

        override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        }

        override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject?) {
        }

        override fun onPillClickListener(
            data: ActionItemData?,
            trackingDataProvider: FilterObject.FilterItem
        ) {
        }

        override fun setUpOSTour(
            view: WeakReference<View>,
            data: GuidedTourData?
        ) {}

        // Writes the suggested pill's text into the first TextFieldData row in the adapter. It
        // reuses the existing TextData if there is one and creates one if not, then redraws only
        // that row.
        override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
            val textField =
                adapter.items.withIndex().find { it.value is TextFieldData }

            if (textField != null) {
                val text = data.textData?.text ?: ""
                val currentText = (textField.value as? TextFieldData)?.text
                if (currentText != null) {
                    currentText.text = text
                } else {
                    (textField.value as? TextFieldData)?.text = TextData(text)
                }
                adapter.notifyItemChanged(textField.index, textField.value)
                val loadingLiveData = (activity as? MenuCartActivity)?.loadingLiveData
                // The keyboard is shown only when the activity's loading flag is not true. That
                // includes hosts that are not MenuCartActivity, and a value that is not yet set.
                if (loadingLiveData?.value as? Boolean != true) {
                    // findViewByPosition returns null when the row is not laid out, for example
                    // when it is scrolled off screen. In that case neither the keyboard nor focus
                    // is requested.
                    val view = recyclerView.layoutManager?.findViewByPosition(textField.index)
                    view?.let {
                        // Failures from the input method service are printed and swallowed, so a
                        // pill tap never crashes the sheet.
                        try {
                            val imgr =
                                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            imgr?.toggleSoftInputFromWindow(view.applicationWindowToken,
                                InputMethodManager.SHOW_IMPLICIT,
                                0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    view?.requestFocus()
                }
            }
        }
    }

    /**
     * Called when the user confirms. The view model turns the text field's content into an error
     * text, which may be null or blank. A non-blank one is tracked as a customization instruction.
     * The sheet closes only if validateSelection accepts the stepper count and that error text.
     */
    override fun checkAndDismiss() {
        viewModel?.let { vm ->
            val data = adapter.items.find { it is TextFieldData }
            val errorText = vm.handleTextInput((data as? TextFieldData))
            // The instruction is tracked only for a non-blank error text. Dismissal happens only
            // when the selection is valid and added.
            if (!errorText.isNullOrBlank()) {
                vm.trackItemInstruction("customization")
            }
            if (vm.validateSelection(dishStepper.getCount(), null, errorText)) {
                requestDismiss()
            }
        }
    }

    /**
     * Caches the first match found by getCakeMessageData, as its adapter index and row.
     */
    private var cakeMessageData: IndexedValue<ChooseManyCustomisationData>? = null

    /**
     * Searches the adapter once for the choose-many row whose group template is the cake-message
     * pills type, then returns the cached pair. While nothing matches, each call searches again. A
     * row found earlier is reused even if the adapter's items change later.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCakeMessageData(): IndexedValue<ChooseManyCustomisationData>? {
        if (cakeMessageData == null) {
            val found = adapter.items.withIndex().find {
                val value = it.value
                value is ChooseManyCustomisationData &&
                    value.zMenuGroup?.groupTemplateType == "group_template_type_cake_message_pills"
            }
            found?.let { cakeMessageData = it as IndexedValue<ChooseManyCustomisationData> }
        }

        return cakeMessageData
    }

    /**
     * Starts with progress and no-content hidden, at the top of the list. The sticky header is
     * shown only for the HealthyMeal and CDMenu types.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setInitialState(0)
        if (listOf(CustomizationType.HealthyMeal, CustomizationType.CDMenu).contains(customizationType)) {
            stickyMenuHeader.visibility = View.VISIBLE
        }
    }

    /**
     * The sheet opens on its list at the given position: the progress and no-content views stay
     * hidden until the view model's loading and error data show them.
     */
    protected fun setInitialState(position: Int) {
        progressView.visibility = View.GONE
        noContentView.visibility = View.GONE
        recyclerView.scrollToPosition(position)
    }

    /**
     * Cancelling parentJob stops every coroutine launched in coroutineScope before the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        parentJob.cancel()
        super.onDestroy()
    }

    /**
     * The keyboard is hidden whenever the fragment pauses, so it does not stay open over the next
     * screen.
     */
    override fun onPause() {
        super.onPause()
        KeyboardHelper.hideKeyboard(activity)
    }


    companion object {
        /**
         * Builds the base arguments from the helper data and adds the position and type that
         * setupViewModel reads back under the same keys. Both default to position 0 and the Menu
         * type.
         */
        fun newInstance(
            customizationHelperData: CustomizationHelperData,
            customizationType: CustomizationType = CustomizationType.Menu,
            position: Int = 0
        ): MenuCustomizationFragment {
            val fragment = MenuCustomizationFragment()
            val args = BaseMenuCustomizationFragment.createArguments(customizationHelperData)
            args.putInt("position", position)
            args.putSerializable("customization_type", customizationType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Given to the replacement TextFieldRenderer in getAdapterDataList, so form-field edits come
     * back to this fragment.
     */
    private val formFieldInteraction: FormFieldInteraction = MenuCustomizationFragmentFormFieldEditTextInteractionClosure(this)

    val parentJob: CompletableJob = kotlinx.coroutines.Job()

    /**
     * Combines the main dispatcher with parentJob, so cancelling the job in onDestroy cancels
     * everything in this scope.
     */
    val coroutineScope: CoroutineScope = kotlinx.coroutines.CoroutineScope(Dispatchers.Main + parentJob)

    /**
     * The full-screen player opens only when the activity is attached, not finishing and not
     * destroyed. The analytics event is sent even when the player was not launched.
     */
    protected val videoListener = object: VideoInteractionListener {
        override fun onVideoClicked(data: BaseVideoData?, info: PlaybackInfo?) {
            activity?.let { activity ->
                (activity.takeIf { !it.isFinishing && !it.isDestroyed })?.let { validActivity ->
                    FullScreenVideoPlayer0Activity.launch(
                        validActivity,
                        data,
                        info,
                        3,
                        viewModel?.resId ?: 0
                    )
                }
            }

            val screenType = customizationType
            val orderType = viewModel?.getOrderType()
            AnalyticsEvent.builder().apply {
                // The event name is chosen the same way as for the view-more event: CD type first,
                // then delivery, then pickup for everything else.
                variable1 = when {
                    screenType == CustomizationType.CDMenu -> "CDNGMenuCustomizationVideoTapped"
                    orderType == OrderType.DELIVERY -> "O2MenuCustomizationVideoTapped"
                    else -> "PUMenuCustomizationVideoTapped"
                }
                variable2 = (viewModel?.resId ?: 0).toString()
                variable3 = viewModel?.getMenuItem()?.id ?: ""
                send()
            }
        }
    }

    /**
     * Implemented by videoListener and handed to the view model in setupViewModel.
     */
    interface VideoInteractionListener {
        fun onVideoClicked(data: BaseVideoData?, info: PlaybackInfo?)
    }

    override fun onViewReady(tagSelectionView: TagSelectionView) {
    }

    override fun onTagSubmitted(
        question: String,
        tagName: String,
        createCalendar: Boolean,
        searchText: String,
        labelId: Int,
        type: String
    ) {
    }

    override fun onTagCreated(question: String, type: String, labelId: Int, tagText: String) {
    }

    override fun onInputReset() {

    }

    /**
     * Finds the first horizontal row whose child list contains the given data. It returns that
     * row's adapter index and its child list, or null when no horizontal row holds it.
     */
    internal fun findHorizontalItemPair(data: Any?): Pair<Int, List<UniversalRvData>>? {
        adapter.items?.forEachIndexed { index, item ->
            if (item is HorizontalRvData) {
                val listItems = item.horizontalListItems as? MutableList<UniversalRvData>
                if (listItems != null && listItems.contains(data)) {
                    return Pair(index, listItems)
                }
            }
        }
        return null
    }

    /**
     * The view model is returned as the CustomisationViewState it implements. It is null before
     * setupViewModel runs or when the factory gave no matching view model.
     */
    fun getCustomisationViewState(): CustomisationViewState? {
        return viewModel
    }
}
