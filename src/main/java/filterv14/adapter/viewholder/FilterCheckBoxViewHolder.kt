/*
 * Binds one filter item into a checkbox row and keeps the item's applied flag in step with the
 * checkbox. bind fills the title and optional prefix image, and shows only the checkbox on the
 * side named by the item's alignment. It then sets the checked state before attaching a fresh
 * change listener. A tap anywhere on the row goes through that checkbox's click, so both paths end
 * in the one listener, which writes isApplied and notifies the callback.
 */
package filterv14.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.search.callbacks.CombinedCallback
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class FilterCheckBoxViewHolder(viewGroup: ViewGroup,val callback: CombinedCallback<FilterObject.FilterItem>? = null) : RecyclerView.ViewHolder
(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_filter_v14_checkbox_item, viewGroup, false)) {

    val rightCheckBox: ZCheckBox = itemView.findViewById<ZCheckBox>(R.id.checkBox_right)
    val leftCheckBox: ZCheckBox = itemView.findViewById<ZCheckBox>(R.id.checkBox_left)
    val prefixImage: ZImageView = itemView.findViewById<ZImageView>(R.id.checkbox_prefix_image)
    val titleText: ZTextView = itemView.findViewById<ZTextView>(R.id.checkbox_tile)
    val parentLayout = itemView.findViewById<LinearLayout>(R.id.checkbox_parent)

    fun bind(item: FilterObject.FilterItem?) {
        // Listeners are cleared first because setting isChecked below would otherwise run the
        // listener left by a previous item on this recycled row and change that item's state.
        rightCheckBox.setOnCheckedChangeListener(null)
        leftCheckBox.setOnCheckedChangeListener(null)

        val itemTitleData = ZTextData.create(
            14,
            item?.textData,
            defaultTextColor = com.zomato.ui.lib.R.color.sushi_grey_800
        )

        titleText.setZTextDataDefault(itemTitleData)
        item?.prefixImage?.let { imageData ->
            prefixImage.visibility = View.VISIBLE
            prefixImage.setImageDataDefault(imageData)
        } ?: run {
            prefixImage.visibility = View.GONE
        }

        // The item's alignment picks whether the right or the left checkbox is used
        val checkBox = if(FilterObject.FilterActionAlignment.RIGHT.value == item?.alignment) {
            titleText.setMarginsFromResourcesDefault(R.dimen.sushi_spacing_extra)
            rightCheckBox.visibility = View.VISIBLE
            leftCheckBox.visibility = View.GONE
            rightCheckBox
        }else {
            titleText.setMarginsFromResourcesDefault(R.dimen.sushi_spacing_page_side)
            rightCheckBox.visibility = View.GONE
            leftCheckBox.visibility = View.VISIBLE
            leftCheckBox
        }

        // Here the title style follows the applied state whatever the font, while the listener
        // below restyles only titles without a font of their own.
        checkBox?.isChecked = item?.isApplied == true
        updateTextStyle(item?.isApplied == true)

        checkBox?.setOnCheckedChangeListener { _, isChecked ->
            if(item!=null) {
                item.isApplied = isChecked
                if(item.textData?.font == null) {
                    updateTextStyle(isChecked)
                }
                // onStateChanged runs before onItem, and both run after isApplied is written, so
                // the callback sees the new state.
                callback?.onStateChanged(isChecked,item)
                callback?.onItem(item)
            }
        }

        parentLayout.setOnClickListener {
            if(item!=null) {
                // performClick toggles the checkbox, which fires the listener set above.
                checkBox?.performClick()
            }
        }
    }


    // Checked titles use type 24 in black and unchecked ones use type 14 in grey 800; 14 is also
    // the size given to ZTextData in bind.
    fun updateTextStyle(isChecked: Boolean) {
        if (isChecked){
            titleText.setTextViewType(24)
            titleText.setTextColor(
                    ResourceHelper.getColor(R.color.sushi_black)
            )
        } else {
            titleText.setTextViewType(14)
            titleText.setTextColor(
                    ResourceHelper.getColor(R.color.sushi_grey_800)
            )
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
