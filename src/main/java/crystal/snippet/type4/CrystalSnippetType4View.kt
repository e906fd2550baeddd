/*
 * Binds a CrystalSnippetDataType4 onto an inflated layout with a left icon-font glyph and a link
 * button. Button clicks are reported to the required interaction with the whole snippet. Present
 * fields make their views visible and styled, and null fields hide them. Views come from
 * findCachedView, which memoizes findViewById by id.
 */
package crystal.snippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.utils.getColorFromData
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper

/**
 * interaction has no default and follows the defaulted parameters, so Kotlin callers pass it by
 * name or give all four arguments.
 */
class CrystalSnippetType4View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: CrystalSnippetInteraction) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<CrystalSnippetDataType4?> {
    init {
        inflate(context, R.layout.layout_crystal_snippet_type_4, this)
    }

    override fun setData(data: CrystalSnippetDataType4?) {
        data?.let { snippet ->
            snippet.leftIcon?.let { iconTextData ->
                icon.visibility = VISIBLE
                if (icon != null) {
                    icon.text = iconTextData.code
                    // Falls back to white when the context is null or the color cannot be
                    // resolved.
                    val color = icon.context?.getColorFromData(iconTextData.color) ?: ResourceHelper.getColor(com.zomato.ui.android.R.color.sushi_color_white)
                    icon.setTextColor(color)
                }
            } ?: icon.run {
                visibility = View.GONE
            }

            snippet.button?.let { button ->
                this.button.visibility = VISIBLE
                this.button.setLinkText(button.text)
                // The link color falls back to sushi_grey_500 when getColorFromData returns null.
                this.button.setLinkColor(this.button.context.getColorFromData(button.color) ?: ContextCompat.getColor(this.button.context, R.color.sushi_grey_500))
                // The listener is replaced on each bind and captures this snippet, so a click
                // reports the most recently bound data.
                this.button.setOnClickListener { interaction.onButtonClick(snippet) }
            } ?: button.run {
                visibility = View.GONE
            }
        }
    }


    private val button: ZLinkButton
        get() = findCachedView(R.id.button) as ZLinkButton

    private val icon: ZIconFontTextView
        get() = findCachedView(R.id.icon) as ZIconFontTextView

    var cachedViews: HashMap<Int, View>? = null

    /**
     * Stores hits per id; misses are looked up again on each call.
     */
    fun findCachedView(id: Int): View? {
        (cachedViews ?: HashMap<Int, View>().also { cachedViews = it }).let { views ->
            return views[id] ?: (findViewById<View>(id)?.also { views[id] = it })
        }
    }
}
