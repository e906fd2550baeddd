/*
 * Binds CartUserInfoData into a CartPersonalDetailsViewHolder inflated from cart_personal_details.
 * Each holder receives the click listener given to the constructor. bindView fills a small grey
 * title and a large black subtitle, then sets the background from bgColor with white as the
 * fallback. Last, it shows or hides the right button depending on its text. The button gets a
 * UserInfoClickListener only when the data carries a click action.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.CartPersonalDetailsViewHolder
import app.cart.billing.holders.UserInfoClickListener
import app.cache.OrderRequestHub
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * This one listener is passed to every holder created by this renderer.
 */
class CartPersonalDetailsItem(
    private val cartPersonalDetailsClickListener: CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartUserInfoData::class.java) {

    override fun bindView(
        data: UniversalRvData,
        c: RecyclerView.ViewHolder?
    ) {
        // Both casts fail with ClassCastException on any other data or holder type. A null holder
        // passes the second cast and makes the rest of bindView a no-op.
        val newData = data as CartUserInfoData
        val holder = c as CartPersonalDetailsViewHolder?
        super.bindView(newData, holder)

        // The label lets the button code further down pass the holder itself (this@holderScope),
        // not the button, to UserInfoClickListener. Inside the background step, if
        // getColorFromData yields null, the elvis branch paints the row white so a recycled row
        // never keeps an older colour.
        holder?.apply holderScope@{

            // TITLE
            titleView.setZTextDataDefault(
                ZTextData.create(fontSize = 11, data = newData.title, colorResId = R.color.sushi_grey_500)
            )

            // SUBTITLE
            subtitleView.setZTextDataDefault(
                ZTextData.create(fontSize = 24, data = newData.subtitle, colorResId = R.color.sushi_color_black)
            )

            // Background
            OrderRequestHub.appContext.getColorFromData(newData.bgColor)
                ?.let { itemView.setBackgroundColor(it) }
                ?: itemView.setBackgroundColor(
                    ResourceHelper.getColor(R.color.sushi_white)
                )

            // RIGHT BUTTON
            if (newData.rightButton?.text.isNullOrBlank()) {
                // Null, empty or whitespace-only text hides the button. The safe call covers
                // layouts where rightButton is absent.
                rightButton?.visibility = View.GONE
            } else {
                rightButton?.apply {
                    // The button's data is applied before it is made visible, so it never appears
                    // with stale content.
                    setDataWithDefaults(newData.rightButton)
                    visibility = View.VISIBLE

                    // A button that has text but no clickAction stays visible. It is only marked
                    // non-clickable.
                    val clickAction = newData.rightButton?.clickAction
                    if (clickAction != null) {
                        isClickable = true
                        // The listener receives the action, the holder and the whole data object
                        // so it can respond with full context.
                        setOnClickListener(
                            UserInfoClickListener(
                                actionItem = clickAction,
                                holder = this@holderScope,
                                cartUserData = newData
                            )
                        )
                    } else {
                        isClickable = false
                    }
                }
            }


        }
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, while the
        // parent still supplies the layout params.
        val itemView = LayoutInflater.from(group.context)
            .inflate(
                R.layout.cart_personal_details,
                group,
                false
            )

        return CartPersonalDetailsViewHolder(itemView, cartPersonalDetailsClickListener)
    }
}
