/*
 * Binds a text snippet with a prefix icon, title and subtitle into an inflated vertical layout.
 * setData passes each part's data to its child view. It then aligns the title, its container and
 * the subtitle from each text's alignment, falling back to start when none is given. Last, it
 * picks the side padding from whether the subtitle is visible at that point.
 */
package app.ui.snippets.texttype5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setLayoutGravity
import com.zomato.ui.lib.utils.setZTextDataDefault

open class TextSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZTextSnippetType5Data?> {

    /**
     * Each of these getters calls findViewById on every access, so they resolve only after init
     * has inflated the layout.
     */
    private val prefixIcon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.prefixIcon)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
    private val titleContainer: android.widget.LinearLayout get() = findViewById(R.id.titleContainer)

    init {
        inflate(context, R.layout.layout_text_snippet_type_5, this)
        orientation = VERTICAL
    }

    /**
     * The wider padding is used when the subtitle is visible and the narrower one otherwise; top
     * and bottom padding stay at dimen0.
     */
    val sidePaddingSmall = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    val sidePaddingLarge = resources.getDimensionPixelOffset(R.dimen.size_40)
    val dimen0 = resources.getDimensionPixelOffset(R.dimen.dimen_0)
    
    /**
     * With null data nothing is touched, so the view keeps whatever it showed last.
     */
    override fun setData(data: ZTextSnippetType5Data?) {
        if (data != null) {
            prefixIcon.setIconFontViewDataDefault(data.prefixIconData)
            title.setZTextDataDefault(data.titleData)
            subtitle.setZTextDataDefault(data.subtitle1Data)

            val titleGravity = data.titleData?.textAlignment?.getGravityFromAlignment() 
                ?: Gravity.START

            val subtitleGravity = data.subtitle1Data?.textAlignment?.getGravityFromAlignment()
                ?: Gravity.START

            title.gravity = titleGravity
            setLayoutGravity(titleContainer, titleGravity)

            subtitle.gravity = subtitleGravity
            setLayoutGravity(subtitle, subtitleGravity)
            
            // Checked after the subtitle is bound above, so the padding follows the visibility the
            // subtitle has at this point; a visible subtitle gets sidePaddingLarge on both sides.
            if (subtitle.visibility == VISIBLE) {
                setPadding(
                    sidePaddingLarge, dimen0, sidePaddingLarge, dimen0
                )
            } else {
                setPadding(
                    sidePaddingSmall, dimen0, sidePaddingSmall, dimen0
                )
            }
        }
    }
}
