/*
 * Builds its six child views in code and stacks them vertically, so no layout file is involved.
 * setData keeps the data it gets and fills every child from it, and both click listeners report
 * that kept data. Titles go through ZTextData.create with the fixed argument 13, and subtitles
 * with 24.
 */
package app.edition.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.library.edition.misc.models.EditionCardSnippetType1Section
import com.zomato.library.edition.misc.models.ZEditionCardSnippetType1Data
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * The edition card of type 1: the card's image, a top and a bottom section (title and subtitle
 * each) and its button, on the card's colour. A tap on the card or its button goes to the
 * interaction with the card's data.
 */
class CardSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZEditionCardSnippetType1Data?> {

    /**
     * Read only when a click happens, so it can be set or replaced at any time. While it is null,
     * taps do nothing.
     */
    var interaction: Interaction? = null

    /**
     * What both clicks report. It is null before the first setData call and after setData(null),
     * and the listener then gets null.
     */
    private var currentData: ZEditionCardSnippetType1Data? = null
    private val cardImage = ImageView(context)
    private val topTitle = ZTextView(context)
    private val topSubtitle = ZTextView(context)
    private val bottomTitle = ZTextView(context)
    private val bottomSubtitle = ZTextView(context)
    private val button = ZButton(context)
    private val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius_base)

    init {
        orientation = VERTICAL
        setPadding(spacing, spacing, spacing, spacing)
        // The order of this list is the order on screen, from top to bottom: image, top section,
        // bottom section, button.
        listOf(cardImage, topTitle, topSubtitle, bottomTitle, bottomSubtitle, button).forEach { addView(it) }
        setOnClickListener { interaction?.onCardClicked(currentData) }
        // The button needs its own listener because its click listener consumes the tap, so the
        // card's listener would not fire. Both listeners make the same call.
        button.setOnClickListener { interaction?.onCardClicked(currentData) }
    }

    override fun setData(data: ZEditionCardSnippetType1Data?) {
        currentData = data
        val card = data?.cardSnippetData
        // When the data or its colour yields no colour, the card falls back to white. Its corners
        // are always rounded.
        setRoundedBackground(
            context.getColorFromData(card?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius
        )
        // Only an explicit true raises the card, so a null showElevation leaves it flat.
        elevation = if (card?.showElevation == true) resources.getDimension(R.dimen.sushi_spacing_micro) else 0f
        cardImage.setImageDataOrHideDefault(card?.cardImage)
        // A null section is still passed on, which clears the old texts when the view is reused.
        setSection(card?.topSection, topTitle, topSubtitle)
        setSection(card?.bottomSection, bottomTitle, bottomSubtitle)
        button.setDataWithVisibility(card?.buttonData)
    }

    private fun setSection(section: EditionCardSnippetType1Section?, title: ZTextView, subtitle: ZTextView) {
        title.setZTextDataDefault(ZTextData.create(13, section?.titleData))
        subtitle.setZTextDataDefault(ZTextData.create(24, section?.subtitleData))
    }

    interface Interaction {
        fun onCardClicked(data: ZEditionCardSnippetType1Data?)
    }
}
