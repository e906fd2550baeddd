/*
 * Inflates a radio button filter row and looks up its views once, so binding code and the
 * listeners in this package reach them through the holder's fields. The row has a radio button on
 * each side. callback is what RadioCheckChangeListener and RadioClickListener notify, and it may
 * be null. In that case RadioCheckChangeListener still restyles the title, but nothing is
 * reported.
 */
package filterv14.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.search.callbacks.ItemCheckListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.atom.ZRadioButton
import com.zomato.ui.lib.atom.ZTextView

class FilterRadioButtonViewHolder(viewGroup: ViewGroup,val callback: ItemCheckListener<FilterObject.FilterItem>?) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_filter_v14_radio_button_item, viewGroup, false)) {
    val rightRadioButton: ZRadioButton = itemView.findViewById<ZRadioButton>(R.id.radio_button_right)
    val radioContainer: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.radio_container)
    val leftRadioButton: ZRadioButton = itemView.findViewById<ZRadioButton>(R.id.radio_button_left)
    val prefixImage: ZImageView = itemView.findViewById<ZImageView>(R.id.radio_button_prefix_image)
    val titleText: ZTextView = itemView.findViewById<ZTextView>(R.id.radio_button_tile)
    val subtitleText: ZTextView = itemView.findViewById<ZTextView>(R.id.radio_button_subtitle)
    val infoTextLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.radio_button_info_text_ll)
}
