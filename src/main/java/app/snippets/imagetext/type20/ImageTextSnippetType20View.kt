/*
 * Shows a card with an image, a play button and title, subtitle and description texts, filled from
 * an ImageTextSnippetDataType20, and reports clicks and first-time tracking to an optional
 * interaction. The click listener is registered once in init and reads the data field when a click
 * happens, so it always passes whatever setData stored last. Tracking is gated by the isTracked
 * flag on the data object itself, not on the view. Because interaction is a public var read only
 * at event time, it can be assigned after construction.
 */
package app.snippets.imagetext.type20

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.ui.animation.DataReceiver
import android.view.View
class ImageTextSnippetType20View @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null, defStyleAttr: Int = 0, var interaction: ImageTextSnippetType20Interaction? = null) : ConstraintLayout(ctx, set, defStyleAttr), DataReceiver<ImageTextSnippetDataType20> {

    /**
     * Last bound item; it stays null until setData runs, so a click before binding passes null to
     * onSnippetClicked.
     */
    private var data : ImageTextSnippetDataType20? = null

    init {
        // Inflation has to run before image and playButton are touched below, because the
        // extension getters find those views by id among the inflated children.
        inflate(context, R.layout.layout_image_text_snippet_type_20, this)
        setOnClickListener {
            interaction?.onSnippetClicked(data)
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        image.aspectRatio = 1.75f
        playButton.setOvalBackgroundWithStroke(resources.getColor(R.color.color_black_alpha_forty_four), resources.getColor(R.color.sushi_white), resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))
    }

    override fun setData(type: ImageTextSnippetDataType20) {
        type?.let {
            data = it
            // The flag is stored on the data object, so binding the same instance again, for
            // example when the view is reused, does not fire the tracking callback a second time.
            // It is set before the callback runs.
            if(data?.isTracked == false) {
                data?.isTracked = true
                interaction?.onSnippetTracked(data)
            }

            // The theme's windowBackground attribute is passed along with the image data as the
            // placeholder source.
            setZImageDataWithPlaceholder(image, ZImageData.fromImageData(it.image, android.R.attr.windowBackground))
            // The title colour comes from the theme's primary text attribute. The subtitle and
            // description below use a fixed grey colour resource.
            titleTextView.setZTextDataDefault(ZTextData.create(
                24,
                it.title,
                textColorAttr = android.R.attr.textColorPrimary
            ))

            subtitleTextView.setZTextDataDefault(ZTextData.create(
                13,
                it.subtitle,
                textColorRes = R.color.sushi_grey_700
            ))

            descriptionTextView.setZTextDataDefault(ZTextData.create(
                23,
                it.description,
                textColorRes = R.color.sushi_grey_700
            ))
        }
    }

    interface ImageTextSnippetType20Interaction {
        fun onSnippetClicked(data: ImageTextSnippetDataType20?)
        fun onSnippetTracked(data: ImageTextSnippetDataType20?)
    }

}

// Views of layout_image_text_snippet_type_20, looked up by id.
private val View.descriptionTextView: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.descriptionTextView)
private val View.image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
private val View.playButton: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.playButton)
private val View.subtitleTextView: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitleTextView)
private val View.titleTextView: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.titleTextView)
