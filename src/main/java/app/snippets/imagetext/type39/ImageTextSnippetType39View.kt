/*
 * Binds ImageTextSnippetDataType39 into a white rounded card and reports clicks and impressions to
 * an optional Type39Interaction. The constructor inflates the layout, styles the card and wires
 * the card click. setData stores the data first, passes it to ZResCardBaseHelper, then shows or
 * hides the image, tags, subtitles, stepper, top-left tag, ratings and calorie card according to
 * what the data holds. Card taps and the stepper's add button both send the stored data through
 * onType39ItemClicked. viewWidth left at its default of 1 selects the medium calorie card and
 * skips the title spacing listener.
 */
package app.snippets.imagetext.type39

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.recycler.decor.FlexTagRenderer
import app.ui.animation.DataReceiver
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_39.view.*
import java.lang.ref.WeakReference

class ImageTextSnippetType39View : CardView, DataReceiver<ImageTextSnippetDataType39> {

    /**
     * Receives item clicks, and one impression per setData call with a weak reference to the
     * card's content container.
     */
    interface Type39Interaction {
        fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
        fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)
    }

    val interaction: Type39Interaction?
    val helper: ZResCardBaseHelper
    val viewWidth: Int

    private var data: ImageTextSnippetDataType39? = null

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, interaction: Type39Interaction? = null, viewWidth: Int = 1) : super(ctx, attrs, defStyleAttr) {
        this.interaction = interaction
        this.viewWidth = viewWidth

        LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_39, this, true)
        this.setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        this.radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
        this.elevation = context.resources.getDimension(R.dimen.sushi_spacing_micro)

        clipChildren = true
        clipToPadding = true


        setClipRoundOutline(image, context.getPixelOffset(R.dimen.sushi_spacing_macro).toFloat())

        helper = ZResCardBaseHelper(this)

        // The stepper view itself takes no clicks; only the add callback set in setData is wired
        // to the interaction.
        stepper.isClickable = false

        rootView.setOnClickListener {
            interaction?.onType39ItemClicked(data)
        }

        rootView.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        rightImageIcon.setRoundedBackground(ContextCompat.getColor(context, R.color.sushi_white), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat())

        rootContainerView.setRoundedBackground(ContextCompat.getColor(context, R.color.sushi_white), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat())
    }

    override fun setData(data: ImageTextSnippetDataType39) {
        // Stored before any binding, so card taps and the stepper callback read this data; before
        // the first bind they send null.
        this.data = data
        data?:
        return

        // A missing or white background colour counts as white
        helper.bindData(data, data.bgColor == null || data.bgColor?.takeIf { it.type != "white" } == null, data.secondaryClickAction)
        // With a usable main image, leftImageData moves to the overlay icon. Without one,
        // leftImageData is shown as the left icon with a placeholder, and the main image and
        // gradient are hidden.
        if (data.imageData != null && !TextUtils.isEmpty(data.imageData?.url)) {
            image.setImageDataDefault(data.imageData, 1.68f)
            leftImageIcon.visibility = View.GONE
            overlayImageIcon.setZImageDataOrHideDefault(ZImageData.fromImageData(data.leftImageData))
            image.visibility = View.VISIBLE
            // The gradient shows when there is left image data or at least one tag. For example,
            // no left image and an empty tag list hide it.
            imageGradient.visibility = if (data.leftImageData != null || !data.tags.isNullOrEmpty()) View.VISIBLE else View.GONE
        } else {
            overlayImageIcon.visibility = View.GONE
            leftImageIcon.visibility = View.VISIBLE
            setZImageDataWithPlaceholder(leftImageIcon, ZImageData.fromImageData(data.leftImageData))
            image.visibility = View.GONE
            imageGradient.visibility = View.GONE
        }

        val tags = data.tags
        // An empty but non-null tag list still takes this branch and shows the tag layout and
        // right icon; only null clears them.
        if (tags != null)  {
            tagLayout.visibility = View.VISIBLE
            rightImageIcon.visibility = View.VISIBLE
            FlexTagRenderer.addTags(tagLayout, tags, viewWidth, R.layout.snippet_39_healthy_meal_tag)
        } else {
            tagLayout.removeAllViews()
            tagLayout.visibility = View.GONE
            rightImageIcon.visibility = View.GONE
        }

        if (data.subtitle == null) {
            subtitle.visibility = View.GONE
        } else {
            val subtitleText = data.subtitle?.text
            // One strikethrough span covers the whole text, from 0 to its length. A null subtitle
            // or blank text hides the view instead.
            if (!subtitleText.isNullOrBlank()) {
                subtitle.visibility = View.VISIBLE
                val content = SpannableString(subtitleText)
                content.setSpan(StrikethroughSpan(), 0, subtitleText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                subtitle.text = content
            } else {
                subtitle.visibility = View.GONE
            }
        }

        subtitle2.setTextDataDefault(data.subtitle2)

        subtitle3.setTextDataDefault(data.subtitle3)

        subtitle4.setTextDataDefault(data.subtitle4)

        data.stepper?.let {
            stepper.setZStepperSizeType(it.sizeType)
        }

        // A new listener replaces the previous one on each bind; the remove and max-count
        // callbacks do nothing.
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onRemoveClicked() {
                // no-ops
            }

            override fun onAddClicked() {
                interaction?.onType39ItemClicked(data)
            }

            override fun onMaxCountReached() {
                // no-ops
            }
        })

        // The tag shows only for non-empty tag text and is pulled left by spacing_mini. The else
        // branch resets the offset, so a later bind without a tag keeps no shift.
        if (!data.topLeftTagData?.tagText?.text.isNullOrEmpty()) {
            image_tag.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
            image_tag.visibility = View.VISIBLE
            image_tag_text.text = data.topLeftTagData?.tagText?.text ?: ""

            val cornerRadius = context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
            image_tag_text.setRoundedStrokeBackground(getColorFromData(context, data.topLeftTagData?.tagColorData) ?: context.resources.getColor(R.color.sushi_black),
                    floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f), 0, 0)

        } else {
            image_tag.translationX = 0f
            image_tag.visibility = View.GONE
        }

        // Shown only for a non-null, non-empty rating list; calls on ratingSnippet are null-safe.
        if (data.ratingSnippetItemData != null && data.ratingSnippetItemData?.isEmpty() == false) {
            ratingSnippet?.visibility = View.VISIBLE
            ratingSnippet?.bindRatingData(data.ratingSnippetItemData.orEmpty(), null)
        } else {
            ratingSnippet?.visibility = View.GONE
        }

        setImageTagData(data.imageTag)

        val tagSize = data.tags?.size?: 0
        // For example, three tags give a delta of 0, while null or zero tags give size_20 in
        // pixels; the delta is handed to TitleSpacingListener.
        val defaultDelta = if (tagSize > 0) 0 else resources.getDimensionPixelSize(R.dimen.size_20)
        if (viewWidth != 1) {
            title.viewTreeObserver.addOnGlobalLayoutListener(TitleSpacingListener(this, defaultDelta))
        }
        // The weak reference lets the receiver keep the view without stopping it from being
        // garbage collected.
        interaction?.onType39ViewImpression(WeakReference<View>(rootContainerView), data)

        // The suffix icon's code string is set as text on the icon view. The view is hidden when
        // subtitle4 or its suffix icon is null.
        when(data.subtitle4?.suffixIcon) {
            null -> {
                subtitle4_suffix_icon.visibility = View.GONE
            }
            else -> {
                subtitle4_suffix_icon.visibility = View.VISIBLE
                subtitle4_suffix_icon.text = data.subtitle4?.suffixIcon?.code
            }
        }

        subtitle5.setTextDataDefault(data.subtitle5)
    }


    companion object {
        /**
         * Rebuilds the flexbox from scratch. With sizeType 2 it stops after the second tag and
         * adds a "+N" tag for the rest, so five tags give two tags then "+3". Any other sizeType
         * shows every tag.
         */
        fun addTags(tagsLayout: FlexboxLayout, tags: List<TagData>, sizeType: Int) {
            tagsLayout.removeAllViews()
            val inflater = LayoutInflater.from(tagsLayout.context)

            for ((index, tagData) in tags.withIndex()) {
                val tagView = createTagView(tagData, tagsLayout, inflater)
                tagsLayout.addView(tagView)
                if (index == 1 && sizeType == 2) {
                    break
                }
            }

            // Exactly two tags add no count tag, because the check needs more than two.
            if (tags.size > 2 && sizeType == 2) {
                //Add text as `+ remaining tags count`
                val noOfHiddenTags = tags.size - 2
                val zTagData = TagData(TextData("+$noOfHiddenTags"), null)
                val tagView = createTagView(zTagData, tagsLayout, inflater)
                tagsLayout.addView(tagView)
            }
        }

        /**
         * Inflates one tag without attaching it, so the caller adds it; sushi_red_400 goes to
         * ZTagData.fromTagData as a colour resource.
         */
        fun createTagView(tag: TagData, tagsLayout: FlexboxLayout, inflater: LayoutInflater): View {
            val zTagData = ZTagData.fromTagData(tag, R.color.sushi_red_400)
            val tagView = inflater.inflate(R.layout.snippet_39_healthy_meal_tag, tagsLayout, false) as ZTag
            tagView.setZTagData(zTagData)
            return tagView
        }
    }

    /**
     * Looks up the calorie card by id and does nothing if it is absent. The size is MEDIUM when
     * viewWidth is 1 and SMALL otherwise.
     */
    private fun setImageTagData(data: TextImageTagData?) {
        findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout)?.apply {
            setData(data)
            setType(if (viewWidth == 1) CalorieInfoCardView.Size.MEDIUM else CalorieInfoCardView.Size.SMALL)
        }
    }
}
