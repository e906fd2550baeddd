/*
 * Holds direct references to a cart item row's child views so binding code can fill them without
 * repeated lookups. It also keeps the cart listener that row listeners such as
 * QuantityStepperListener and DescriptionClickListener reach through getCartListener. Each view is
 * looked up once, when the holder is constructed.
 */
package app.cart.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.CartItemListener
import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.tags.Tag
import com.zomato.ui.lib.molecules.FlowLayout
import com.zomato.ui.lib.molecules.ZStepper

class CartItemViewHolder(itemView: View, cartRvItemListener: CartItemListener) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup below runs at construction. Because these properties are non-null, an id missing
     * from the inflated layout makes construction fail instead of leaving a null view.
     */
    var titleView: NitroTextView = itemView.findViewById(R.id.tv_menu_item_title)

    var descView: NitroTextView = itemView.findViewById(R.id.tv_menu_item_desc)

    var subTextView: NitroTextView = itemView.findViewById(R.id.tv_menu_item_sub_text)

    var customizationView: TextView = itemView.findViewById(R.id.tv_customization)

    var priceView: NitroTextView = itemView.findViewById(R.id.tv_menu_item_price)

    var oldPriceView: NitroTextView = itemView.findViewById(R.id.tv_old_item_price)

    var totalPriceView: NitroTextView = itemView.findViewById(R.id.item_total_price)

    var vegNonVegIcon: ImageView = itemView.findViewById(R.id.veg_non_veg_icon)

    var stepper: ZStepper = itemView.findViewById(R.id.stepper_menu_item)

    var subDescView: NitroTextView = itemView.findViewById(R.id.tv_menu_item_sub_desc)

    var bogoTag: NitroTextView = itemView.findViewById(R.id.bogo_tag)

    var outOfStockTag: Tag = itemView.findViewById(R.id.out_of_stock_tag)

    var treatsBottomText: NitroTextView = itemView.findViewById(R.id.treats_item_bottom_text)

    var tagsContainer: FlowLayout = itemView.findViewById(R.id.tag_images_container)

    var context: Context = itemView.context

    /**
     * This runs after the property initializers above it, so priceView is already assigned. The
     * price color is set once, here, when the holder is created.
     */
    init {
        priceView.setTextColor(ResourceHelper.getColor(R.color.z_price_color))
    }

    private val listener: CartItemListener = cartRvItemListener

    fun getCartListener(): CartItemListener {
        return listener
    }
}
