/*
 * Inflates a dish card and binds ImageTextSnippetDataType38 to it through setData, which shows,
 * hides or styles the image, the struck-through subtitle, the description, the ratings, the left
 * icon, the corner tag and the tag chips, and dims inactive items. User actions go back out
 * through Interaction: initStepper wires the stepper's add, remove and max-count events, and a
 * tail tap on a truncated description goes through DescriptionClickListener. Every callback reads
 * the data field when it fires, so it reports the item most recently passed to setData.
 */
package app.ui.imagetext.type38

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.state.AppBridgeHolder
import f.j.b.f.h.a.X3 as trackClick
import app.ui.animation.DataReceiver
import app.ui.recycler.decor.FlexTagRenderer as FlexboxLayoutGenerator
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.setAlphaExcludingViews
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.zimageloader.ZImageLoader
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_38.*

class ImageTextSnippetType38View @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0, val interaction: Interaction? = null) : ConstraintLayout(ctx, attributeSet, defStyle), DataReceiver<ImageTextSnippetDataType38?> {

    // Read by the stepper callbacks and by DescriptionClickListener at click time, so they always
    // see the latest bound item, or null after setData(null).
    @JvmField
    var data: ImageTextSnippetDataType38? = null
    // The layout must be inflated before initStepper runs, because dish_stepper is looked up in
    // the inflated views.
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_38, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        initStepper()
    }

    // Also called from setData for active items, which restores the active state and callbacks
    // after a reused view was bound as inactive. Each call installs a new listener in place of the
    // old one.
    fun initStepper() {
        dish_stepper.setActive()
        dish_stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onMaxCountReached() {
                interaction?.onType38ItemIncrementFailed(data)
            }

            override fun onRemoveClicked() {
                interaction?.onType38ItemDecremented(data)
            }

            override fun onAddClicked() {
                interaction?.onType38ItemClicked(data)
                // This is skipped when there is no bridge or no tracking handler.
                AppBridgeHolder.bridge?.trackingHandler?.trackClick(data)
            }
        })
    }

    // Views are reused, so every branch below resets the visibility it sets.
    override fun setData(newData: ImageTextSnippetDataType38?) {
        data = newData
        // A null item returns here with all views left as the previous item set them. Only the
        // data field is cleared.
        if (newData == null)return
        (veg_non_veg_icon.layoutParams as FrameLayout.LayoutParams).let { params ->
            if (data?.imageData != null) {
                image_view.setImageDataDefault(data?.imageData)
                image_view.visibility = View.VISIBLE
                // The left icon's right margin is there only to space it from a visible image.
                // When the image is gone, the margin is zero.
                params.rightMargin = context.getPixelOffset(R.dimen.sushi_spacing_between)
            } else {
                image_view.visibility = View.GONE
                params.rightMargin = 0
            }

            veg_non_veg_icon.layoutParams = params
        }

        dish_title.setZTextDataDefault(ZTextData.create(24, data?.titleData))
        subtitle2.setTextDataDefault(data?.subtitle2Data)
        subtitle1.visibility = View.GONE

        // A non-blank subtitle is shown struck through
        data?.subtitleData?.text?.let { text ->
            text.isBlank().takeIf { !it }?.let {
                var str: SpannableString = SpannableString(data?.subtitleData?.text)
                // The span covers the whole string because str is built from the same text whose
                // length is used.
                str.setSpan(StrikethroughSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                subtitle1.setTextColor(ContextCompat.getColor(subtitle1.context, com.zomato.ui.lib.R.color.sushi_grey_500))
                subtitle1.setTextViewType(21)
                subtitle1.text = str
                subtitle1.visibility = View.VISIBLE
            }
        }

        subtitle3.setTextDataDefault(data?.subtitle3Data)

        // In this branch the view does not expand itself on tap. A tap on the tail goes to
        // onMenuItemDescriptionExpanded instead, and a null text becomes an empty string.
        if (data != null && data?.shouldExpandDescription == true) {
            dish_desc.showFullTextOnClick = false
            dish_desc?.tailClickListener = DescriptionClickListener(this)
            dish_desc?.setTextWithTruncation(data?.subtitle4Data?.text ?: "")
        } else {
            dish_desc?.setTextDataDefault(data?.subtitle4Data)
        }

        // Visibility depends only on the subtitle4 text, whichever branch ran, so a null or empty
        // text hides the description.
        dish_desc.visibility = if (!TextUtils.isEmpty(data?.subtitle4Data?.text)) View.VISIBLE else View.GONE

        dish_rating_average.visibility = View.GONE
        data?.ratingData?.let {

            // This local data shadows the field. The rating shows only when the cast to RatingData
            // succeeds and its value is non-null.
            val data = it.ratingData as? RatingData
            data?.let {
                if (data.value != null) {
                    dish_rating_average.setRatingData(data)
                    dish_rating_average.visibility = View.VISIBLE
                }
            }
        }

        prevRatingLayout.visibility = View.GONE
        data?.previousRatingdata?.let { previousRatingData ->
            val data = previousRatingData.ratingData as? RatingData
            data?.let {
                // The check is on the inner RatingData's value, but the whole previous-rating
                // object is passed to the tag.
                if (data.value != null) {
                    previous_rating_tag.setRatingSnippetItem(previousRatingData)
                    prevRatingLayout.visibility = View.VISIBLE
                }
            }
        }

        dish_customisation.setTextDataDefault(data?.subtitle5Data)

        if (data?.leftImage != null) {
            ZImageLoader.loadImage(veg_non_veg_icon, null, data?.leftImage?.url)
            veg_non_veg_icon.visibility = View.VISIBLE
        } else {
            veg_non_veg_icon.visibility = View.GONE
        }

        // hasTag is null when there is no topLeftTagData, which is why the check below compares it
        // with true.
        val hasTag = data?.topLeftTagData?.let { topLeftTagData ->
            return@let topLeftTagData.tagText?.text.isNullOrEmpty().not()
        }

        if (hasTag == true) {
            // The tag is pulled left by the mini spacing, and the image container gets left
            // padding while a tag is shown. The else branch undoes both.
            image_tag.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
            image_tag?.visibility = View.VISIBLE
            image_tag_text?.text = data?.topLeftTagData?.tagText?.text ?: ""
            val radius = context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

            // If the tag colour data yields no colour, black is used.
            val bgColor = getColorFromData(context, data?.topLeftTagData?.tagColorData)
                    ?: context.resources.getColor(R.color.sushi_black)
            // Only the middle four radius entries are non-zero, so two corners stay square.
            image_tag_text.setRoundedStrokeBackground(bgColor,
                    floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f), 0, 0)
            imageContainer.setPadding(context.getPixelOffset(R.dimen.sushi_spacing_macro), 0, 0, 0)
        } else {
            image_tag.translationX = 0f
            image_tag?.visibility = View.GONE
            imageContainer.setPadding(0, 0, 0, 0)
        }

        when {
            data?.isInActive == null -> {root_view.setAlphaExcludingViews(1F, null); initStepper();}
            // An inactive item is drawn at 30% alpha with the stepper set inactive. It stays that
            // way until a later bind with isInActive null or false calls initStepper again.
            data?.isInActive == true -> {root_view.setAlphaExcludingViews(0.3F, null); dish_stepper.setInactive(); dish_stepper.setOnClickListener(null)}
            else -> {root_view.setAlphaExcludingViews(1F, null); initStepper()}
        }

        // This runs after the stepper state is set on every bind, so the add button's background
        // is cleared whichever state was applied.
        dish_stepper.findViewById<View>(R.id.button_add)?.let {
            it.setBackgroundResource(0)
        }

        if(!data?.tags.isNullOrEmpty()) {
            textTagsContainer.visibility = View.VISIBLE
            // The non-null assertion relies on the isNullOrEmpty check just above.
            FlexboxLayoutGenerator.addTags(textTagsContainer, data?.tags!!, 2)
        } else {
            textTagsContainer.visibility = View.GONE
        }
    }

    // Every callback is passed the data field as it is when the event fires, which may be null.
    interface Interaction {
        fun onType38ItemClicked(item: ImageTextSnippetDataType38?)
        fun onType38ItemDecremented(item : ImageTextSnippetDataType38?)
        fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?)
        fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?)
    }
}
