/*
 * Builds the shared bottom sheet for customising a menu item. Subclasses supply the view model,
 * dependency injection and the first list, and this class inflates the layout, builds the list
 * with sticky headers, wires the add button and quantity stepper, and draws the view model's
 * LiveData streams. The lifecycle sets the order: onAttach reads the helper data and creates the
 * view model, onCreateView binds the views, and onActivityCreated sets up the list and the button
 * before it subscribes the observers. Closing goes through requestDismiss, and onDismiss hands
 * menuItem and the dismissRequested flag back to the view model.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.analytics2.AnalyticsEvent
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import menucart.customisation.CustomisationViewState as BaseMenuCustomisationViewModel
import app.menu.curation.CartMessageHelper
import app.menucart.listeners.ActionSheetClickListener
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import app.menu.herorail.MenuCustomisationHeaderViewHolder
import app.menu.herorail.MenuPageSelectorViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import navigation.photos.ServiceHolder
import com.zomato.android.utils.applyCloseButtonStyle
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.emptyStates.NoContentView
import restaurant.photo.carousel.CarouselMediaItem
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.android.sticky.StickyHeadContainer
import app.stickyheader.TypedStickyHeaderDecoration
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.createRoundedBackground
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.UniversalAdapterDelegate
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

abstract class BaseMenuCustomizationFragment :
    BaseBottomSheetProviderFragment() {
    /** This sheet, for the action sheets opened from it. */
    private val sheetListener = object : InteractionListener {
        override val fragment: androidx.fragment.app.Fragment
            get() = this@BaseMenuCustomizationFragment
    }
    /**
     * Set in onAttach from the fragment arguments before anything else reads it; onActivityCreated
     * takes the sheet, checkout bar and stepper colours from its colour config.
     */
    lateinit var customizationHelperData: CustomizationHelperData
    lateinit var mView: View
    /** The sheet's inflated view, as the subclasses read it. */
    val rootView: View
        get() = mView
    lateinit var mOverlay: NitroOverlay<NitroOverlayData>
    /**
     * In this class only the add button's click assigns it, with a clone of the view model's item;
     * onDismiss passes whatever it holds to updateItem.
     */
    var menuItem: ZMenuItem? = null
    /**
     * Last carousel page reported by pageChangeListener; each new item list copies it into the
     * carousel, so a refresh keeps the page that was chosen.
     */
    private var selectedPosition = 0
    /**
     * Passed with menuItem to updateItem in onDismiss; requestDismiss overwrites it on every call,
     * and each call in this class uses the default false.
     */
    private var dismissRequested = false
    protected var enabledCallback: EnabledProvider? = null
    /**
     * Created in setupRecyclerView; clearEditTextFocus, stickyCallback, truncateCallback and the
     * list observer all read it, so none of them may run before that setup.
     */
    lateinit var adapter: UniversalAdapter
    private lateinit var constraintLayout: ConstraintLayout
    lateinit var recyclerView: RecyclerView
    lateinit var addButton: ZButton
    lateinit var dishStepper: ZStepper
    lateinit var buttonMessage: ZTextView
    lateinit var buttonTag: ZTag
    lateinit var messageContainer: View
    private lateinit var containerTagView: FrameLayout
    private lateinit var containerView: LinearLayout
    private lateinit var icon: ZIconFontTextView
    private lateinit var tagView: ZTag
    private lateinit var tagViewText: ZTextView
    lateinit var stickyHeadContainer: StickyHeadContainer
    lateinit var stickyMenuHeader: FrameLayout
    protected lateinit var title: ZTextView
    lateinit var progressView: ZProgressView
    lateinit var noContentView: NoContentView
    lateinit var errorMessage: ZTextView

    // close button
    lateinit var closeButtonContainer: FrameLayout
    private lateinit var closeZButton: ZIconFontTextView

    // bottom section
    protected var buttonContainer: LinearLayout? = null
    var buttonContainerBottom: LinearLayout? = null
    var buttonLeft: ZButton? = null
    var buttonRight: ZButton? = null

    /**
     * Called from onAttach right after injectDependencies, so the view model exists before any
     * view is built.
     */
    abstract fun setupViewModel()

    abstract fun injectDependencies(context: Context)

    /**
     * Seeds the adapter once, in setupRecyclerView; later lists arrive through rvItemsLiveData.
     */
    abstract fun getAdapterDataList(): List<*>

    /**
     * Every use in this class goes through a safe call, so a null view model skips the observers
     * and the actions instead of failing.
     */
    abstract val viewModel: BaseMenuCustomisationViewModel?

    fun clearEditTextFocus() {
        if (this::mView.isInitialized) {
            // hide keyboard
            KeyboardHelper.hideKeyboardFromView(context, mView)
            var index = -1
            // Only the first TextFieldData row is handled, so any later text field keeps its
            // focus.
            for (i in adapter.items.indices) {
                val rvData: Any? = adapter.items[i]
                if (rvData is TextFieldData) {
                    index = i
                    break
                }
            }
            // A holder exists only while that row is laid out, so an off-screen field has no view
            // here to clear.
            val viewHolder: RecyclerView.ViewHolder? =
                recyclerView.findViewHolderForAdapterPosition(index)
            if (viewHolder != null) {
                val view = viewHolder.itemView
                if (view != null) {
                    val editText: ZTextInputField? =
                        view.findViewById<View>(R.id.edit_text) as ZTextInputField?
                    editText?.clearFocus()
                }
            }
        }
    }

    open fun setupRecyclerView() {
        adapter = UniversalAdapter(getAdapterDataList())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        // Section rows and small header rows are the types that pin to the top while the list
        // scrolls; the sticky container shows them and stickyCallback fills in the title.
        val data: List<Class<out UniversalRvData>> = listOf(*arrayOf<Class<out UniversalRvData>>(
            MenuCustomisationSectionData::class.java,
            MenuCustomisationSmallHeaderData::class.java
        ))
        recyclerView.addItemDecoration(
            TypedStickyHeaderDecoration(
                stickyHeadContainer,
                data,
                false
            )
        )
        stickyHeadContainer.setDataCallback(stickyCallback)
    }

    /**
     * On each sticky change this takes the title of the first MenuCustomisationHeaderData or
     * MenuCustomisationSmallHeaderData in the whole list and shows it in the pinned header; if the
     * list has neither, visibility and title stay as they were.
     */
    private val stickyCallback: StickyHeadContainer.DataCallback =
        object : StickyHeadContainer.DataCallback {
            override fun onDataChange(position: Int) {
                for (j in 0 until adapter.itemCount) {
                    val rvData: UniversalRvData? =
                        adapter.getItemOrNull(j) as UniversalRvData?
                    if (rvData is MenuCustomisationHeaderData || rvData is MenuCustomisationSmallHeaderData) {
                        stickyHeadContainer.setVisibility(View.VISIBLE)
                        stickyMenuHeader.setVisibility(View.VISIBLE)
                        title.setText(
                            (if (rvData is MenuCustomisationHeaderData) rvData.title else
                                (rvData as MenuCustomisationSmallHeaderData).title)
                        )
                        break
                    }
                }
            }

            override fun onStickyVisibilityChanged(isSticky: Boolean) {}
        }

    /**
     * The add button copies the view model's item into menuItem and tries to close the sheet; the
     * stepper changes the quantity through the view model and closes the sheet instead of going
     * below 1.
     */
    open fun setupAddButton() {
        buttonContainer?.visibility = View.VISIBLE
        buttonContainerBottom?.visibility = View.GONE
        addButton.setOnClickListener {
            // A failed clone is only logged; checkAndDismiss still runs, and menuItem keeps its
            // previous value.
            try {
                if (viewModel?.getMenuItem() != null) {
                    menuItem = viewModel?.getMenuItem()?.clone() as ZMenuItem
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
            checkAndDismiss()
        }

        val radiusPixels = getPixelOffset(
            addButton.context,
            com.zomato.ui.android.R.dimen.sushi_spacing_micro
        )
        addButton.setCornerRadius(radiusPixels)
        dishStepper.setTransitionEnabled(false)
        dishStepper.setEnabledColors(
            ResourceHelper.getColor(R.color.sushi_black),
            ResourceHelper.getColor(R.color.sushi_red_500),
            ResourceHelper.getColor(R.color.sushi_red_500),
            ResourceHelper.getColor(R.color.sushi_red_050)
        )
        dishStepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onAddClicked() {
                // The stepper cannot raise the quantity while the main button is disabled.
                if (addButton.isEnabled) {
                    viewModel?.updateQuantity(
                        dishStepper.getCount() + 1,
                        true,
                        1
                    )
                }
            }

            override fun onRemoveClicked() {
                // At a count of 1 or less, remove closes the sheet instead of sending 0; at a
                // count of 3 it sends 2.
                if (dishStepper.getCount() <= 1) {
                    requestDismiss()
                } else {
                    viewModel?.updateQuantity(
                        dishStepper.getCount() - 1,
                        true,
                        2
                    )
                }
            }

            override fun onMaxCountReached() {}
        })
    }

    open fun observeViewModel() {
        // Before the copied list goes into the adapter, the carousel gets the page last reported
        // through pageChangeListener, so new data keeps that page.
        viewModel?.rvItemsLiveData?.observe(
            getViewLifecycleOwner(),
            Observer<List<UniversalRvData>> { list ->
                val carousel: UniversalRvData? = list.firstOrNull { it is MenuCustomisationsCarouselData }
                if (carousel is MenuCustomisationsCarouselData) {
                    carousel.currentPosition = selectedPosition
                }
                adapter.replaceItems(ArrayList(list))
            }
        )
        viewModel?.ctaEnabled?.observe(
            getViewLifecycleOwner(),
            MultiCaseObserver(0, this)
        )
        // Opens the photo gallery at the chosen media. Entries whose url is "media" or
        // "media_type_2" are left out, so the index drops by one for each such entry before it:
        // for [image, media, image, image] with index 3, the entry at 1 lowers it to 2, which is
        // the same image in the three-photo list.
        viewModel?.selectionState?.observe(
            getViewLifecycleOwner(),
            Observer<Pair<List<CarouselMediaItem>, Int>> { pair ->
                val activity = activity
                // Nothing starts unless the fragment is added and its activity is neither
                // finishing nor destroyed.
                if (isAdded && activity != null && !activity.isFinishing
                    && !activity.isDestroyed
                ) {
                    var index: Int = pair.second
                    val elements = ArrayList<ZPhotoDetails>()
                    pair.first.forEachIndexed { position, photo ->
                        // media entries are not part of the gallery, so shift the selected index past them
                        if (photo.url == "media" || photo.url == "media_type_2") {
                            if (position < index) {
                                index--
                            }
                        } else {
                            // Each kept photo is marked as existing, given the id "open_gallery"
                            // and has the query string stripped from its URL; photos without
                            // details are skipped.
                            photo.photoDetails?.let { details ->
                                details.setExists(true)
                                details.setId("open_gallery")
                                details.setUrl(
                                    Uri.parse(details.getUrl()).buildUpon()
                                        .clearQuery().build().toString()
                                )
                                elements.add(details)
                            }
                        }
                    }
                    // Entries are only dropped before the index, so it cannot fall below zero that
                    // way; only a negative incoming index is raised to the first photo.
                    if (index < 0) {
                        index = 0
                    }
                    activity.startActivity(
                        ServiceHolder.instance?.getPhotoGalleryIntent(
                            activity,
                            elements, index, false, elements.size > 1
                        )
                    )
                }
            })
        viewModel?.addButtonVisible?.observe(
            getViewLifecycleOwner(),
            MultiCaseObserver(1, this)
        )

        viewModel?.loadingState?.observe(
            getViewLifecycleOwner(),
            MultiCaseObserver(2, this)
        )

        // Each spannable string emitted becomes the add button's label.
        viewModel?.getSpannableTitle()?.observe(
            getViewLifecycleOwner(),
            Observer<SpannableString> { title ->
                addButton.setText(title)
            })

        viewModel?.itemCount?.observe(
            getViewLifecycleOwner(),
            CountObserver(0, this)
        )
        viewModel?.getHeaderText()?.observe(
            getViewLifecycleOwner(),
            TextDataObserver(1, this)
        )
        viewModel?.getQuantity()?.observe(
            getViewLifecycleOwner(),
            CountObserver(1, this)
        )
        viewModel?.getFooterText()?.observe(
            getViewLifecycleOwner(),
            TextDataObserver(0, this)
        )
        // Draws the tag beside the add button, either as an icon tag in tagContainer or as a plain
        // ZTag, then lays out the button message around it.
        viewModel?.getTagData()?.observe(getViewLifecycleOwner(), Observer<TagData?> { data ->
            val tagContainer: LinearLayout = containerView
            val tag: ZTag = tagView
            val text: ZTextView = tagViewText
            val icon: ZIconFontTextView = icon
            // The icon tag layout is used for this one prefix icon code only; every other tag,
            // null included, takes the ZTag branch.
            if (data?.tagText?.prefixIcon?._code == "e89a") {
                val d = data!!
                tagContainer.visibility = View.VISIBLE
                tag.visibility = View.GONE
                text.text = d.tagText?.text
                icon.text = d.tagText?.prefixIcon?.code
                d.gradientColorData?.cornerRadius =
                    ResourceHelper.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                // With fewer than two colours the background is flat and rounded, using the first
                // colour or blue when that colour is missing or can't be parsed; two or more
                // colours give a top-to-bottom gradient.
                if ((d.gradientColorData?.colors?.size ?: 0) < 2) {
                    var backgroundColor: Int =
                        ResourceHelper.getColor(R.color.sushi_blue_500)
                    if (d.gradientColorData?.colors?.getOrNull(0) != null) {
                        val parsedColor =
                            getColorFromData(
                                tagContainer.context,
                                d.gradientColorData?.colors?.getOrNull(0)
                            )
                        backgroundColor = parsedColor
                            ?: ResourceHelper.getColor(R.color.sushi_blue_500)
                    }
                    val backgroundColor2: Drawable = tagContainer.createRoundedBackground(
                        backgroundColor,
                        0f
                    )
                    tagContainer.background = backgroundColor2
                } else {
                    var backgroundColor: Drawable? = null
                    if (d.gradientColorData != null) {
                        backgroundColor =
                            d.gradientColorData?.getLinearGradientColorDrawable(
                                tagContainer.context, 0,
                                GradientDrawable.Orientation.TOP_BOTTOM, 0
                            )
                    }
                    tagContainer.background = backgroundColor
                }
                // On screens at or below 400 dpi the icon text is set to the dimen_11 size in
                // pixels.
                if (tagContainer.context.resources.displayMetrics.densityDpi <= 400) {
                    val textPx: Float =
                        tagContainer.context
                            .resources
                            .getDimension(com.zomato.ui.lib.R.dimen.dimen_11)
                    icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPx)
                }
            } else {
                var tagData: ZTagData? = null
                tagContainer.visibility = View.GONE
                tag.visibility = View.VISIBLE
                // A null tag also lands here, because a missing colour list counts as size 0.
                if ((data?.gradientColorData?.colors?.size ?: 0) < 2) {
                    if (data != null) {
                        // A single colour becomes the tag's flat colour before the ZTag data is
                        // built from it.
                        data.tagColorData = data.gradientColorData?.colors?.getOrNull(0)
                    }
                    tagData = ZTagData.fromTagData(
                        data, R.color.sushi_blue_500,
                        0, 0, 0,
                        0, 0, null, null, 0
                    )
                    tag.setZTagDataWithVisibility(tagData)
                } else {
                    tagData = ZTagData.fromTagData(
                        data, R.color.sushi_blue_500,
                        0, 0, 0,
                        0, 0, null, null, 0
                    )
                    tag.setZTagDataWithVisibility(tagData)
                    // The corner radius is set after setZTagDataWithVisibility, and the gradient
                    // then replaces the tag's background.
                    data?.gradientColorData?.cornerRadius =
                        ResourceHelper.getDimension(
                            R.dimen.sushi_tag_rounded_corner_radius
                        )
                    var backgroundColor: Drawable? = null
                    if (data?.gradientColorData != null) {
                        backgroundColor = data.gradientColorData
                            ?.getLinearGradientColorDrawable(
                                tagContainer.context, 0,
                                GradientDrawable.Orientation.TOP_BOTTOM, 0
                            )
                    }
                    tag.background = backgroundColor
                }
            }
            // buttonTag is found by the same id as tagView, so this visibility also applies to the
            // ZTag set up above; without a tag the message is centred.
            if (data == null) {
                buttonMessage.gravity = Gravity.CENTER
                buttonTag.visibility = View.GONE
            } else {
                buttonMessage.gravity = Gravity.START
                buttonTag.visibility = View.VISIBLE
                val clickAction = data.clickAction
                if (clickAction != null) {
                    buttonTag.setOnClickListener(
                        ActionSheetClickListener(
                            clickAction,
                            sheetListener
                        )
                    )
                }
            }
        })
        // Each string emitted on title is shown as a short toast, only while the fragment is added
        // and its activity is still alive.
        viewModel?.title?.observe(
            getViewLifecycleOwner(),
            Observer<String?> { msg ->
                val activity = activity
                if (isAdded && activity != null && !activity.isFinishing
                    && !activity.isDestroyed
                ) {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * The sheet closes only when the view model accepts the current stepper count; otherwise it
     * stays open.
     */
    open fun checkAndDismiss() {
        viewModel?.let {
            if (it.validateSelection(dishStepper.getCount(), null, null)) {
                requestDismiss()
            }
        }
    }

    /**
     * Sends an analytics event for the media at this position of the view model's menu item:
     * variable1 is the res id (0 when missing), variable2 the item id, variable3 the media type
     * and variable4 its url, with empty strings for missing values.
     */
    fun sendMediaImpression(position: Int) {
        val media: Media? =
            viewModel?.getMenuItem()?.media?.takeIf { it.isNotEmpty() }?.get(position)
        val resId = viewModel?.getResId() ?: 0
        val item = viewModel?.getMenuItem()
        val mediaType: String? = media?.type
        var url: String? = null

        when (mediaType) {
            "video" -> {
                val videoData = media?.mediaData as? NetworkVideoData
                url = videoData?.url
            }

            "image" -> {
                val imageData = media?.mediaData as? ImageData
                url = imageData?.url.toString()
            }
        }

        // With the type fixed to Menu, the name follows the order type: DELIVERY gives the O2
        // name, while any other type, or a view model that isn't a MenuCustomisationViewModel,
        // gives the PU name.
        val customizationType: CustomizationType = CustomizationType.Menu

        val orderType: OrderType? =
            (viewModel as? MenuCustomisationViewModel)?.getOrderType()

        val eventName = if (customizationType == CustomizationType.CDMenu) {
            "CDNGMenuCustomizationMediaImpression"
        } else if (orderType == OrderType.DELIVERY) {
            "O2MenuCustomizationMediaImpression"
        } else {
            "PUMenuCustomizationMediaImpression"
        }

        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.variable1 = resId.toString()
        builder.variable2 = item?.id
        builder.variable3 = mediaType ?: ""
        builder.variable4 = url ?: ""
        builder.send()
    }

    /**
     * Stores the flag for onDismiss and drops keyboard focus, then closes with
     * dismissAllowingStateLoss, which also works after state has been saved; nothing is dismissed
     * before the view exists or once the fragment is detached.
     */
    open fun requestDismiss(dismiss: Boolean = false) {
        dismissRequested = dismiss
        clearEditTextFocus()
        if (this::mView.isInitialized && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs after onCreateView, so the bound views exist; the adapter and stepper are set up before
     * the observers are registered, because the observers read both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupAddButton()
        observeViewModel()
        // Each optional colour (sheet background, checkout bar background) is applied only when
        // getColorFromData resolves it; the stepper config goes to CartMessageHelper.
        customizationHelperData.customisationBottomSheetColorConfig?.let {
            context?.let { context ->
                getColorFromData(context, it.bgColor)?.let { color ->
                    constraintLayout.setBackgroundColor(color)
                }
            }
            context?.let { context ->
                getColorFromData(
                    context,
                    it.checkoutViewColorConfig?.bgColor
                )?.let { color ->
                    requireView().findViewById<LinearLayout>(R.id.button_container)
                        .setBackgroundColor(color)
                }
            }
            context?.let { context ->
                CartMessageHelper.applyStepperColors(
                    context,
                    dishStepper,
                    it.checkoutViewColorConfig?.stepperColorConfig
                )
            }
        }
        viewModel?.onQuantityChanged(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing or mismatched argument falls back to a default CustomizationHelperData, so the
        // lateinit field is always set before onActivityCreated reads it.
        customizationHelperData =
            (arguments?.getSerializable(CUSTOMIZATION_HELPER_DATA_KEY) as? CustomizationHelperData)
                ?: CustomizationHelperData()
        injectDependencies(context)
        setupViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the dialog attaches the returned view.
        mView = LayoutInflater.from(activity)
            .inflate(
                R.layout.fragment_menu_customisation,
                container, false
            )
        constraintLayout =
            mView.findViewById(R.id.fragment_menu_customisation_constraint_layout)
        recyclerView = mView.findViewById(R.id.recycler_view)
        addButton = mView.findViewById(R.id.button)
        dishStepper = mView.findViewById(R.id.dish_stepper_customisations)
        buttonMessage = mView.findViewById(R.id.proOfferView)
        buttonTag = mView.findViewById(R.id.tagView)
        icon = mView.findViewById(R.id.tagViewIcon)
        tagView = mView.findViewById(R.id.tagView)
        tagViewText = mView.findViewById(R.id.tagViewText)
        containerView = mView.findViewById(R.id.tagContainer)
        containerTagView = mView.findViewById(R.id.containerTagView)
        mOverlay = mView.findViewById(R.id.overlay_view)
        messageContainer = mView.findViewById(R.id.messageContainer)
        stickyHeadContainer = mView.findViewById(R.id.sticky_container)
        stickyMenuHeader = mView.findViewById(R.id.menu_header)
        title = mView.findViewById(R.id.title)

        progressView = mView.findViewById(R.id.progress_view)
        noContentView = mView.findViewById(R.id.no_content_view)
        errorMessage = mView.findViewById(R.id.error_msg)

        closeButtonContainer = mView.findViewById(R.id.closeButtonContainer)
        closeZButton = mView.findViewById(R.id.closeButton)

        buttonContainer = mView.findViewById(R.id.button_container)
        buttonContainerBottom = mView.findViewById(R.id.button_container_bottom)
        buttonLeft = mView.findViewById(R.id.button_left)
        buttonRight = mView.findViewById(R.id.button_right)

        // The overlay shows the cart shimmer layout, and tapping it asks the view model to
        // refresh.
        val data = NitroOverlayData().apply {
            overlayType = 0
            sizeType = 5
            shimmerLayoutID = R.layout.cart_shimmer_layout
        }
        mOverlay.setItem(data)
        mOverlay.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(item: NitroOverlayData) {
                viewModel?.refresh()
            }
        })

        //radius smoothing
        constraintLayout.setOutlineProvider(RoundedOutlineProvider())
        constraintLayout.setClipToOutline(true)

        closeButtonContainer.setOnClickListener(ToggleClickListener(0, this))
        closeZButton.setOvalBackgroundWithStroke(
            ResourceHelper.getColor(R.color.sushi_black),
            null,
            null
        )
        closeZButton.setOnClickListener(ToggleClickListener(1, this))
        closeZButton.applyCloseButtonStyle()
        showCloseButton()

        return mView
    }

    /**
     * Waits for layout with post, then caps the sheet at 90% of screen height: on a 2000 px screen
     * the cap is 1800, so a 1900 px sheet is cut to 1800, while a 1200 px sheet keeps 1200 as both
     * height and peek.
     */
    open fun adjustSheetHeight() {
        mView.post { ->
            val rootHeight: Int = mView.height
            val screenHeight = ViewUtils.getScreenHeight()
            val maxBottomSheetHeight = (screenHeight * 0.9).toInt()
            if (rootHeight > maxBottomSheetHeight) {
                applySheetHeight(maxBottomSheetHeight)
            } else {
                ViewUtils.setViewHeight(
                    mView,
                    rootHeight
                )
                setSheetPeekHeight(rootHeight)
            }
        }
    }

    /**
     * The list gets the height minus the add button's height, so the button fits inside the capped
     * sheet; with 1800 and a 150 px button the list is 1650.
     */
    internal fun applySheetHeight(height: Int) {
        setSheetPeekHeight(height)

        ViewUtils.setViewHeight(
            recyclerView,
            height - addButton.height
        )
        ViewUtils.setViewHeight(
            mView,
            height
        )
    }

    /**
     * mView must already sit inside the sheet's container: the cast fails while it has no parent,
     * and BottomSheetBehavior.from throws when the parent's layout params carry no
     * BottomSheetBehavior.
     */
    fun setSheetPeekHeight(height: Int) {
        val parent: View = mView.parent as View
        val bottomSheetBehavior: BottomSheetBehavior<*>? = BottomSheetBehavior.from(parent)
        bottomSheetBehavior?.setPeekHeight(height)
    }

    open fun showCloseButton() {
        closeButtonContainer.visibility = View.VISIBLE
    }

    /**
     * The view model gets the item and the flag before the base class finishes the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel?.updateItem(menuItem, dismissRequested)
        super.onDismiss(dialog)
    }

    override fun onPause() {
        // The window's animation style is replaced while paused; onResume puts the bottom sheet
        // animation style back 100 ms after resuming.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setWindowAnimations(-1)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val view = view
        view?.postDelayed(Runnable {
            // restore the animations
            if (dialog != null && dialog!!.window != null) {
                dialog!!.window!!.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
            }
        }, 100L)
    }

    /** The sheet that an action opened from it is shown over. */
    interface InteractionListener {
        val fragment: androidx.fragment.app.Fragment
    }

    interface EnabledProvider {
        fun getEnabledLiveData(): LiveData<Boolean>?
    }

    /**
     * Clicking a header row marks that row's data as no longer truncated.
     */
    protected val truncateCallback: MenuCustomisationHeaderViewHolder.HeaderInteraction =
        object : MenuCustomisationHeaderViewHolder.HeaderInteraction {
            override fun onPositionClicked(position: Int) {
                val item = adapter.getItemOrNull(position) as? MenuCustomisationHeaderData
                item?.truncate = false
            }
        }

    /**
     * Stores the page for the next list refresh and sends a media impression for it.
     */
    protected val pageChangeListener = object : MenuPageSelectorViewHolder.PageSelectListener {
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            sendMediaImpression(position)
        }
    }

    companion object {
        private const val CUSTOMIZATION_HELPER_DATA_KEY = "customizationHelperData"

        /**
         * Writes the helper data under the same key that onAttach reads back.
         */
        fun createArguments(customizationHelperData: CustomizationHelperData): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(CUSTOMIZATION_HELPER_DATA_KEY, customizationHelperData)
            return bundle
        }
    }
}
