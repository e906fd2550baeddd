/*
 * Shows a bottom sheet that lists a saved cart's items with up to three buttons, reports the
 * chosen button's action to a Listener, and sends cart-abandon analytics events. newInstance puts
 * a ClearCartBottomsheetData into the arguments. onCreateView reads it back into sheetData and
 * sets cancelability, and onViewCreated then builds the adapter, buttons and list rows from it.
 * Much of the behaviour depends on whether source equals "menu_cart_abandonment": if it does, the
 * close button is hidden, the top and bottom buttons do not notify the listener, the impression
 * and tap events are skipped, and the list starts with an image-text snippet whose action goes to
 * the listener instead. The notifyOnDismiss flag controls whether a dismissal is reported.
 */
package com.library.zomato.ordering.views

import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZButton
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.menu.herorail.PreviousOrderViewHolder
import app.menucart.rv.delegates.PreviousOrderRailDelegate
import app.cart.delegates.CartPaddingItem
import app.home.observers.RendererFactory
import app.order.sdk.library.views.WalletViewModel
import app.order.sdk.library.views.MapViewData
import app.uikit.TrackingHelper
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction as ImageTextType10Listener
import f.b.b.a.tracking.TrackingHolder
import app.core.state.AppBridgeHolder
import app.utils.ResourceHelper
import app.common.core.utils.extensions.helpers.formatText
import app.tracking.trackClick
import java.io.Serializable

/**
 * The two previous-order callbacks and onBottomButtonClicked are empty, so only
 * onImageTextType7V10ActionClick reacts to list interaction.
 */
class ClearCartBottomSheet : BaseBottomSheetProviderFragment(), PreviousOrderViewHolder.PreviousOrderListener, ImageTextType10Listener {
    /**
     * These getters look the view up on every access. recycler_view and closeButton use
     * requireView, so they throw outside the view's lifetime, while the nullable ones just return
     * null.
     */
    val recycler_view: RecyclerView
        get() = requireView().findViewById(R.id.recycler_view)
    val top_button: ZButton?
        get() = view?.findViewById(R.id.top_button)
    val bottom_button: ZButton?
        get() = view?.findViewById(R.id.bottom_button)
    val closeButton: ZIconFontTextView
        get() = requireView().findViewById(R.id.closeButton)
    val title: ZTextView?
        get() = view?.findViewById(R.id.title)

    /**
     * Set in onCreateView from the "init_model" argument. It is null when the argument is missing
     * or is not a ClearCartBottomsheetData.
     */
    var sheetData: ClearCartBottomsheetData? = null
    var adapter : UniversalAdapter ? = null
    var listener : Listener? =null
    
