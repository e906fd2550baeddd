/*
 * Binds an image collage snippet with two layouts. layout1 is for one or two photos, and layout2
 * is for three or more, where the third tile is dimmed and labelled with the count of remaining
 * photos. Padding and a click listener come from layoutConfigData when it is present. Images are
 * fetched with holder.getImageData(index) after snippetData is assigned, so that assignment must
 * come first.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import feed.snippet.truncatedtext.ImageCollageClickListener
import feed.snippet.truncatedtext.ImageCollageViewHolder
import feed.snippet.truncatedtext.ImageCollageViewHolder.ImageCollageListener

class ImageCollageDelegate(val listener: ImageCollageListener) :
    BaseScaleRenderer<ImageCollageSnippetData, ImageCollageViewHolder>(
        ImageCollageSnippetData::class.java
    ) {
    override fun bindView(data: ImageCollageSnippetData, holder: ImageCollageViewHolder?) {
        super.bindView(data, holder)
        holder?.snippetData = data
        // With config, the container takes its padding from it and sends clicks to an
        // ImageCollageClickListener built from config and holder. Without config, the listener is
        // removed and the container made non-clickable, but padding is left as it was.
        data.layoutConfigData?.let { config ->
            holder?.container?.apply {
                setPaddingRelative(context.getPixelOffset(config.paddingStart), context.getPixelOffset(config.paddingTop), context.getPixelOffset(config.paddingEnd), context.getPixelOffset(config.paddingBottom))
                setOnClickListener(ImageCollageClickListener(config, holder))
            }
        } ?: holder?.container?.apply {
            setOnClickListener(null)
            isClickable = false
        }

        // Inside this block data is the photo list, shadowing the method parameter.
        holder?.snippetData?.photos?.let { data ->
            if (data.size <= 2) {
                holder.layout1.visibility = View.VISIBLE
                holder.layout2.visibility = View.GONE
                // An empty list reaches else, so layout1 is shown with its images left from any
                // earlier bind.
                when (data.size) {
                    2 -> {
                        holder.layout1Image1.setImageDataDefault(holder.getImageData(0))
                        // Two photos show two tiles with the first at ratio 1, while one photo
                        // shows a single tile at ratio 1.35 with the second tile hidden.
                        holder.layout1Image1.aspectRatio = 1f

                        holder.layout1Image2.visibility = View.VISIBLE
                        holder.layout1Image2.setImageDataDefault(holder.getImageData(1))
                    }

                    1 -> {
                        holder.layout1Image1.setImageDataDefault(holder.getImageData(0))
                        holder.layout1Image1.aspectRatio = 1.35f

                        holder.layout1Image2.visibility = View.GONE
                    }

                    else -> {}
                }
            } else {
                holder.layout2.visibility = View.VISIBLE
                holder.layout1.visibility = View.GONE
                holder.layout2Image1.setImageDataDefault(holder.getImageData(0))
                holder.layout2Image2.setImageDataDefault(holder.getImageData(1))
                holder.layout2Image2.aspectRatio = 1f
                holder.layout2Image3.setImageDataDefault(holder.getImageData(2))
                holder.layout2Image3.aspectRatio = 1f

                // More than three photos: dim the last tile and show how many are hidden
                if (data.size > 3) {
                    holder.layout2Image3.setColorFilter(ContextCompat.getColor(holder.itemView.context, R.color.transparent_overlay_background_color))
                    holder.layout2OverflowText.visibility = View.VISIBLE
                    holder.layout2OverflowText.text = "${data.size - 3}+"
                } else {
                    holder.layout2Image3.setColorFilter(0)
                    holder.layout2OverflowText.visibility = View.GONE
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ImageCollageViewHolder {
        return ImageCollageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_image_collage_snippet, parent, false
            ), listener
        )
    }
}
