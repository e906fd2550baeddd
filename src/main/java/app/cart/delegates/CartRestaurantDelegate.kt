/*
 * Binds restaurant header rows: createViewHolder inflates the restaurant item layout into a
 * RatingViewHolder, and bindView writes the title and subtitle from the nested data. It then shows
 * or hides the rating and image views depending on whether their source data is present.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.RatingViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRestaurantData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader

class CartRestaurantDelegate :
    BaseScaleRenderer<CartRestaurantData, RatingViewHolder>(CartRestaurantData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RatingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cart_restaurant_item, parent, false)
        return RatingViewHolder(itemView)
    }

    override fun bindView(
        data: CartRestaurantData,
        holder: RatingViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.let {
            it.titleView.setZTextDataDefault(ZTextData.Companion.create(23, data.data?.title))
            it.subtitleView.setZTextDataDefault(ZTextData.Companion.create(12, data.data?.subtitle))


            // A null snippet list becomes an empty one, so the check below only has to catch an
            // empty list, and in that case the rating view is hidden rather than bound.
            val ratingSnippetRawData = data.data?.ratingSnippets ?: listOf()
            val isRatingSnippetEmpty = ratingSnippetRawData.isNullOrEmpty()

            if (isRatingSnippetEmpty) {
                it.ratingView?.visibility = View.GONE
            } else {
                it.ratingView?.bindRatingData(ratingSnippetRawData, null)
                it.ratingView?.visibility = View.VISIBLE
            }

            val imageUrl = data.data?.image?.url
            // A null or blank URL hides the image view and skips loading, so a recycled holder
            // does not keep showing the previous restaurant's picture.
            if (imageUrl.isNullOrBlank()) {
                it.imageView?.visibility = View.GONE
            } else {
                ZImageLoader.loadImage(it.imageView, null, data.data?.image?.url)
                it.imageView?.visibility = View.VISIBLE
            }
        }

    }
}
