/*
 * Shows an accordion card. When collapsed it shows a title; when expanded it shows two subtitles
 * and an image, and its icon is turned 180 degrees. The expanded state lives in the bound data's
 * accordionConfig. A tap on the card or the icon flips that state, animates the icon, recomputes
 * visibility and then notifies the optional interaction. setData fills every child, applies
 * visibility, sets the icon angle without animation and draws a stroked, rounded background.
 * Children are found through a per-view id cache.
 */
package app.ui.accordion.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder

class AccordionSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Type5Interaction? = null
) : ConstraintLayout(context, attrs, defStyle), DataReceiver<AccordionSnippetDataType5?> {

    var snippetData: AccordionSnippetDataType5? = null

    private val expandedRotation = 180f

    private val animationDuration = 200L

    init {
        inflate(context, R.layout.accordion_snippet_type_5, this)
        (findViewById<View>(R.id.accordion_icon) as? ZIconFontTextView)?.setOnClickListener {
            toggleAccordion(this)
        }
        setOnClickListener { toggleAccordion(this) }
    }

    /**
     * The subtitle, the second subtitle and the image always share one visibility: all VISIBLE
     * when expanded and all GONE otherwise.
     */
    private fun setViewElementVisibilityState(state: Int) {
        (findChildView(R.id.subtitle) as ZTextView).visibility = state
        (findChildView(R.id.subtitle2) as ZTextView).visibility = state
        (findChildView(R.id.image) as ZRoundedImageView).visibility = state
    }

    private fun setupAccordionIcon(isExpanded: Boolean) {
        (findChildView(R.id.accordion_icon) as ZIconFontTextView).clearAnimation()
        // The animation starts from the current angle, so a quick second tap turns the icon back
        // from wherever it has reached.
        val targetRotation = if (isExpanded) expandedRotation else 0f
        (findChildView(R.id.accordion_icon) as ZIconFontTextView)
            .animate()
            .rotation(targetRotation)
            .setDuration(animationDuration)
            .start()
    }

    fun toggleAccordion(view: AccordionSnippetType5View) {
        // A null config counts as collapsed: nothing is stored, the icon goes to 0, and the
        // subtitles and image are hidden.
        view.snippetData?.accordionConfig?.isExpanded = !(view.snippetData?.accordionConfig?.isExpanded ?: false)
        view.setupAccordionIcon(view.snippetData?.accordionConfig?.isExpanded ?:false)
        view.updateVisibility()
        // The interaction is told only after the view already shows the new state.
        view.interaction?.handleAccordionSnippetType5Tap(view.snippetData)
    }

    fun updateVisibility(){
        // Because && binds tighter than ||, the title shows when collapsed, or when expanded with
        // shouldKeepTitleOnExpand true. For example, expanded with keep false gives GONE. With no
        // data or no config, neither test holds and the title is GONE.
        if (snippetData?.accordionConfig?.isExpanded == false || snippetData?.accordionConfig?.isExpanded == true &&
            snippetData?.accordionConfig?.shouldKeepTitleOnExpand == true) {
            (findChildView(R.id.title) as ZTextView).visibility = View.VISIBLE
        } else {
            (findChildView(R.id.title) as ZTextView).visibility = View.GONE
        }
        setViewElementVisibilityState(
            if (snippetData?.accordionConfig?.isExpanded == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    override fun setData(data: AccordionSnippetDataType5?) {
        // Null data is ignored and the previous binding stays.
        if (data == null) return

        snippetData = data

        (findChildView(R.id.title) as? ZTextView)?.setMarkdownTextData(
            ZTextData.create(
                23,
                data.accordionConfig?.title,
                textColorResId = R.color.sushi_grey_900
            )
        )

        (findChildView(R.id.subtitle) as? ZTextView)?.setMarkdownTextData(
            ZTextData.create(
                34,
                data.subtitle,
                textColorResId = R.color.sushi_grey_900
            )
        )

        (findChildView(R.id.subtitle2) as? ZTextView)?.setMarkdownTextData(
            ZTextData.create(
                14,
                data.subtitle2,
                textColorResId = R.color.sushi_grey_900
            )
        )

        (findChildView(R.id.accordion_icon) as? ZIconFontTextView)?.setIconFontViewDataDefault(
            ZIconData.create(data.accordionConfig?.accordionIcon)
        )

        (findChildView(R.id.image) as? ZRoundedImageView)?.setZImageDataWithPlaceholder(
            ZImageData.fromImageData(data.imageData),
            aspectRatio = 1.04f
        )

        // Visibility is applied after every child is filled, from the new data's state.
        updateVisibility()

        (findChildView(R.id.accordion_icon) as? ZIconFontTextView)?.apply {
            // A running toggle animation is cancelled so that it cannot overwrite the angle set
            // here for the new data.
            animate().cancel()
            rotation = if (data.accordionConfig?.isExpanded == true) expandedRotation else 0f
        }

        // Fill and border colours come from the data, falling back to white and light grey when
        // the lookup gives null. The corner radius and the stroke width come from dimension
        // resources.
        setStrokedBackgroundDefault(
            this,
            context?.run { getColorFromData(data.snippetBgColor) } ?: ContextCompat.getColor(context,R.color.sushi_white),
            context.resources.getDimension(R.dimen.dimen_10),
            context?.run { getColorFromData(data.borderColor) } ?: ContextCompat.getColor(context,R.color.sushi_grey_100),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
        )
    }

    private val viewCache: HashMap<Int, View?> by lazy {
        HashMap()
    }

    // Looks up a child view by id, caching the result
    fun findChildView(id: Int): View? {
        // A null lookup is stored but still counts as a miss, so findViewById runs again next
        // time.
        return viewCache[id] ?: findViewById<View>(id).also {
            viewCache[id] = it
        }
    }
    /**
     * Implemented by the host to react after each toggle; it receives the data with its flag
     * already flipped.
     */
    interface Type5Interaction {
        fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?)
    }
}
