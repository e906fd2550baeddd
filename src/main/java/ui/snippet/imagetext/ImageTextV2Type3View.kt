/*
 * Shows an image-and-text card: image, title, subtitle, an optional block of vertical subtitles, a
 * background colour, a right toggle button, an optional rating and a whole-card click. setData
 * binds each part from V2ImageTextSnippetDataType3 in turn and stores the data in currentData
 * last. The card's click listener reads currentData when tapped, so it reports the most recently
 * completed bind. The shared verticalSubtitleBuilder is cleared at the start of each bind, so text
 * from an earlier item does not carry over. The toggle button receives the interaction as its
 * ToggleListener.
 */
package ui.snippet.imagetext

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import app.ui.callbacks.ToggleListener
import app.ui.recycler.decor.ButtonBinder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.appendVerticalSubtitlesDefault
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextV2Type3View  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType3> {

    var currentData: V2ImageTextSnippetDataType3? = null
    /**
     * One builder is reused across binds rather than allocating a new one each time, and setData
     * clears it before appending.
     */
    private val verticalSubtitleBuilder = SpannableStringBuilder()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v2_image_text_snippet_type_3, this)
        // Loads scale_animator as the state list animator, so the card animates on state changes.
        // clipChildren is turned off so that children can draw beyond their own bounds.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
    }

    private fun setUpRatingView(type: V2ImageTextSnippetDataType3?) {
        // Non-null ratingData shows and binds the rating view. Otherwise the view is set to GONE,
        // so it takes no space.
        type?.ratingData?.let {
            findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.apply {
                visibility = View.VISIBLE
                bindRatingData(
                    it,
                    null
                )
            }
        } ?: findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.apply {
            visibility = View.GONE
        }
    }

    private fun setUpToggleActionView(type: V2ImageTextSnippetDataType3) {
        val toggleButtonData = type.rightToggleButton
        val button = findViewById<ZButton>(R.id.rightAction)
        ButtonBinder.bindToggleButtonDefaults(
            button,
            toggleButtonData,
            type,
            interaction as? ToggleListener
        )
    }

    override fun setData(data: V2ImageTextSnippetDataType3) {
        if(data == null) return
        verticalSubtitleBuilder.clear()
        findViewById<ZRoundedImageView>(R.id.imageContainer).setImageDataDefault(data.imageData, 1f)
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(
            ZTextData.create(
                type = 33,
                textElementData = data.titleData
            )
        )
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(
            ZTextData.create(
                type = 22,
                textElementData = data.subtitleData
            )
        )
        // A null or empty list hides the subtitle view. A non-empty list shows it and sets its
        // text to the builder's appended content.
        data?.verticalSubtitles?.takeIf { !it.isEmpty() }?.let { subtitles ->
            findViewById<TextView>(R.id.verticalSubtitiles)?.let {
                it.context?.let { context ->
                    findViewById<ZTextView>(R.id.verticalSubtitiles).visibility = View.VISIBLE
                    verticalSubtitleBuilder?.appendVerticalSubtitlesDefault(context, subtitles)
                    findViewById<ZTextView>(R.id.verticalSubtitiles).text =  verticalSubtitleBuilder
                }
            }
        } ?: run {
            findViewById<TextView>(R.id.verticalSubtitiles)?.visibility = View.GONE
        }
       // With no bgColor, the card uses z_color_background. A bgColor that getColorFromData cannot
       // resolve falls back to transparent.
       if(data.bgColor != null){
           setBackgroundColor(
               getColorFromData(findViewById<ZRoundedImageView>(R.id.imageContainer).context, data.bgColor)
                   ?:
                   ContextCompat.getColor(findViewById<ZRoundedImageView>(R.id.imageContainer).context ,R.color.color_transparent) )
       }
       else{
           setBackgroundColor(ContextCompat.getColor(findViewById<ZRoundedImageView>(R.id.imageContainer).context ,R.color.z_color_background) )
       }
        setUpToggleActionView(data)
        // The card accepts clicks only when actionitemData is present; otherwise it is made
        // non-clickable.
        if(data?.actionitemData!=null){
            setOnClickListener {
                // The listener passes currentData, not data, so the value is read at the moment of
                // the tap.
                interaction?.onImageTextType3V2Click(currentData)
            }
        }
        else{
            isClickable=false
        }
        setUpRatingView(data)
        // currentData is stored after everything else is bound, so it changes only once a bind
        // completes.
        currentData = data
    }

    companion object


}
