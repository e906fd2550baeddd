/*
 * Draws a fixed-size error card for the edition dashboard. A shimmer placeholder and a bordered
 * container are stacked in this FrameLayout, and the container holds a vertical column of image,
 * icon, title and a hidden button. The init block builds the whole view tree once. After that,
 * showLoading swaps the column for the running shimmer, and setData fills the column from an
 * EditionDashboardErrorModel. Button clicks go to a CardSnippet2LoaderClickListener that is given
 * this view.
 */
package com.zomato.library.edition.misc.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.ui.android.utils.ViewUtils
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ShimmerChildView
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class EditionCardSnippet2LoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<EditionDashboardErrorModel?> {

    private val shimmerView: ShimmerView = ShimmerView(context)
    private val shimmerChildView: ShimmerChildView = ShimmerChildView(context)
    private val container: FrameLayout = FrameLayout(context)
    private val contentLayout: LinearLayout = LinearLayout(context)
    private val imageView: ImageView = ImageView(context)
    private val iconView: ZIconFontTextView = ZIconFontTextView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val button: ZButton = ZButton(context)

    /**
     * Dimension resources are read once, in pixels; spacingBase is reused as the card's left
     * margin and as the title's and button's side and top margins.
     */
    private val spacingBase: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val cornerRadius: Int = context.resources.getDimensionPixelSize(R.dimen.size14)
    private val spacingMicro: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val spacingPico: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    /**
     * Card width is 60% of the screen width minus the micro and base spacing; e.g. 1000 *
     * 0.6 = 600, minus 4 + 16 gives 580.
     */
    val cardWidth: Double = (ViewUtils.getScreenWidth() * 0.6) - (spacingMicro + spacingBase)
    /**
     * Height keeps a fixed ratio to the width, e.g. 580 * 1.581 = 916.98, which the Int conversion
     * in init truncates to 916.
     */
    val cardHeight: Double = cardWidth * 1.581f

    @ColorInt
    private val backgroundColor = ContextCompat.getColor(context, R.color.sushi_grey_100)

    @ColorInt
    private val borderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)

    interface ButtonClickListener {
        fun onButtonClick2(buttonData: ButtonData)
    }

    var interaction: ButtonClickListener? = null

    /**
     * Readable from outside but changed only by setData, so it always holds the last model passed
     * in, including null.
     */
    var errorModel: EditionDashboardErrorModel? = null
        private set

    init {
        // The root, the shimmer, the shimmer child and the container all take this same truncated
        // card size; the shimmer and the container also get a spacingBase left margin.
        layoutParams = LayoutParams(cardWidth.toInt(), cardHeight.toInt())

        // initialise layout
        with(shimmerView) {
            // Added first, so the container added later is drawn above it in the FrameLayout.
            this@EditionCardSnippet2LoaderView.addView(shimmerView)
            layoutParams = LayoutParams(cardWidth.toInt(), cardHeight.toInt()).apply {
                leftMargin = spacingBase
            }
            setRoundedBackground(shimmerView, 0, cornerRadius.toFloat())
        }

        with(shimmerChildView) {
            shimmerView.addView(shimmerChildView)
            layoutParams = LayoutParams(cardWidth.toInt(), cardHeight.toInt())
            this.cornerRadius = this@EditionCardSnippet2LoaderView.cornerRadius.toFloat()
        }

        with(container) {
            this@EditionCardSnippet2LoaderView.addView(container)
            layoutParams = LayoutParams(cardWidth.toInt(), cardHeight.toInt()).apply {
                leftMargin = spacingBase
            }
            setStrokedBackgroundDefault(container, backgroundColor, cornerRadius.toFloat(), borderColor, spacingPico)
        }

        with(contentLayout) {
            orientation = LinearLayout.VERTICAL
            container.addView(this)
            // LayoutParams here resolves to FrameLayout.LayoutParams through the superclass, so
            // CENTER gravity centres the column both ways inside the fixed-height container.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }

        with(imageView) {
            contentLayout.addView(this)
            val imageHeight = context.resources.getDimensionPixelSize(R.dimen.size_70)
            // The image has a fixed height and wraps its width; adjustViewBounds lets that width
            // follow the drawable's aspect ratio.
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, imageHeight).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            adjustViewBounds = true
        }

        with(iconView) {
            contentLayout.addView(this)
        }

        with(titleView) {
            contentLayout.addView(this)
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = spacingBase
                rightMargin = spacingBase
                topMargin = spacingBase
                gravity = Gravity.CENTER_HORIZONTAL
            }
            // The layout gravity centres the title view itself, while this view gravity centres
            // its text within the full-width line.
            gravity = Gravity.CENTER_HORIZONTAL
        }

        with(button) {
            contentLayout.addView(this)
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = spacingBase
                rightMargin = spacingBase
                topMargin = spacingBase
                gravity = Gravity.CENTER_HORIZONTAL
            }
            setOnClickListener(CardSnippet2LoaderClickListener(this@EditionCardSnippet2LoaderView))
            // Stays hidden from construction until setData passes a model's button data to
            // updateVisibility.
            visibility = View.GONE
        }
    }

    /**
     * Only the column and the shimmer are toggled; the container and its border stay visible in
     * both states.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            contentLayout.visibility = View.GONE
            shimmerView.visibility = View.VISIBLE
            shimmerView.startShimmer()
        } else {
            contentLayout.visibility = View.VISIBLE
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
        }
    }

    /**
     * A null card clears errorModel but leaves the previously bound image, icon, title and button
     * as they were.
     */
    override fun setData(card: EditionDashboardErrorModel?) {
        errorModel = card

        if (errorModel != null) {
            val errorData = errorModel
            imageView.setImageDataOrHideDefault(errorData?.image)
            iconView.setIconViewData(errorData?.icon)
            // The title text is built with the fixed style argument 22 and the model's title.
            titleView.setZTextDataDefault(ZTextData.create(22, errorData?.title))
            button.updateVisibility(errorData?.button)
        }
    }
}
