/*
 * Renders one type 4 pager page. It inflates item_viewpager_type4 into itself once, and each
 * setData call then fills an image, a title and a subtitle from the item data. It also tints the
 * background and applies padding and margins from the item's layout config. Each optional field
 * sets its own view to VISIBLE when present and GONE when null, so the page shows only what this
 * data provides, whatever an earlier call left.
 */
package app.viewpager.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4ItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setPaddingRelativeFromLayoutConfig
import com.zomato.ui.lib.utils.setTextDataDefault

class ViewPagerType4ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseViewPagerItemView<ViewPagerSnippetType4ItemData>(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.item_viewpager_type4, this)
    }

    override fun setData(data: ViewPagerSnippetType4ItemData?) {
        // A null item returns at once and leaves whatever the views showed before.
        data ?: return
        data.imageData?.let {
            findViewById<ImageView>(R.id.viewPagerType4Image).visibility = View.VISIBLE
            setImageDataDefault(findViewById<ZRoundedImageView>(R.id.viewPagerType4Image), it)
        } ?: kotlin.run {
            findViewById<ImageView>(R.id.viewPagerType4Image).visibility = View.GONE
        }

        data.titleData?.let {
            findViewById<TextView>(R.id.viewPagerType4Title).visibility = View.VISIBLE
            setTextDataDefault(findViewById<ZTextView>(R.id.viewPagerType4Title), it)
        } ?: kotlin.run {
            findViewById<TextView>(R.id.viewPagerType4Title).visibility = View.GONE
        }

        data.subtitleData?.let {
            findViewById<TextView>(R.id.viewPagerType4Subtitle).visibility = View.VISIBLE
            setTextDataDefault(findViewById<ZTextView>(R.id.viewPagerType4Subtitle), it)
        } ?: kotlin.run {
            findViewById<TextView>(R.id.viewPagerType4Subtitle).visibility = View.GONE
        }

        // The background changes only when bgColor is present and resolves to a color; otherwise
        // the earlier background stays.
        data.bgColor?.let {
            val bgColor = context?.let { ctx -> getColorFromData(ctx, it) }
            bgColor?.let {
                this@ViewPagerType4ItemView.setBackgroundColor(it)
            }
        }
        // Padding goes on this view itself and margins go on this view, both taken from the same
        // layoutConfigData on every call.
        setPaddingRelativeFromLayoutConfig(data.layoutConfigData)
        setMarginsFromLayoutConfig(this, data.layoutConfigData)
    }
}
