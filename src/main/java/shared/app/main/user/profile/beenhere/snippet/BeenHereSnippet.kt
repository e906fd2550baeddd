/*
 * Builds a horizontal row in code and binds a BeenHereItem to it through setItem. The item sits in
 * one field that both click handlers read at tap time. Each tap therefore acts on the item bound
 * last, and does nothing before any bind or after setItem(null). The listener is a public var, so
 * it can be set or swapped after the row is built, and a null listener makes both taps no-ops.
 */
package shared.app.main.user.profile.beenhere.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.beenhere.items.BeenHereItem
import app.ui.snippets.restaurant.RestaurantSnippetData
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault

/**
 * One restaurant of the user's been-here list: its image, name and locality. A tap on the row
 * opens the restaurant; the review button opens the review screen for it.
 */
class BeenHereSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: SnippetListener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface SnippetListener {
        fun openRestaurant(resId: Int)

        fun openWriteReview(RestaurantSnippetData: RestaurantSnippetData)
    }

    private var item: BeenHereItem? = null
    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val reviewButton = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        texts.addView(subtitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A width of 0 with weight 1 gives the text column whatever width the image and the button
        // leave over.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        reviewButton.text = context.getString(R.string.Reviews)
        addView(reviewButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { item?.let { listener?.openRestaurant(it.resId) } }
        reviewButton.setOnClickListener {
            item?.let {
                // Only resId is set on the RestaurantSnippetData; every other field stays at its
                // default.
                listener?.openWriteReview(RestaurantSnippetData().apply { resId = it.resId })
            }
        }
    }

    fun setItem(item: BeenHereItem?) {
        this.item = item
        // setItem(null) clears both texts but leaves the row in place, and taps then do nothing.
        title.text = item?.name
        subtitle.text = item?.locality
        // A null item or a null thumb passes null here rather than an ImageData with no url.
        image.setImageDataOrHideDefault(item?.thumb?.let { ImageData(url = it) })
    }
}
