/*
 * Creates rows for ReviewTagSelectionData by wrapping a fresh TagSelectionView in a
 * DelegatingViewHolder. Every view it creates gets the same selectable flag and interaction
 * callback, and card sizing comes from CardWidthRenderer.
 */
package app.menucart.rv.delegates

import android.view.ViewGroup
import app.review.tagselection.TagSelectionInteraction
import app.review.tagselection.TagSelectionView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.garsario.reviews.writereview.data.ReviewTagSelectionData

class ReviewTagSelectionDelegate(val selectable: Boolean, private val tagSelectionViewInteraction: TagSelectionInteraction) : CardWidthRenderer<ReviewTagSelectionData>(
    ReviewTagSelectionData::class.java) {
    override fun createViewHolder(parent: ViewGroup):
        DelegatingViewHolder<ReviewTagSelectionData> = DelegatingViewHolder(TagSelectionView(parent.context, selectable, tagSelectionViewInteraction))
}
