/*
 * Builds one inflated row per SingleSelectMenuItem and keeps the bound data so that taps can reach
 * every item. The selection lives in the items' own isSelected flags, which a tap changes in
 * place, so anyone holding the same item objects sees the new choice. After a tap the radios are
 * refreshed by child position. That works because setData adds the rows in list order and nothing
 * else adds children.
 */
package com.zomato.library.nutrition.views.singleSelectView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import app.nutrition.singleselect.SingleSelectListener
import app.ui.animation.DataReceiver
import com.zomato.library.nutrition.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * A single-select list: one row (radio, title and two subtitles) per choice. Tapping an enabled
 * row that is not selected unselects the selected one and selects it, telling the listener of
 * both, so at most one choice stays selected.
 */
class SingleSelectMenuView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0,
    val listener: SingleSelectListener? = null
) : LinearLayout(context, attributeSet, defStyle), DataReceiver<SingleSelectMenuData?> {

    /**
     * onRowClicked reads this and does nothing while it is still null.
     */
    private var boundData: SingleSelectMenuData? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    // A null data leaves the rows as they are.
    override fun setData(data: SingleSelectMenuData?) {
        data ?: return
        boundData = data
        // Clearing first makes a second setData replace the rows instead of adding to them, which
        // keeps each child index equal to its item index.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        data.singleSelectItems.forEach { item ->
            val row = inflater.inflate(R.layout.layout_single_select_menu_item, this, false)
            addView(row)
            bindRow(row, item)
        }
    }

    private fun bindRow(row: View, item: SingleSelectMenuItem) {
        row.setPaddingFromLayoutConfig(item.layoutConfigData)
        row.setMarginsFromLayoutConfig(item.layoutConfigData)
        setZTextDataDefault(row.findViewById<ZTextView>(R.id.title), item.titleData)
        setZTextDataDefault(row.findViewById<ZTextView>(R.id.subtitle), item.subTitleData)
        setZTextDataDefault(row.findViewById<ZTextView>(R.id.subtitle2), item.subTitle2Data)
        val radio = row.findViewById<RadioButton>(R.id.radio_button)
        radio.isChecked = item.isSelected
        radio.isEnabled = item.isEnabled
        row.isEnabled = item.isEnabled
        // Disabled rows are dimmed to half opacity. onRowClicked also checks isEnabled, so a
        // disabled item is never selected through this view.
        row.alpha = if (item.isEnabled) 1f else 0.5f
        row.setOnClickListener { onRowClicked(item) }
    }

    private fun onRowClicked(item: SingleSelectMenuItem) {
        val data = boundData ?: return
        // A tap on the row that is already selected sends no events. With A selected and B tapped,
        // the listener gets onItemUnselected(A) and then onItemSelected(B).
        if (!item.isEnabled || item.isSelected) return
        // Every selected item is cleared, so data that arrives with two items selected ends with
        // only the tapped one selected.
        data.singleSelectItems.filter { it.isSelected }.forEach { selected ->
            selected.isSelected = false
            listener?.onItemUnselected(selected)
        }
        item.isSelected = true
        listener?.onItemSelected(item)
        // Radios follow the new selection; rows keep their views.
        data.singleSelectItems.forEachIndexed { index, choice ->
            getChildAt(index)?.findViewById<RadioButton>(R.id.radio_button)?.isChecked = choice.isSelected
        }
    }
}
