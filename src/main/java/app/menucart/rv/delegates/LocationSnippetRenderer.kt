/*
 * Binds a delivery-location row into a CustomisationSubItemViewHolder inflated from
 * new_menu_location_item, with the LocationCommunicator from the constructor passed to the holder.
 * bindView builds a "<prefix> <title>" spannable, then shows or hides the change and action
 * buttons depending on whether primaryAction and secondaryAction are empty. It then sets the
 * subtitle, disclaimer, bordered background and accessibility text. Last, it applies the optional
 * colours from addressSnippetColorConfig. Because those run after the defaults, any colour that
 * resolves overrides what was set earlier.
 */
package app.menucart.rv.delegates

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.CustomisationSubItemViewHolder
import app.rv.holders.BaseScaleRenderer
import app.snippet.types.SubtextSpan
import app.ui.helpers.setAccessibilityText
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.SelectedLocationData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getDefaultColor
import com.zomato.ui.lib.utils.setZTextDataDefault
import unnamed.ActionClickListener

class LocationSnippetRenderer(
    private val listener: CustomisationSubItemViewHolder.LocationCommunicator
) : BaseScaleRenderer<SelectedLocationData, CustomisationSubItemViewHolder>(
    SelectedLocationData::class.java
) {
    /**
     * Nothing is bound when the holder is null.
     */
    override fun bindView(data: SelectedLocationData, holder: CustomisationSubItemViewHolder?) {
        super.bindView(data, holder)
        if (holder != null) {

            var titleColor = data.titleColor
            val defaultTitleColor = holder.itemView.context.getDefaultColor()
            // A titleColor of 0 counts as unset. For example, 0 becomes the context's default
            // colour, while any non-zero value is used as it is.
            if (titleColor == 0) {
                titleColor = defaultTitleColor
            }
            holder.titleView.text = data.title
            // When truncateTitle is true the title is capped at 2 lines; otherwise maxLines is
            // Integer.MAX_VALUE, which puts no practical limit on it.
            holder.titleView.maxLines =
                if (data.truncateTitle) TITLE_MAX_LINES else TITLE_MIN_LINES
            holder.titleView.setTextColor(titleColor)

            // Title is rendered as "<prefix> <title>", with the prefix styled separately
            val title = SpannableStringBuilder(data.titlePrefix)
            title.append(" ")
            title.append(data.title)
            // The span covers indices 0 up to the prefix length. For example, with prefix "Deliver
            // to" (10 chars) and title "Home", the text is "Deliver to Home" and only chars 0 to 9
            // are styled.
            title.setSpan(
                SubtextSpan(
                    holder.fontFamily,
                    titleColor,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_300)
                ),
                0,
                data.titlePrefix.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The prefix gets a second, colour-only span when the config's titleColor resolves. If
            // it does not resolve, only the SubtextSpan colour applies.
            holder.itemView.context.getColorFromData(data.addressSnippetColorConfig?.titleColor)?.let {
                title.setSpan(
                    ForegroundColorSpan(it),
                    0,
                    data.titlePrefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
            // This spannable replaces the plain title text set earlier.
            holder.titleView.text = title
            holder.titleIconView.text = data.titleIconfont
            holder.titleIconView.setTextColor(
                data.titleIconfontColor.takeIf {
                    it != 0
                } ?: holder.itemView.context.getDefaultColor()
            )
            // TextUtils.isEmpty is true for both null and "". With no primary action, the change
            // button is hidden and the item and location container stop responding to clicks.
            if (TextUtils.isEmpty(data.primaryAction)) {
                holder.changeButton.visibility = View.GONE
                holder.itemView.setOnClickListener (null)
                holder.locationContainer.setOnClickListener(null)
            } else {
                holder.changeButton.visibility = View.VISIBLE
                holder.changeButton.setTextColor(data.primaryActionColor)
                // The change button, location container and action button each get an
                // ActionClickListener with their own index: 0, 1 and 2.
                holder.changeButton.setOnClickListener(ActionClickListener(0, holder))
                holder.locationContainer.setOnClickListener(ActionClickListener(1, holder))
            }
            if (TextUtils.isEmpty(data.secondaryAction)) {
                holder.actionButton.visibility = View.GONE
            } else {
                holder.actionButton.visibility = View.VISIBLE
                holder.actionButton.text = data.secondaryAction
                holder.actionButton.setOnClickListener(ActionClickListener(2, holder))
            }

            holder.subtitleView.setZTextDataDefault(data.subtitle)
            holder.disclaimerView.setZTextDataDefault(data.disclaimer)
            ViewUtils.setBorderedBackground(
                holder.locationContainer,
                data.backgroundColor, 0f, ResourceHelper.getColor(R.color.grey_nitro_feedback)
            )
            // The same formatted string, built around the title, is set on both the title view and
            // the whole item.
            val accessibilityText = ResourceHelper.getStringWithArgs(
                R.string.accessibility_menu_location_snippet,
                data.title
            )
            holder.titleView.setAccessibilityText(accessibilityText)
            holder.itemView.setAccessibilityText(accessibilityText)
            // Optional color overrides; each one is applied only when it resolves to a color
            data.addressSnippetColorConfig?.let {

                // A resolved background colour is set on locationContainer after the bordered
                // background above.
                holder.itemView.context.getColorFromData(it.bgColor)?.let { color ->
                    holder.locationContainer.setBackgroundColor(color)
                }
                // A resolved title colour replaces the titleColor set earlier on the whole view.
                // The prefix spans stay in place.
                holder.itemView.context.getColorFromData(it.titleColor)?.let { color ->
                    holder.titleView.setTextColor(color)
                }
                holder.itemView.context.getColorFromData(it.subTitleColor)?.let { color ->
                    holder.subtitleView.setTextColor(color)
                }
                holder.itemView.context.getColorFromData(it.disclaimerColor)?.let { color ->
                    holder.disclaimerView.setTextColor(color)
                }
                holder.itemView.context.getColorFromData(it.leftIconColor)?.let { color ->
                    holder.titleIconView.setTextColor(color)
                }
                holder.itemView.context.getColorFromData(it.rightIconColor)?.let { color ->
                    holder.changeButton.setTextColor(color)
                }
                holder.itemView.context.getColorFromData(it.actionButtonColor)?.let { color ->
                    holder.actionButton.setButtonColor(color)
                }
                // actionButtonBgColor colours holder.container, not the action button.
                holder.itemView.context.getColorFromData(it.actionButtonBgColor)?.let { color ->
                    holder.container.setBackgroundColor(color)
                }
            }
        }
    }

    /**
     * The holder is given the listener from the constructor.
     */
    override fun createViewHolder(parent: ViewGroup): CustomisationSubItemViewHolder {
        return CustomisationSubItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_menu_location_item, parent, false), listener
        )
    }

    companion object {
        private const val TITLE_MAX_LINES = 2
        /**
         * Integer.MAX_VALUE acts as the no-limit line count when the title is not truncated.
         */
        private const val TITLE_MIN_LINES = Integer.MAX_VALUE
    }

}
