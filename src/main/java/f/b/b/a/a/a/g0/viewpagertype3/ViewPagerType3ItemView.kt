/*
 * Binds one type 3 pager page from an inflated layout: an optional image, title and subtitle, each
 * hidden when its data is absent. When the parent cannot scroll, the image height is taken from
 * the screen height; otherwise the image is stretched to full width with a content height. Padding
 * and margins from the item's layout config are applied last.
 */
package f.b.b.a.a.a.g0.viewpagertype3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.utils.getScreenHeight
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setPaddingRelativeFromLayoutConfig
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class ViewPagerType3ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewPagerItemView<ViewPagerSnippetType3ItemData>(context, attrs, defStyleAttr) {
    /**
     * Each access runs a fresh findViewById on the layout inflated in init.
     */
    private val viewPagerType3Image: ZRoundedImageView
        get() = findViewById(R.id.viewPagerType3Image)
    private val viewPagerType3Title: ZTextView
        get() = findViewById(R.id.viewPagerType3Title)
    private val viewPagerType3Subtitle: ZTextView
        get() = findViewById(R.id.viewPagerType3Subtitle)


    // Image height as a percentage of the screen when the parent does not scroll.
    private val imageAspectPercent = 22

    init {
        // Attaches the layout to this view, so the child lookups above only work once construction
        // has finished.
        inflate(context, R.layout.item_viewpager_type3, this)
    }

    override fun setData(data: ViewPagerSnippetType3ItemData?) {
        // A null item leaves the page showing whatever it last displayed.
        data ?: return

        when (data.hasNonScrollableParent) {
            true -> {
                val layoutParams = viewPagerType3Image?.layoutParams
                layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Multiplying before dividing keeps integer precision: a 2000 px screen gives 2000
                // * 22 / 100 = 440 px.
                layoutParams?.height = (viewPagerType3Image!!.context.getScreenHeight() * imageAspectPercent / 100)
                // Reassigning the params requests a new layout, so the changed size takes effect.
                viewPagerType3Image?.layoutParams = layoutParams
            }
            false -> {
                val layoutParams = viewPagerType3Image?.layoutParams
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                viewPagerType3Image?.layoutParams = layoutParams
            }
        }

        val imageData = data.imageData
        if (imageData != null) {
            viewPagerType3Image.apply { visibility = View.VISIBLE }
            viewPagerType3Image.setImageDataDefault(imageData)
        } else {
            // GONE rather than INVISIBLE, so a missing image takes no space in the page.
            viewPagerType3Image.apply { visibility = View.GONE }
        }

        val titleData = data.titleData
        if (titleData != null) {
            viewPagerType3Title.apply { visibility = View.VISIBLE }
            viewPagerType3Title.setTextDataDefault(titleData)
        } else {
           viewPagerType3Title.apply { visibility = View.GONE }
        }

        val subtitleData = data.subtitleData
        if (subtitleData != null) {
            viewPagerType3Subtitle.apply { visibility = View.VISIBLE }
            viewPagerType3Subtitle.setTextDataDefault(subtitleData)
        } else {
            viewPagerType3Subtitle.apply { visibility = View.GONE }
        }
        // Spacing comes from layoutConfigData rather than the XML layout and is applied on every
        // bind, after the content.
        setPaddingRelativeFromLayoutConfig(data.layoutConfigData)
        setMarginsFromLayoutConfig(data.layoutConfigData)
    }
}
