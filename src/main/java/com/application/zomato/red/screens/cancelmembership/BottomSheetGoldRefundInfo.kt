/*
 * Shows a refund breakdown in a bottom sheet dialog, built from a GoldRefundInfoNextPageActionData
 * read out of the fragment arguments. onCreateView inflates the layout, reads the data and styles
 * the dialog window. onViewCreated then sizes the sheet from the device width, wires the close
 * button and fills a RecyclerView by turning each section item into calculation, separator or
 * button rows. Button clicks come back through onActionButtonClicked and go to a
 * RefundInfoActionListener that is looked up when the fragment attaches and cleared when it
 * detaches.
 */
package com.application.zomato.red.screens.cancelmembership

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.core.gold.membership.refund.curator.RefundInfoMapper
import app.infinity.keyvalue.KeyValueRenderer as ActionSnippetRenderer
import app.utils.ResourceHelper
import app.items.ActionButtonDelegate
import app.items.SeparatorDelegate
import app.cart.viewmodel.ActionButtonViewModel
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.ZTextViewItemDelegate
import com.application.zomato.R
import com.application.zomato.infinity.misc.viewmodels.KeyValueVM
import com.application.zomato.red.screens.cancelmembership.curators.BottomSheetGoldRefundInfoCuratorGetSpacingConfigurationClosure
import com.application.zomato.red.screens.cancelmembership.data.GoldRefundInfoNextPageActionData
import com.application.zomato.red.screens.cancelmembership.data.RefundInfoButtonItem
import com.application.zomato.red.screens.cancelmembership.data.RefundInfoCalculationItem
import com.application.zomato.red.screens.cancelmembership.data.RefundInfoSeparatorItem
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Also serves as the ActionButtonViewModel callback for button rows, because createAdapterItems
 * passes this fragment into ActionButtonDelegate.
 */
class BottomSheetGoldRefundInfo : BaseBottomSheetProviderFragment(), ActionButtonViewModel.ActionButtonCallback {
    var pageData: GoldRefundInfoNextPageActionData? = null
    lateinit var adapter: UniversalAdapter
    private val widthRatio = 0.5f

    private var listener: RefundInfoActionListener? = null

    override fun onActionButtonClicked(
        type: String,
        trackingData: String,
        addressId: String,
        actionItemData: ActionItemData
    ) {
        // Forwards the clicked action to the host; when no listener was found on attach, the click
        // is dropped.
        actionItemData?.let { listener?.onRefundInfoActionClicked(it) }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The parent fragment is preferred over the host context, and the safe cast leaves the
        // listener null when neither one implements RefundInfoActionListener.
        listener = (parentFragment ?: context) as? RefundInfoActionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val layoutInflater = LayoutInflater.from(activity)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_syrorex_confirmation, container, false)
        // A missing argument, or one of another type, gives null, which makes the sheet dismiss
        // itself on the next line.
        pageData = arguments?.getSerializable("model_data") as? GoldRefundInfoNextPageActionData
        if (pageData == null) dismiss()
        // Dims the screen behind the sheet and sets its enter and exit animation; this is skipped
        // when there is no dialog window.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.dimAmount = 0.7f
            params.windowAnimations = R.style.DialogAnimationCart
            window.attributes = params
        }
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UniversalAdapter(createAdapterItems())

        // Posting defers the width change to a later pass on the view's message queue, after
        // onViewCreated returns; the width comes from getDialogWidth.
        view.post {
            val layoutParams = view.layoutParams
            layoutParams.width = getDialogWidth(this)
            view.layoutParams = layoutParams
        }

        view.findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }

        adapter = UniversalAdapter(createAdapterItems())
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Spacing between rows comes from MembershipRefundDecorationProvider, which looks up each
        // row in this same adapter.
        recyclerView.addItemDecoration(
            ConfigurableSpacingDecoration(
                MembershipRefundDecorationProvider(
                    adapter
                )
            )
        )
        // Without page data, no rows are set and the title is left as inflated.
        pageData?.let { data ->

            view.findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(27, text = data.pageTitle))
            RefundInfoMapper()
            val items = ArrayList<UniversalRvData>()
            // Rows are appended in section order; a null sectionItems list gives an empty list,
            // and section types not matched below add nothing.
            data.sectionItems?.forEach { sectionItem ->
                when (sectionItem) {
                    is RefundInfoCalculationItem -> {
                        // A calculation section becomes a key-value row of title and value,
                        // followed by a subtitle row if there is one.
                        val calculationItems = ArrayList<UniversalRvData>()
                        val titleData = ZTextData.create(
                            14, sectionItem.title, textColor = android.R.attr.textColorPrimary
                        )
                        val valueData = ZTextData.create(
                            24, sectionItem.value, textColor = android.R.attr.textColorPrimary
                        )
                        val layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini)
                        calculationItems.add(KeyValueVM.Companion.ItemData(titleData, valueData, layoutConfig))
                        // The subtitle row is only shown when it has visible text
                        sectionItem.subtitle?.takeIf { !it.text.isNullOrBlank() }?.let { subtitle ->
                            val subtitleData = ZTextData.create(25, subtitle)
                            calculationItems.add(
                                ZTextViewItemRendererData(
                                    ZTextViewItemData(subtitleData),
                                    spacingConfiguration = BottomSheetGoldRefundInfoCuratorGetSpacingConfigurationClosure()
                                )
                            )
                        }
                        items.addAll(calculationItems)
                    }
                    is RefundInfoSeparatorItem -> {
                        // A separator section becomes one divider row with a small side padding.
                        val separator = SeparatorItemData()
                        separator.sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        items.add(separator)
                    }
                    is RefundInfoButtonItem -> {
                        // A button section without a button adds no row; otherwise the button's
                        // image url, title text, subtitle text and click action go into an
                        // ActionButtonData.
                        sectionItem.button?.let { button ->
                            val actionButtonData = ActionButtonData(
                                button.image?.url, null, button.title?.text, null, null, null, null,
                                clickAction = button.clickAction,
                                subtitle = button.subtitle?.text
                            )
                            // Tracking data for the row is taken from the button item.
                            actionButtonData.extractAndSaveBaseTrackingData(button)
                            items.add(actionButtonData)
                        }
                    }
                }
            }
            // Replaces whatever the adapter held with the rows built above.
            adapter.replaceItems(items)
        }
    }

    /**
     * The delegates here cover the row kinds built in onViewCreated: text, key-value, action
     * button and separator; ActionButtonDelegate receives this fragment as its click callback.
     */
    fun createAdapterItems() = listOf(
        ZTextViewItemDelegate(),
        ActionSnippetRenderer(),
        ActionButtonDelegate(this),
        SeparatorDelegate()
    )

    /**
     * Implemented by the parent fragment or the host activity to receive button actions from the
     * sheet.
     */
    interface RefundInfoActionListener {
        fun onRefundInfoActionClicked(actionItemData: ActionItemData)
    }

    companion object {

        /**
         * Truncates device width times widthRatio, so a 1080 px wide device gives 540 px, and a
         * 1081 px wide one also gives 540 px.
         */
        fun getDialogWidth(fragment: BottomSheetGoldRefundInfo): Int {
            return (ViewUtils.getDeviceWidth() * fragment.widthRatio).toInt()
        }
    }
}
