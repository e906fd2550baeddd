/*
 * Builds a vertical text snippet in code: a title view followed by a padded container with one
 * text view per subtitle. The init block creates both views and makes the whole snippet clickable.
 * setData stores the data, toggles the title and rebuilds the subtitle views from scratch.
 * Subtitles with a prefix or suffix icon are formatted by SpannableTextFormatter, which fills
 * dollar placeholders with icon codes, while plain subtitles go through setZTextDataDefault.
 * Clicks pass the stored data, which stays null until setData runs.
 */
package snippet.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.snippet.types.SpannableTextFormatter
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.setZTextDataDefault

// Vertical list of multiple text plus an optional prefix and/or suffix icon.
// Each text can have its own font. Title is above them
class TextSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataReceiver<TextSnippetType3Data> {

    /**
     * Created in init rather than inflated; the title always sits above the subtitle container
     * because it is added first.
     */
    private val titleView: ZTextView
    private val verticalSubtitleContainer: LinearLayout
    private var data: TextSnippetType3Data? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        titleView = ZTextView(context)
        verticalSubtitleContainer = LinearLayout(context)

        this.orientation = VERTICAL
        this.setOnClickListener {
            interaction?.onTextSnippetType3Click(this.data)
        }

        titleView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        titleView.setTextViewType(14)
        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.sushi_black))
        addView(titleView)

        verticalSubtitleContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Base spacing on the left, top and right, with none at the bottom, indents the subtitle
        // block under the title.
        verticalSubtitleContainer.setPadding(
            verticalSubtitleContainer.context.getPixelOffset(R.dimen.sushi_spacing_base),
            verticalSubtitleContainer.context.getPixelOffset(R.dimen.sushi_spacing_base),
            verticalSubtitleContainer.context.getPixelOffset(R.dimen.sushi_spacing_base),
            0
        )
        verticalSubtitleContainer.orientation = VERTICAL
        addView(verticalSubtitleContainer)
    }

    override fun setData(data: TextSnippetType3Data) {
        if (data == null) {
            return
        }

        this.data = data

        // The title shows only when both the title data and its text are non-null; otherwise it is
        // hidden.
        if (data.titleData != null && data.titleData?.text != null) {
            titleView.visibility = VISIBLE
            titleView.setZTextDataDefault(
                ZTextData.create(
                    14,
                    this.data?.titleData,
                    colorResId = R.color.sushi_black
                )
            )
        } else {
            titleView.visibility = GONE
        }

        val verticalSubtitles = this.data?.verticalSubtitles
        // A null or empty list hides the container, and any subtitle views from an earlier bind
        // stay inside it unseen.
        if (verticalSubtitles == null || verticalSubtitles.isEmpty()) {
            verticalSubtitleContainer.visibility = GONE
        } else {
            verticalSubtitleContainer.visibility = VISIBLE
            // Clears views from an earlier setData so that repeated binds don't stack duplicate
            // subtitles.
            verticalSubtitleContainer.removeAllViews()

            val verticalMargin = context.getPixelOffset(R.dimen.sushi_spacing_macro)
            val iconHorizontalMargin = context.getPixelOffset(R.dimen.sushi_spacing_mini)

            verticalSubtitles.forEach {
                val subtitleView = ZTextView(context)

                subtitleView.setPadding(0, verticalMargin, 0, 0)
                subtitleView.gravity = Gravity.TOP
                subtitleView.compoundDrawablePadding = iconHorizontalMargin

                // No prefix or suffix icon specified.
                if (it.prefixIcon == null && it.suffixIcon == null) {
                    subtitleView.setZTextDataDefault(
                        ZTextData.create(
                            14,
                            it,
                            colorResId = R.color.sushi_black
                        )
                    )
                } else { // Either prefix or suffix has a icon

                    // Falls back to black when the subtitle colour is missing or can't be
                    // resolved.
                    val defaultTextColor: Int =
                        subtitleView.context.getColorFromData(it.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_black)
                    // The icon colour comes from the prefix icon, else the suffix icon, else the
                    // subtitle's own colour. It goes to the formatter, while the view itself gets
                    // defaultTextColor below.
                    val textColor: Int = subtitleView.context.getColorFromData(
                        it.prefixIcon?.color
                            ?: (it.suffixIcon?.color)
                    ) ?: defaultTextColor

                    // Icon codes are passed as arguments for the "$" placeholders in the text
                    val text = it.text
                    val suffixIconStr = it.suffixIcon?.code
                    val prefixIconStr = it.prefixIcon?.code
                    val builder = StringBuilder()
                    val args = mutableListOf<String>()
                    // Each placeholder is added together with its argument, prefix first, so they
                    // line up. For the text Hi with both codes, the pattern is $, two spaces, Hi,
                    // two spaces, $ with args [prefix, suffix]; an empty code adds neither a
                    // placeholder nor an argument.
                    if(!prefixIconStr.isNullOrEmpty()) {
                        builder.append("\$").append(" ").append(" ")
                        args.add(prefixIconStr)
                    }
                    builder.append(text)
                    if(!suffixIconStr.isNullOrEmpty()) {
                        builder.append(" ").append(" ").append("\$")
                        args.add(suffixIconStr)
                    }
                    subtitleView.text = SpannableTextFormatter.formatSpannedText(
                        subtitleView.context,
                        builder,
                        args.toTypedArray(),
                        null,
                        null,
                        false,
                        subtitleView.context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
                        textColor
                    )

                    // Icon subtitles take their size from the font data and default to 14, like
                    // plain subtitles.
                    subtitleView.setTextViewType(it.font?.getTextSizeFromData() ?: 14)
                    subtitleView.setTextColor(defaultTextColor)
                }
                verticalSubtitleContainer.addView(subtitleView)
            }
        }
    }
}
