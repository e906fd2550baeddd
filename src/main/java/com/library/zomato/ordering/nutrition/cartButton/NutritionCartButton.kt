package com.library.zomato.ordering.nutrition.cartButton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import app.location.CurrencyFormatter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData

/**
 * The bar at the bottom of the nutrition screens that shows the cart's item count and total and
 * leads to checkout. It shows only while the cart holds items.
 */
class NutritionCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val itemCountView: TextView
    private val totalView: TextView
    private val checkoutView: View

    /** Called when the bar is tapped. */
    var checkoutClickListener: View.OnClickListener? = null
        @JvmName("assignCheckoutClickListener")
        set(value) {
            field = value
            checkoutView.setOnClickListener(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_nutrition_cart_button, this, true)
        itemCountView = findViewById(R.id.nutrition_cart_item_count)
        totalView = findViewById(R.id.nutrition_cart_total)
        checkoutView = findViewById(R.id.nutrition_cart_checkout)
        visibility = View.GONE
    }

    fun setCheckoutClickListener(listener: View.OnClickListener?) {
        checkoutClickListener = listener
    }

    /** Full width at the bottom of a FrameLayout parent, [bottomMarginRes] above its edge. */
    fun setupForFrameLayout(@DimenRes bottomMarginRes: Int) {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        ).apply {
            bottomMargin = resources.getDimensionPixelOffset(bottomMarginRes)
        }
    }

    /** Shows the cart as it is now; an empty cart hides the bar. */
    fun setData(data: NutritionCartButtonData?) {
        if (data == null || data.itemCount <= 0) {
            hide()
            return
        }
        itemCountView.text = context.getString(
            if (data.itemCount == 1) R.string.item_in_cart else R.string.items_in_cart,
            data.itemCount.toString()
        )
        totalView.text = CurrencyFormatter.formatPrice(data.currency, data.totalCost, data.currencySuffix)
        visibility = View.VISIBLE
    }

    /** Reads the cart again after a cart change, in the currency of the store [metaData] describes. */
    suspend fun handleNutritionCartBusEvent(metaData: NutritionStoreMetaData?) {
        setData(NutritionCartButtonData.createFromNutritionCartManager(metaData))
    }

    fun hide() {
        visibility = View.GONE
    }
}
