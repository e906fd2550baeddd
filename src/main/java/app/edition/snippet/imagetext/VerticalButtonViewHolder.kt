/*
 * Holds the views of a vertical image-text row with a button for a RecyclerView adapter. The
 * binder must set data for each item, because the click listener set in init reads it only at
 * click time. The listener then sends that item's footerButton to the ButtonInteraction given at
 * construction.
 */
package app.edition.snippet.imagetext

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData

class VerticalButtonViewHolder(val view: View, interaction: ButtonInteraction? = null) :
    RecyclerView.ViewHolder(view) {
    val imageView: ImageView = itemView.findViewById(R.id.iv_edition_vertical)
    val titleText: ZTextView = itemView.findViewById(R.id.tv_edition_vertical_title)
    val subtitleText: ZTextView = itemView.findViewById(R.id.tv_edition_vertical_sub_title)
    val button: ZButton = itemView.findViewById(R.id.btn_edition_vertical)
    val cornerRadius: Float = itemView.context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_mini
    ).toFloat()
    var data: EditionImageTextVerticalModel? = null

    init {
        button.setOnClickListener {
            // With no listener nothing happens; with no bound data the listener receives null.
            interaction?.onButtonClick(data?.footerButton)
        }
    }

    interface ButtonInteraction {
        fun onButtonClick(data: ButtonData?)
    }
}
