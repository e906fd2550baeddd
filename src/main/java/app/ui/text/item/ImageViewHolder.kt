/*
 * Binds an image item in a RecyclerView: setData sizes and pads the rounded image, sets the width
 * of the frame that holds it, colors that frame and then starts loading the image from its URL.
 * Sizing happens in two places that interact: the image gets its own FrameLayout params, while
 * setContainerWidth replaces the container's params with a chosen width and a wrapped height.
 * Margin and padding values from layoutConfig pass through getPixelOffset before they are applied.
 */
package app.ui.text.item

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.zimageloader.ZImageLoader

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DataReceiver<Any?> {
    val image: ZRoundedImageView = itemView.findViewById(R.id.zImage)
    val container: FrameLayout = itemView.findViewById(R.id.zImageContainer)
    /**
     * Replaces the container's layout params outright, so any margins or gravity it had are
     * dropped, and its height is always WRAP_CONTENT.
     */
    fun setContainerWidth(width: Int) {
        itemView.findViewById<FrameLayout>(R.id.zImageContainer)?.let {
            it.layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        }

    }
    override fun setData(item: Any?) {
        // A null item leaves the holder showing whatever was bound last; a non-null item of
        // another type makes the cast throw.
        val rendererData = item as ZImageViewItemRendererData?
        if (rendererData != null) {
            rendererData.zImageViewItemData.let { zImageViewItemData ->

                zImageViewItemData.run {
                    image.run {
                        val imageLayoutParams = FrameLayout.LayoutParams(
                            widthType ?: FrameLayout.LayoutParams.WRAP_CONTENT,
                            heightType ?: FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            bottomMargin = context.getPixelOffset(layoutConfig.marginBottom)
                            topMargin = context.getPixelOffset(layoutConfig.marginTop)
                            marginStart = context.getPixelOffset(layoutConfig.marginStart)
                            marginEnd = context.getPixelOffset(layoutConfig.marginEnd)
                            // Explicit width and height replace widthType and heightType only as a
                            // pair: width 120 with height 0 keeps both type values.
                            if (zImageViewItemData.width != 0 && zImageViewItemData.height != 0) {
                                this.width = zImageViewItemData.width
                                this.height = zImageViewItemData.height
                            }
                            // parentWidthType wins when it is set; otherwise a centred image gets
                            // a full-width container so its gravity can centre it, and any other
                            // gravity makes the container wrap the image.
                            parentWidthType?.let {
                                setContainerWidth(it)
                            } ?: kotlin.run {
                                if (layoutConfig.layoutGravity == Gravity.CENTER) {
                                    setContainerWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                                } else {
                                    setContainerWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                                }
                            }
                            gravity = layoutConfig.layoutGravity
                        }
                        layoutParams = imageLayoutParams

                        val paddingLeft = context.getPixelOffset(layoutConfig.paddingStart)
                        val paddingTop = context.getPixelOffset(layoutConfig.paddingTop)
                        val paddingRight = context.getPixelOffset(layoutConfig.paddingEnd)
                        val paddingBottom = context.getPixelOffset(layoutConfig.paddingBottom)
                        setPaddingRelative(paddingLeft, paddingTop, paddingRight, paddingBottom)

                        container.setBackgroundColor((ZColorData.create(rendererData.zImageViewItemData.bgColor).getColor(itemView.context)))

                        ZImageLoader.loadImageSimple(
                            this,
                            zImageViewItemData.imageUrl
                        )


                    }
                }
            }
        }
    }


}