    /**
     * When true, onDismiss sends a tap event with identifier "-1" and calls listener.onDismiss.
     * Every button handler calls dismiss(), which leads to onDismiss as well.
     */
    var notifyOnDismiss = true
    companion object{
        /**
         * A null data value is stored as-is and gives a null sheetData later.
         */
        fun newInstance(data : ClearCartBottomsheetData?) : ClearCartBottomSheet {
            val bottomSheet = ClearCartBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("init_model", data)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }
    interface Listener {
        fun onButtonClicked(clickAction : ActionItemData?)
        fun onDismiss()
    }
     
    /**
     * The identifiers passed in are "1" for the top button, "2" for the bottom button and "-1" for
     * a close or dismiss.
     */
    fun trackAbandonTapped(identifier:String?) {
        if(sheetData?.source != "menu_cart_abandonment") {

            val flow = sheetData?.flow
            val source = sheetData?.source
            // Calling toString on a null value gives the text "null", so missing fields arrive as
            // that string rather than as null.
            val savedCartResId = sheetData?.savedCartResId.toString()
            // The sum covers all orderItems, including those with quantity 0, so items with
            // total_cost 120.0 and 80.5 give "200.5". With no list the result is "null".
            val totalCost = sheetData?.orderItems?.sumByDouble { item -> item.total_cost }.toString()
            val numberOfItems = sheetData?.orderItems?.size.toString()
            val resId = sheetData?.resId
            // The safe call keeps this value null when absent, unlike the string conversions
            // above.
            val addItemValue = sheetData?.addItemValue?.toString()

            AnalyticsTracker.track(
                (AnalyticsEvent.builder()).also {
                    it.eventName = "O2CartAbandonTapped"
                    it.variable1 = flow
                    it.variable2 = source
                    it.variable3 = savedCartResId
                    it.variable4 = totalCost
                    it.variable5 = numberOfItems
                    it.variable6 = identifier
                    it.putVariable(7, resId)
                    it.putVariable(8, addItemValue)
                }.build(),
                ""
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        sheetData = arguments?.getSerializable("init_model") as? ClearCartBottomsheetData
        // A null flag counts as cancellable: null gives true, false gives false, and true gives
        // true.
        isCancelable = if(sheetData?.isCancellable == null) true else sheetData?.isCancellable == true
        val view = View.inflate(context, R.layout.layout_clear_cart_bottomsheet, container)
        // Rounds the sheet's corners with a radius of sushi_spacing_base.
        setClipRoundOutline(view, ResourceHelper.getDimension2(R.dimen.sushi_spacing_base))
        return view
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(notifyOnDismiss) {
            trackAbandonTapped("-1")
            listener?.onDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity the adapter is never created, so the later replaceItems call does
        // nothing and the list stays empty.
        activity?.let {
            val interaction = ClearCartSnippetInteractionProvider(it, it, "key_interaction_source_clear_cart_bottomsheet")
            val rendererList = mutableListOf(
                PreviousOrderRailDelegate(this),
                CartPaddingItem()
            )
            val rendererFactories = RendererFactory.createRenderers(interaction, rendererList)
            adapter = UniversalAdapter(rendererFactories)
            
            recycler_view.apply {
                layoutManager = LinearLayoutManager(this@ClearCartBottomSheet.context)
                this.adapter = this@ClearCartBottomSheet.adapter
                this.addItemDecoration(MapViewData(this@ClearCartBottomSheet))
            }
        }
        title.setZTextDataDefault(ZTextData.create(type = 26, text = sheetData?.header))
        // These four lines fill in defaults on the ButtonData held by sheetData before the buttons
        // are bound. The bottom button defaults to large and solid, the top button to large and
        // outline, and any value the server sent is kept.
        sheetData?.bottomButton?.takeIf { it.size == null }?.size = "large"
        sheetData?.bottomButton?.takeIf { it.type == null }?.type = "solid"
        sheetData?.topButton?.takeIf { it.size == null }?.size = "large"
        sheetData?.topButton?.takeIf { it.type == null }?.type = "outline"
        top_button?.updateVisibility(sheetData?.topButton, com.zomato.ui.lib.R.dimen.dimen_0)
        bottom_button?.updateVisibility(sheetData?.bottomButton, com.zomato.ui.lib.R.dimen.dimen_0)

        // In the abandonment flow the close button is hidden, so the sheet can only be left
        // through a button or by dismissing it.
        if(sheetData?.source != "menu_cart_abandonment") {
            closeButton.setOnClickListener {
                dismiss()
                trackAbandonTapped("-1")
            }
        }else{
            closeButton.visibility = View.GONE
        }

        // In the abandonment flow the listener is not called for this button, but the click and
        // tap tracking still run.
        top_button?.setOnClickListener {
            if (sheetData?.source != "menu_cart_abandonment") {
                listener?.onButtonClicked(sheetData?.topButton?.clickAction)
            }
            // This uses plain let rather than ?.let, so a missing button passes null to
            // trackClick. The cast also yields null if the ButtonData is not a TrackingHolder.
            sheetData?.topButton.let {
                TrackingHelper.instance.trackClick(it as? TrackingHolder, null)
            }
            trackAbandonTapped("1")

            dismiss()
        }
        bottom_button?.setOnClickListener {
            if (sheetData?.source != "menu_cart_abandonment") {
                listener?.onButtonClicked(sheetData?.bottomButton?.clickAction)
            }
            sheetData?.bottomButton.let {
                TrackingHelper.instance.trackClick(it as? TrackingHolder, null)
            }
            trackAbandonTapped("2")
            dismiss()
        }
        // The rows are either padding followed by the image-text snippet, or a single message text
        // row, and in both cases the previous-order rail comes after them.
        val rvData = arrayListOf<UniversalRvData>()

        // This is computed in both branches but only used in the non-abandonment branch. It is
        // null when no bridge is set.
        val bottomNoteData = AppBridgeHolder.bridge?.formatText(sheetData?.message)
        if(sheetData?.source == "menu_cart_abandonment") {
            rvData.add(CartPaddingData())
            rvData.add(V2ImageTextSnippetDataType10(sheetData?.titleTextData, button = sheetData?.rightButton))
        }
        else{
            val spacingBase = R.dimen.sushi_spacing_base
            // The message row gets sushi_spacing_base padding at its start, top and bottom.
            rvData.add(ZTextViewItemRendererData(
                ZTextViewItemData(ZTextData.create(type = 13, textSpan = bottomNoteData),layoutConfigData = LayoutConfigData(paddingStart = spacingBase, paddingTop = spacingBase, paddingBottom = spacingBase)))
            )
        }
        // Only items with a positive quantity are shown, and a missing list gives an empty rail.
        val data = sheetData?.validOrderItems ?: ArrayList()
        val titleRvData = TitleRvData(
            TextData(
                sheetData?.title,
                ColorData("black", "500"),
                TextSizeData("medium", "400")
            ),
            TextData(
                sheetData?.subtitle,
                ColorData("grey", "600"),
                TextSizeData("regular", "200")
            )
        )
        // resId is parsed as an Int, so a null value becomes 0 and a non-numeric string throws
        // NumberFormatException.
        rvData.add(PreviousOrderRailRVData(data, titleRvData, false, null, null, sheetData?.resId?.toInt() ?: 0, true, 3))
        adapter?.replaceItems(rvData)
        // View.post runs this Runnable on the main thread's message queue, after the current pass.
        view.post(WalletViewModel(this,view))
        // The impression event carries the same fields as the tap event in trackAbandonTapped, but
        // without variable6, and it is also skipped in the abandonment flow.
        if(sheetData?.source != "menu_cart_abandonment") {
            val flow = sheetData?.flow
            val source = sheetData?.source
            val savedCartResId = sheetData?.savedCartResId.toString()
            val totalCost = sheetData?.orderItems?.sumByDouble { item -> item.total_cost }.toString()
            val numberOfItems = sheetData?.orderItems?.size.toString()
            val resId = sheetData?.resId
            val addItemValue = sheetData?.addItemValue?.toString()

            AnalyticsTracker.track(
                (AnalyticsEvent.builder()).also {
                    it.eventName = "O2CartAbandonImpression"
                    it.variable1 = flow
                    it.variable2 = source
                    it.variable3 = savedCartResId
                    it.variable4 = totalCost
                    it.variable5 = numberOfItems
                    it.putVariable(7, resId)
                    it.putVariable(8, addItemValue)
                }.build(),
                ""
            )
        }
    }

    override fun onPreviousOrderAddClicked(porItems: List<OrderItem>) {
        // NA
    }

    override fun onPreviousOrderRemoveClicked(porZMenuItems: List<OrderItem>){
        // NA
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        // NA
    }

    /**
     * The right button belongs to the image-text snippet row, which is added only in the
     * abandonment flow. Unlike the top and bottom buttons, its action reaches the listener
     * whatever the source is, after which the click is tracked and the sheet dismissed.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    {
        listener?.onButtonClicked(sheetData?.rightButton?.clickAction)
        TrackingHelper.instance.trackClick(sheetData?.rightButton as? TrackingHolder, null)
        dismiss()
    }

    /**
     * Implements Serializable so that newInstance can put it into the Bundle. The Gson names map
     * server fields, while titleTextData and isCancellable carry no SerializedName.
     */
    data class ClearCartBottomsheetData @JvmOverloads constructor(
        @Expose
        @SerializedName("header")
        val header: String? = null,

        @Expose
        @SerializedName("title")
        val title: String? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitle: String? = null,

        @Expose
        @SerializedName("message")
        val message : String? = null,

        @Expose
        @SerializedName("items")
        val orderItems: ArrayList<OrderItem>? = null,
    
        @Expose
        @SerializedName("new_res_id")
        val resId: String? = null,
    
        @Expose
        @SerializedName("saved_cart_res_id")
        val savedCartResId: String? = null,
    
        @Expose
        @SerializedName("source")
        val source: String? = null,
    
        @Expose
        @SerializedName("add_item_value")
        val addItemValue: Double? = null,
    
        @Expose
        @SerializedName("flow")
        val flow: String? = null,

        @Expose
        @SerializedName("top_button")
        val topButton: ButtonData? = null,

        @Expose
        @SerializedName("bottom_button")
        val bottomButton: ButtonData? = null,

        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData? = null,

        val titleTextData: TextData ? = null,

        val isCancellable : Boolean? = true
        ) : Serializable  {
        /**
         * This is recomputed on every access. For example, quantities 2, 0 and 1 leave two items,
         * and a null orderItems gives null.
         */
        val validOrderItems: List<OrderItem>?
            get() = orderItems?.filter { orderItem -> orderItem.quantity > 0 }?.toList()
    }
}
