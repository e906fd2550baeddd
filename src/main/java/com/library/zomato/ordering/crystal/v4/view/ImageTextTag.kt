/*
 * Shows a small tag with a stroked background, a text and an optional image, all filled from one
 * TagData. The layout is inflated once at construction, and setData then finds the two child views
 * and fills them, so setData can run again later on the same view.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.library.zomato.ordering.R
import com.zomato.ui.android.R as UiAndroidR
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setZTextData

class ImageTextTag @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

  init {
    // Adds the children to this view, so the findViewById calls in setData can find tag_text and
    // tag_image.
    View.inflate(context, R.layout.view_image_text_tag, this)
  }

  fun setData(tag: TagData?) {
    // A null tag returns at once and leaves the current contents as they are.
    tag ?: return

    // Falls back to white when the tag has no usable color.
    val color = context.getColorFromData(tag.tagColorData)
        ?: resources.getColor(UiAndroidR.color.sushi_white)

    // The color resolved above drives the background, and the sushi_action_item_drawable_size
    // dimension is passed in as a float.
    setStrokedBackground(
        color,
        context.getPixelOffset(UiLibR.dimen.sushi_action_item_drawable_size).toFloat(),
        0,
        0
    )

    findViewById<ZTextView>(R.id.tag_text).setZTextData(
        ZTextData.create(
            31,
            textColor = UiLibR.color.sushi_purple_500,
            textData = tag.tagText
        )
    )

    // The image comes from the tag text's prefixImage, so a tag whose tagText is null passes null
    // here.
    findViewById<ZImageView>(R.id.tag_image).setImageDataOrHide(tag.tagText?.prefixImage)
  }
}
