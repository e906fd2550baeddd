/*
 * Shows a not-applicable promo row from CartPromoNotApplicableData in a PromoCodeViewHolder
 * inflated from item_promo_disabled. The title is always set. Whether applyPopupObject is present
 * decides whether the row shows its icons and responds to taps with a
 * PromoNotApplicableClickListener. The nullable apply listener from the constructor goes to every
 * holder.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.gold.PromoCodeViewHolder
import app.cart.gold.PromoNotApplicableClickListener
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoNotApplicableData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartPromoNotApplicableItem(
    private val clickListener: PromoCodeViewHolder.PromoApplyListener?,
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartPromoNotApplicableData::class.java) {

    override fun bindView(
        data: UniversalRvData, c: RecyclerView.ViewHolder?
    ) {

        val newData = data as CartPromoNotApplicableData
        val viewHolder = c as PromoCodeViewHolder?
        super.bindView(newData, viewHolder)

        viewHolder?.apply {
            // With no popup the row is plain text. The click listener is cleared so a recycled row
            // cannot open a popup for an earlier item.
            if (newData.applyPopupObject == null) {
                titleText.text = newData.title
                rightIcon.visibility = View.GONE
                leftIcon.visibility = View.GONE
                root.setOnClickListener(null)

            } else {
                // Only the left icon's text is set here, from the hex entity in leftIconfont. The
                // right icon is only made visible.
                rightIcon.visibility = View.VISIBLE
                titleText.text = newData.title
                leftIcon.visibility = View.VISIBLE

                leftIcon.text = ViewUtils.hexEntityToChar(newData.leftIconfont)
                // The listener holds the holder and the current data, and replaces any earlier
                // one.
                root.setOnClickListener(
                    PromoNotApplicableClickListener(this, newData)
                )
            }
        }
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(group.context)
        val rootView = layoutInflater.inflate(R.layout.item_promo_disabled, group, false)
        return PromoCodeViewHolder(rootView, clickListener,)
    }
}
