/*
 * Reacts to a radio button's checked change for one filter item. A title without its own font is
 * styled as selected or unselected, and then the holder's callback gets the new state and the
 * item. Nothing happens when the item is null.
 */
package filterv14.adapter.viewholder

import android.widget.CompoundButton
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import app.utils.ResourceHelper

class RadioCheckChangeListener (private val holder: FilterRadioButtonViewHolder, private val item: FilterObject.FilterItem?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        item?.let {
            if(it.textData?.font == null) {
                // Selected titles use type 24 in grey 900, and unselected ones use type 14 in grey
                // 800.
                if (isChecked) {
                    holder.titleText.setTextViewType(24)
                    holder.titleText.setTextColor(
                        ResourceHelper.getColor(R.color.sushi_grey_900)
                    )
                } else {
                    holder.titleText.setTextViewType(14)
                    holder.titleText.setTextColor(
                        ResourceHelper.getColor(R.color.sushi_grey_800)
                    )
                }
            }

            holder.callback?.onItemChecked(isChecked,it)
        }
    }
}
