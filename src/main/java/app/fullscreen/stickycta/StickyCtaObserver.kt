/*
 * Binds sticky CTA data onto the fragment's sticky controller views each time the observed value
 * changes. Nothing happens unless both the controller binding and the data are non-null. Otherwise
 * the container is shown, and the title and subtitle are hidden when their text is blank. The
 * button gets its icon-text label, size, text and background colors, and a StickyCtaClickListener
 * for its deeplink. This code never hides the container, so a later null value leaves the last CTA
 * visible.
 */
package app.fullscreen.stickycta

import android.view.View
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.utils.buildIconTextSpanDefault
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setZTextDataDefault

class StickyCtaObserver<T>(private val fragment: FullScreenVideoPlayer0Fragment) : Observer<T> {
    override fun onChanged(it: T) {
        val data = it as ZStickyCtaData?
        val ctaButton = fragment.stickyController?.binding
        if (ctaButton != null && data != null) {
            val zButtonData = data.button
            ctaButton.stickyContainer.visibility = View.VISIBLE
            ctaButton.ctaTitle.visibility = if (data.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
            // The subtitle is shown or hidden according to the subtitle text
            ctaButton.ctaSubtitle.visibility = if (data.subtitle?.text.isNullOrBlank()) View.GONE else View.VISIBLE
            setZTextDataDefault(ctaButton.ctaTitle, data.title)
            setZTextDataDefault(ctaButton.ctaSubtitle, data.subtitle)
            ctaButton.ctaButton.apply {
                // White is the fallback text color, replaced only when the button data resolves to
                // a color.
                var colorRes = ResourceHelper.getColor(R.color.sushi_color_white)
                // A missing icon code or text becomes an empty string, so the label span is still
                // built.
                text = buildIconTextSpanDefault(
                    this@apply.context,
                    false,
                    zButtonData?.suffixIcon?.code ?: "",
                    zButtonData?.text?: "",
                    getPixelOffset(this@apply.context, com.zomato.ui.lib.R.dimen.sushi_textsize_300)
                )
                buttonType = getButtonSizeType(zButtonData?.type)
                setButtonDimension(0)
                this@apply.context?.let { buttonContext ->
                    getColorFromData(buttonContext, zButtonData?.color)?.let {
                        colorRes = it
                    }
                }
                setTextColor(colorRes)
                setButtonColorData(zButtonData?.bgColor)
                // A new listener is attached on every change, so clicks always use the latest
                // button data.
                setOnClickListener(StickyCtaClickListener(this, zButtonData))
            }
        }
    }
}
