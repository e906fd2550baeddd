/*
 * Gives each unlock-list row spacing by its item type: a when on the runtime class fills chosen
 * sides of the rect, already zeroed by the base class, with one of four dimensions read when the
 * decoration is built. Unlisted types keep zero offsets, and when a class matches two branches
 * only the earlier branch applies. Offsets of adjacent rows add up, so a bottom offset plus the
 * next row's top forms the visible gap.
 */
package app.alvotia.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.item.Typed
import app.alvotia.items.ActionLinkItem
import app.alvotia.items.GoldCardItem
import app.alvotia.items.IconTitleItem
import app.alvotia.items.RatingSnippetRvData
import app.alvotia.items.UnlockHeaderItem
import app.alvotia.items.UrlItem
import app.gold.ui.GoldTextRVData as TextSnippetData
import app.ui.zbutton.ZButtonViewData
import app.utils.ResourceHelper
import com.application.zomato.red.nitro.alvotia.data.GoldBoldColorText
import com.application.zomato.red.nitro.alvotia.data.GoldSectionBulletDescription
import com.application.zomato.red.nitro.alvotia.data.GoldSectionDescription
import com.application.zomato.red.nitro.alvotia.data.GoldSectionHeader
import com.application.zomato.red.nitro.alvotia.data.GoldTypeData
import com.application.zomato.red.nitro.alvotia.data.SubHeaderText
import com.zomato.restaurantkit.newRestaurant.models.SeperatorData
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.application.zomato.R

class UnlockItemDecoration: ItemOffsetsDecoration() {
    /**
     * Left and right inset for most rows, and the top gap for IconTitleItem, WideButtonData,
     * separators, UnlockHeaderItem, UrlItem and GoldBoldColorText.
     */
    private val sideSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
    /**
     * Gap above section starters such as GoldSectionHeader, buttons, gold cards and the list's
     * first text snippet; GoldBoldColorText uses it as side inset.
     */
    private val sectionSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.new_padding_size_18)
    /**
     * Gap between rows inside a section, and the bottom gap of GoldCardItem and ZButtonViewData.
     */
    private val smallSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding)
    /**
     * Read from nitro_between_padding_small and applied only as the top gap of PageHeaderItem and
     * GoldTypeData.
     */
    private val largeSpacing =
        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding_small)

    override fun applyItemOffsets(
        recyclerViewDataInterface: Typed,
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (recyclerViewDataInterface) {

            is PageHeaderItem -> {
                outRect.top = largeSpacing
            }

            is TextSnippetData -> {
                // The base class already skipped NO_POSITION, so position is valid; e.g. a snippet
                // at position 0 gets sectionSpacing above, one at position 4 gets smallSpacing.
                val position = parent.getChildAdapterPosition(view)
                outRect.right = sideSpacing
                outRect.left = sideSpacing
                outRect.top = if (position == 0) sectionSpacing else smallSpacing
            }
            is RatingSnippetRvData -> {
                // Side insets only; top stays zero.
                outRect.right = sideSpacing
                outRect.left = sideSpacing
            }

            is GoldSectionHeader -> {
                outRect.right = sideSpacing
                outRect.left = sideSpacing
                outRect.top = sectionSpacing
            }

            is ActionButtonData -> {
                outRect.right = sideSpacing
                outRect.left = sideSpacing
                outRect.top = sectionSpacing
            }

            is GoldSectionDescription -> {
                outRect.right = sideSpacing
                outRect.left = sideSpacing
                outRect.top = smallSpacing
            }
            is GoldTypeData -> {
                outRect.right = sideSpacing
                outRect.left = sideSpacing
                outRect.top = largeSpacing
            }
            is GoldBoldColorText -> {
                // Sides and top are swapped compared with GoldSectionHeader: sectionSpacing left
                // and right, sideSpacing above.
                outRect.right = sectionSpacing
                outRect.left = sectionSpacing
                outRect.top = sideSpacing
            }
            is SubHeaderText -> {
                outRect.right = sideSpacing
                outRect.left = sideSpacing
                outRect.top = smallSpacing
            }

            is IconTitleItem -> {
                outRect.top = sideSpacing
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
            is WideButton.WideButtonData -> {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
                outRect.top = sideSpacing
            }

            is SeperatorData -> {
                outRect.top = sideSpacing
            }

            is UnlockHeaderItem -> {
                outRect.top = sideSpacing
            }

            is GoldCardItem -> {
                // E.g. a GoldCardItem followed by a text snippet not at position 0 is separated by
                // smallSpacing below plus smallSpacing above.
                outRect.top = sectionSpacing
                outRect.bottom = smallSpacing
            }

            is ActionLinkItem -> {
                outRect.top = sectionSpacing
            }

            is UrlItem -> {
                outRect.top = sideSpacing
            }
            is GoldSectionBulletDescription -> {
                outRect.right = sideSpacing
                outRect.left = sideSpacing
                outRect.top = smallSpacing
            }
            is ZButtonViewData -> {
                outRect.right = sideSpacing
                outRect.left = sideSpacing
                outRect.top = sectionSpacing
                outRect.bottom = smallSpacing
            }

        }
    }
}
