/*
 * Shows an image-text card that binds ImageTextSnippetDataType10 to an inflated layout. setData
 * hands the shared card content and a border flag to ZResCardBaseHelper, then sets this view's own
 * extras: the image container, subtitles, the top-left image with its leading offset, margins, the
 * bottom button and the subtitle prefix image. The layout is inflated in init, so views exist
 * before any setData call. setInteraction feeds one listener both to the helper and to the bottom
 * button handler.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.utils.setImageAspectLayout
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setMarginsIfChangedDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.intDpToPixels
import app.ui.animation.DataReceiver
import app.ui.callbacks.RestaurantClickListener
import snippet.imagetext.type10.ImageContainerMarginUpdater
import snippet.imagetext.type10.ImageTextType10ClickListener
import kotlin.jvm.internal.Ref

class ZImageTextSnippetType10 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? =
        null, defStyle: Int = 0
) :
    ConstraintLayout(
        ctx, attrs, defStyle
    ), DataReceiver<ImageTextSnippetDataType10?> {

    /**
     * Width-to-height ratio passed to setImageAspectLayout for the top-left image.
     */
    private val aspectRatio = 2.5f

    /**
     * Read by the bottom button click handler at click time, so a click always reports the most
     * recent data.
     */
    private var snippetData: ImageTextSnippetDataType10? = null
    var imageTextType10Interaction: ImageTextType10ClickListener? = null
    val helper: ZResCardBaseHelper

    fun setInteraction(interaction: RestaurantClickListener?) {
        // Safe cast: a listener that is not an ImageTextType10ClickListener still reaches the
        // helper, but bottom button clicks then go nowhere.
        this.imageTextType10Interaction = interaction as? ImageTextType10ClickListener
        helper.setRestaurantListener(interaction)
    }

    override fun setData(data: ImageTextSnippetDataType10?) {
        this.snippetData = data
        // With null data only the stored field is cleared; views keep their previous content.
        if (data == null) return
        // A bgColor whose type is not "white" always turns the border off; otherwise the border
        // shows unless forceRemoveImageBorder is set. For example, a "grey" bgColor gives false,
        // and no bgColor with the flag false gives true.
        val showBorder =
            if (data.bgColor?.takeIf { it.type != "white" } != null) false else !data.forceRemoveImageBorder
        helper.setData(data, showBorder, data.secondaryClickAction)
        if (data.imageData != null) {
            findViewById<FrameLayout>(R.id.imageContainer)?.visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.imageContainer)?.visibility = View.GONE
        }
        findViewById<ZTextView>(R.id.subtitle3)?.setTextDataDefault(data.subtitle3)
        findViewById<ZTextView>(R.id.subtitle5)?.setTextDataDefault(data.subtitle5)
        if (data.shouldResizeView) {
            // INVISIBLE keeps the mock's space reserved so the view keeps its size; GONE collapses
            // it.
            findViewById<TextView>(R.id.subtitle3Mock)?.visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.subtitle3Mock)?.visibility = View.GONE
        }

        val imageView = findViewById<ZRoundedImageView>(R.id.top_left_image)

        imageView.setImageDataOrHideDefault(data.topLeftImage)

        var imageOffset = 0
        var leadingOffset = 0

        val topLeftImageData = snippetData?.topLeftImage
        if (topLeftImageData?.imageLeadingOffset != null) {

            imageOffset = snippetData?.topLeftImage?.imageLeadingOffset?.intDpToPixels() ?: 0

            // Only a negative offset is carried over. For example, -4 dp becomes a negative pixel
            // value p and leadingOffset becomes -p. A positive offset leaves leadingOffset at 0.
            if (imageOffset < 0) {
                leadingOffset = imageOffset * -1
            }
        }

        // The start margin can be negative, which moves the image past the container's leading
        // edge.
        imageView.setMarginsIfChangedDefault(start = imageOffset)

        findViewById<ZRoundedImageView>(R.id.top_left_image).setImageAspectLayout(
            imageData = snippetData?.topLeftImage,
            aspectRatio = aspectRatio,
            height = R.dimen.dimen_17
        )

        // Posting queues the update on the container's message queue, so it runs after the current
        // layout pass.
        val runnable = ImageContainerMarginUpdater(this, Ref.IntRef().apply { element = leadingOffset })
        findViewById<FrameLayout>(R.id.imageContainer).post(runnable)

        findViewById<ZTextView>(R.id.right_info_title).setMarginsFromLayoutConfig(data.rightInfoTitleLayoutConfigData)

        findViewById<ZButton>(R.id.bottom_button)?.updateVisibility(data.bottomButton,R.dimen.sushi_spacing_between_large)

        findViewById<ZRoundedImageView>(R.id.subtitle_image).setZImageDataOrHideDefault(
            ZImageData.fromImageData(
                data.subtitle?.prefixImage
            )
        )
    }


    /**
     * The helper is created after inflation, and the scale state animator gives press feedback.
     */
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_10, this)
        helper = ZResCardBaseHelper(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator);

        findViewById<ZButton>(R.id.bottom_button)?.setOnClickListener {
            snippetData?.let { imageTextType10Interaction?.onImageTextType10BottomButtonClick(it) }
        }
    }
}
