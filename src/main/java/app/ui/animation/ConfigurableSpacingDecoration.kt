package app.ui.animation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Lets a provider set each side's offset for every item; a null provider or a null configuration
 * leaves the offsets unchanged.
 */
class ConfigurableSpacingDecoration(
    val spacingProvider: SpacingProvider?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // This can be -1 (NO_POSITION) for a view being removed, and the provider receives that
        // value as it is.
        val position = parent.getChildAdapterPosition(view)
        val spacingConfiguration =
            spacingProvider?.getSpacingConfiguration(position, view, parent)
        if (spacingConfiguration != null) {
            // Int.MIN_VALUE marks a side whose offset is left unchanged
            if (spacingConfiguration.leftSpacing != Int.MIN_VALUE) {
                outRect.left = spacingConfiguration.leftSpacing
            }
            if (spacingConfiguration.rightSpacing != Int.MIN_VALUE) {
                outRect.right = spacingConfiguration.rightSpacing
            }
            if (spacingConfiguration.topSpacing != Int.MIN_VALUE) {
                outRect.top = spacingConfiguration.topSpacing
            }
            if (spacingConfiguration.bottomSpacing != Int.MIN_VALUE) {
                outRect.bottom = spacingConfiguration.bottomSpacing
            }
        }
    }

    /**
     * Interface that gives information of how much padding to add to one item at given [position]
     */
    fun interface SpacingProvider {
        /**
         * @param position Position of this item in the RecyclerView
         * @param view Corresponding view of this item in the RecyclerView
         * @param parent The RecyclerView that required this information
         * @return [SpacingConfiguration] that stores values to be offset for each side of the item
         */
        fun getSpacingConfiguration(
            position: Int,
            view: View,
            parent: RecyclerView
        ): SpacingConfiguration?
    }
}
