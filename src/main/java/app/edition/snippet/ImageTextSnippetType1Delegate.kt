/*
 * Renders EditionImageTextSnippetType1Data in an inflated layout held by Type1ViewHolder.
 * createViewHolder sizes each item view from a dimension resource and itemsPerScreen. bindView
 * runs the base binding, sets the image, title and subtitle, and then either paints a rounded
 * background or clears it.
 */
package app.edition.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.overlay.EditionOverlayHelper
import app.edition.snippet.imagetext.Type1ViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType1Data
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * itemsPerScreen defaults to 1 and is read only in createViewHolder.
 */
class ImageTextSnippetType1Delegate(val itemsPerScreen : Int = 1) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(
    EditionImageTextSnippetType1Data::class.java
) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val snippetData = data as EditionImageTextSnippetType1Data
        val type1ViewHolder = holder as Type1ViewHolder?

        super.bindView(snippetData, type1ViewHolder)

        // A null holder skips all view work after the base binding.
        type1ViewHolder?.let { viewHolder ->
            val imageData = snippetData.imageData
            viewHolder.imageView.setImageDataDefault(imageData)

            // The title and subtitle are both built with the same first argument, 13, to
            // ZTextData.create.
            viewHolder.titleText.setZTextDataDefault(ZTextData.create(13, snippetData.titleData))

            viewHolder.subtitleText.setZTextDataDefault(ZTextData.create(13, snippetData.subTitleData))

            val backgroundColor = snippetData.backgroundColor
            // When a background color is present, its parsed value is used, falling back to the
            // white color resource when getColorFromData returns null; the corners come from the
            // data's corner model and the holder's cornerRadius. Without a color, the background
            // is set to null so a recycled view does not keep an earlier item's background.
            if (backgroundColor != null) {
                setCornerRadiiBackground(viewHolder.backgroundView,
                    viewHolder.backgroundView.context.getColorFromData(backgroundColor)
                        ?: androidx.core.content.ContextCompat.getColor(
                            viewHolder.backgroundView.context,
                            R.color.color_white
                        ),
                    EditionOverlayHelper
                        .getCornerRadii(snippetData.cornerRadiusModel, viewHolder.cornerRadius)
                )
            } else {
                viewHolder.backgroundView.background = null
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_snippet_type_1,
            parent,
            false
        )

        // The view is sized from the dimension resource and itemsPerScreen before the holder is
        // built around it.
        view.applyParamsForNumberOfItemsFromResources(
            R.dimen.edition_items_per_screen_image_text,
            itemsPerScreen
        )

        return Type1ViewHolder(view)
    }
}
