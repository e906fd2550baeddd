/*
 * A compound LinearLayout that inflates its own layout and fills it from a ZTextSnippetType11Data:
 * a title, a subtitle, a button, a rating and a top-right icon. setData stores the data before it
 * fills the views. The top-right icon's click handler is installed once in init and reads the
 * stored data and the interaction field at tap time, so it reports the most recently set item.
 */
package app.snippet.textsnippet.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11Data
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.view.View
/**
 * Text snippet showing a title, a subtitle, a rating, a right button and a top-right icon button.
 */
class TextSnippetType11View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var interaction: RatingInfoClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataReceiver<ZTextSnippetType11Data> {
    /**
     * Stays null until the first setData, so a tap before then reaches no callback.
     */
    private var snippetData: ZTextSnippetType11Data? = null
    interface RatingInfoClickListener {
        fun onRatingInfoClicked(actionItemData: ActionItemData?)
    }

    init {
        // Must run before the topRightButton lookup below, because the child views exist only once
        // the layout has been inflated into this view.
        inflate(context, R.layout.layout_text_snippet_type_11, this)
        orientation = VERTICAL
        topRightButton.setOnClickListener {
            // The listener is called only when the top-right button has a non-null clickAction.
            snippetData?.topRightButton?.clickAction?.let { it ->
                interaction?.onRatingInfoClicked(
                        it
                )
            }
        }
    }

    override fun setData(data: ZTextSnippetType11Data) {
        data?.let {
            snippetData = data
            title.setZTextDataDefault(data.titleData)
            subtitle1.setZTextDataDefault(data.subtitle1Data)
            rightButton.setDataWithVisibility(data.rightButton)
            rating.setRatingSnippetItemWithVisibility(data.rating)
            topRightButton.setIconViewData(data.topRightButton?.prefixIcon)
        }
    }

}

// Views of layout_text_snippet_type_11, looked up by id.
private val View.rating: com.zomato.ui.lib.snippets.RatingSnippetItem get() = findViewById(R.id.rating)
/**
 * Like rating above, these getters search the view tree on every access, and no reference is
 * cached.
 */
private val View.rightButton: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.rightButton)
private val View.subtitle1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle1)
private val View.title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
private val View.topRightButton: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.topRightButton)
