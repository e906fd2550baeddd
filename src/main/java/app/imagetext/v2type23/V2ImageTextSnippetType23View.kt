/*
 * Binds a V2ImageTextSnippetDataType23 into a dish card and reports taps on the image, the
 * description, the card and the stepper. The views are looked up again on each access rather than
 * cached. setData stores the data in the public data field, and the stepper callbacks and the
 * ClickListeners read that field when a tap happens. The image size follows the data's expanded
 * flag: passing true binds without animation, and passing false animates the change.
 */
package app.imagetext.v2type23

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import f.j.b.f.h.a.X3

/**
 * The v2 image-text snippet of type 23: a dish card with an image that expands to the card's
 * width when the data allows it, a description that expands once when tapped, and a stepper
 * whose taps go to [interaction]. The clicks are [ClickListener]s: 0 the image, 1 the
 * description, 2 the card.
 */
class V2ImageTextSnippetType23View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    v2ImageTextSnippetType23Listener: V2ImageTextSnippetType23Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType23?> {

    /**
     * This is set only through the constructor, so a view built without a listener ignores every
     * stepper tap.
     */
    val interaction: V2ImageTextSnippetType23Listener? = v2ImageTextSnippetType23Listener

    @JvmField
    var data: V2ImageTextSnippetDataType23? = null

    /**
     * Each of these getters calls findViewById on every access, so a bind looks up the same view
     * several times.
     */
    private val image: ZRoundedImageView get() = findViewById(R.id.image)
    private val subtitle4: ZTruncatedTextView get() = findViewById(R.id.subtitle4)
    private val stepper: ZStepper get() = findViewById(R.id.dish_stepper)

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_23, this)
        image.setOnClickListener(ClickListener(0, this))
        subtitle4.setOnClickListener(ClickListener(1, this))
        setOnClickListener(ClickListener(2, this))
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onAddClicked() {
                // The add tap goes to X3 on the tracking handler first, but only when both the
                // bridge and its handler exist. Then it goes to the listener with false.
                AppBridgeHolder.bridge?.trackingHandler?.X3(data)
                interaction?.onV2ImageTextSnippetType23Clicked(data, false)
            }

            // A tap past the stepper's maximum is reported as a failed increment instead of an
            // add.
            override fun onMaxCountReached() {
                interaction?.onV2ImageTextSnippetType23IncrementFailed(data)
            }

            override fun onRemoveClicked() {
                interaction?.onV2ImageTextSnippetType23Decremented(data)
            }
        })
    }

    override fun setData(data: V2ImageTextSnippetDataType23?) {
        // The field is assigned before the null check, so after a null bind the taps report null
        // while the views still show the old content.
        this.data = data
        data ?: return
        image.setImageDataDefault(data.imageData)
        image.visibility = if (data.imageData == null) View.GONE else View.VISIBLE
        // A null image, or an isExpanded that is false or null, picks the collapsed layout.
        // Passing true skips the transition.
        if (data.imageData?.isExpanded == true) bindExpandedLayout(true) else bindCollapsedLayout(true)
        findViewById<ZTextView>(R.id.title).setTextDataDefault(data.titleData)
        findViewById<ZTextView>(R.id.subtitle).setTextDataDefault(data.subtitleData)
        findViewById<ZTextView>(R.id.subtitle2).setTextDataDefault(data.subtitle2Data)
        findViewById<ZTextView>(R.id.subtitle3).setTextDataDefault(data.subtitle3Data)
        updateSubtitle4()
        findViewById<ZTextView>(R.id.subtitle5).setTextDataDefault(data.subtitle5Data)
        findViewById<ZTag>(R.id.tag).apply {
            // A tag whose data or text is null or empty is hidden, but setTagData still runs with
            // that data.
            visibility = if (data.tagData?.tagText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            setTagData(data.tagData)
        }
        findViewById<RatingSnippetItem>(R.id.ratingSnippet).setRatingSnippetItemWithVisibility(data.ratingData)
        // A null stepper or a null count leaves the stepper's earlier count in place.
        data.stepperData?.count?.let { stepper.setCount(it) }
        // Only an explicit true makes the stepper inactive; null or false keeps it active.
        if (data.isInActive == true) stepper.setInactive() else stepper.setActive()
    }

    /** The image across the card's width, above the text. [isBind] is true while binding, when nothing animates. */
    fun bindExpandedLayout(isBind: Boolean) {
        // The transition starts before the layout params change, so it records the old size and
        // animates to the new one.
        if (!isBind) TransitionManager.beginDelayedTransition(this)
        // The params are changed in place and assigned back, because assigning layoutParams is
        // what makes the view lay out again.
        image.layoutParams = image.layoutParams.apply {
            width = LayoutParams.MATCH_PARENT
            height = resources.getDimensionPixelSize(R.dimen.size_180)
        }
    }

    /** The image back at its thumbnail size. */
    fun bindCollapsedLayout(isBind: Boolean) {
        if (!isBind) TransitionManager.beginDelayedTransition(this)
        // Width and height both take size_80, so the collapsed image is a square.
        val size = resources.getDimensionPixelSize(R.dimen.size_80)
        image.layoutParams = image.layoutParams.apply {
            width = size
            height = size
        }
    }

    /** The description: whole once it has been expanded, else cut at the view's length with its tail. */
    fun updateSubtitle4() {
        val text = data?.subtitle4Data?.text
        // Null or empty text hides the view, and the return that follows leaves whatever text the
        // view held before.
        subtitle4.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        if (text.isNullOrEmpty()) return
        // A null shouldExpandDescription counts as false, so the description is cut with
        // setTextWithTruncation.
        if (data?.shouldExpandDescription == true) subtitle4.text = text else subtitle4.setTextWithTruncation(text)
    }
}
