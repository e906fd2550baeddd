/*
 * Builds a horizontal two-column text row in code, without a layout file: a title aligned to the
 * start and a subtitle aligned to the end, each taking an equal share of the width. setData stores
 * the item, fills both columns and sets the background, falling back to white when no color
 * resolves. A tap anywhere on the row reports the stored item through the interaction field.
 */
package app.snippet.textsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextSnippetType4View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var interaction: TextSnippetType4ClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<TextSnippetType4Data> {

    private val leftTextView: ZTextView
    private val rightTextView: ZTextView
    private var snippetData: TextSnippetType4Data? = null

    /**
     * Both weights are 1, so each column gets half of the row. For example, a 400px-wide row gives
     * each text view 200px.
     */
    private val leftWeight: Float

    private val rightWeight: Float

    /**
     * These stay zero until init reads them from resources. addTextView applies whatever values
     * are current, so the reads must come first.
     */
    private var horizontalPadding: Int = 0
    private var verticalPadding: Int = 0

    init {

        leftTextView = ZTextView(context)
        rightTextView = ZTextView(context)

        leftWeight = 1f
        rightWeight = 1f

        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        orientation = LinearLayout.HORIZONTAL

        // Reads snippetData at tap time, so the callback gets the latest item, or null if setData
        // has not run yet.
        setOnClickListener { interaction?.onSnippetClicked(snippetData) }

        horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

        // The left view is added first so it sits at the start of the row. Both calls must come
        // after the padding reads above.
        addTextView(leftTextView, leftWeight, Gravity.START)
        addTextView(rightTextView, rightWeight, Gravity.END)
    }

    private fun addTextView(textView: ZTextView, weight: Float, gravity: Int) {
        // A width of 0 with a weight makes LinearLayout split the free horizontal space by weight
        // rather than by text length.
        textView.layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            weight
        )
        textView.setTextViewType(14)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.sushi_black))
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        textView.gravity = gravity
        addView(textView)
    }

    override fun setData(data: TextSnippetType4Data) {
        if (data == null) return
        snippetData = data
        leftTextView.setZTextDataDefault(
            ZTextData.create(
                14,
                data.titleData,
                textColorRes = R.color.sushi_black
            )
        )
        // snippetData was just set to data, so this reads the same subtitleData.
        rightTextView.setZTextDataDefault(
            ZTextData.create(
                14,
                snippetData?.subtitleData,
                textColorRes = R.color.sushi_black
            )
        )

        // Any null result from getColorFromData falls back to sushi_white.
        val backgroundColor = context?.getColorFromData(snippetData?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        // The background is applied on every setData, so it always matches the latest item.
        setRoundedBackground(
            this@TextSnippetType4View,
            backgroundColor,
            0f
        )
    }
}
