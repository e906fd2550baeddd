/*
 * Renders EditionImageTextVerticalType2Model in an inflated vertical layout held by
 * VerticalViewHolder. bindView runs the base binding, then sets the image, title and subtitle, and
 * shows or hides the separator.
 */
package app.edition.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.VerticalViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextVerticalType2Model
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextVerticalType2Delegate :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionImageTextVerticalType2Model::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val snippetData = data as EditionImageTextVerticalType2Model
        val viewHolder = holder as VerticalViewHolder?

        super.bindView(snippetData, viewHolder)

        viewHolder?.let {
            val imageData = snippetData.imageData
            it.imageView.setImageDataDefault(imageData)

            // Both texts use the same first argument, 13, to ZTextData.create, as
            // ImageTextSnippetType1Delegate does.
            it.titleText.setZTextDataDefault(ZTextData.create(13, snippetData.titleData))

            it.subtitleText.setZTextDataDefault(ZTextData.create(13, snippetData.subTitleData))

            // shouldShowSeparator is nullable, so only true shows the separator, while false or
            // null hide it with GONE so it takes no space. Both branches set visibility, so a
            // reused holder never keeps the previous item's state.
            if (snippetData.shouldShowSeparator == true) {
                it.separator.visibility = View.VISIBLE
            } else {
                it.separator.visibility = View.GONE
            }
        }
    }


    /**
     * The layout is inflated with attachToRoot false, because RecyclerView adds the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_edition_image_text_vertical_type_2,
                parent,
                false
            )

        return VerticalViewHolder(view)
    }
}
