/*
 * Renders EditionBulletTextModel rows. createViewHolder inflates the bullet-text layout into an
 * EditionBulletViewHolder, and bindView casts the item and holder to those types, runs the base
 * binding first, then hands the model to the holder's bind.
 */
package app.edition.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.EditionBulletViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class BulletTextDelegate : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionBulletTextModel::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val data = item as EditionBulletTextModel
        // Nullable cast, so a null holder gets only the base binding; a non-null holder of another
        // type throws ClassCastException.
        val mHolder = holder as EditionBulletViewHolder?

        super.bindView(data, mHolder)

        mHolder?.bind(data)
    }

    override fun createViewHolder(parent: ViewGroup): EditionBulletViewHolder =
        EditionBulletViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_bullet_text, parent, false)
        )
}
