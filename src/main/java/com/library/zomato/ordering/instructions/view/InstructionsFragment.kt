/*
 * Builds the delivery-instructions screen: it creates an InstructionViewModel from the launch
 * arguments, renders whatever that view model publishes, and hands results back to the hosting
 * activity. onViewInflated sets up the toolbar, the bottom button and a RecyclerView backed by a
 * UniversalAdapter of snippet renderers. It then registers the observers, and only after that
 * calls viewModel.onConfirm(), so the first data emitted reaches an adapter that already exists.
 * Each observer maps one stream to one render method, such as list items, billboard image, sticky
 * choose-one snippet, bottom button, overlay, shimmer or toasts. The screen closes itself through
 * sendAlertData or sendInstructionToCart, which set RESULT_OK on the activity and finish it.
 */
package com.library.zomato.ordering.instructions.view

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.instructions.data.InstructionRepoImpl
import com.library.zomato.ordering.instructions.data.formField.renderer.FormFieldLabelVR
import com.library.zomato.ordering.instructions.utils.InstructionsSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.library.zomato.ordering.menucart.models.ChooseSnippetItemData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneSnippetType1VH
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.R.drawable
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.R.animator
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zimageloader.ZImageLoader
import app.address.ui.delegate.LocationAudioAdapter
import app.address.tag.viewmodel.AudioPlayerContract
import app.crystal.rv.delegates.CrystalSnippetType6ViewHolderFactory
import app.crystal.rv.delegates.EmptySpaceSnippet
import instructions.listeners.ActionClickListener
import instructions.listeners.BackClickListener
import instructions.listeners.BillboardScrollListener
import app.instructions.listeners.ButtonOutlineProvider
import instructions.listeners.ChooseSnippetListener
import instructions.listeners.CrystalSnippetListener
import instructions.listeners.ImageTextClickListener
import instructions.listeners.KeyboardHideClickListener
import instructions.listeners.MicrophonePermissionListener
import instructions.listeners.RefreshClickListener
import instructions.listeners.SpanItemProvider
import app.instructions.ui.InstructionViewModel
import instructions.fetch.mapper.InstructionRvMapperImpl
import app.menucart.rv.delegates.ChooseOneSnippetDelegate
import app.menu.herorail.ChooseSnippetCommunicator
import f.j.b.f.h.a.um
import app.utils.ColorEvaluator
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import app.analytics5.EventObserver
import app.permission.PermissionChecker
import dialog.listeners.PermissionDialogs
import app.items.HeaderSnippetRenderer
import app.items.SnippetRenderer
import app.ui.WindowUtils
import app.ui.icontext.IconTextAdapter
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.ImageTextType35Adapter
import app.ui.rv.snippets.TextFieldRenderer
import app.ui.rv.snippets.TextRenderer
import app.ui.rv.snippets.TitleRvRenderer
import app.rv.holders.HorizontalListRenderer

/**
 * Serves as the FormFieldInteraction for the text renderers it creates. The listener objects built
 * in onViewInflated each receive this fragment as a constructor argument.
 */
class InstructionsFragment : TabFragment(), FormFieldInteraction {

    /**
     * Null until onViewInflated runs with a non-null context. Every use goes through ?., so calls
     * made before then are silently skipped.
     */
    var viewModel: InstructionViewModel? = null

    /**
     * Built only when both view models exist. setData and the spacing decoration do nothing while
     * it is null.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Passed to both the crystal renderer and the location-audio renderer, so they share the same
     * AudioPlayerViewModel instance.
     */
    private var audioPlayerViewModel: AudioPlayerContract? = null
    /**
     * Created in onViewInflated and added to the layout's Toolbar. setToolbarSnippetColors does
     * nothing before that.
     */
    private var ztoolbar: ZToolBar? = null
    private var keyboardUtil: KeyboardHelper? = null

    /**
     * Each of these three values is computed once, on first access, by the initializer object
     * passed to lazy.
     */
    internal val rgbEvaluator: ColorEvaluator by lazy(InstructionsFragmentRgbEvaluatorClosure2)
    internal val fromColor: Int by lazy(InstructionsFragmentFromColorClosure2)
    internal val toColor: Int by lazy(InstructionsFragmentToColorClosure2)

