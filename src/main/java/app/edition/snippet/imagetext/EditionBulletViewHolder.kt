/*
 * Binds one bullet row. It draws an oval behind the bullet point using the model's colours, then
 * sets the point, title and subtitle texts. A null model leaves all views as they were.
 */
package app.edition.snippet.imagetext

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault

class EditionBulletViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val bulletPointView : ZTextView = itemView.findViewById(R.id.tv_edition_bullet_point)
    val titleView: ZTextView = itemView.findViewById(R.id.tv_edition_bullet_title)
    val subtitleView : ZTextView = itemView.findViewById(R.id.tv_edition_bullet_subtitle)

    fun bind(data: EditionBulletTextModel?) {
        data?.let {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL

            // A missing or unresolved fill colour becomes 0, which is fully transparent. The
            // stroke falls back to the fill colour, so with no stroke colour the border matches
            // the fill.
            val color = getColorFromData(itemView.context, data.bulletModel?.backgroundColor) ?: 0
            val strokeColor = getColorFromData(itemView.context, data.bulletModel?.strokeColor) ?: color
            drawable.setStroke(itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), strokeColor)

            drawable.setColor(color)
            bulletPointView.setZTextDataDefault(ZTextData.create(17, data.bulletModel?.pointData))
            // The drawable is created on each bind, so recycled rows never share one background
            // instance.
            bulletPointView.background = drawable

            titleView.setZTextDataDefault(ZTextData.create(13, data.titleData))
            subtitleView.setZTextDataDefault(ZTextData.create(13, data.subTitleData))
        }
    }
}
