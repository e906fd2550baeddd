/*
 * Looks up the child views of a customisation row once, when the holder is created, and keeps them
 * as fields so binding code can reach them without repeated lookups. Clicks leave the row through
 * the communicator, which receives the group data for both a click and a deselection.
 * CustomisationClickListener is one path into onItemClicked, so a listener built with this holder
 * and some group data reports that data when its view is tapped.
 */
package app.menu.herorail

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class CustomisationViewHolder2(
    itemView: View,
    val communicator: CustomisationCommunicator
) : RecyclerView.ViewHolder(itemView) {

    val titleView : ZTextView = itemView.findViewById(R.id.title)
    val subtitleView : ZTextView = itemView.findViewById(R.id.subtitle)
    val discountedPriceView : ZTextView = itemView.findViewById(R.id.discountedPrice)
    val originalPriceTagView : ZTextView = itemView.findViewById(R.id.originalPriceTag)
    val currentPriceTagView : ZTextView = itemView.findViewById(R.id.currentPriceTag)
    val rootContainer : ConstraintLayout = itemView.findViewById(R.id.rootContainer)
    val selectedImageContainer : ZRoundedImageView = itemView.findViewById(R.id.selectedImageContainer)
    val unselectedImageContainer : ZRoundedImageView = itemView.findViewById(R.id.unselectedImageContainer)
    val checkBoxView : ZIconFontTextView = itemView.findViewById(R.id.checkBox)
    val imageDummyContainer : View = itemView.findViewById(R.id.imageDummyContainer)


    /**
     * Implemented by the code that owns the list; each callback receives the whole group data, not
     * a position.
     */
    interface CustomisationCommunicator {
        fun onItemClicked(data: MenuCustomisationGroupTemplateWithImage1Data)
        fun onItemDeselected(data: MenuCustomisationGroupTemplateWithImage1Data)
    }
}
