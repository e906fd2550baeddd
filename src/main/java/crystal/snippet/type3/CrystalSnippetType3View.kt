/*
 * Binds a CrystalSnippetDataType3 onto an inflated layout of left title, image, title, subtitle,
 * subtitle tag and right text. setData styles each view whose field is present and hides views
 * whose field is null. Only the image branch sets VISIBLE explicitly. Views are fetched through
 * findCachedView, which memoizes findViewById results per id.
 */
package crystal.snippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class CrystalSnippetType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<CrystalSnippetDataType3?> {
    init {
        inflate(context, R.layout.layout_crystal_snippet_type_3, this)
    }

    /**
     * A null data leaves every view exactly as it was.
     */
    override fun setData(data: CrystalSnippetDataType3?) {
        data?.let { snippet ->
            snippet.leftTitle?.let {
                // Uses type 22 and the theme's primary text color. A null leftTitle hides the view
                // instead.
                leftTitle.setZTextDataDefault(ZTextData.Companion.create(
                        type = 22,
                        textData = it,
                        textColorAttr = android.R.attr.textColorPrimary
                ))
            } ?: leftTitle.run { visibility = View.GONE }

            // The image is the one field that switches its view back to VISIBLE, so a later bind
            // with an image shows it again.
            if (snippet.image != null) {
                image.visibility = View.VISIBLE
                image.setImageDataDefault(snippet.image)
            } else {
                image.visibility = View.GONE
            }

            snippet.title?.let {
                title.setZTextDataDefault(ZTextData.Companion.create(
                        type = 22,
                        textData = it,
                        textColorAttr = android.R.attr.textColorPrimary
                ))
            } ?: title.run { visibility = View.GONE }

            // subtitle is looked up as nullable, so a layout without R.id.subtitle skips both
            // binding and hiding. The prefix and suffix come from the subtitle's own TextData,
            // with prefixSuffixType 30.
            snippet.subtitle?.let { subTitle ->
                subtitle?.setZTextDataDefault(ZTextData.Companion.create(
                        type = 12,
                        textData = subTitle,
                        prefixText = subTitle.prefixText,
                        suffixText = subTitle.suffixText,
                        prefixSuffixType = 30,
                        textColorRes = R.color.sushi_grey_500
                ))
            } ?: subtitle?.run { visibility = View.GONE }

            // Visibility for the tag is left to setZTagDataWithVisibility, which gets whatever
            // fromTagData builds from a possibly null subtitleTag.
            subtitleTag.setZTagDataWithVisibility(ZTagData.fromTagData(snippet.subtitleTag))

            // The right text is hidden when there is no title for it or no view to show it in.
            snippet.rightTitle?.let { rightText ->
                snippetRightText?.setZTextDataDefault(ZTextData.Companion.create(
                        type = 22,
                        textData = rightText,
                        textColorRes = R.color.sushi_grey_600
                ))
            } ?: snippetRightText?.run { visibility = View.GONE }
        }
    }

    /**
     * Each getter calls findCachedView on every access. The non-null getters throw if the id is
     * missing from the layout.
     */
    private val title: ZTextView
        get() = findCachedView(R.id.title) as ZTextView

    private val subtitle: ZTextView?
        get() = findCachedView(R.id.subtitle) as ZTextView?

    private val subtitleTag: ZTag
        get() = findCachedView(R.id.subtitle_tag) as ZTag

    private val snippetRightText: ZTextView?
        get() = findCachedView(R.id.right_text) as ZTextView?

    private val leftTitle: ZTextView
        get() = findCachedView(R.id.left_title) as ZTextView

    private val image: ZRoundedImageView
        get() = findCachedView(R.id.image) as ZRoundedImageView

    /**
     * Id-to-view map that stays null until the first lookup creates it.
     */
    var cachedViews: HashMap<Int, View>? = null

    /**
     * Returns the cached view for id; otherwise it calls findViewById and stores a hit. A miss is
     * never stored, so it is looked up again on every call. Example: the first title access
     * creates the map and stores the view, and later accesses read it from the map.
     */
    fun findCachedView(id: Int): View? {
        (cachedViews ?: HashMap<Int, View>().also { cachedViews = it }).let { views ->
            return views[id] ?: (findViewById<View>(id)?.also { views[id] = it })
        }
    }
}
