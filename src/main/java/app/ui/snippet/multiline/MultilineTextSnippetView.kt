/*
 * Renders a vertical snippet from one MultilineTextSnippetDataType1: two text rows, an optional
 * image, a configurable separator, a rating item and a bottom icon button. The constructor
 * inflates the layout and wires clicks. setData fills each child and stores the data, which both
 * click handlers read at click time and pass to the optional Interaction.
 */
package app.ui.snippet.multiline

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig

class MultilineTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<MultilineTextSnippetDataType1?> {

    private val image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
    private val separator: com.zomato.ui.lib.atom.ZSeparator get() = findViewById(R.id.separator)
    private val bottom_button: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.bottom_button)
    private val title1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title1)
    private val subtitle1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle1)
    private val title2: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title2)
    private val subtitle2: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle2)
    private val rating: com.zomato.ui.lib.snippets.RatingSnippetItem get() = findViewById(R.id.rating)
    var currentData: MultilineTextSnippetDataType1? = null

    init {
        inflate(context, R.layout.layout_multiline_snippet_type_1, this)
        orientation = VERTICAL
        // The lambdas read currentData when clicked, not when registered, so they report the
        // latest bind; before any bind they pass null.
        setOnClickListener { interaction?.onMultilineTextSnippet1Clicked(currentData) }

        bottom_button.setOnClickListener { interaction?.onMultilineButtonClicked(currentData?.bottomButtonData?.clickAction, currentData) }
    }

    override fun setData(data: MultilineTextSnippetDataType1?) {
        // A null bind is ignored, leaving the previous content and currentData in place.
        if (data == null) return

        currentData = data

        setPaddingFromLayoutConfig(this, data.layoutConfigData)

        title1.setMarkdownTextData(ZTextData.create(
            sizeType = 22,
            zTextDataContainer = data.titleData,
            textColorRes = R.color.sushi_black
        ))
        // Titles default to start gravity and subtitles to end gravity when no alignment is given.
        title1.gravity = data.titleData?.alignment?.getGravityFromAlignment() ?: Gravity.START

        subtitle1.setMarkdownTextData(ZTextData.create(
            sizeType = 22,
            zTextDataContainer = data.subtitleData,
            textColorRes = R.color.sushi_black
        ))
        subtitle1.gravity = data.subtitleData?.alignment?.getGravityFromAlignment() ?: Gravity.END

        title2.setMarkdownTextData(ZTextData.create(
            sizeType = 22,
            zTextDataContainer = data.subtitle2Data,
            textColorRes = R.color.sushi_grey_700
        ))
        // The second row reads subtitle2Data and subtitle3Data and uses grey instead of black.
        title2.gravity = data.subtitle2Data?.alignment?.getGravityFromAlignment() ?: Gravity.START

        subtitle2.setMarkdownTextData(ZTextData.create(
            sizeType = 22,
            zTextDataContainer = data.subtitle3Data,
            textColorRes = R.color.sushi_grey_700
        ))
        subtitle2.gravity = data.subtitle3Data?.alignment?.getGravityFromAlignment() ?: Gravity.END

        // The safe call here means a missing image view skips the image instead of throwing.
        findViewById<ZRoundedImageView>(R.id.image)?.setImageDataOrHideDefault(data.imageData)

        // The separator is shown only when a bottom separator type is configured
        separator.apply {
            // Reset to GONE first so a separator shown by an earlier bind does not persist when
            // the new data has no separator type.
            visibility = View.GONE
            data.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                // Only the strings dashed and thick select a non-default type; any other value
                // falls back to 0.
                val separatorTypeInternal = when (it.type) {
                    "dashed" -> 4
                    "thick" -> 5
                    else -> 0
                }
                setZSeparatorType(separatorTypeInternal)

                // Inside apply this runs on the separator itself, and View.findViewById returns
                // the view when its own id matches, so the margins go to the separator.
                findViewById<ZSeparator>(R.id.separator).setMarginsFromLayoutConfig(data.separatorConfigData)

                setSeparatorColor(
                    context?.getColorFromData(it.colorData) ?: ContextCompat.getColor(context, R.color.sushi_grey_400)
                )
                visibility = View.VISIBLE
            }
        }

        rating.setRatingSnippetItemWithVisibility(data.ratingSnippet)

        bottom_button.setIconViewData(
            data.bottomButtonData?.prefixIcon
        )
    }

    /**
     * Callback contract for the host. Both methods receive the currently bound data, which is null
     * before the first bind.
     */
    interface Interaction {
        fun onMultilineTextSnippet1Clicked(snippetData: MultilineTextSnippetDataType1?)
        fun onMultilineButtonClicked(
            actionData: ActionItemData?,
            snippetData: MultilineTextSnippetDataType1?
        )
    }
}
