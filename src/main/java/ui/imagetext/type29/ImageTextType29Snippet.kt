/*
 * Builds a white, rounded, raised card from an ImageTextSnippetDataType29. It shows an image with
 * a small icon, a title, subtitles, a struck-through line, an optional rating and two optional
 * tags. The constructor inflates the layout, styles the card and wires the clicks. setData then
 * stores the item in snippetData and binds each view, hiding each part whose data is null. A tap
 * on the card and the stepper's add action both hand the stored snippetData to the
 * Type29Interaction, so they report null until setData has run.
 */
package ui.imagetext.type29

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import android.widget.LinearLayout
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.snippets.RatingSnippetItem

/**
 * interaction is not kept as a property; only the click handlers built in init capture it. It
 * cannot be swapped after construction, and without it taps do nothing.
 */
class ImageTextType29Snippet @JvmOverloads constructor(
        ctx: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0,
        interaction: Type29Interaction? = null

) : CardView(ctx, attributeSet, defStyle), DataReceiver<ImageTextSnippetDataType29> {

    /**
     * Holds the last item passed to setData. The click callbacks read it at tap time, and setData
     * reads its own fields back through it.
     */
    var snippetData: ImageTextSnippetDataType29? = null

    /**
     * stepper and ratingBar are nullable and used with safe calls, so a layout without them is
     * passed over. The non-null views throw when their lookup finds nothing.
     */
    private val stepper: ZStepper? by lazy { findViewById<ZStepper>(R.id.stepper) }
    private val imageContainer: ZRoundedImageView by lazy { findViewById<ZRoundedImageView>(R.id.imageContainer) }
    private val imageIcon: ZRoundedImageView by lazy { findViewById<ZRoundedImageView>(R.id.imageIcon) }
    private val image_tag_text: ZTextView by lazy { findViewById<ZTextView>(R.id.image_tag_text) }
    private val tag_layout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.tag_layout) }
    private val title: ZTextView by lazy { findViewById<ZTextView>(R.id.title) }
    private val subtitle: ZTextView by lazy { findViewById<ZTextView>(R.id.subtitle) }
    private val subtitle3: ZTextView by lazy { findViewById<ZTextView>(R.id.subtitle3) }
    private val subtitle4: ZTextView by lazy { findViewById<ZTextView>(R.id.subtitle4) }
    private val ratingBar: RatingSnippetItem? by lazy { findViewById<RatingSnippetItem>(R.id.ratingBar) }
    private val featuredTag: ZTag by lazy { findViewById<ZTag>(R.id.featuredTag) }

    companion object {}

    init {
        // Must run before any lazy view is touched, because each lookup is cached on first access
        // and searches the views inflated here.
        inflate(context, R.layout.layout_image_text_snippet_type_29, this)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        radius = context.getPixelOffset(R.dimen.corner_radius_base).toFloat()
        elevation = 4f
        // Clipping of children, padding and outline is turned off so content placed beyond its
        // bounds, such as the tag row shifted left below, can still draw.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // The add action is forwarded as the same item click that a tap on the card sends.
        stepper?.apply {
            setStepperInterface(object:
                ZStepper.StepperInterface {
                override fun onAddClicked() {
                    if(interaction != null)
                        interaction.onType29ItemClicked(snippetData)
                }

                override fun onRemoveClicked() {
                }

                override fun onMaxCountReached() {
                }

            })
        }

        // Uses the same corner_radius_base as the card radius, so the image outline rounds by the
        // same amount as the card.
        setClipRoundOutline(imageContainer, context.getPixelOffset(R.dimen.corner_radius_base).toFloat())

        val cornerRadii = context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

        // Fill and stroke share one color. Of the eight radius entries, the first two and last two
        // are zero and the middle four use the micro spacing, so the tag is not rounded evenly on
        // every corner.
        image_tag_text?.setRoundedStrokeBackground( bgColor = ContextCompat.getColor(context, R.color.tag_background_transparency), strokeColor =  ContextCompat.getColor(context, R.color.tag_background_transparency), cornerRadii = floatArrayOf(
            0f,
            0f,
            cornerRadii,
            cornerRadii,
            cornerRadii,
            cornerRadii,
            0f,
            0f), strokeWidth = context.getPixelOffset(R.dimen.sushi_spacing_femto))


        setOnClickListener {
            if(interaction != null)
                interaction.onType29ItemClicked(snippetData)
        }

        // Shifts the tag row left by the mini spacing, so it starts that many pixels before the
        // place its layout gives it.
        tag_layout.translationX = - resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
        imageContainer.aspectRatio = 1.52f

    }

    /**
     * Stores the item first, because every binding below reads through snippetData. Each optional
     * block both hides its view when data is null and shows it otherwise, so a card bound again
     * does not keep parts from an earlier item.
     */
    override fun setData(item: ImageTextSnippetDataType29) {

        if (item == null) return
        snippetData = item

        imageIcon.setZImageDataWithPlaceholder(
            ZImageData.fromImageData(data = snippetData?.leftImageData,
                fallBackColorRes = R.color.color_transparent))
        imageContainer.setZImageDataWithPlaceholder(
            ZImageData.fromImageData(data = snippetData?.imageData,
            fallBackColorRes = R.color.color_transparent))
        title.setZTextDataDefault(
            ZTextData.create(
                zTextViewType = 24,
                textData = snippetData?.titleData,
                textColor = R.color.sushi_black
            )
        )

        subtitle.setZTextDataDefault(
            ZTextData.create(
                zTextViewType = 22,
                textData = snippetData?.subtitleData,
                textColor = R.color.sushi_grey_500
            )
        )

        // subtitle4 shows subtitle3Data and subtitle3 below shows subtitle2Data; the view and
        // field numbers do not line up.
        subtitle4.setZTextDataDefault(
            ZTextData.create(
                zTextViewType = 23,
                textData = snippetData?.subtitle3Data,
                textColor = R.color.sushi_black
            )
        )

        // The text is struck through from start to end: for a four-character text the span covers
        // 0 to 4. EXCLUSIVE_EXCLUSIVE keeps the span from spreading over text inserted at either
        // end. Color and text type are set by hand here instead of through setZTextDataDefault.
        if (snippetData?.subtitle2Data == null) subtitle3.visibility = View.GONE
        else snippetData?.subtitle2Data?.text?.takeIf { it.isNotBlank() }?.let { text ->
            subtitle3.visibility = View.VISIBLE
            val spannableContent = SpannableString(snippetData?.subtitle2Data?.text)
            spannableContent.setSpan(StrikethroughSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            subtitle3.setTextColor(ContextCompat.getColor(subtitle3.context, R.color.sushi_grey_500))
            subtitle3.setTextViewType(21)
            subtitle3.setText(spannableContent)
        }

        if(snippetData?.ratingItemData != null){
            ratingBar?.visibility = View.VISIBLE
            // The !! rests on the null check of the same field just above.
            ratingBar?.bindRatingData(snippetData?.ratingItemData!!, null)
        }
        else {
            ratingBar?.visibility = View.GONE
        }

        // A top tag shows tag_layout and writes its tagText into image_tag_text in white; without
        // one, the whole row is hidden.
        if(snippetData?.topTag == null){
            tag_layout.visibility = View.GONE
        }
        else{
            tag_layout.visibility = View.VISIBLE
            image_tag_text.setZTextDataDefault(
                ZTextData.create(
                    zTextViewType = 23,
                    textData = snippetData?.topTag?.tagText,
                    textColor = R.color.sushi_white
                )
            )
        }

        // The bottom tag goes to featuredTag through ZTagData.fromTagData with black text, or
        // hides it when absent.
        if (snippetData?.bottomTag == null) {
            featuredTag.visibility = View.GONE
        }
        else {
            featuredTag.visibility = View.VISIBLE
            featuredTag.setZTagData(
                ZTagData.fromTagData(snippetData?.bottomTag,
                    textColor = R.color.sushi_black

                )
            )
        }
    }

    /**
     * Receives the item held at tap time, which is null if setData has not yet been called.
     */
    interface Type29Interaction {
        fun onType29ItemClicked(item: ImageTextSnippetDataType29?)
    }
}
