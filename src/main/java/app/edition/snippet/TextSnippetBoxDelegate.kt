/*
 * Renders EditionTextSnippetBoxModel as a rounded text box. createViewHolder inflates the box
 * layout into a BoxViewHolder. bindView fills the title and subtitle, sets each one's gravity from
 * its own alignment value, and paints the root view with the model's background colour and one
 * uniform corner radius.
 */
package app.edition.snippet

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.BoxViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionTextSnippetBoxModel
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextSnippetBoxDelegate() :
    BaseScaleRenderer<EditionTextSnippetBoxModel, RecyclerView.ViewHolder>(EditionTextSnippetBoxModel::class.java) {

    override fun bindView(data: EditionTextSnippetBoxModel, c: RecyclerView.ViewHolder?) {
        super.bindView(data, c)
        val holder = c as BoxViewHolder?
        holder?.let {
            it.titleView.setZTextDataDefault(ZTextData.create(13, data.titleData))
            // A missing titleData or alignment passes an empty string to getGravityFromAlignment;
            // the subtitle below is handled the same way.
            it.titleView.gravity = getGravityFromAlignment(data.titleData?.alignment ?: "")

            it.subtitleView.setZTextDataDefault(ZTextData.create(13, data.subTitleData))
            it.subtitleView.gravity = getGravityFromAlignment(data.subTitleData?.alignment ?: "")

            val context = it.rootView.context
            val bgColor =
                context.getColorFromData(data.backgroundColor) ?: Color.WHITE
            val radius = context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
            // The eight floats are the x and y radii of the four corners, as Android corner-radii
            // arrays expect, so every corner gets the same sushi_corner_radius in pixels.
            setCornerRadiiBackground(
                it.rootView,
                bgColor,
                floatArrayOf(
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat()
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_text_snippet_box,
            parent,
            false
        )
        return BoxViewHolder(rootView)
    }

}
