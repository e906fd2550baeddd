/*
 * Renders ZImageViewItemRendererData rows by inflating item_res_image_generic and wrapping it in
 * an ImageViewHolder. The delegate takes no listener, so the holder gets only the view.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.text.item.ImageViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.zimageview.ZImageViewItemRendererData

class ResImageGenericDelegate : DataBindingRenderer<ZImageViewItemRendererData>(
        ZImageViewItemRendererData::class.java
    ) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // Inflating against parent without attaching gives the row the parent's layout params,
            // and the RecyclerView does the attaching.
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_res_image_generic,
                parent,
                false
            )
            return ImageViewHolder(itemView)
        }
    }
