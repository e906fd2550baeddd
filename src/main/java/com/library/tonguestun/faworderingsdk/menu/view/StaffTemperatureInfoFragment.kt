/*
 * Shows a bottom sheet with a title and a list of left/right text rows, all taken from a
 * CounterTemperatureInfoPopup passed in the fragment arguments under
 * "BUNDLE_KEY_MODEL_POPUP_CONTENT". onCreateView inflates the list layout with AppTheme applied.
 * onViewCreated then sets the title, makes the close icon dismiss the sheet and attaches a
 * vertical layout manager and the adapter. Last, it calls renderBottomSheet, which turns the popup
 * content into row data and swaps it into the adapter in one call.
 */
package com.library.tonguestun.faworderingsdk.menu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import app.menu.fragment.DismissClickListener
import app.snippets.singletextleftright.SingleTextLeftRightDelegate
import app.snippet.twotext.PaddingData
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.api.models.CounterTemperatureInfoPopup
import com.library.tonguestun.faworderingsdk.viewrender.singletextleftright.SnippetLeftRightTextData
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setZTextDataDefault

class StaffTemperatureInfoFragment : BaseBottomSheetProviderFragment() {

    companion object {
    }
    /**
     * Created on first access and kept for the life of the fragment instance, so a recreated view
     * reuses the same adapter; renderBottomSheet replaces its whole list each time.
     */
    private val adapter by lazy { UniversalAdapter(mutableListOf(SingleTextLeftRightDelegate())) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )= View.inflate(
        ContextThemeWrapper(activity, R.style.AppTheme),
        R.layout.fragment_fw_bottomsheet_list,
        container
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Header
        val titleTextView: ZTextView = requireView().findViewById(R.id.title)
        // The safe cast gives null when the argument is missing or of another type, and the title
        // is then created from a null header.
        val modelPopup = arguments?.getSerializable("BUNDLE_KEY_MODEL_POPUP_CONTENT") as? CounterTemperatureInfoPopup
        titleTextView.setZTextDataDefault(ZTextData.create(23, modelPopup?.modelHeader))

        requireView().findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener(
            DismissClickListener(this)
        )

        //content
        val recyclerView: RecyclerView = requireView().findViewById(R.id.bottom_sheet_rv_list)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // Unlike the read above, this cast is unchecked, so the argument must be present and be a
        // CounterTemperatureInfoPopup or the view setup throws.
        renderBottomSheet(arguments?.getSerializable("BUNDLE_KEY_MODEL_POPUP_CONTENT") as CounterTemperatureInfoPopup)
    }

    /**
     * Builds rows in display order, with the optional header row first and then one row per item.
     * For example, a title plus two items gives three rows, and null content gives an empty list.
     */
    private fun renderBottomSheet(response: CounterTemperatureInfoPopup) {
        val listData: ArrayList<SnippetLeftRightTextData> = arrayListOf()

        // header
        val listHeader = response.modelContent
        // Added only when both modelContent and its titleData are non-null. This row has left text
        // only.
        listHeader?.titleData?.let {
            val layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_base,
                paddingBottom = R.dimen.sushi_spacing_base,
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base,
            )
            listData.add(
                SnippetLeftRightTextData(
                    leftText = ZTextData.create(23, it),
                    padding = PaddingData(
                        ResourceHelper.getDimensionPixelSize(layoutConfigData.paddingTop),
                        ResourceHelper.getDimensionPixelSize(layoutConfigData.paddingBottom),
                        ResourceHelper.getDimensionPixelSize(layoutConfigData.paddingStart),
                        ResourceHelper.getDimensionPixelSize(layoutConfigData.paddingEnd)
                    )
                )
            )
        }

        // list items
        val list = listHeader?.items
        list?.forEach {
            // Every row uses the same base spacing dimension on all four sides, resolved to pixels
            // just below.
            val layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_base,
                paddingBottom = R.dimen.sushi_spacing_base,
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base,
            )
            // Each item fills both sides of the row and carries its own background colour from
            // bgColor.
            listData.add(
                SnippetLeftRightTextData(
                    leftText = ZTextData.create(23, it.titleData),
                    rightText = ZTextData.create(23, it.subtitleData),
                    rightTextGravity = 17,
                    background = it.bgColor,
                    padding = PaddingData(
                        ResourceHelper.getDimensionPixelSize(layoutConfigData.paddingTop),
                        ResourceHelper.getDimensionPixelSize(layoutConfigData.paddingBottom),
                        ResourceHelper.getDimensionPixelSize(layoutConfigData.paddingStart),
                        ResourceHelper.getDimensionPixelSize(layoutConfigData.paddingEnd)
                    )
                )
            )
        }
        // Replaces any earlier rows rather than appending to them.
        adapter.replaceItems(listData)
    }
}
