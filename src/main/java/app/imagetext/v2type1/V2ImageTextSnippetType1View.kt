/*
 * Binds a V2ImageTextSnippetDataType1 into views that init looks up once from the inflated layout,
 * and reports taps to interactions. setData keeps the bound data in currentData, and the
 * whole-card click passes that on, so a click before any bind passes null. A null bind changes
 * nothing and keeps the earlier content and click data.
 */
package app.imagetext.v2type1

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import app.ui.recycler.decor.ButtonBinder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.appendVerticalSubtitlesDefault
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * The v2 type 1 image-text card: an image with its rating snippets and a toggle (bookmark) button,
 * then the title, a subtitle and the vertical subtitles. It shows the same parts as the v2 type 2
 * card, so it uses that card's layout. A click reports the data bound last.
 */
class V2ImageTextSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interactions: ImageTextV2ClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType1?> {

    private var currentData: V2ImageTextSnippetDataType1? = null
    private val subtitleBuilder = SpannableStringBuilder()

    private val imageContainer: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val verticalSubtitles: ZTextView
    private val ratingSnippet: RatingSnippetItem
    private val rightAction: ZButton

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_2, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
        imageContainer = findViewById(R.id.imageContainer)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle1)
        verticalSubtitles = findViewById(R.id.verticalSubtitiles)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightAction = findViewById(R.id.rightAction)
        // The lambda reads interactions and currentData when the click happens, so both can change
        // after construction and the click still reports the latest values.
        setOnClickListener { interactions?.onImageTextType1V2Click(currentData) }
    }

    override fun setData(data: V2ImageTextSnippetDataType1?) {
        data ?: return
        currentData = data
        imageContainer.setImageDataDefault(data.imageData)
        title.setZTextDataDefault(ZTextData.create(33, data.titleData))
        subtitle.setZTextDataDefault(ZTextData.create(22, data.subtitleData))

        // The shared builder is cleared on every bind, even when the new list is empty, so a
        // recycled view never carries the previous card's subtitles into the next one.
        subtitleBuilder.clear()
        val subtitles = data.verticalSubtitles
        // A null list and an empty list both hide the row, and GONE also gives up its space in the
        // layout.
        if (subtitles.isNullOrEmpty()) {
            verticalSubtitles.visibility = GONE
        } else {
            appendVerticalSubtitlesDefault(subtitleBuilder, context, subtitles)
            verticalSubtitles.text = subtitleBuilder
            verticalSubtitles.visibility = VISIBLE
        }

        val ratings = data.ratingData
        // The rating row is made visible before it is bound, and it is only bound when there is at
        // least one rating.
        if (ratings.isNullOrEmpty()) {
            ratingSnippet.visibility = GONE
        } else {
            ratingSnippet.visibility = VISIBLE
            ratingSnippet.bindRatingData(ratings)
        }

        // A colour that is missing or cannot be resolved falls back to 0, which is fully
        // transparent, so a recycled view drops the earlier card's background.
        setBackgroundColor(getColorFromData(context, data.bgColor) ?: 0)
        ButtonBinder.bindToggleButtonDefaults(rightAction, data.rightToggleButton, data, interactions)
        // This runs after the listener was set in init, and it turns clicks off when the data has
        // no action item, so touches then no longer reach that listener.
        isClickable = data.actionitemData != null
    }
}
