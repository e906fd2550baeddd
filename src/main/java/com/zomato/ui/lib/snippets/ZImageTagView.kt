/*
 * Shows a tag made of a small image next to a one-style text label, with two ways to bind the same
 * TagData. setImageTagData fixes the image size and tucks the text against it on a fill clipped to
 * rounded corners. setImageTagDataWithPadding instead puts a bordered, padded background around
 * the whole tag. Both hide the view when the data is null.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsInPx
import com.zomato.ui.lib.utils.setRoundOutline
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ZImageTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val imageTagView: View

    val image: ZRoundedImageView
    val text: ZTextView

    init {
        // Because a root is given, inflate returns this view itself, so imageTagView's visibility,
        // background and padding apply to the whole tag.
        imageTagView = LayoutInflater.from(context).inflate(R.layout.image_tag_view, this)
        image = imageTagView.findViewById(R.id.ztag_image)
        text = imageTagView.findViewById(R.id.ztag_text)
    }

    fun setImageTagData(tagData: TagData?) {
        if (tagData != null) {
            imageTagView.visibility = VISIBLE
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setImageDataOrHideDefault(tagData.image)
            image.layoutParams.height = context.getPixelOffset(R.dimen.dimen_15)
            image.layoutParams.width = context.getPixelOffset(R.dimen.dimen_15)
            image.setMarginsInPx(0, 0, 0, 0)

            // The negative left margin pulls the text toward the image, and the negative elevation
            // lowers its drawing order, so the label can tuck partly under the image. The start
            // padding keeps the text clear of that overlap.
            text.elevation = context.getPixelOffset(R.dimen.sushi_spacing_micro_negative).toFloat()
            text.setMarginsInPx(context.getPixelOffset(R.dimen.sushi_spacing_nano_negative), 0, 0, 0)
            text.setPadding(
                context.getPixelOffset(R.dimen.sushi_spacing_mini),
                0,
                context.getPixelOffset(R.dimen.sushi_spacing_micro),
                0)
            // Style 21, one line, ellipsized at the end, so long tag text is cut rather than
            // wrapped.
            text.setZTextDataDefault(
                    ZTextData.create(
                            21,
                            tagData.tagText,
                            maxLines = 1,
                            ellipsizeAt = TextUtils.TruncateAt.END))
            // When getColorFromData yields null, the fill falls back to grey 500. The fill itself
            // has radius 0, and the rounding comes from the outline clip set next.
            val backgroundColor = context.getColorFromData(tagData.tagColorData) ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
            text.setRoundedBackground(backgroundColor, 0F)
            setRoundOutline(text, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat())
        } else {
            imageTagView.visibility = View.GONE
        }
    }

    fun setImageTagDataWithPadding(tagData: TagData?) {
        if (tagData != null) {
            imageTagView.visibility = VISIBLE
            image.setImageDataOrHideDefault(tagData.image)
            // Unlike setImageTagData, this path leaves the image size, margins and text elevation
            // untouched, so values from an earlier setImageTagData call on the same view stay in
            // place.
            image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            text.setZTextDataDefault(
                    ZTextData.create(
                            21,
                            tagData.tagText))
            val backgroundColor = context.getColorFromData(tagData.tagColorData) ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
            // The fill goes on the whole container with a micro corner radius and a thin border,
            // grey 800 when borderColor yields null. The padding set next keeps the content inside
            // that border.
            imageTagView.setStrokedBackgroundDefault(backgroundColor, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(), borderColor = context.getColorFromData(tagData.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_800), borderWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
            imageTagView.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), resources.getDimensionPixelOffset(R.dimen.corner_radius_nano), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), resources.getDimensionPixelOffset(R.dimen.corner_radius_nano))
        } else {
            imageTagView.visibility = View.GONE
        }
    }
}
