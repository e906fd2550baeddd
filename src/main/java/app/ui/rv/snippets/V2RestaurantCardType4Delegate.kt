/*
 * Creates full-width type-4 restaurant cards and updates their first trailing block through
 * partial rebinds. createViewHolder gives each RestaurantCardType4View match-parent width and
 * wrap-content height. On rebind, each payload that is itself V2RestaurantCardDataType4 supplies
 * new trailing blocks; only the visible ones count, and only the first of those is shown. When the
 * card's animationCount is zero, changed title and subtitle texts are swiped; otherwise the block
 * is set directly. Either way, currentTrailingBlock is then updated, and the next rebind compares
 * against it.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rescard.type4.RestaurantCardType4View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4UpdateRatingTrailingBlockInlinedLetLambda1

class V2RestaurantCardType4Delegate(val interaction: RestaurantCardType4View.Type4Interaction?) :
    CardWidthRenderer<V2RestaurantCardDataType4>(V2RestaurantCardDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2RestaurantCardDataType4> {
        val context = parent.context
        val restaurantCardType4View = RestaurantCardType4View(context, interaction = interaction)

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        restaurantCardType4View.layoutParams = layoutParams

        return DelegatingViewHolder<V2RestaurantCardDataType4>(restaurantCardType4View)
    }

    override fun rebindView(
        item: V2RestaurantCardDataType4,
        holder: DelegatingViewHolder<V2RestaurantCardDataType4>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        for (payload in payloads) {
            // Every payload is skipped when the holder is missing or does not hold a
            // RestaurantCardType4View.
            val itemView = holder?.itemView as? RestaurantCardType4View ?: continue

            // Payloads of other types are ignored; a matching payload is a whole card data object.
            if (payload !is V2RestaurantCardDataType4) continue
            val payloadData = payload

            // A null trailingBlocks list skips this payload and leaves currentTrailingBlock
            // unchanged; a list with no visible blocks becomes empty, so getOrNull(0) below is
            // null.
            payloadData.trailingBlocks?.filter { it.isVisible }?.run {

                if (itemView.animationCount == 0) {
                    val childView = itemView.findViewById<ZTrailingBlock>(R.id.trailing_block_1)

                    // The block's measured width sets how far the text slides; it is 0 if the
                    // block has not been measured yet.
                    val widthToSlide = childView.measuredWidth

                    // One end action, built from the card and this payload, is shared by every
                    // swipe started below.
                    val onAnimationEndRunnable =
                        ZV2RestaurantCardType4UpdateRatingTrailingBlockInlinedLetLambda1(
                            itemView,
                            payloadData
                        )

                    val isSlideOutAnimation = payloadData.slideOutBlocks

                    // Title and title suffix animate together, but only when the first visible
                    // block's title text differs from the one last recorded; a payload with the
                    // same title and a new subtitle animates only the subtitle line.
                    if (itemView.currentTrailingBlock?.title?.text != this.getOrNull(0)?.title?.text) {
                        itemView.apply {
                            this.animateSwipe(
                                findViewById<ZTrailingBlock>(R.id.trailing_block_1)
                                    .findViewById(R.id.title),
                                widthToSlide,
                                isSlideOutAnimation,
                                onAnimationEndRunnable
                            )

                            this.animateSwipe(
                                findViewById<ZTrailingBlock>(R.id.trailing_block_1)
                                    .findViewById(R.id.title_suffix),
                                widthToSlide,
                                isSlideOutAnimation,
                                onAnimationEndRunnable
                            )
                        }
                    }

                    // Checked separately from the title, so a subtitle change animates even when
                    // the title is unchanged.
                    if (itemView.currentTrailingBlock?.subtitle1?.text != this.getOrNull(0)?.subtitle1?.text) {
                        itemView.animateSwipe(
                            itemView.findViewById<ZTrailingBlock>(R.id.trailing_block_1)
                                .findViewById(R.id.subTitle1),
                            widthToSlide,
                            isSlideOutAnimation,
                            onAnimationEndRunnable
                        )
                    }

                }

                else {
                    // With a nonzero animationCount the block is set without animation, using null
                    // when no block is visible, and its click is rebound to the same block.
                    itemView.findViewById<ZTrailingBlock>(R.id.trailing_block_1).apply {
                        setData(this@run.getOrNull(0))
                    }
                    itemView.bindTrailingBlockClick(
                        itemView.findViewById(R.id.trailing_block_1),
                        this@run.getOrNull(0)
                    )
                }
                // Recorded after either branch, so the next payload compares against this block
                // even while a swipe may still be running.
                itemView.currentTrailingBlock = this.getOrNull(0)
            }
        }
    }

}
