/*
 * Shows a bottom sheet of action buttons built from a NextPageActionSheetData passed as a
 * serialized argument. newInstance stores the data under "model_data" and shows the fragment.
 * onCreateView reads the data back and dismisses when it is missing, and onViewCreated fills the
 * title, subtitle and a vertical list of items. A tap on a button reaches onActionClick, which
 * passes the item and the sheet's extraData to the ActionSheetListener found in onAttach and then
 * dismisses. onDetach clears that listener.
 */
package com.library.zomato.ordering.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.R.dimen
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ordering.main.feature.actionsheet.CloseButtonClickListener
import app.order.sdk.library.views.WalletViewModel as ViewPostRunnable
import app.actionsheet.buttons.ActionButtonViewHolder
import app.actionsheet.buttons.ActionSheetButtonRenderer
import app.items.HeaderSnippetRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper

class ActionsBottomSheet : BaseBottomSheetProviderFragment(), ActionButtonViewHolder.OnActionClickListener {

    private var sheetData: NextPageActionSheetData? = null
    private var adapter: UniversalAdapter? = null
    private var listener: ActionSheetListener? = null
    val dimAlpha = 0.4f

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The parent fragment is checked first and the host context only when there is no parent.
        // If the chosen object does not implement ActionSheetListener, the listener stays null and
        // taps only dismiss the sheet. A parent that does not implement it is not skipped in
        // favour of the context.
        listener = (parentFragment ?: context) as? ActionSheetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_actions_bottomsheet, container, false)
        // The key must match the one written in newInstance.
        sheetData = arguments?.getSerializable("model_data") as? NextPageActionSheetData
        if (sheetData == null) {
            // Execution does not stop here, so the view is still returned. onViewCreated still
            // sets up the list, but it binds no title, subtitle or items because sheetData is
            // null.
            dismiss()
        }
        // Nothing is changed if the dialog or its window does not exist yet.
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.dimAmount = 0.7f
            attributes.windowAnimations = R.style.DialogAnimationCart
            it.attributes = attributes
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dataMap = sheetData
        // Posting delays the runnable until the view's message queue runs it, after this method
        // returns.
        view.post(ViewPostRunnable(this, view))

        requireView().findViewById<ConstraintLayout>(R.id.action_bottom_sheet_container).setRoundedBackground(
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimensionPixelOffset(dimen.sushi_spacing_base)
        )
        requireView().findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener(CloseButtonClickListener(this))
        // The button renderer is given this fragment, so its clicks come back through
        // onActionClick.
        adapter = UniversalAdapter(
            listOf(ActionSheetButtonRenderer(this), HeaderSnippetRenderer())
        )

        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        adapter?.let {
            // The provider receives the adapter and a sushi_spacing_extra pixel size, and the
            // decoration spaces the rows with them.
            requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).addItemDecoration(
                ConfigurableSpacingDecoration(
                    GenericSpacingDecorationProvider(it, resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
                )
            )
        }

        dataMap?.let { it ->
            requireView().findViewById<ZTextView>(R.id.title).setZTextDataDefault(
                ZTextData.create(27, it.title))
            requireView().findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(
                ZTextData.create(27, it.subtitle)
            )
            // The separator is hidden only when both title and subtitle are null. One of them
            // alone keeps it visible.
            requireView().findViewById<NitroZSeparator>(R.id.top_section_separator).visibility = if (it.title == null && it.subtitle == null) View.GONE else View.VISIBLE

            val itemList = ArrayList<UniversalRvData>()
            if (it.title == null && it.subtitle == null) {
                requireView().findViewById<LinearLayout>(R.id.toolbar).visibility = View.GONE
                // Without a header, more than one item gets line separators between them
                it.items?.takeIf { items -> items.size > 1 }?.let {items ->
                    items.forEachIndexed { index, item ->
                        itemList.add(item)
                        // The index is checked against the sheet data's items, so no separator
                        // follows the last row. For example, three items become five rows: item,
                        // line, item, line, item.
                        if (index != it.items?.lastIndex) {
                            itemList.add(SnippetConfigSeparatorType("line"))
                        }
                    }
                } ?: run {
                    // This branch runs when there are zero or one items, or when items is null.
                    // Zero or one items are added without separators, and null adds nothing.
                    it.items?.let { items ->
                        itemList.addAll(items)
                    }
                }
            } else {
                it.items?.let { items ->
                    itemList.addAll(items)
                }
            }
            // The adapter's whole list is replaced, including on the case with an empty list.
            adapter?.replaceItems(itemList)
        }
    }

    override fun onActionClick(actionItem: ActionItemData?) {
        // A null item notifies nobody, but the sheet is still dismissed.
        actionItem?.let { listener?.onSheetAction(it, sheetData?.extraData) }
        dismiss()
    }

    companion object {
        fun newInstance(
            fragmentManager: FragmentManager,
            data: NextPageActionSheetData
        ): ActionsBottomSheet {
            val fragment = ActionsBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("model_data", data)
            fragment.arguments = bundle
            // The fragment is already shown under the tag "ActionsBottomSheet" when it is
            // returned.
            fragment.show(fragmentManager, "ActionsBottomSheet")

            return fragment
        }
    }

    /**
     * The parent fragment or host context implements this to receive the tapped item together with
     * the sheet's extraData.
     */
    interface ActionSheetListener {
        fun onSheetAction(actionItemData: ActionItemData, extraData: Any?)
    }
}
