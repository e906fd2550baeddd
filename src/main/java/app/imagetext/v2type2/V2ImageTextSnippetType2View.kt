/*
 * Shows a type 2 image text snippet: an image, a title, a subtitle, an optional stacked list of
 * subtitles, an optional rating and a right-side toggle button. A null argument to setData leaves
 * everything unchanged. Otherwise it rebinds every part in turn and finally records the data in
 * currentData. That field is what the click listener reports later. Both the toggle button and the
 * snippet click go to the same interaction object.
 */
package app.imagetext.v2type2

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import app.ui.recycler.decor.ButtonBinder
import app.ui.callbacks.ToggleListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.utils.appendVerticalSubtitlesDefault
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.RatingSnippetItem

class V2ImageTextSnippetType2View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var interaction: V2ImageTextSnippetType2Listener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataReceiver<V2ImageTextSnippetDataType2?> {

    private var currentData: V2ImageTextSnippetDataType2? = null
    /**
     * One builder is reused across binds instead of allocating a new one each time.
     */
    private val subtitleBuilder = SpannableStringBuilder()

    private val imageContainer by lazy { findViewById<ZRoundedImageView>(R.id.imageContainer) }
    private val title by lazy { findViewById<ZTextView>(R.id.title) }
    private val subtitle1 by lazy { findViewById<ZTextView>(R.id.subtitle1) }
    private val verticalSubtitiles by lazy { findViewById<ZTextView>(R.id.verticalSubtitiles) }
    private val ratingSnippet by lazy { findViewById<RatingSnippetItem>(R.id.ratingSnippet) }
    private val rightAction by lazy { findViewById<ZButton>(R.id.rightAction) }

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_2, this)
        // Scales the view according to its pressed state. Turning off clipChildren lets children
        // draw beyond this layout's bounds.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
    }

    override fun setData(data: V2ImageTextSnippetDataType2?) {
        data ?: return

        // Clearing first stops the previous bind's subtitles from piling up in front of the new
        // ones.
        subtitleBuilder.clear()

        imageContainer.setImageDataDefault(data.imageData)
        title.setZTextDataDefault(ZTextData.create(33, data.titleData))
        subtitle1.setZTextDataDefault(ZTextData.create(22, data.subtitleData))
        // Shows the stacked subtitles only for a non-empty list and a non-null view context. If
        // the context is null, the inner let yields null, so the elvis branch runs and the view is
        // hidden as well.
        data.verticalSubtitles?.takeIf {
            it.isNotEmpty()
        }?.let { subtitles ->
            verticalSubtitiles?.context?.let { ctx ->
                verticalSubtitiles.visibility = VISIBLE
                appendVerticalSubtitlesDefault(subtitleBuilder, ctx, subtitles)
                verticalSubtitiles.text = subtitleBuilder
            }
        } ?: run {
            verticalSubtitiles?.visibility = GONE
        }
        // The two fallbacks differ on purpose. A bgColor that is present but cannot be resolved
        // gives a transparent background. A missing bgColor gives z_color_background.
        data.bgColor?.let {
            setBackgroundColor(
                getColorFromData(
                    imageContainer.context, it
                ) ?: ContextCompat.getColor(
                    imageContainer.context,
                    R.color.color_transparent
                )
            )
        } ?: run {
            setBackgroundColor(
                ContextCompat.getColor(
                    imageContainer.context,
                    R.color.z_color_background
                )
            )
        }


        // Because the listener interface extends ToggleListener, the safe cast succeeds whenever
        // interaction is non-null.
        setUpToggleActionView(data)

        // Clicks are enabled only when the data carries actionitemData. setOnClickListener also
        // makes the view clickable again.
        if (data.actionitemData != null) {
            setOnClickListener {
                interaction?.onImageTextType2V2Click(currentData)
            }
        } else {
            // Only clickability is turned off here; any listener attached by an earlier bind stays
            // attached.
            isClickable = false
        }
        setUpRatingView(data)
        // Assigned last, but clicks happen only after setData returns, so a click always sees this
        // data.
        currentData = data
    }

    /**
     * Null ratingData hides the rating view, so leftovers from a recycled bind do not show.
     */
    private fun setUpRatingView(type: V2ImageTextSnippetDataType2?) {
        type?.ratingData?.let {
            ratingSnippet?.visibility = View.VISIBLE
            ratingSnippet?.bindRatingData(it)
        } ?: ratingSnippet?.setVisibility(View.GONE)
    }

    private fun setUpToggleActionView(data: V2ImageTextSnippetDataType2) {
        ButtonBinder.bindToggleButtonDefaults(rightAction, data.rightToggleButton, data,
            interaction as? ToggleListener
        )
    }

    companion object
}
