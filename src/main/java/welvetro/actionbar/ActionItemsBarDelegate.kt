/*
 * Renders a bar of action items inside a recycler list. createViewHolder inflates the bar layout
 * and hands the shared click callback to each holder, and bindView rebuilds the inner row from the
 * data on every bind. Each action item gets its own inflated view, label, icon and click listener,
 * and all items are added with equal weight. Items whose click action carries bookmark data take
 * their label and icon from the bookmark status instead of their own title.
 */
package welvetro.actionbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.snippet.review.IconViewHolder
import app.utils.ResourceHelper
import app.location.OrderFlowConstants
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZTextDataDefault
import java.util.concurrent.atomic.AtomicReference
import com.zomato.ui.lib.atom.ZTextView

public class ActionItemsBarDelegate(private val actionCallback: ActionItemsBarViewHolder.ActionBarItemClickListener) : BaseScaleRenderer<ActionItemsBarData, RecyclerView.ViewHolder>(ActionItemsBarData::class.java) {

    override fun bindView(data: ActionItemsBarData, holder: RecyclerView.ViewHolder?) {
        // The cast assumes every holder reaching this method came from createViewHolder. A null
        // holder is still passed to the superclass before the early return.
        val viewHolder = holder as ActionItemsBarViewHolder?
        super.bindView(data, viewHolder)
        if (viewHolder == null) return

        // Holders are recycled, so the row must be cleared first; otherwise views from an earlier
        // bind would stay and items would pile up.
        viewHolder.itemView.findViewById<LinearLayout>(R.id.inner_linear_layout).removeAllViews()

        // Padding and margins change only when config is present, so a recycled holder keeps
        // whatever padding and margins an earlier bind set.
        val layoutConfig = data.layoutConfigData
        if (layoutConfig != null) {
            viewHolder.itemView.findViewById<LinearLayout>(R.id.inner_linear_layout).setPadding(
                viewHolder.itemView.context.getPixelOffset(layoutConfig.paddingStart),
                viewHolder.itemView.context.getPixelOffset(layoutConfig.paddingTop),
                viewHolder.itemView.context.getPixelOffset(layoutConfig.paddingEnd),
                viewHolder.itemView.context.getPixelOffset(layoutConfig.paddingBottom)
            )
            viewHolder.itemView.findViewById<LinearLayout>(R.id.inner_linear_layout).setMarginsFromResources(layoutConfig.marginStart, layoutConfig.marginTop, layoutConfig.marginEnd, layoutConfig.marginBottom)
        }

        data.actionItemsData?.forEach { actionItem ->
            val actionItemView = View.inflate(viewHolder.itemView.context, R.layout.layout_drawer_action_item, null)

            val iconViewHolder = IconViewHolder(actionItemView.findViewById<View>(R.id.action_icon))

            // The badge flag sits in an AtomicReference so that the click listener built below
            // shares this same holder with the bind.
            val isBadgeIconVisible = AtomicReference<Boolean?>()
            isBadgeIconVisible.set(OrderFlowConstants.Companion.isVersionChanged(actionItem.notificationBadge))
            val storedAction = actionItem.clickAction
            val bookmarkData = storedAction?.actionData as? BookmarkClickActionData
            // Bookmark items ignore the item's title: the label and icon code come from the
            // status, and a missing status counts as not bookmarked.
            if (bookmarkData != null) {
                val isBookmarked = bookmarkData.status ?: false
                val icon = actionItem.icon

                if (isBookmarked) {
                    // This writes into the item's own icon object, so the bound data itself is
                    // changed, not a copy.
                    icon?._code = "e953"
                    actionItemView.findViewById<ZTextView>(R.id.action_text).setZTextDataDefault(
                        ZTextData.create(22, TextData(ResourceHelper.getString(R.string.Bookmarked)), color = R.color.sushi_grey_900)
                    )
                } else {
                    icon?._code = "e81d"
                    actionItemView.findViewById<ZTextView>(R.id.action_text).setZTextDataDefault(
                        ZTextData.create(22, TextData(ResourceHelper.getString(R.string.bookmark_restaurant_page)), color = R.color.sushi_grey_900)
                    )
                }

                // Only a true result from isVersionChanged shows the badge; false and null both
                // hide it.
                iconViewHolder.bindIcon(icon, isBadgeIconVisible.get() == true)
            } else {
                actionItemView.findViewById<ZTextView>(R.id.action_text).setZTextDataDefault(
                    ZTextData.create(22, actionItem.title, color = R.color.sushi_grey_900)
                )

                iconViewHolder.bindIcon(actionItem.icon, isBadgeIconVisible.get() == true)
            }

            actionItemView.setOnClickListener(
                ActionItemClickListener(
                    actionItem,
                    actionItemView,
                    iconViewHolder,
                    isBadgeIconVisible,
                    viewHolder
                )
            )
            // Every item gets the same weight of 1, so items split the row's space equally along
            // its orientation; for example, three items get a third each.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
            )
            viewHolder.itemView.findViewById<LinearLayout>(R.id.inner_linear_layout)?.addView(actionItemView, params)
        }
    }

    /**
     * The view is inflated without attaching it to parent, because the recycler attaches it
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_drawer_actions, parent, false)
        return ActionItemsBarViewHolder(view, actionCallback)
    }
}
