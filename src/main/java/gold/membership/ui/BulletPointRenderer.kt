/*
 * Renders BulletPointData rows. createViewHolder inflates the bullet layout into a
 * SimpleViewHolder. bindView runs the base binding, then sets the title to the item's text at size
 * 14 in the theme's secondary text color.
 */
package gold.membership.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.application.zomato.R
import com.application.zomato.gold.membership.BulletPointData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class BulletPointRenderer : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(BulletPointData::class.java) {

    override fun bindView(universalData: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // The cast throws if any other data type reaches this renderer; only BulletPointData is
        // expected.
        val data = universalData as BulletPointData
        val snippetHolder = holder as SimpleViewHolder?
        super.bindView(data, snippetHolder)
        // Safe calls mean a null holder or a missing title view skips setting the text without an
        // error.
        snippetHolder?.itemView?.findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(ZTextData.create(
            14,
            data.data,
            textColorAttr = android.R.attr.textColorSecondary
        ))
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // bullet point layout resource
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bullet_tv, parent, false)
        return SimpleViewHolder(view)
    }
}
