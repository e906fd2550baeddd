/*
 * Lays out one cart item in a horizontal row of image, icon, title, two subtitles and a right
 * column that can be swapped for a shimmer placeholder. setData stores the item and binds every
 * child. It then sets the button's top margin and the right column's vertical gravity, and
 * finishes by calling updateShimmerVisibility. updateShimmerVisibility reads only the stored data,
 * so CartItemViewHolder can call it again later to restart or stop the animation without
 * rebinding.
 */
package app.cart.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.facebook.shimmer.Shimmer as ShimmerData
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.cartItemSnippet.LorneVioV2CartItemData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setMarginsInPx
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class CartItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
    val shimmerData: ShimmerData? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<LorneVioV2CartItemData?> {

    interface Interaction {
        fun onAction(actionItemData: ActionItemData?, data: LorneVioV2CartItemData?)
    }

    val dimen0 = resources.getDimensionPixelOffset(R.dimen.dimen_0)
    val spacingBetween = resources.getDimensionPixelOffset(R.dimen.dimen_8)

    @JvmField
    var data: LorneVioV2CartItemData? = null

    private val image: ImageView
    private val icon: ZIconFontTextView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val button: ZButton
    private val rightContainer: View
    private val rightContainerWrapper: View
    /**
     * Public so CartItemViewHolder can stop the animation directly.
     */
    val rightContainerShimmer: ShimmerFrameLayout

    init {
        inflate(context, R.layout.layout_v2_cart_item_view, this)
        image = findViewById(R.id.image)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        button = findViewById(R.id.button)
        rightContainer = findViewById(R.id.rightContainer)
        rightContainerWrapper = findViewById(R.id.rightContainerWrapper)
        rightContainerShimmer = findViewById(R.id.rightContainerShimmer)
        orientation = HORIZONTAL
        button.setOnClickListener(CartItemClickListener(this))
        rightContainerShimmer.setShimmer(shimmerData)
        // Clips the placeholder to rounded corners through ShimmerOutlineProvider.
        rightContainerShimmer.outlineProvider = ShimmerOutlineProvider(rightContainerShimmer)
    }

    // Shows the shimmer placeholder instead of the right container while data is loading
    fun updateShimmerVisibility() {
        // Only an explicit true shows the placeholder. Null data or a null flag shows the real
        // content and stops any running animation.
        if (data?.showShimmer == true) {
            rightContainer.visibility = View.GONE
            rightContainerShimmer.visibility = View.VISIBLE
            rightContainerShimmer.startShimmer()
        } else {
            rightContainer.visibility = View.VISIBLE
            rightContainerShimmer.visibility = View.GONE
            rightContainerShimmer.stopShimmer()
        }
    }

    override fun setData(item: LorneVioV2CartItemData?) {
        this.data = item
        setZImageDataOrHideDefault(image, item?.imageData)
        setIconFontViewDataDefault(icon, item?.iconData)
        setZTextDataDefault(title, item?.titleData)
        setZTextDataDefault(subtitle, item?.subtitleData)
        setZTextDataDefault(subtitle2, item?.subtitle2Data)
        ZButton.setDataWithVisibility(button, item?.buttonData)
        // The button gets the dimen_8 top spacing only when the second subtitle has non-blank
        // text. Null, empty or whitespace-only text gives zero margins.
        if (item?.subtitle2Data?.text.isNullOrBlank()) {
            button.setMarginsInPx(dimen0, dimen0, dimen0, dimen0)
        } else {
            button.setMarginsInPx(dimen0, spacingBetween, dimen0, dimen0)
        }

        // Right column is centred unless a subtitle is shown, then it aligns to the top
        (rightContainerWrapper.layoutParams as? LayoutParams)?.run {
            // A shimmering item is always centred. Because this check uses isNullOrEmpty, a
            // subtitle of " " still counts as shown and aligns to TOP. Params that are not
            // LinearLayout params are left unchanged.
            gravity =
                if (item?.showShimmer == true || item?.subtitleData?.text.isNullOrEmpty()) Gravity.CENTER_VERTICAL else Gravity.TOP
        }

        // Runs last so the visibility swap reflects the item just stored in data.
        updateShimmerVisibility()
    }

}
