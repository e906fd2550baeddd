/*
 * Shows a title and subtitle pair from text_rating_view, bound from TextRatingItemData.
 * setRatingSnippetData fills both texts, or hides the whole view when data is null.
 */
package app.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.TextRatingItemData
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflating with a root attaches the layout to this and returns this, so textRatingView is
     * this view itself and its visibility shows or hides everything.
     */
    val textRatingView = LayoutInflater.from(context).inflate(R.layout.text_rating_view, this)
    private val titleView: ZTextView = textRatingView.findViewById(R.id.ratingStarItemTitle)
    private val subtitleView: ZTextView = textRatingView.findViewById(R.id.ratingStarItemSubtitle)

    fun setRatingSnippetData(data: TextRatingItemData?) {
        if (data != null) {
            textRatingView.visibility = VISIBLE

            // Title and subtitle differ only in the first argument to ZTextData.create (33 and
            // 13); no colour resource is passed to either.
            titleView.setZTextDataDefault(
                ZTextData.create(
                    33,
                    data.title
                )
            )

            subtitleView.setZTextDataDefault(
                ZTextData.create(
                    13,
                    data.subtitle
                )
            )
        } else {
            textRatingView.visibility = GONE
        }
    }
}
