/*
 * Renders a text snippet with a title, two subtitles, an optional trimmable description and an
 * optional bordered bottom container that holds a title, a subtitle and a right button. The init
 * block inflates the layout, styles the bottom container once and wires the click listeners.
 * setData then fills the views and stores the data in a field. Both listeners read that stored
 * field, so clicks before the first setData pass null or do nothing. The view never changes
 * isExpanded itself; it only draws whichever state the data carries and forwards clicks to the
 * optional interaction.
 */
package app.snippet.textsnippet.type10

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.X3 as trackData

class TextSnippetType6View @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType6Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataReceiver<ZTextSnippetType6Data> {

    // Last data given to setData, which both click listeners read, so it always matches what was
    // last drawn.
    private var data: ZTextSnippetType6Data? = null
    private val defaultCharLimit = 250

    // The button callback gets only the click action, while the description callback gets the
    // whole stored data, which is null before setData.
    interface TextSnippetType6Interaction {
        fun onZTextSnippetType6ButtonClicked(data: ActionItemData)
        fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    }

    init {
        inflate(context, R.layout.layout_text_snippet_type_6, this)
        orientation = VERTICAL

        val bottomContainer = findViewById<LinearLayout>(R.id.bottom_container)
        // The bottom container is styled once here, so setData only toggles its visibility.
        bottomContainer.setStrokedBackground(
            resources.getColor(R.color.sushi_grey_050),
            resources.getDimension(R.dimen.sushi_corner_radius),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
            resources.getDimension(R.dimen.dimen_5),
            resources.getDimension(R.dimen.dimen_10)
        )

        findViewById<ZTextView>(R.id.expandableDescription)?.setOnClickListener {
            interaction?.onExpandableTextClicked(data)
        }

        // Does nothing unless the right button data has a click action. When it does, the button
        // data goes to the tracking handler first (skipped if the bridge or handler is null), then
        // the action goes to the interaction.
        findViewById<ZButton>(R.id.rightButton).setOnClickListener {
            data?.bottomContainer?.rightButtonData?.clickAction?.let { clickAction ->
                AppBridgeHolder.bridge?.trackingHandler?.trackData(data?.bottomContainer?.rightButtonData)
                interaction?.onZTextSnippetType6ButtonClicked(clickAction)
            }
        }
    }

    override fun setData(data: ZTextSnippetType6Data) {
        data?.let {
            this.data = it

            findViewById<ZTextView>(R.id.title).setZTextDataDefault(it.titleData)
            findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(it.subtitle1Data)
            findViewById<ZTextView>(R.id.subtitle2).setZTextDataDefault(it.subtitle2Data)

            val expandableDescription = it.expandableDescription
            if(expandableDescription != null) {
                // text shorter than maxCharLimit is set as it is, otherwise it is trimmed
                if ((expandableDescription.maxCharLimit?.toInt() ?: defaultCharLimit) >
                    (expandableDescription.text ?: "").length
                ) {
                    // Reached only when the limit is strictly greater than the length, for example
                    // limit 250 with 120 characters; a null text counts as length 0.
                    findViewById<ZTextView>(R.id.expandableDescription).setZTextDataDefault(expandableDescription)
                } else {
                    // An equal length, such as 250 characters with limit 250, also lands here and
                    // gets the delimiter and the toggle label.
                    findViewById<ZTextView>(R.id.expandableDescription)?.visibility = View.VISIBLE
                    // text trimming and expanding logic. if data is expanded, full text will be set
                    val isExpandable = !it.isExpanded
                    val extraText =
                        if (isExpandable) {
                            resources.getString(R.string.expandable_text_delimiter)
                        } else ""
                    val seeMore =
                        if (it.isExpanded) {
                            resources.getString(R.string.see_less)
                        } else {
                            resources.getString(R.string.see_more)
                        }

                    // This branch runs only when the limit is at most the text length, so a
                    // collapsed endIndex keeps the substring below in range.
                    val endIndex =
                        if (it.isExpanded) {
                            (expandableDescription.text ?: "").length
                        } else {
                            expandableDescription.maxCharLimit ?: defaultCharLimit
                        }

                    val colorResId = R.color.sushi_red_500

                    findViewById<ZTextView>(R.id.expandableDescription)?.apply {
                        if (expandableDescription.text.isNullOrEmpty()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE

                            // With limit 250, 300 characters and the collapsed state, this joins
                            // the first 250 characters, the delimiter, a space and the see-more
                            // label. When expanded, it joins all 300 characters, an empty
                            // delimiter, a space and the see-less label.
                            val str = SpannableString(
                                TextUtils.concat(
                                    (expandableDescription.text ?: "").substring(
                                        0,
                                        endIndex
                                    ), extraText, " ", seeMore
                                )
                            )
                            // Only the trailing label is coloured red, measured back from the end
                            // by its length.
                            str.setSpan(
                                ForegroundColorSpan(resources.getColor(colorResId)),
                                str.length - seeMore.length, str.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var textData = ZTextData.copy(
                                str,
                                expandableDescription
                            )

                            val finalTextData = textData
                            setZTextDataDefault(finalTextData)
                        }
                    }
                }
            } else {
                findViewById<ZTextView>(R.id.expandableDescription)?.visibility = View.GONE
            }

            // A null bottom container hides the whole block; the button's own visibility is left
            // to setDataWithVisibility.
            it.bottomContainer?.let {
                findViewById<LinearLayout>(R.id.bottom_container)?.visibility = View.VISIBLE
                findViewById<ZTextView>(R.id.bottom_container_title).setZTextDataDefault(it.titleData)
                findViewById<ZTextView>(R.id.bottom_container_subtitle).setZTextDataDefault(it.subtitle1Data)
                findViewById<ZButton>(R.id.rightButton).setDataWithVisibility(it.rightButtonData)

            } ?: run {
                findViewById<LinearLayout>(R.id.bottom_container)?.visibility = View.GONE
            }
        }
    }
}
