/*
 * A bottom sheet dialog fragment that shows a RecyclerView list built from a WelveTroData argument
 * passed in through newInstance. onActivityCreated reads that argument and creates a view model
 * through a factory. It then sets up a UniversalAdapter with a grid layout manager and two spacing
 * decorations. Finally it observes the view model's page content, overlay and bottom button
 * LiveData and asks the view model to load content. updateFormField collects form input into
 * formFields, and refreshImageTextItem and showOverlay let observers update what is shown. On
 * dismiss, whichever of the parent fragment or activity implements BottomSheetCallback receives
 * the reload flag and the sheet data.
 */
package com.library.zomato.ordering.views.welvetro

import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.extensions.toFieldKey
import app.common.ActivityUtils
import app.helpers.increaseTouchArea
import app.home.observers.RendererFactory
import app.rv.holders.HorizontalListRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.WelveTroData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.setZTextDataDefault
import welvetro.internal.BottomSheetButtonObserver
import welvetro.internal.BottomSheetCallback
import welvetro.internal.BottomSheetItemProvider
import welvetro.internal.BottomSheetListObserver
import welvetro.internal.BottomSheetOverlayObserver
import welvetro.internal.BottomSheetSmoothScroller
import welvetro.internal.BottomSheetSpacingProvider

class WelveTro :
    BaseBottomSheetProviderFragment() {
    /**
     * Each of these getters calls requireView().findViewById on every access, so it throws
     * IllegalStateException when the fragment has no view.
     */
    val recycler_view: RecyclerView
        get() = requireView().findViewById(R.id.recycler_view)
    val title: ZTextView
        get() = requireView().findViewById(R.id.title)
    val closeButton: ZIconFontTextView
        get() = requireView().findViewById(R.id.closeButton)
    val overlay_cross_button: ZIconFontTextView
        get() = requireView().findViewById(R.id.overlay_cross_button)
    val nitro_seperator_seperator: View
        get() = requireView().findViewById(R.id.nitro_seperator_seperator)
    val bottom_button: View
        get() = requireView().findViewById(R.id.bottom_button)
    val root: View
        get() = requireView().findViewById(R.id.root)
    val container: View
        get() = requireView().findViewById(R.id.container)
    val gbs_overlay: View
        get() = requireView().findViewById(R.id.gbs_overlay)


    /**
     * Null until onActivityCreated deserializes the argument.
     */
    var sheetData: WelveTroData? = null
    var adapter: UniversalAdapter? = null
    var viewModel: WelveTroVM? = null
    var listener: BottomSheetCallback? = null
    lateinit var smoothScroller: LinearSmoothScroller
    /**
     * Keyed by the field id after toFieldKey, so a later field with the same key replaces the
     * earlier entry.
     */
    var formFields = mutableMapOf<String, FormFieldData>()
    /**
     * Passed to the listener in onDismiss; it stays true unless setShouldReload changes it.
     */
    var shouldReloadOnDismiss: Boolean = true
    val heightRatio = 0.8
    val peekHeightDp = 90f
    val scaleFactor = 1f

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * The flag is recorded even when the activity is invalid and the dismiss is skipped.
     */
    fun setShouldReload(shouldReload: Boolean = false) {
        shouldReloadOnDismiss = shouldReload
        if (!ActivityUtils.isActivityInvalid(activity))
            dismiss()
    }

    /**
     * Fields without an id are ignored, and the first matching type branch wins. Checkbox and text
     * fields are always stored, overwriting any earlier value.
     */
    fun updateFormField(formField: FormFieldData) {
        val id = formField.id
        if (id == null) {
            return
        } else if (formField is CheckBoxModel) {
            val cleanId = id.toFieldKey()
            formFields[cleanId] = formField
        } else if (formField is TextFieldData) {
            val cleanId = id.toFieldKey()
            formFields[cleanId] = formField
        } else if (formField is CheckableFormFieldData) {
            val cleanId = formField.id.toFieldKey() // creating cleanId first to use it safely in below use cases
            // For example, checkable true with isSelected false removes the stored entry, so
            // unselecting drops an earlier selection; when checkable is false or null the map is
            // left unchanged.
            if (formField.checkable == true && formField.isSelected == true) {
                formFields[cleanId] = formField
            } else if (formField.checkable == true) {
                formFields.remove(
                    cleanId
                )
            }
        }
    }

    /**
     * Only the first adapter row whose horizontal list starts with an ImageTextSnippetDataType5 is
     * searched. For example, a row at adapter index 3 with data at inner index 2 yields
     * notifyItemChanged(3, ItemChangePayload(2, data)), so only that inner item rebinds.
     */
    fun refreshImageTextItem(data: ImageTextSnippetDataType5) {

        val index =
            adapter?.items?.indexOfFirst { it is HorizontalRvData && it.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType5 }
        // The index is null when the adapter or its items are null, and -1 when no row matches.
        if (index == null || index == -1) return

        (adapter?.getItemOrNull(index) as? HorizontalRvData)?.let {
            // The item is matched by equals; a null inner list ends the method.
            val indexOfItem = it.horizontalListItems?.indexOfFirst { it == data } ?: return
            if (indexOfItem == -1) return

            adapter?.notifyItemChanged(
                index,
                HorizontalListRenderer.HorizontalListPayload.ItemChangePayload(indexOfItem, data)
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity != null) {
            sheetData =
                arguments?.getSerializable(INIT_MODEL_ARG) as? WelveTroData

            // With neither items nor an API url there is nothing to show or load. The sheet is
            // dismissed without reload and the method returns before any view model or observer
            // exists.
            if (sheetData?.items == null && sheetData?.apiData?.url == null) {
                setShouldReload(false)
                ZCrashLogger.logException(Throwable("Generic Bottomsheet opened with no data"))
                return
            }

            // The provider is scoped to this fragment, so the factory runs only when no
            // WelveTroVMImpl is already stored. activity!! cannot fail because activity was
            // checked just above.
            viewModel = ViewModelProvider(
                this,
                WelveTroVMImpl.ViewModelFactory(
                    sheetData,
                    WelveTroSetupDataClosure(
                        this,
                        activity!!,
                        INTERACTION_SOURCE
                    )
                )
            ).get(WelveTroVMImpl::class.java)

            // Falls back to the details string when the header has no title.
            title.setZTextDataDefault(
                ZTextData.create(
                    26,
                    sheetData?.header?.title,
                    ResourceHelper.getString(R.string.details)
                )
            )

            // Both close controls dismiss, which reports the current reload flag through
            // onDismiss.
            closeButton.setOnClickListener {
                dismiss()
            }

            overlay_cross_button
                .setOnClickListener {
                    dismiss()
                }

            closeButton.increaseTouchArea()

            viewModel?.let {
                adapter = UniversalAdapter(
                    RendererFactory.createRenderers(it)
                )
                // This must be assigned before the layout manager can scroll, because reading the
                // lateinit property earlier throws.
                smoothScroller = BottomSheetSmoothScroller(this, recycler_view.context)
                recycler_view.apply {
                    val itemProvider = BottomSheetItemProvider(this@WelveTro)
                    layoutManager =
                        object : SpanLayoutConfigGridLayoutManager(
                            this@WelveTro.requireContext(),
                            itemLookup = itemProvider
                        ) {
                            // Every smooth scroll is sent through the shared scroller, and its
                            // target is reset on each call.
                            override fun smoothScrollToPosition(
                                recyclerView: RecyclerView?,
                                state: RecyclerView.State?,
                                position: Int
                            ) {
                                smoothScroller.targetPosition = position
                                startSmoothScroll(smoothScroller)
                            }
                        }.apply {
                            recycleChildrenOnDetach = true
                        }
                    addItemDecoration(ConfigurableSpacingDecoration(BottomSheetSpacingProvider(this@WelveTro)))
                    addItemDecoration(
                        ConfigurableSpacingDecoration(
                            WelveTroSpacingProvider(
                                adapter = this@WelveTro.adapter
                            )
                        )
                    )
                    // Inside apply, a bare adapter means the RecyclerView's own property, so the
                    // fragment's adapter is qualified.
                    adapter = this@WelveTro.adapter
                }
                // Every sheet type except nutrition_order_cancel gets a minimum list height. For
                // example, a 2000 px tall device gives 2000 * 30 / 100 = 600 px.
                if (sheetData?.type.orEmpty() != NUTRITION_ORDER_CANCEL)
                    recycler_view.minimumHeight = maxSheetHeight
            }


            // The observers use viewLifecycleOwner, so they are removed when the view is
            // destroyed. They are registered before loadBottomSheetContent so that they receive
            // what the load publishes.
            viewModel?.pageContent?.observe(viewLifecycleOwner, BottomSheetListObserver(this))
            viewModel?.overlayLiveData?.observe(viewLifecycleOwner, BottomSheetOverlayObserver(this))
            viewModel?.bottomButtonLD?.observe(viewLifecycleOwner, BottomSheetButtonObserver(this))
            viewModel?.loadBottomSheetContent()

            // When shouldShowOverlayCross is null, the visibilities set by the layout stay as they
            // are.
            sheetData?.shouldShowOverlayCross?.let { shouldOverlay ->
                if (shouldOverlay) {
                    // In overlay cross mode the header row is hidden and the container loses its
                    // padding.
                    root.visibility = View.GONE
                    overlay_cross_button.visibility = View.VISIBLE
                    nitro_seperator_seperator.visibility = View.VISIBLE
                    overlay_cross_button.text = ResourceHelper.getString(R.string.icon_font_cross)
                    container.setPadding(0, 0, 0, 0)

                } else {
                    // The header is shown only when there is a title to display.
                    root.visibility =
                        if (sheetData?.header?.title != null) View.VISIBLE else View.GONE
                    overlay_cross_button.visibility = View.GONE
                    nitro_seperator_seperator.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is preferred; the listener stays null if neither the parent fragment
        // nor the activity implements the callback.
        listener = parentFragment as? BottomSheetCallback ?: activity as? BottomSheetCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    /**
     * Uses the same theme that getTheme returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        View.inflate(
            ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.layout_generic_bottomsheet,
            container
        )!!.apply {
            // Clips the inflated view to rounded corners using the base spacing dimension.
            setClipRoundOutline(this, ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The listener is notified before the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onSheetData(shouldReloadOnDismiss, sheetData)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view.findViewById<ConstraintLayout>(R.id.root)
        // The safe call covers a layout with no root view.
        root?.elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)
    }

    /**
     * Overlay types 1 and 2 hide the list and show the overlay. INVISIBLE keeps the list's layout
     * space. Any other type hides the overlay and shows the list again only when restoreRecycler
     * is true. The overlay is null, and silently skipped, when gbs_overlay is not a NitroOverlay.
     */
    fun showOverlay(data: NitroOverlayData, restoreRecycler: Boolean) {

        val overlay = gbs_overlay as? NitroOverlay<NitroOverlayData>

        overlay?.setItem(data)

        when (data.overlayType) {
            1,
            2 -> {
                recycler_view.visibility = View.INVISIBLE
                overlay?.visibility = View.VISIBLE
            }

            else -> {
                if (restoreRecycler) {
                    recycler_view.visibility = View.VISIBLE
                }
                overlay?.visibility = View.GONE

            }
        }
    }

    /**
     * WelveTroSetLDObserversClosure1x1 queries this interface on the bottom sheet's context to
     * decide whether to post a height update.
     */
    interface SheetHeightFixer {
        fun shouldFixSheetHeight(): Boolean
    }

    companion object Factory {
        // Minimum height of the list: 30% of the device height
        @JvmField
        val maxSheetHeight = ViewUtils.getDeviceHeight() * 30 / 100

        /**
         * The sheet type for which the minimum list height is not applied.
         */
        @JvmField
        val NUTRITION_ORDER_CANCEL = "nutrition_order_cancel"

        private const val INIT_MODEL_ARG = "init_model"
        private const val INTERACTION_SOURCE = "key_interaction_source_generic_bottomsheet"

        /**
         * Stores the data under the same key that onActivityCreated reads back.
         */
        fun newInstance(welveTroData: WelveTroData): WelveTro {
            val fragment = WelveTro()
            val args = Bundle()
            args.putSerializable(
                INIT_MODEL_ARG,
                welveTroData
            )
            fragment.arguments = args
            return fragment
        }

    }

}
