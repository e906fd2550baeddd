/*
 * A rounded white card that shows two subtitles under a title, plus an optional star rating bar.
 * The init block inflates the layout and applies padding, background, elevation and a press
 * animator. setData then binds a ZTextSnippetType9Data to the views. The bound item is kept in
 * data. The rating listener reads data when a star changes, not when it is set. It writes the new
 * rating into the click action and then passes that action to the Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

class ZTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ZTextSnippetType9Data?> {
    // The views of the inflated layout, looked up by id.
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle1)
    private val subtitle2: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle2)
    private val ratingBar: com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar get() = findViewById(R.id.ratingBar)


    /**
     * Used for both the horizontal padding and the corner radius of the background.
     */
    private val spacingBase by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) }

    private val spacingVertical by lazy { resources.getDimensionPixelOffset(R.dimen.dimen_18) }

    /**
     * Read with getDimension rather than a pixel offset because elevation takes a Float.
     */
    private val spacingPico by lazy { resources.getDimension(R.dimen.sushi_spacing_pico) }

    private var data: ZTextSnippetType9Data? = null

    /**
     * inflate must run first: it adds the layout as children of this FrameLayout, and the id
     * getters above find views only after that.
     */
    init {
        inflate(context, R.layout.layout_text_snippet_type_9, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.anim_elevation_scale)
        setPadding(spacingBase, spacingVertical, spacingBase, spacingVertical)

        setRoundedBackground(
            this,
            resources.getColor(R.color.sushi_white),
            spacingBase.toFloat()
        )
        elevation = spacingPico
    }

    /**
     * A null item changes nothing: the previous texts, rating and data stay as they were.
     */
    override fun setData(item: ZTextSnippetType9Data?) {
        item?.let {
            data = it

            title.setZTextDataDefault(item.titleData)
            subtitle1.setZTextDataDefault(item.subtitle1Data)
            subtitle2.setZTextDataDefault(item.subtitle2Data)

            // The bar is shown only when the rating snippet carries a RatingData; a missing
            // snippet or any other type hides it.
            val ratingData = data?.rating?.ratingData as? RatingData
            if (ratingData == null) {
                ratingBar?.isVisible = false
            } else {
                ratingBar?.isVisible = true

                // A null rating value shows 0 filled stars.
                ratingBar?.rating = ratingData.value?.toInt() ?: 0

                // Falls back to black when getColorFromData gives no color for starColor.
                ratingBar?.filledColor =
                    getColorFromData(context, ratingData.starColor)
                        ?: resources.getColor(R.color.sushi_black)

                // The click action is updated in place before the callback, so the receiver gets
                // an action whose PostOrderReviewActionData already holds the new rating.
                ratingBar?.setOnRatingChangeListener { it: Int ->
                    (data?.clickAction?.actionData as? PostOrderReviewActionData)?.rating = it
                    interaction?.onTextSnippetType9RatingChanged(data?.clickAction,it)
                    false
                }
            }
        }
    }

    /**
     * Implemented by the host to react when the user changes the rating.
     */
    interface Interaction {
        fun onTextSnippetType9RatingChanged(clickAction: ActionItemData?, rating: Int)
    }
}
