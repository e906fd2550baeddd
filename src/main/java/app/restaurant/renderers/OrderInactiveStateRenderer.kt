/*
 * Renders the inactive-ordering row of a restaurant page into a NotifyMeSnippetViewHolder inflated
 * from renderer_res_inactive_state. bindView reads orderInactiveStateItemData and shows or hides
 * each part of the holder by whether its data is present: the title, the subtitle, the notify
 * button, two rail headers and the snippet list. It then sets the container's bottom padding
 * according to whether snippet data exists. Holders are built with the interaction listener passed
 * to the constructor.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.NoOpClickListener
import app.restaurant.viewholders.NotifyMeSnippetViewHolder
import app.ui.icons.ButtonIcon
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveSateItemRendererData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.setZTextDataDefault

class OrderInactiveStateRenderer(private val interactionListener: RestaurantAdapterInteractionImpl) : BaseScaleRenderer<OrderInactiveSateItemRendererData, NotifyMeSnippetViewHolder>(OrderInactiveSateItemRendererData::class.java) {

    /**
     * The base class binds first. When the holder or orderInactiveStateItemData is null, nothing
     * else is touched and the views keep their previous state.
     */
    override fun bindView(item: OrderInactiveSateItemRendererData, holder: NotifyMeSnippetViewHolder?) {
        super.bindView(item, holder)
        holder?.let {
            item.orderInactiveStateItemData?.apply {
                // Each view is hidden when its data is missing and set back to VISIBLE when present,
                // so a recycled holder does not keep a view hidden by an earlier row.
                if (title != null) {
                    it.title.visibility = View.VISIBLE
                    it.title.setZTextDataDefault(ZTextData.create(25, title, color = android.R.attr.textColorPrimary))
                } else
                    it.title.visibility = View.GONE
                if (subtitle != null) {
                    it.subtitle.visibility = View.VISIBLE
                    it.subtitle.setZTextDataDefault(ZTextData.create(13, subtitle, color = android.R.attr.textColorSecondary))
                } else
                    it.subtitle.visibility = View.GONE
                // The button is shown only when data.button exists. Its icon, text, size and type
                // all come from that button data, and taps go to the shared NoOpClickListener
                // instance.
                val notifyButtonData = data?.button
                if (notifyButtonData != null) {
                    it.notifyMeButton.visibility = View.VISIBLE
                    (it.notifyMeButton).apply {
                        val builder = ButtonIcon.IconDrawableBuilder(context)
                        builder.setIconSize(R.dimen.sushi_spacing_base)
                        // The icon code is set only when the button has a suffix icon with a
                        // String code.
                        (notifyButtonData.suffixIcon?.code as? String)?.let { iconCode -> builder.setIconCode(iconCode) }
                        // setButtonIcon is called with the builder's drawable whether or not an
                        // icon code was set.
                        setButtonIcon(this, builder.drawable)
                        this.text = notifyButtonData.text
                        this.setButtonDimension(getButtonSizeType(notifyButtonData.size))
                        this.setButtonType(getButtonSizeType(notifyButtonData.type))
                        setOnClickListener(NoOpClickListener.instance)
                    }
                } else {
                    it.notifyMeButton.visibility = View.GONE
                }

                when {
                    // A rail title counts as missing when its text is null or empty, not only when
                    // the object is null. For example, a railTitle1 whose text is "" hides
                    // snippetViewHeader.
                    data?.railTitle1?.text.isNullOrEmpty() -> it.snippetViewHeader.visibility = View.GONE
                    else -> {
                        it.snippetViewHeader.visibility = View.VISIBLE
                        it.snippetViewHeader.setZTextDataDefault(ZTextData.create(13, data?.railTitle1, color = android.R.attr.textColorPrimary))
                    }
                }

                when {
                    data?.railTitle2?.text.isNullOrEmpty() -> it.snippetViewHeaderSubtitle.visibility = View.GONE
                    else -> {
                        it.snippetViewHeaderSubtitle.visibility = View.VISIBLE
                        it.snippetViewHeaderSubtitle.setZTextDataDefault(ZTextData.create(23, data?.railTitle2, color = android.R.attr.textColorPrimary))
                    }
                }

                val horizontalPadding = it.containerView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                // The padding is 0 when snippet data exists and sushi_spacing_macro otherwise. In
                // the snippet case the header text is set again from railTitle1, but its
                // visibility stays as the rail-title step left it. Without snippet data, both the
                // header and the list are hidden whatever railTitle1 holds.
                val verticalPadding = if (data?.snippetData != null) {
                    it.snippetViewHeader.apply {
                        setZTextDataDefault(ZTextData.create(13, data?.railTitle1, color = android.R.attr.textColorPrimary))

                        // The list reaches the adapter only when snippetData is a
                        // SnippetItemListResponse with a non-null itemList. Otherwise the adapter
                        // keeps the items it already had.
                        val snippetData = data?.snippetData?.snippetData as? SnippetItemListResponse<*>
                        (snippetData)?.itemList?.let {
                            it1 -> it.snippetAdapter.setItems(it1)

                        }

                    }
                    it.snippetRecyclerView.visibility = View.VISIBLE
                    0
                } else {
                    it.snippetViewHeader.visibility = View.GONE
                    it.snippetRecyclerView.visibility = View.GONE
                    it.containerView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }

                // Only the vertical value is used. setPadding also resets the left, top and right
                // padding to 0 on every bind.
                val (_, bottomPadding) = Pair(horizontalPadding, verticalPadding)
                it.containerView.setPadding(0, 0, 0, bottomPadding)
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false, and each holder receives the constructor's
     * interaction listener.
     */
    override fun createViewHolder(parent: ViewGroup): NotifyMeSnippetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.renderer_res_inactive_state, parent, false)
        return NotifyMeSnippetViewHolder(view, interactionListener)
    }
}
