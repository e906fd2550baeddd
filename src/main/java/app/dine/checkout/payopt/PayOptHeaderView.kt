/*
 * Builds a vertical header in code from a title, a subtitle, a checkbox and a horizontal row of
 * user item views, all added once in init and filled again by setData. setData keeps the latest
 * non-null data in a field that both click paths read, so checkbox and user taps are reported
 * against the data bound last. The checkbox writes its new state into that data before it notifies
 * interaction.
 */
package app.dine.checkout.payopt

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setZTextDataDefault
import dine.timeline.user.UserItemView

/**
 * The checkout cart's settlement option header: its title and subtitle, the option's checkbox and a
 * row of the diners it can settle for. Checkbox and diner taps go to [interaction] with the
 * header's data.
 */
class PayOptHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PayOptHeaderInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZDineCheckoutPayOptHeaderData?>,
    UserItemView.UserItemListener {

    /**
     * The owner implements this. Each call also carries the header data stored at the time of the
     * tap, which is null if no non-null data has been bound yet.
     */
    interface PayOptHeaderInteraction {
        fun onCheckBoxClicked(clickAction: ActionItemData?, data: ZDineCheckoutPayOptHeaderData?)

        fun onUserItemClicked(
            clickAction: ActionItemData?,
            userItem: ZDineUserItem?,
            data: ZDineCheckoutPayOptHeaderData?
        )
    }

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val checkBox = ZCheckBox(context)
    private val userItemsContainer = LinearLayout(context).apply { orientation = HORIZONTAL }

    /**
     * Stays null until setData gets non-null data. A checkbox tap before then still calls
     * interaction, with a null action and null data.
     */
    private var data: ZDineCheckoutPayOptHeaderData? = null

    init {
        orientation = VERTICAL
        val sidePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        setPadding(sidePadding, 0, sidePadding, 0)
        // The order of addView sets the vertical stack: title, subtitle, checkbox, then the user
        // row.
        addView(titleView)
        addView(subtitleView)
        addView(checkBox)
        addView(userItemsContainer)
        checkBox.setOnClickListener {
            // The checkbox keeps its new state in the data, so a rebind shows the same choice.
            val current = data
            current?.checkBoxData?.setChecked(checkBox.isChecked)
            interaction?.onCheckBoxClicked(current?.checkBoxData?.clickActionData, current)
        }
    }

    override fun setData(data: ZDineCheckoutPayOptHeaderData?) {
        // A null bind returns before any view is touched, so the previous content and the stored
        // data stay as they were.
        this.data = data ?: return
        titleView.setZTextDataDefault(data.title)
        subtitleView.setZTextDataDefault(data.subtitle)
        val checkBoxData = data.checkBoxData
        checkBox.visibility = if (checkBoxData == null) GONE else VISIBLE
        checkBox.setCheckBoxData(checkBoxData)
        // Old user views are cleared first so a rebind doesn't stack rows. Each new UserItemView
        // reports its taps to this view through onAction rather than straight to interaction.
        userItemsContainer.removeAllViews()
        data.userItems?.forEach { userItem ->
            userItemsContainer.addView(UserItemView(context, interaction = this).apply { setData(userItem) })
        }
        // Hidden for a null list as well as an empty one.
        userItemsContainer.visibility = if (data.userItems.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Adds the stored header data to the user item's callback, so the owner knows which header the
     * tapped user belongs to.
     */
    override fun onAction(actionItemData: ActionItemData?, userItem: ZDineUserItem?) {
        interaction?.onUserItemClicked(actionItemData, userItem, data)
    }
}
