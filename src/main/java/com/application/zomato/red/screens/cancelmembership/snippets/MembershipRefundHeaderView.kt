/*
 * Inflates a layout holding a circular image, a title and a subtitle into a vertical, horizontally
 * centred LinearLayout, and fills it from MemberRefundHeaderData through setData. The data's type
 * picks a square image size, which is set as new layout params before the texts and image are
 * bound. Null data leaves the view unchanged.
 */
package com.application.zomato.red.screens.cancelmembership.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class MembershipRefundHeaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes), DataReceiver<MemberRefundHeaderData?> {

    init {
        inflate(context, R.layout.layout_membership_refund_header, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        clipToOutline = true
        // Only the bottom gets padding, of sushi_spacing_base; the top and sides are zero.
        setPadding(0, 0, 0, this.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
    }

    override fun setData(data: MemberRefundHeaderData?) {
        data ?: return
        // Type 0 gives header_image_size_large and 1 gives header_image_size_medium. Any other
        // value, such as 2 or -1, falls back to refund_header_image_size.
        val imageSize: Int = when(data.type) {
            0 -> ResourceHelper.getDimensionPixelOffset(R.dimen.header_image_size_large)
            1 -> ResourceHelper.getDimensionPixelOffset(R.dimen.header_image_size_medium)
            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.refund_header_image_size)
        }
        // Width and height are equal, so the image stays square. These params replace whatever the
        // layout file set, margins included.
        val layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
        val imageView: ZCircularImageView = findViewById(R.id.image)
        imageView.layoutParams = layoutParams
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(data.title)
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(data.subTitle)
        imageView.setImageDataDefault(data.imageData)
    }
}
