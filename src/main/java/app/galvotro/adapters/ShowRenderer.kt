/*
 * Binds show rows: createViewHolder inflates a ShowViewHolder, and bindView, keyed to ShowRvData,
 * loads the image with a placeholder and sets the title, time text and description on their text
 * views.
 */
package app.galvotro.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.view2.ViewBindings
import app.galvotro.viewholders.ShowViewHolder
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.ShowRvData
import com.zomato.ui.android.R as UiR
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ShowRenderer : BaseScaleRenderer<ShowRvData, ShowViewHolder>(ShowRvData::class.java) {

    override fun bindView(data: ShowRvData, c: ShowViewHolder?) {
        val d1 = data
        val d2 = c
        // With a null holder bindView does nothing; each view is looked up by id on every bind, so
        // the item_show layout must contain all four ids.
        if (d2 != null) {
            ViewBindings.loadImageOrBackground(d2.itemView.findViewById<ImageView>(R.id.show_img), d1.imgUrl, UiR.drawable.icon_ads_place_holder)
            val view1 = d2.itemView.findViewById<NitroTextView>(R.id.show_title)
            view1.text = d1.title
            val view2 = d2.itemView.findViewById<NitroTextView>(R.id.show_time)
            view2.text = d1.timeText
            val view3 = d2.itemView.findViewById<NitroTextView>(R.id.show_desc)
            view3.text = d1.desc
        }
    }

    override fun createViewHolder(parent: ViewGroup): ShowViewHolder {
        return ShowViewHolder(parent)
    }
}
