/*
 * Holds the thank-you header image row, inflated without attaching it to the parent.
 */
package app.beldavik.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.android.utils.ViewUtils

class BeldaVikImageViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_thank_you_header, viewGroup, false)) {
    val imageView = itemView as? ImageView

    init {
        // Set height of image view as 35% of device height
        imageView?.layoutParams?.run {
            // Multiplying before dividing keeps integer precision; for example, a 2000 px device
            // height gives 700.
            height = ViewUtils.getDeviceHeight() * 35 / 100
        }
    }
}
