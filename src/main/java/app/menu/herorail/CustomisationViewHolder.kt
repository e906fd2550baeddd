/*
 * Holds the views of one customisation row in a RecyclerView, looked up once by id when the holder
 * is built, plus the communicator that click listeners such as CustomisationItemClickListener
 * report to. The holder binds no data and sets no listeners itself. Callers fill the exposed views
 * and attach listeners. Each field is typed non-null, so the layout must contain every one of
 * these ids.
 */
package app.menu.herorail

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class CustomisationViewHolder(itemView: View,
                              val communicator: CustomisationCommunicator) : RecyclerView.ViewHolder(itemView) {
    /**
     * Callbacks for a customisation row being checked or unchecked; each receives that row's group
     * data.
     */
    interface CustomisationCommunicator {
        fun onCustomisationChecked(data: MenuCustomisationGroupTemplate1Data)
        fun onCustomisationUnchecked(data: MenuCustomisationGroupTemplate1Data)
    }

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val dummyTitleView: ZTextView = itemView.findViewById(R.id.dummyTitle)
    val outOfStockTagView: ZTextView = itemView.findViewById(R.id.outOfStockTag)
    val priceContainer: LinearLayout = itemView.findViewById(R.id.price_container)
    val priceView: ZTextView = itemView.findViewById(R.id.price)
    val discountedPriceView: ZTextView = itemView.findViewById(R.id.discountedPrice)
    val originalPriceTagView: ZTextView = itemView.findViewById(R.id.originalPriceTag)
    val rootContainer: LinearLayout = itemView.findViewById(R.id.rootContainer)
    val checkBoxView: ZIconFontTextView = itemView.findViewById(R.id.checkBox)
}
