/*
 * Shows a card with a title and a subtitle whose text and background come from TextImageTagData,
 * and whose square size is set by setType as 40 or 46 dp. setData hides the card when the data is
 * null; otherwise it fills the two text views and picks a background color. setType picks the text
 * styles. Once layout params exist, setType also sets the side length and a corner radius of half
 * that side, then tells the listener the new size. The init block inflates the layout before
 * looking up the text views, and both methods rely on those views.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import kotlin.math.max

class CalorieInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    interface OnSizeChangeListener {
        fun onSizeChanged(width: Int, height: Int)
    }

    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var listener: OnSizeChangeListener? = null

    enum class Size {
        SMALL,
        MEDIUM
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.calorie_info_card_layout, this, true)
        titleView = findViewById(R.id.imageTagTitle)
        subtitleView = findViewById(R.id.imageTagSubtitle)
        foregroundGravity = Gravity.CENTER
        cardElevation = getPixelOffset(context, R.dimen.sushi_spacing_pico).toFloat()
        // Applies the SMALL styles at construction; the square size and radius are applied here
        // only if layout params already exist.
        setType(Size.SMALL)
    }

    fun setData(data: TextImageTagData?) {
        if (data == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            val title = data.title?.text
            val subtitle = data.subtitle?.text
            // When both the title and the subtitle are null, the previous text is kept rather than
            // cleared.
            if (title != null || subtitle != null) {
                titleView?.text = title
                subtitleView?.text = subtitle
            }
            // Falls back to the window background color when the tag color data resolves to
            // nothing.
            val bgColor = context.getColorFromData(data.tagColorData)
                ?: context.getWindowBackgroundColor()
            setCardBackgroundColor(bgColor)
        }
    }

    fun setType(size: Size) {
        titleView?.setTextViewType(when (size) {
            Size.SMALL -> 34
            Size.MEDIUM -> 35
        })
        subtitleView?.setTextViewType(21)
        subtitleView?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(
            when (size) {
                Size.SMALL -> R.dimen.sushi_textsize_050
                Size.MEDIUM -> R.dimen.sushi_textsize_100
            }
        ))
        // Card side length in dp, converted to pixels
        val sizePx = Resources.getSystem().displayMetrics.density * (
            when (size) {
                Size.SMALL -> 40f
                Size.MEDIUM -> 46f
            }
        )
        // The side length is truncated: at density 2.75, MEDIUM gives 126.5 px, so the side is 126
        // and the radius 63.
        val sizeInt = sizePx.toInt()
        val layoutParams = this.layoutParams
        if (layoutParams != null) {
            layoutParams.height = sizeInt
            layoutParams.width = sizeInt
            this.layoutParams = layoutParams
            radius = (max(sizeInt, sizeInt) / 2).toFloat()
            listener?.onSizeChanged(sizeInt, sizeInt)
        }
    }
}
