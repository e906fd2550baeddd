/*
 * Builds a vertical snippet card with an optional top header, a middle view pager and an optional
 * bottom bar with text and a button. setData fills the three sections in a fixed order: top, then
 * middle, then bottom. The order matters because the bottom section reads the view pager's dots
 * indicator to pick its separator margin, so the pager must already hold its new pages. The middle
 * section packs the flat item list into pages of two. The last data object received is kept so
 * that the bottom button's click can report it through ViewPagerType6Interaction.
 */
package app.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6CombinedItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6CombinedMiddleContainer
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6ItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setMarginsInPx
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import kotlinx.android.synthetic.main.layout_viewpager_type6.view.*

class ViewPagerType6View : LinearLayout, DataReceiver<ViewPagerSnippetType6Data?> {

    // These pixel sizes are read from resources once, in init, and are reused as margins for the
    // bottom separator.
    private var nanoSpacing: Int = 0
    private var spacing10: Int = 0
    private var pageSideSpacing: Int = 0

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: ViewPagerType6Interaction? = null
    ) : super(context, attrs, defStyleAttr) {
        // Assigned before init() so that interaction is set before the click listener is attached.
        // The listener reads it only when a click happens.
        this.interaction = interaction
        init()
    }

    private var data: ViewPagerSnippetType6Data? = null
    val interaction: ViewPagerType6Interaction?

    private fun init() {
        inflate(context, R.layout.layout_viewpager_type6, this)
        orientation = VERTICAL
        nanoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        spacing10 = resources.getDimensionPixelSize(R.dimen.ui_sushi_spacing_10)
        pageSideSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

        // The listener reads the data field at click time, so it always reports the most recently
        // set data.
        bottomContainerButton.setOnClickListener {
            interaction?.onViewPagerSnippetType6BottomContainerButtonClicked(
                data?.bottomContainer?.button?.clickAction, data)
        }
    }

    override fun setData(data: ViewPagerSnippetType6Data?) {
        // Null data is ignored, which leaves the previous content and the stored data in place.
        data?.let {
            this.data = it

            // setBottomContainerData must run after setMiddleContainerData because it reads the
            // dots indicator inside viewPager.
            setTopContainerData(it)
            setMiddleContainerData(it)
            setBottomContainerData(it)
        }
    }

    private fun setBottomContainerData(data: ViewPagerSnippetType6Data) {
        // When the bottom container is missing, the block below is skipped. Its child views keep
        // their old state but stay hidden under the gone parent.
        bottomContainer.visibility = if (data.bottomContainer == null) View.GONE else View.VISIBLE

        data.bottomContainer?.let { bottomContainer ->
            val dotsIndicator = viewPager.findViewById<View>(R.id.dotsIndicator)

            // The top margin is nanoSpacing when the dots indicator is showing and spacing10 when
            // it is not, so the separator sits closer to visible dots.
            bottomContainerTopSeparator.setMarginsInPx(
                startMargin = pageSideSpacing,
                topMargin = if (dotsIndicator.visibility == View.VISIBLE) {
                    nanoSpacing
                } else {
                    spacing10
                },
                endMargin = pageSideSpacing,
                bottomMargin = pageSideSpacing
            )

            // Each separator is shown only when its type is exactly "line". A missing separator
            // hides it.
            bottomContainerTopSeparator.visibility =
                if (bottomContainer.topSeparator?.snippetConfigSeparatorType?.type == "line") {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            bottomContainerBottomSeparator.visibility =
                if (bottomContainer.bottomSeparator?.snippetConfigSeparatorType?.type == "line") {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The title falls back to the grey 400 color when its own data gives none.
            bottomContainerTitle.setZTextDataDefault(ZTextData.create(21, bottomContainer.titleData,
                defaultColor = R.color.sushi_grey_400))

            bottomContainerSubtitle.setZTextDataDefault(ZTextData.create(24, bottomContainer.subtitleData))

            // Without any text on the left, the button takes the full width
            if (bottomContainerTitle.visibility == View.GONE && bottomContainerSubtitle.visibility == View.GONE) {
                bottomContainerButton.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                bottomLeftContainer.visibility = View.GONE
            } else {
                // The button gets a small fixed base width and a weight of 0.4, so that it shares
                // the row with bottomLeftContainer.
                bottomContainerButton.layoutParams = LinearLayout.LayoutParams(
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    0.4f
                )
                bottomLeftContainer.visibility = View.VISIBLE
            }

            bottomContainerButton.setDataWithVisibility(bottomContainer.button)

            // This reads the visibility that setDataWithVisibility has just set. With no button,
            // the texts are centered. Otherwise they start-align next to it.
            if (bottomContainerButton.visibility == View.GONE) {
                bottomContainerTitle.gravity = Gravity.CENTER
                bottomContainerSubtitle.gravity = Gravity.CENTER
            } else {
                bottomContainerTitle.gravity = Gravity.START
                bottomContainerSubtitle.gravity = Gravity.START
            }
        }

    }

    private fun setMiddleContainerData(data: ViewPagerSnippetType6Data) {
        // A null middle container or null items counts as an empty list, and an empty list hides
        // the pager.
        val items = data.middleContainer?.items ?: emptyList<ViewPagerSnippetType6ItemData>()
        if (data.middleContainer != null && items.isNotEmpty()) {
            viewPager.visibility = View.VISIBLE
            val cardFactory = ViewPagerSnippetType6CombinedMiddleContainer()
            cardFactory.shouldAutoScroll = data.middleContainer?.shouldAutoScroll
            // Two items per page; the second one is null for an odd last item
            (0..items.size - 1 step 2).forEach { i ->
                cardFactory.items?.add(
                    ViewPagerSnippetType6CombinedItemData(
                        items.getOrNull(i) as ViewPagerSnippetType6ItemData?,
                        items.getOrNull(i + 1) as ViewPagerSnippetType6ItemData?
                    )
                )
            }
            // A new combined container is built on every call, so pages from earlier data are not
            // carried over.
            viewPager.setData(cardFactory)

        } else {
            viewPager.visibility = View.GONE
        }
    }

    private fun setTopContainerData(data: ViewPagerSnippetType6Data) {
        // The pager's top margin is 0 without a header and page-side spacing with one, so the
        // pager does not leave a gap where a hidden header would be.
        topContainer.visibility = if (data.topContainer == null) {
            viewPager.setMarginsFromResourcesDefault(
                top = R.dimen.dimen_0
            )
            View.GONE
        } else {
            viewPager.setMarginsFromResourcesDefault(
                top = R.dimen.sushi_spacing_page_side
            )
            View.VISIBLE
        }

        topContainerTitle.setZTextDataDefault(ZTextData.create(25, data.topContainer?.titleData))

        // When the alignment is missing, an empty string is passed to getGravityFromAlignment.
        topContainerTitle.gravity = getGravityFromAlignment(data.topContainer?.titleData?.alignment ?: "")

        topContainerImage.setZImageDataOrHideDefault(ZImageData.fromImageData(data.topContainer?.image))

        // When no color can be resolved, the background is cleared, so a reused view does not keep
        // the previous card's color.
        val bgColor = getColorFromData(context, data.topContainer?.bgColor)
        bgColor?.let {
            topContainer.setBackgroundColor(it)
        } ?: run {
            topContainer.background = null
        }
    }

    // The callback receives the bottom button's click action, which may be null, along with the
    // card's full last data.
    interface ViewPagerType6Interaction {
        fun onViewPagerSnippetType6BottomContainerButtonClicked(
            actionData: ActionItemData?,
            data: ViewPagerSnippetType6Data? = null
        )
    }

}
