/*
 * Shows a saving card with a title, a subtitle and a shimmer placeholder that can stand in for the
 * subtitle while loading. The constructor inflates the layout and configures the shimmer once.
 * setData stores the item, applies text, background and padding, then calls updateShimmerState,
 * which the holder may also call again later to restart or hide the placeholder.
 */
package app.cart.snippet.saving

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.shared.utils.common.helpers.extensions.ListUtils
import app.ui.animation.DataReceiver
import com.facebook.shimmer.Shimmer as ShimmerConfig
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet.LorneVioV2CartSavingData
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setPaddingFromResources
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setShapeBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class SavingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val shimmerData: ShimmerConfig? = null
): LinearLayout(context, attrs, defStyleAttr), DataReceiver<LorneVioV2CartSavingData> {

    /**
     * Runs before the property initializers declared below, so it must use only constructor values
     * such as shimmerData.
     */
    init {
        inflate(context, R.layout.view_cart_saving_resizable, this)
        setOrientation(HORIZONTAL)

        val shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer)
        shimmerLayout.setShimmer(shimmerData)
        shimmerLayout.outlineProvider = ShimmerOutlineProvider(shimmerLayout)
    }

    private val cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
    private val borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val defaultColor =  resources.getColor(R.color.sushi_green_100)
    private val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    /**
     * Last bound item; updateShimmerState reads it, so the shimmer stays hidden until setData has
     * run.
     */
    private var data: LorneVioV2CartSavingData? = null

    fun updateShimmerState() {
        if(data?.showShimmer == true) {
            val subtitle = findViewById<ZTextView>(R.id.subtitle)
            val height = subtitle.height

            // Fall back to a fixed shimmer height when the subtitle has not been measured yet
            val shimmerHeight = if (height == 0) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) else height
            // Sizing the placeholder to the subtitle keeps the card's height the same when the two
            // swap.
            ListUtils.setViewHeight(findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer), shimmerHeight)
            findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the subtitle's space reserved under the shimmer.
            findViewById<ZTextView>(R.id.subtitle).visibility = View.INVISIBLE
            findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).startShimmer()
        } else {
            findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).visibility = View.GONE
            findViewById<ZTextView>(R.id.subtitle).visibility = View.VISIBLE
            findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).stopShimmer()
        }
    }

    override fun setData(data: LorneVioV2CartSavingData) {
        this.data = data
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(data?.title)
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(data?.subtitle)

        // A missing bgColor falls back to the default green, so the card still gets a fill.
        val fillColor = data?.bgColor?.getColor(context, defaultColor) ?: defaultColor
        val borderColor = data?.borderColor
        // With a border color the shape gets a stroke of borderWidth; without one only the rounded
        // fill is drawn.
        if (borderColor != null) {
            setShapeBackgroundDefault(fillColor, cornerRadius, borderColor.getColor(context), borderWidth)
        } else {
            setRoundedBackground(fillColor, cornerRadius)
        }

        val layoutConfig = data?.layoutConfig
        if (layoutConfig != null) {
            setPaddingFromLayoutConfig(layoutConfig)
        } else {
            this.setPaddingFromResources(padding, padding, padding, padding)
        }
        // Called last so the shimmer decision uses the item just stored.
        updateShimmerState()
    }
}
