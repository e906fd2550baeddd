/*
 * A card view that inflates the bill-section layout into itself and fills a container with one
 * NutritionBillSectionItemView per bill item. Each item view shares the card's interaction.
 * setData binds the items first and then sets the progress bar from showLoader. Null data leaves
 * the view as it was. Rebinding reuses the existing item views when their count matches the item
 * count, and rebuilds them otherwise.
 */
package app.nutrition.billsection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.animation.DataReceiver
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.views.billSection.NutritionBillSectionData
import com.zomato.library.nutrition.views.billSection.NutritionBillSectionItemView
import android.widget.LinearLayout

class BillSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: BillSectionInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<NutritionBillSectionData?> {

    /**
     * Looked up on every access rather than cached, so it depends on the inflate in init having
     * run before any call.
     */
    private val billItemContainer: LinearLayout
        get() = findViewById(R.id.billItemContainer)
    private val progressBarContainer: View
        get() = findViewById(R.id.progressBarContainer)

    override fun setData(data: NutritionBillSectionData?) {
        data?.apply {
            setBillItem(this)
            setProgressVisible(showLoader)
        }
    }

    private fun setBillItem(data: NutritionBillSectionData) {
        // A null items list counts as 0, so an empty container is left as is. For example, 3
        // children and 3 items rebind in place, while 3 children and 2 items clear the container
        // and add 2 new views.
        if (billItemContainer.childCount == (data.items?.size ?: 0)) {
            data.items?.forEachIndexed { i, itemData ->
                (billItemContainer.getChildAt(i) as? NutritionBillSectionItemView)?.setData(itemData)
            }
        } else {
            billItemContainer.removeAllViews()
            data.items?.forEach {
                NutritionBillSectionItemView(
                    context,
                    interaction = interaction
                ).apply {
                    setData(it)
                    billItemContainer.addView(this)
                }
            }
        }
    }

    /**
     * Also called from the delegate on a progress payload, without a full setData.
     */
    fun setProgressVisible(visible: Boolean) {
        progressBarContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    interface BillSectionInteraction : NutritionBillSectionItemView.Interaction

    // Inflates the layout into this view so the views are found before setData is called.
    init {
        View.inflate(context, R.layout.layout_nutrition_bill_section, this)
    }
}
