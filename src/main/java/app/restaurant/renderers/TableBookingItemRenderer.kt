/*
 * Binds TableBookingItemRendererData into a TimingsViewHolder that holds a nested list of timings
 * and a button row. The base bind runs first. Then the row's top and bottom margins are set, the
 * title and subtitles are filled, and the timings are handed to the holder's adapter. The
 * isActiveMode flag controls two things: whether subtitle2 is written, and whether the button row
 * can appear at all. Subtitle clicks go to a TableBookingClickListener that holds the renderer
 * data and the holder. The interaction listener given to the renderer reaches each holder through
 * createViewHolder.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.icons.ButtonIcon
import app.utils.ResourceHelper
import app.rv.holders.BaseScaleRenderer
import app.ui.view2.ViewBindings
import app.restaurant.viewholders.TableBookingClickListener
import app.restaurant.viewholders.TimingsViewHolder
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemRendererData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.sizeNameToValue

class TableBookingItemRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(TableBookingItemRendererData::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val s = item as TableBookingItemRendererData
        // The cast throws for a holder of another type; a null holder skips everything after the
        // base bind.
        val viewHolder = holder as TimingsViewHolder?
        super.bindView(s, viewHolder)
        viewHolder?.run {

            // Only the top and bottom margins are set on these new params; the start and end
            // margins stay at the params' defaults.
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.run {
                bottomMargin = ResourceHelper.getDimensionPixelOffset2(s.layoutConfigData.marginBottom)
                topMargin = ResourceHelper.getDimensionPixelOffset2(s.layoutConfigData.marginTop)
                // Assigning the params replaces the item view's existing layout params on every
                // bind.
                itemView.layoutParams = layoutParams
            }

            s.tableBookingItemData?.let { tableBookingItemData ->
                title.setZTextDataDefault(
                    ZTextData.create(
                        25,
                        textData = tableBookingItemData.title,
                        colorAttr = android.R.attr.textColorPrimary
                    )
                )
                // subtitle1 is written only when its text is non-null, so a null leaves the text
                // from a previous bind.
                tableBookingItemData.subtitle1?.text?.let {
                    subtitle1.text = it
                }
                // In active mode, subtitle2 gets a leading space, so a text of "abc" is shown as "
                // abc".
                if (s.isActiveMode) {
                    tableBookingItemData.subtitle2?.text?.let {
                        subtitle2.text = " $it"
                    }
                }
                // The listener captures the whole renderer item, not only tableBookingItemData, so
                // the click can read isActiveMode and the button data.
                subtitleView.setOnClickListener(TableBookingClickListener(s, this))

                // A null timings list hides the list; a non-null list shows it again, so a
                // recycled row is visible for a later item that has timings.
                if (tableBookingItemData.timings != null) {
                    timingsRecyclerView.visibility = View.VISIBLE
                    // The list is read again at this point and asserted non-null; the adapter
                    // receives it directly, with no copy made here.
                    adapter.setItems(tableBookingItemData.timings!!)
                } else {
                    timingsRecyclerView.visibility = View.GONE
                }
            }

            // The button row is hidden in active mode, when there is no button, or when its text
            // is null or empty; otherwise it is made visible again here.
            if (s.isActiveMode) {
                btnParent.visibility = View.GONE
            } else {
                // The button is read through a safe call, so a null tableBookingItemData also
                // leads to the hidden-row branch.
                val button = s.tableBookingItemData?.button
                if (button == null) {
                    btnParent.visibility = View.GONE
                } else if (button.text.isNullOrEmpty()) {
                    btnParent.visibility = View.GONE
                } else {
                    btnParent.visibility = View.VISIBLE
                    actionButton.context.let { context ->
                        actionButton.apply {
                            val builder = ButtonIcon.Builder(context).apply {
                                iconSize(R.dimen.minimum_tap_target)
                                // The icon font is set only when the suffix icon carries a code.
                                (button.suffixIcon?.code as String?)?.let { iconFont(it) }
                            }

                            // The builder's icon is applied even when no font code was set, so the
                            // drawable is replaced with one that only has the tap-target size.
                            setButtonDrawable(this, builder.icon)
                            text = button.text
                            // The button's type value is mapped through getButtonSizeType, and its
                            // size name through sizeNameToValue below.
                            setButtonType(
                                getButtonSizeType(
                                    button.type
                                )
                            )

                            setButtonDimension(
                                button.size.let {
                                    sizeNameToValue(it)
                                }
                            )
                            // Disabled only when the flag equals exactly 1; any other value,
                            // including null, enables the button.
                            isEnabled = button.isActionDisabled != 1

                            // When bgColor is null, the button's colour data and btnParent's
                            // background keep their earlier values; otherwise both are set, and
                            // the stroked background is drawn only if the colour resolves.
                            button.bgColor?.let {
                                setButtonColorData(it)
                                getColorFromData(itemView.context, it)?.let { color ->
                                    ViewBindings.setBackgroundWithStroke(
                                        btnParent,
                                        ResourceHelper.getDimensionPixelOffset2(R.dimen.minimum_tap_target),
                                        color,
                                        color,
                                        ResourceHelper.getDimensionPixelOffset2(R.dimen.one_dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_table_booking_timing_item, parent, false)
        // Each holder receives the listener that was passed to this renderer's constructor.
        return TimingsViewHolder(view, restaurantInteractionListener)
    }
}
