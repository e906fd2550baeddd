/*
 * Binds timeline header data onto an inflated layout: a clickable boundary that switches between
 * card and flat styling, an image, several text rows, an optional vertical subtitle block and a
 * row of user avatars. The init block inflates the layout and then captures the boundary's
 * original background and elevation, which setData restores in card mode. Clicks on the boundary
 * send the clickAction of the most recently bound data to the supplied listener. The user row
 * reuses existing UserItemView children by position, so rebinding with a shorter list trims the
 * extra avatars.
 */
package dine.timeline.header

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeaderData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import dine.timeline.user.UserItemView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class TimelineHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: TimelineHeaderListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ZDineTimelineHeaderData?> {
    /**
     * Each view accessor runs findViewById on every read, so none of them resolve until the
     * inflate in init has run.
     */
    private val boundary: LinearLayout
        get() = findViewById(R.id.boundary)
    private val image: ZRoundedImageView
        get() = findViewById(R.id.image)
    private val title: ZTextView
        get() = findViewById(R.id.title)
    private val subtitle: ZTextView
        get() = findViewById(R.id.subtitle)
    private val subtitle2: ZTextView
        get() = findViewById(R.id.subtitle2)
    private val subtitle3: ZTextView
        get() = findViewById(R.id.subtitle3)
    private val titleVertical: ZTextView
        get() = findViewById(R.id.titleVertical)
    private val subtitle1Vertical: ZTextView
        get() = findViewById(R.id.subtitle1Vertical)
    private val subtitle2Vertical: ZTextView
        get() = findViewById(R.id.subtitle2Vertical)
    private val timelineUserContainer: LinearLayout
        get() = findViewById(R.id.timelineUserContainer)
    private val usersSubtitle: ZTextView
        get() = findViewById(R.id.usersSubtitle)


    interface TimelineHeaderListener {
        fun onAction(actionItemData: ActionItemData?)
    }

    /**
     * The boundary click handler reads this when the click happens, so a click always reports the
     * latest bound data.
     */
    private var headerData: ZDineTimelineHeaderData? = null
    private var cardBackground: Drawable? = null
    private var cardElevation = 0f

    init {
        View.inflate(context, R.layout.layout_dine_timeline , this)
        orientation = VERTICAL
        // Captured once, after inflating and before any setData, because flat mode clears the
        // background and replaces the elevation, and card mode has no other source to restore them
        // from.
        cardBackground = boundary.background
        cardElevation = boundary.elevation
        boundary?.setOnClickListener {
            // Before the first setData, a click still calls the listener, with a null action.
            interaction?.onAction(headerData?.clickAction)
        }
    }

    override fun setData(data: ZDineTimelineHeaderData?) {

        // Null data is ignored, and the previous binding stays on screen.
        data ?: return

        headerData = data

        // When isCardView is null, neither branch runs, so a reused view keeps the styling from
        // its last data.
        data?.isCardView?.let { isCardView ->
            if(isCardView) {
                // Card mode pads the sides and top by the page-side spacing and the bottom by only
                // the femto spacing.
                boundary.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
                boundary.background = cardBackground
                boundary.isClickable = true
                boundary.elevation = cardElevation
            } else {
                boundary.apply {
                    background = null
                    isClickable = false
                    animation = null
                    // Flat mode takes the femto spacing dimension as its elevation instead of
                    // removing elevation entirely.
                    elevation = resources.getDimension(R.dimen.sushi_spacing_femto)
                }
            }
        }

        image.setZImageDataOrHideDefault(data.image)
        ZTextView@title.setZTextDataDefault(data.title)
        ZTextView@subtitle.setZTextDataDefault(data.subtitle)
        ZTextView@subtitle2.setZTextDataDefault(data.subtitle2)
        ZTextView@subtitle3.setZTextDataDefault(data.subtitle3)

        // A null verticalSubtitles leaves the three vertical text views untouched by this call.
        data.verticalSubtitles?.let { header ->
            titleVertical.setZTextDataDefault(header.title)
            subtitle1Vertical.setZTextDataDefault(header.subtitle1)
            subtitle2Vertical.setZTextDataDefault(header.subtitle2)
        }

        // Child views are reused by position, and a new UserItemView is inserted only where no
        // reusable one exists. User views beyond the list size are removed afterwards.
        data.userData?.forEachIndexed { index, item ->
            val userItemView = timelineUserContainer.getChildAt(index) as? UserItemView
            userItemView?.setData(item) ?: timelineUserContainer.addView(
                UserItemView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setData(item)
                },
                index
            )
        }
        // Walks down from the last child so that removals don't shift indices still to visit; e.g.
        // 5 children and 3 users removes index 4 then index 3, each only if it is a UserItemView.
        // A null userData removes nothing.
        data.userData?.let { users ->
            for (i in timelineUserContainer.childCount - 1 downTo users.size) {
                if (timelineUserContainer.getChildAt(i) is UserItemView) timelineUserContainer.removeViewAt(i)
            }
        }

        ZTextView@usersSubtitle.setZTextDataDefault(data.userSubtitle)
    }

}
