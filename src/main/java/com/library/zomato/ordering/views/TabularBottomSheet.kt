/*
 * Renders a table in a bottom sheet from TabularBottomSheetData read under "init_model". The
 * column definitions build the header row and record, by column index, each column's weight and
 * alignment; row cells read those maps back, so every cell gets the width and gravity of its
 * header. Each row is a horizontal LinearLayout of cells inflated from a cell binding, with a
 * separator between rows but none after the last. Subtitle flags are worked out per table and per
 * row before the cells are bound, to set the visibility of the real and dummy subtitle views. A
 * tap on the bottom button goes to the activity when it implements TabularBottomSheeProvider.
 */
package com.library.zomato.ordering.views

import app.extensions.setupWithButtonData
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.tableBottomSheet.TableColumnRowData
import com.library.zomato.ordering.data.tableBottomSheet.TableRowsData
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.databinding.LayoutTabularBottomsheetCellBinding
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.common.ListUtils
import app.utils.ResourceHelper

class TabularBottomSheet : BaseBottomSheetProviderFragment() {
    private var tableData: TabularBottomSheetData? = null
    /**
     * Sum of the column weights, counting a null weight as 0.5; weights 1, null and 2 give 3.5,
     * used as each row's weightSum.
     */
    private var totalWeight = 0f
    /**
     * Column index to weight, so a row cell takes the same width as the header above it.
     */
    private var weightIndexMap = java.util.HashMap<Int, Float>()
    /**
     * Column index to horizontal gravity, read by the row cells.
     */
    private var alignmentIndexMap = HashMap<Int, Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_tabular_bottomsheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state wins over arguments, but this class writes nothing to the bundle, so on
        // recreation the key falls back to arguments when saved state lacks it.
        tableData = (savedInstanceState?.getSerializable("init_model")
                ?: arguments?.getSerializable("init_model")) as? TabularBottomSheetData

        requireView().findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(
                ZTextData.create(26, tableData?.header?.title))

        requireView().findViewById<ZTextView>(R.id.subtitle)?.setZTextDataDefault(
                ZTextData.create(11, tableData?.header?.subtitle))

        tableData?.tableColumnData?.let { columns ->
            columns.forEachIndexed { index, data ->
                weightIndexMap.put(index, data.weight ?: 0.5f)
                totalWeight += data.weight ?: 0.5f
                // The first column starts, the last ends and the rest are centred; with one
                // column, index 0 matches the first branch, so it gets START.
                alignmentIndexMap.put(index, when (index) {
                    0 -> Gravity.START
                    columns.lastIndex -> Gravity.END
                    else -> Gravity.CENTER
                })
                // Zero width with a weight lets the LinearLayout share its width out by weight.
                requireView().findViewById<LinearLayout>(R.id.columns)?.addView(ZTextView(requireView().context).apply {
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, data.weight ?: 0.5f)
                    setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
                    setZTextDataDefault(ZTextData.create(33, data.title))
                })
            }
        }

        // A first pass over every cell of every row sets tableHasSubtitle, which later drives the
        // dummy subtitle in all cells.
        tableData?.tableRowData?.let {
            var tableHasSubtitle = false
            it.forEach {
                it.items?.forEach { columnData ->
                    if (columnData.subtitle != null) {
                        tableHasSubtitle = true
                    }
                }
            }

            it.forEachIndexed { index, rowData: TableRowsData ->
                var shouldShowSubtitle = false
                val row = LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    orientation = LinearLayout.HORIZONTAL
                    // A total of 0, as when every weight is 0, falls back to 1.
                    weightSum = if (totalWeight == 0f) 1f else totalWeight
                }
                // This flag covers only the current row, unlike tableHasSubtitle.
                rowData.items?.forEach { columnData ->
                    if (columnData.subtitle != null) {
                        shouldShowSubtitle = true
                    }
                }
                // This index is the column index and hides the row index; a cell beyond the known
                // columns falls back to CENTER and a weight of 0.5.
                rowData.items?.forEachIndexed { index, it: TableColumnRowData ->
                    val gravity = alignmentIndexMap.get(index) ?: Gravity.CENTER
                    val binding = LayoutTabularBottomsheetCellBinding.inflate(LayoutInflater.from(context))
                    binding.container.gravity = gravity.or(Gravity.CENTER_VERTICAL)
                    binding.tag.apply {
                        // The corner radius is written into the tag's data before bindTagData
                        // reads it, which changes the shared data object.
                        it.tag?.gradientColorData?.cornerRadius =
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_tag_rounded_corner_radius).toFloat()
                        bindTagData(it.tag, 1)
                    }.visibility = if (it.tag == null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    binding.headerConntainer.gravity = gravity.or(Gravity.CENTER_VERTICAL)
                    binding.cellTitle.setZTextDataDefault(ZTextData.create(13, it.title))
                    // The visibility passed depends on whether any cell in this same row has a
                    // subtitle: INVISIBLE if so, GONE if not.
                    binding.cellSubtitle.setZTextData(ZTextData.create(13, it.subtitle), if (shouldShowSubtitle) {
                        View.INVISIBLE
                    } else {
                        View.GONE
                    }, null)
                    // Follows the table-wide flag, so either every cell shows the dummy subtitle
                    // or none does.
                    binding.dummyCellSubtitle.visibility = if (tableHasSubtitle) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.root.apply {
                        layoutParams = LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, weightIndexMap.get(index) ?: 0.5f).apply {
                            this.gravity = Gravity.CENTER_VERTICAL
                        }
                        setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
                    }.also {
                        row.addView(it)
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.rows)?.addView(row)
                // Here `it` is the row list, so a separator goes between rows and none follows the
                // last one.
                if (index != it.lastIndex) {
                    val separator = ZSeparator(requireView().context)
                    separator.setSeparatorColor(ResourceHelper.getColor(R.color.payments_grey_200))
                    separator.setBothSideIntented(true)
                    requireView().findViewById<LinearLayout>(R.id.rows)?.addView(separator)
                }
            }
        }

        // The button data is kept so the click handler forwards the same object to the activity.
        val button = tableData?.bottomButton
        (requireView().findViewById<View>(R.id.bottom_button) as? ViewGroup).setupWithButtonData(button)
        // If the activity does not implement the provider interface, the tap does nothing.
        requireView().findViewById<View>(R.id.bottom_button).setOnClickListener {
            (activity as? TabularBottomSheeProvider)?.onTabularButtonClicked(button)
        }
        // A finger lands on the container's clickable button, which hands the tap to the container.
        (requireView().findViewById<View>(R.id.bottom_button) as? ViewGroup)?.getChildAt(0)
            ?.setOnClickListener { requireView().findViewById<View>(R.id.bottom_button).performClick() }

        // The close icon only dismisses; it does not notify the activity.
        requireView().findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
    }

    companion object {
    }
}