    private var collapsingToolbarViewHeight: Int = 0

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_instructions
    }

    companion object {
        /**
         * Result-intent extra keys written by sendAlertData.
         */
        const val EXTRA_ALERT_DATA = "alert_data"
        const val EXTRA_REFRESH_CRYSTAL = "refresh_crystal"
        /**
         * Width-to-height ratio of the billboard image. renderBillBoardImage divides the screen
         * width by it to get the image height.
         */
        const val HEADER_BANNER_ASPECT_RATIO = 2.18

        /**
         * The bundle is attached unchanged as the fragment's arguments. A null bundle leaves every
         * argument read in onViewInflated null.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): InstructionsFragment {
            val args = bundle
            val instructionsFragment = InstructionsFragment()
            instructionsFragment.arguments = args
            return instructionsFragment
        }
    }

    /**
     * Forwards the field to the view model; nothing happens if it has not been created yet.
     */
    override fun handleFormField(formField: FormFieldData) {
        viewModel?.handleFormField(formField)
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * must be registered after the view exists. onViewInflated calls this just before onConfirm.
     */
    fun initializeObservers() {

        viewModel?.emptyState?.observe(viewLifecycleOwner, Observer { show ->
            renderShimmerLayout(show)
        })

        viewModel?.overlayData?.observe(viewLifecycleOwner, Observer { overlayData ->
            renderParentOverlayData(overlayData)
        })

        // Each title value is shown as a short toast rather than being set on the toolbar.
        viewModel?.title?.observe(viewLifecycleOwner, Observer {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        })

        // The Boolean payload is not read; any event that gets through shows the generic failure
        // toast.
        viewModel?.refreshEvent?.observe(viewLifecycleOwner, EventObserver<Boolean> {
            showFailedToast()
        })

        // The first value becomes the alert_data extra and the second the refresh_crystal extra of
        // the result intent.
        viewModel?.alertEvent?.observe(viewLifecycleOwner, EventObserver<Pair<AlertData, Boolean>> { pair ->
            sendAlertData(pair.first, pair.second)
        })

        // Every delivered message closes the screen. A blank message closes it without result
        // data.
        viewModel?.messageEvent?.observe(viewLifecycleOwner, EventObserver<String> { message ->
            sendInstructionToCart(message)
        })

        // Each emission replaces the whole adapter list.
        viewModel?.items2?.observe(viewLifecycleOwner, Observer { rvList ->
            setData(rvList)
        })

        // Button text, color and click action all come from this ButtonData.
        viewModel?.buttonClickEvent?.observe(viewLifecycleOwner, EventObserver<ButtonData> { buttonModelObject ->
            renderButton(buttonModelObject)
        })

        // The payload is used directly as the enabled flag: true enables the bottom button, false
        // disables it.
        viewModel?.dismissEvent?.observe(viewLifecycleOwner, EventObserver<Boolean> {
            enableButton(it)
        })

        // observe billboard image data
        viewModel?.imageData?.observe(viewLifecycleOwner, Observer { imageData ->
            renderBillBoardImage(imageData)
        })

        //observe sticky chooseone snippet data
        viewModel?.chooseOneData?.observe(viewLifecycleOwner, Observer { chooseOneSnippetType1Data->
            renderStickySnippet(chooseOneSnippetType1Data)
        })

        // Toggles the button's own loading state rather than a separate progress view.
        viewModel?.progressVisibility?.observe(viewLifecycleOwner, EventObserver<Boolean> {
            requireView().findViewById<ZUKButton>(R.id.buttonContainer).setLoading(it)
        })
    }

    /**
     * Uses requireView, so it throws if called while the fragment has no view.
     */
    internal fun enableButton(isEnabled: Boolean) {
        requireView().findViewById<ZUKButton>(R.id.buttonContainer).isEnabled = isEnabled
    }

    /**
     * Returns true only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    internal fun isBillBoardContainerVisible(): Boolean {
        return requireView().findViewById<FrameLayout>(R.id.bill_board_container).visibility == View.VISIBLE
    }

    /**
     * A null image, null url or empty url hides the billboard layout. Anything else sizes and
     * loads the image, then shows the layout. Both branches begin a delayed transition on the
     * container so the visibility change is animated.
     */
    internal fun renderBillBoardImage(imageData: ImageData?) {
        if (imageData?.url != null && imageData.url?.isEmpty() != true) {
            // calculate billboard image height from screen width
            val width = ViewUtils.getScreenWidth() / HEADER_BANNER_ASPECT_RATIO
            // fade in the billboard container
            TransitionManager.beginDelayedTransition(
                requireView().findViewById<FrameLayout>(R.id.bill_board_container),
                Fade(1)
            )
            // set layout params of billboard image before render
            requireView().findViewById<AppCompatImageView>(R.id.billboard_image).apply {
                // The value held in width is used as the image height: for example, a 1080 px
                // screen gives 1080 / 2.18 ≈ 495.4, which is truncated to 495 px.
                layoutParams.height = width.toInt()
                // load image data
                ZImageLoader.loadImageWithDrawable(
                    this,
                    null,
                    imageData.url,
                    0,
                    getPlaceholderDrawableDefault(null, this)
                )
            }
            // make billboard layout visible
            requireView().findViewById<LinearLayout>(R.id.billBoardLayout)?.apply {
                visibility = View.VISIBLE
            }
        }
        else {
            // Passing null here lets TransitionManager use its default transition for the hide.
            TransitionManager.beginDelayedTransition(
                requireView().findViewById<FrameLayout>(R.id.bill_board_container),
                null
            )
            requireView().findViewById<LinearLayout>(R.id.billBoardLayout)?.apply {
                visibility = View.GONE
            }
        }
    }

    internal fun renderButton(buttonModelObject: ButtonData) {
        // A null or blank text turns the model into null, which hides the button below. The click
        // action is still read from the original object.
        val buttonModel = buttonModelObject.takeIf { !it.text.isNullOrBlank() }

        buttonModel?.let {
            // -2147483647 marks an unknown color name; fall back to color index 2
            val buttonColor = if (ZUKButton.colorIndexForName(it.bgColor?.type) == -2147483647)
                2
            else
                ZUKButton.colorIndexForName(it.bgColor?.type)

            // Every visible render also re-enables the button, undoing the disabled state set in
            // onViewInflated.
            view?.findViewById<ZUKButton>(R.id.buttonContainer)?.apply {
                setButtonPrimaryText(um.I2(it.text))
                setButtonSubText(um.I2(it.subtext))
                setButtonColor(buttonColor)
                visibility = View.VISIBLE
                setSubtitleAllCaps(false)
                isEnabled = true
            }
        } ?: kotlin.run {
            // Hidden when there is no usable text, yet the click listener below is still replaced.
            view?.findViewById<ZUKButton>(R.id.buttonContainer)?.visibility = View.GONE
        }

        val clickAction = buttonModelObject.clickAction

        // A View holds one click listener, so this replaces the KeyboardHideClickListener set in
        // onViewInflated. A click action wires ActionClickListener; without one,
        // RefreshClickListener is used.
        clickAction?.let {
            requireView().findViewById<ZUKButton>(R.id.buttonContainer).setOnClickListener(ActionClickListener(it,this@InstructionsFragment))
        } ?: kotlin.run {
            requireView().findViewById<ZUKButton>(R.id.buttonContainer).setOnClickListener(RefreshClickListener(this@InstructionsFragment))
        }
    }

    /**
     * The overlay receives new data only when the argument is non-null, but visibility is decided
     * on every call. It is shown only when overlayType is 1 and hidden for any other type or a
     * null argument, in which case it keeps its previous item.
     */
    internal fun renderParentOverlayData(overlayData: NitroOverlayData?) {
        overlayData?.let {
            (view?.findViewById<View>(R.id.overlay) as? NitroOverlay<NitroOverlayData>)?.setItem(it)
        }

        if (overlayData?.overlayType == 1) {
            view?.findViewById<NitroOverlay<*>>(R.id.overlay)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<NitroOverlay<*>>(R.id.overlay)?.visibility = View.GONE
        }
    }

    /**
     * A null flag leaves the shimmer untouched. true shows it and starts the animation; false
     * hides it and stops the animation.
     */
    internal fun renderShimmerLayout(show: Boolean?) {
        show?.let {
            view?.findViewById<ShimmerView>(R.id.shimmerView)?.apply {
                if (it) {
                    visibility = View.VISIBLE
                    startShimmerAnimation()
                } else {
                    visibility = View.GONE
                    stopShimmerAnimation()
                }
            }
        }
    }

    /**
     * Returns both values through the result intent under the companion keys, then finishes the
     * activity. Nothing happens if the fragment has no activity.
     */
    internal fun sendAlertData(alertData: AlertData?, refreshCrystal: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRA_ALERT_DATA, alertData)
        intent.putExtra(EXTRA_REFRESH_CRYSTAL, refreshCrystal)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * The message is returned under the same delivery_postback_params key that onViewInflated
     * reads from the arguments. Either way the result is RESULT_OK and the activity finishes.
     */
    internal fun sendInstructionToCart(message: String) {
        if (!message.isBlank()) {
            val intent = Intent()
            intent.putExtra("delivery_postback_params", message)
            activity?.setResult(Activity.RESULT_OK, intent)
        } else {
            activity?.setResult(Activity.RESULT_OK)
        }
        activity?.finish()
    }

    /**
     * Applies one color to both icons and title text.
     */
    internal fun setToolbarSnippetColors(color: Int) {
        ztoolbar?.let {
            it.setToolbarIconsColor(color)
            it.setToolbarTextColor(color)
        }
    }

    internal fun showFailedToast() {
        val message = context?.getString(R.string.something_went_wrong_generic)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * LIGHT sets a light status bar and DARK clears it; nothing happens without an activity.
     */
    fun updateStatusBarStyle(status: CurrentStatusBar) {
        activity?.apply {
            when (status) {
                CurrentStatusBar.LIGHT -> WindowUtils.setLightStatusBar(this)
                else -> WindowUtils.clearLightStatusBar(this)
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        keyboardUtil?.attachListener()
    }

    /**
     * Only request code 8 is handled. When the results are empty or the first one is not granted,
     * the first requested permission goes back to PermissionDialogs for this fragment with the
     * same request code. An empty permissions array is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 8) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!permissions.isEmpty()) {
                    val permission = PermissionChecker.PermissionRequest(permissions[0], activity)
                    PermissionDialogs.requestPermissionFromFragment(permission, this, requestCode, true, null)
                }
            }
        }
    }

    /**
     * Steps run in a fixed order: view models, status bar and app-bar listener, toolbar, bottom
     * button, adapter and RecyclerView, observers, then onConfirm. The view models are created
     * only inside context?.apply, so with no context every later viewModel use is skipped.
     */
    public override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.apply {
            val externalCacheDirPath = externalCacheDir?.absolutePath
            val instructionsRepoImpl = InstructionRepoImpl(externalCacheDirPath)

            val zimpl = InstructionRvMapperImpl()

            // Missing argument keys yield null, which is passed on to the factory as is.
            val tabId = arguments?.getString("tab_id")
            val addressId = arguments?.getString("address_id")
            val source = arguments?.getString("source")
            val deliveryPostbackParams = arguments?.getString("delivery_postback_params")

            // Both view models are scoped to this fragment, so the factory's arguments are used
            // only when no InstructionViewModel is already stored for it.
            viewModel = ViewModelProviders.of(
                this@InstructionsFragment,
                InstructionViewModel.Factory(instructionsRepoImpl, zimpl, tabId, addressId, source, deliveryPostbackParams)
            ).get(InstructionViewModel::class.java)
            audioPlayerViewModel = ViewModelProvider(this@InstructionsFragment).get(AudioPlayerViewModel::class.java)

        }

        updateStatusBarStyle(CurrentStatusBar.LIGHT)
        // BillboardScrollListener receives this fragment and is invoked on every app bar offset
        // change.
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(BillboardScrollListener(this@InstructionsFragment))


        // Setup Toolbar
        ztoolbar = ZToolBar(
            context,
            ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION
        )
        // The custom toolbar becomes a child of the layout's Toolbar view.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.addView(ztoolbar)
        ztoolbar?.apply {
            setLeftIconType(0)
            setOnLeftIconClickListener(BackClickListener(this@InstructionsFragment))
            setLeftIconVisible(true)
            setTitleString(getString(R.string.delivery_instructions))
            setCustomFeedbackForActions(drawable.nitro_toolbar_feedback)
            // Starts with a transparent background and white icons.
            setCustomToolbarColor(ResourceHelper.getColor(R.color.color_transparent))
            setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_white))
        }
        ztoolbar?.setDualTitleVisible(true)

        requireView().findViewById<ZUKButton>(R.id.buttonContainer).apply {

            // Disabled until renderButton or a dismissEvent enables it.
            isEnabled = false
            outlineProvider = ButtonOutlineProvider(this)
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                this.context,
                animator.scale_animator
            )

            // Kept only until renderButton installs its own listener.
            setOnClickListener(KeyboardHideClickListener(this, this@InstructionsFragment))
        }

        val crystalSnippetListener = CrystalSnippetListener(this)
        val snippetChooseSnippetListener = ChooseSnippetListener(this)
        val imageTextClickListener = ImageTextClickListener(this)
        val recyclerViewAudioClickListener = MicrophonePermissionListener(this)
        // The renderer list is built only when both view models exist; otherwise delegateAdapters
        // and adapter stay null and the list shows nothing. The nested HorizontalListRenderer
        // holds its own ImageTextType35Adapter, built with the click listener and 2, unlike the
        // top-level one built with no arguments.
        val delegateAdapters = viewModel?.let { vm ->
            audioPlayerViewModel?.let { apvm ->
                ArrayList(
                    listOf(
                        SnippetRenderer(),
                        HeaderSnippetRenderer(),

                        CrystalSnippetType6ViewHolderFactory(crystalSnippetListener, apvm, this@InstructionsFragment),

                        ImageTextType35Adapter(),

                        TextFieldRenderer(this@InstructionsFragment),
                        TextRenderer(this@InstructionsFragment),
                        FormFieldLabelVR(),

                        TitleRvRenderer(null),

                        ChooseOneSnippetDelegate(snippetChooseSnippetListener),
                        HorizontalListRenderer(
                            ArrayList(listOf(
                                ImageTextType35Adapter(imageTextClickListener, 2)
                            ))
                        ),

                        LocationAudioAdapter(vm, apvm, this,recyclerViewAudioClickListener),

                        EmptySpaceSnippet(),
                        IconTextAdapter()
                    )
                )
            }
        }
        val spanItemProvider = SpanItemProvider(this)
        delegateAdapters?.let {
            adapter = UniversalAdapter(it)
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            // Span sizes per item come from SpanItemProvider. recycleChildrenOnDetach returns
            // child views to the pool when the RecyclerView is detached from the window.
            layoutManager = SpanLayoutConfigGridLayoutManager(this@InstructionsFragment.requireContext(), itemLookup = spanItemProvider).apply {
                recycleChildrenOnDetach = true
            }
        }

        adapter?.let {
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.let {  recyclerView ->
                val spacingBase = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                val spacingAlone = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)

                // The spacing provider receives the adapter (it) together with the base and alone
                // spacings in pixels.
                val spacingConf = InstructionsSpacingConfigurationProvider(spacingBase, it, spacingAlone)
                recyclerView.addItemDecoration(ConfigurableSpacingDecoration(spacingConf))
            }

        }

        // Attached after the layout manager and decoration. It stays null when the adapter was not
        // built.
        requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter= adapter

        initializeObservers()

        // Called after initializeObservers so that whatever the view model publishes in response
        // is observed.
        viewModel?.onConfirm()
    }

    /**
     * A non-null value shows the sticky snippet, installs a fresh interaction and then sets the
     * data; null hides it.
     */
    fun renderStickySnippet(data: ChooseOneSnippetType1Data?) {

        if(data != null) {
            requireView().findViewById<ChooseOneSnippetType1VH>(R.id.sticky_choose_one_snippet_type_1).apply {
                visibility = View.VISIBLE

                setInteraction(object : ChooseSnippetCommunicator {

                    // Selection is reported to the view model first as a choice, then as an action
                    // with the item's click action.
                    override fun onSnippetSelected(item: ChooseSnippetItemData) {
                        viewModel?.onChooseItemSelected(item)
                        viewModel?.onActionItemClicked(item.clickAction, item)
                    }

                    // Deselection is ignored.
                    override fun onSnippetDeselected(item: ChooseSnippetItemData) {}
                })

                setData(data)
            }
        }
        else {
            requireView().findViewById<ChooseOneSnippetType1VH>(R.id.sticky_choose_one_snippet_type_1).visibility = View.GONE
        }
    }
    /**
     * Replaces all current items; does nothing without an adapter.
     */
    fun setData(rvList: List<UniversalRvData>) {
        adapter?.replaceItems(rvList)
    }

    /**
     * Focus changes from form fields are ignored.
     */
    override fun onFocusChange(hasFocus: Boolean) {}

    /**
     * Only LIGHT is matched in updateStatusBarStyle; DARK falls to its else branch.
     */
    enum class CurrentStatusBar {
        LIGHT,
        DARK
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
