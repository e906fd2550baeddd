/*
 * Shows one user as a sized avatar with a colored ring, a title, a subtitle and a selection tick,
 * and handles taps on the whole row. setData stores the item and refreshes the tick and the
 * dimming alpha. The click handler changes the stored item's isSelected and redraws the tick, so
 * selection state lives in the data object, not in the view. A listener, if one is set, hears
 * about taps on disabled items and about ordinary toggles.
 */
package dine.timeline.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.widget.FrameLayout
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class UserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: UserItemListener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZDineUserItem?> {
    private val userItemImageContainer: FrameLayout
        get() = findViewById(R.id.userItemImageContainer)
    private val userItemImage: ZRoundedImageView
        get() = findViewById(R.id.userItemImage)
    private val selectedTick: ZIconFontTextView
        get() = findViewById(R.id.selectedTick)
    private val userItemTitle: ZTextView
        get() = findViewById(R.id.userItemTitle)
    private val userItemSubtitle: ZTextView
        get() = findViewById(R.id.userItemSubtitle)


    interface UserItemListener {
        fun onAction(actionItemData: ActionItemData?, userItem: ZDineUserItem?)
    }

    companion object {
        private const val selectedAlpha = 1.0f
        private const val unselectedAlpha = 0.3f
    }

    /**
     * Used as the corner radius for both the tick and the avatar container, so the two share the
     * same rounding.
     */
    private val tickSize = resources
        .getDimensionPixelOffset(R.dimen.size_34).toFloat()

    private var userItem: ZDineUserItem? = null

    init {
        View.inflate(context, R.layout.layout_dine_user_item, this)
        orientation = VERTICAL

        // Initialize the tick
        selectedTick.setRoundedBackground(
            resources.getColor(R.color.color_black_alpha_forty_four),
            tickSize
        )

        setOnClickListener {

            // Disabled items still report their clickAction but never toggle selection; this check
            // comes first, so a disabled item with disableClick set still reports the tap.
            if (userItem != null && userItem?.isEnabled == false) {
                interaction?.onAction(userItem?.clickAction, userItem)
                return@setOnClickListener
            }

            // An enabled item with disableClick set swallows the tap entirely.
            if (userItem != null && userItem?.disableClick == true) {
                return@setOnClickListener
            }

            // A null isSelected counts as unselected, so the first tap makes it true; with no
            // bound item nothing is written, but the listener is still called with nulls.
            userItem?.isSelected = userItem?.isSelected?.not() ?: true
            updateSelectedTick()

            interaction?.onAction(userItem?.clickAction, userItem)
        }
    }

    private fun updateSelectedTick() {
        selectedTick.visibility = if (userItem?.isSelected == true) VISIBLE else GONE
    }

    override fun setData(data: ZDineUserItem?) {

        data ?: return

        userItem = data

        // containerSize holds a dimension resource id, not pixels; without it, both sides of the
        // container use size_48.
        val size = resources.getDimensionPixelOffset(
            data.containerSize ?: R.dimen.size_48
        )
        // Assigning layoutParams back makes the view request a new layout at the changed size.
        userItemImageContainer?.layoutParams?.let { params ->
            params.width = size
            params.height = size
            userItemImageContainer.layoutParams = params
        }

        userItemImage.setZImageDataOrHideDefault(data.image)

        // Only the first border color is used, with grey 300 as the fallback when none results;
        // that color both fills and strokes the container.
        val borderColor = context.getColorFromData(
            data.image?.border?.colors?.getOrNull(0)
        ) ?: resources.getColor(R.color.sushi_grey_300)
        // A fractional border width is truncated toward zero, e.g. 2.7 becomes 2 pixels.
        val strokeWidth = data.image?.border?.width?.toInt()
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        userItemImageContainer.setStrokedBackgroundDefault(
            fillColor = borderColor,
            cornerRadius = tickSize,
            strokeColor = borderColor,
            strokeWidth = strokeWidth
        )

        userItemTitle.setZTextDataDefault(data.title)
        userItemSubtitle.setZTextDataDefault(data.subtitle)

        updateSelectedTick()

        // Enabled items draw fully opaque and disabled ones at 0.3 alpha, whatever their selection
        // state.
        alpha = if (data.isEnabled) selectedAlpha else unselectedAlpha
    }

}
