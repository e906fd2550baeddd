/*
 * Binds booking-success rows in a RecyclerView: the base renderer is keyed to BookingSuccessData,
 * createViewHolder supplies a BookingSuccessViewHolder, and bindView fills its image and title
 * from the data.
 */
package app.galvotro.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.view2.ViewBindings
import app.galvotro.viewholders.BookingSuccessViewHolder
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.BookingSuccessData
import com.zomato.ui.android.R as UiR
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class BookingSuccessRenderer : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(BookingSuccessData::class.java) {

    override fun bindView(data: UniversalRvData, c: RecyclerView.ViewHolder?) {
        // Data of any other type throws ClassCastException here, while a null holder survives the
        // nullable cast and only skips the view filling below.
        val d1 = data as BookingSuccessData
        val d2 = c as BookingSuccessViewHolder?
        super.bindView(d1, d2)
        // Views are looked up by id on every bind instead of being cached; with a null holder
        // nothing beyond super.bindView happens.
        if (d2 != null) {
            ViewBindings.loadImageOrBackground(d2.itemView.findViewById<ImageView>(R.id.booking_success_image), d1.imageUrl, UiR.drawable.icon_ads_place_holder)
            val view = d2.itemView.findViewById<NitroTextView>(R.id.booking_success_title)
            view.text = d1.title
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookingSuccessViewHolder(parent)
    }
}
