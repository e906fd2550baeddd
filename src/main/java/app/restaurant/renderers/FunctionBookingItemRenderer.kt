/*
 * Renders a function booking card from FunctionBookingItemRendereData into a ContactViewHolder
 * that is built with the adapter interaction listener. bindView runs the base bind and then fills
 * the title and description. It sets the call icon's text and colour, wires up to two phone
 * numbers with PhoneClickListener, and loads the background image.
 */
package app.restaurant.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.viewholders.ContactViewHolder
import app.restaurant.viewholders.PhoneClickListener
import app.rv.holders.BaseScaleRenderer
import app.util2.CommonHelpers
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.FunctionBookingItemRendereData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader

class FunctionBookingItemRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(FunctionBookingItemRendereData::class.java) {
    override fun createViewHolder(parent: ViewGroup) = ContactViewHolder(CommonHelpers.inflateViewChecked(parent, "parent", R.layout.sushi_function_item, parent, false), restaurantInteractionListener)

    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        // The cast throws if a row of another data type is routed here.
        val item = data as FunctionBookingItemRendereData
        super.bindView(item, viewHolder as ContactViewHolder?)

        (viewHolder as ContactViewHolder?)?.run holder@{
            title.setZTextDataDefault(ZTextData.create(27, colorAttr = android.R.attr.textColorPrimary, textData = item.restaurantBasicInfoData.title))
            description.setZTextDataDefault(ZTextData.create(13, colorAttr = android.R.attr.textColorSecondary, textData = item.restaurantBasicInfoData.subtitle))
            item.restaurantBasicInfoData.data?.run {
                // The icon text is the icon's code. Its colour is applied only when the context
                // resolves the colour data to a value; otherwise the holder keeps its previous
                // text colour.
                this.callIcon?.run {
                    this@holder.callIcon.text = this.code
                    this.color?.run {
                        this@holder.callIcon.context.getColorFromData(this)?.let {
                            this@holder.callIcon.setTextColor(it)
                        }
                    }
                }
                // A null or empty contact list leaves contact1 and contact2 untouched, including
                // any text or listener set by a previously bound row.
                contactInfo?.takeIf { it.isNotEmpty() }?.run{
                    // Whenever the list is non-empty, the first number is wired to contact1,
                    // whatever the list size.
                    contact1.setOnClickListener(PhoneClickListener(this@holder, this[0]))
                    // With two or more numbers, contact2 is filled and made visible again.
                    if (size > 1) {
                        // Only the first two entries are used. With three numbers, this[0] and
                        // this[1] are shown and the third is ignored.
                        contact1.setText(this[0])
                        contact2.visibility = View.VISIBLE
                        contact2.text = this[1]
                        contact2.setOnClickListener(PhoneClickListener(this@holder, this[1]))
                    }else if(size == 1) {
                        contact1.setText(this[0])
                        contact2.visibility = View.GONE
                    }
                }
            }
            // When no background image data is present, nothing is loaded, and the holder keeps
            // whatever image it last showed.
            item.restaurantBasicInfoData.backgroundImage?.run{
                ZImageLoader.loadImageSimple(backgroundImage, this.url)
            }

        }
    }
}
