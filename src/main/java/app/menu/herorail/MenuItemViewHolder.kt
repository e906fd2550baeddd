/*
 * A base view holder for a menu dish row. It looks up every optional child view once at
 * construction, wires the stepper to MenuItemStepperListener, and reports item views through
 * listener. menuItem must be assigned by whoever binds the holder, since the stepper callbacks and
 * onPrimaryAction read it at event time. While it is null, add and remove do nothing, and
 * max-count passes an empty-converted id. Subclasses may override applySpacing to change margins
 * for compact rows.
 */
package app.menu.herorail

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuItemWithImageViewHolder.MenuItemWithImageListener
import app.ui.rv.snippets.SnippetActionCallbacks
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMenuRating
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault

open class MenuItemViewHolder(
    itemView: View,
    val listener: DishVisibleListener
) : RecyclerView.ViewHolder(itemView), SnippetActionCallbacks{

    /**
     * Maps the flag to VISIBLE or GONE; a null view is ignored.
     */
    fun setViewVisible(view: View?, isVisible: Boolean) {
        view?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Compact rows use femto spacing for the stepper and base spacing for the customisation text;
     * other rows use loose spacing for both.
     */
    open fun applySpacing(isCompact: Boolean){
       stepper.setMarginsFromResourcesDefault(
           if (isCompact) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_loose
       )
        customisation.setMarginsFromResourcesDefault(
            if (isCompact) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_loose
        )
    }

    /**
     * Adds onDishVisible to the MenuItemWithImageListener callbacks used by the stepper and the
     * primary action.
     */
    interface DishVisibleListener : MenuItemWithImageListener {
        fun onDishVisible(itemId: String, restaurantId: String, multiSuccId: String, multiSuccType: String)
    }

    var menuItem: MenuItemData? = null

    /**
     * findViewById returns null when the inflated layout lacks that id, which is why every view
     * field is nullable and callers must use safe calls.
     */
    val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    val stepperDummy: ZStepper? = itemView.findViewById(R.id.dish_stepper_dummy)
    val dishName: ZTextView? = itemView.findViewById(R.id.dish_name)
    val dishNameDummy: ZTextView? = itemView.findViewById(R.id.dish_name_dummy)
    val vegNonVegIcon: ZImageTagView? = itemView.findViewById(R.id.veg_non_veg_icon)
    val tertiaryPillTag: ZImageTagView? = itemView.findViewById(R.id.tertiary_pill_tag)
    val originalPrice: ZTextView? = itemView.findViewById(R.id.dish_original_price)
    val finalPrice: ZTextView? = itemView.findViewById(R.id.dish_final_price)
    val discountText: ZTextView? = itemView.findViewById(R.id.dish_discount_text)
    val savePriceLayoutDummy: LinearLayout? = itemView.findViewById(R.id.savePriceLayoutDummy)
    val originalPriceDummy: ZTextView? = itemView.findViewById(R.id.dish_original_price_dummy)
    val finalPriceDummy: ZTextView? = itemView.findViewById(R.id.dish_final_price_dummy)
    val savePriceDummy: ZTextView? = itemView.findViewById(R.id.save_price_dummy)
    val discountTextDummy: ZTextView? = itemView.findViewById(R.id.dish_discount_text_dummy)
    val textContainer: FrameLayout? = itemView.findViewById(R.id.text_container)
    val outOfStockTag: ZTag? = itemView.findViewById(R.id.out_of_stock_tag)
    val customisation: ZTextView? = itemView.findViewById(R.id.dish_customisation)
    val outOfStockTagDummy: ZTag? = itemView.findViewById(R.id.out_of_stock_tag_dummy)
    val customisationDummy: ZTextView? = itemView.findViewById(R.id.dish_customisation_dummy)
    val ratingAverage: ZMenuRating? = itemView.findViewById(R.id.dish_rating_average)
    val ratingCount: ZTextView? = itemView.findViewById(R.id.dish_rating_count)
    val ratingContainer: LinearLayout? = itemView.findViewById(R.id.rating_container)
    val imageView: ImageView? = itemView.findViewById(R.id.image_view)

    /**
     * Pixel sizes for the item image, resolved once per holder.
     */
    val itemImageWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_orp_grid_recommended_item_image_width)
    val itemImageHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_orp_grid_recommended_item_image_height)

    /**
     * This block runs after the property initializers above it, so stepper and originalPrice are
     * already looked up; moved above them, it would see null.
     */
    init {
        stepper?.stepperInterface = MenuItemStepperListener(this)
        // OR-ing keeps the existing paint flags and adds strikethrough, so the original price
        // renders crossed out.
        originalPrice?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    override fun onPrimaryAction() {
        // Reports the item as viewed only once menuItem is set.
        menuItem?.let { listener.onItemViewed(it) }
    }

    override fun onSecondaryAction() {
    }
}
