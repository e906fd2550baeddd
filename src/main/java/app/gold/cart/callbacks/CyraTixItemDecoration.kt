/*
 * Sets list item spacing from each item's data type, which it looks up through a UniversalAdapter.
 * Vertical offsets use the extra spacing for one image-text snippet type, the constructor's
 * verticalSpacing for checkboxes and text fields, and a zero dimension for everything else.
 * Horizontal offsets use the femto spacing for a fixed set of types. All other items get
 * defaultSpacing, or the base spacing when that is null. Offsets are set only when the layout
 * manager is a LinearLayoutManager.
 */
package app.gold.cart.callbacks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceUtils
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.application.zomato.R

class CyraTixItemDecoration(
    val verticalSpacing: Int,
    val defaultSpacing: Int? = null
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // GridLayoutManager extends LinearLayoutManager, so grids pass this check too; any other
        // manager keeps the offsets from super.
        val layoutManager = parent.layoutManager as? LinearLayoutManager
        // This can be RecyclerView.NO_POSITION (-1) for a view without a bound adapter position.
        val itemPosition = parent.getChildAdapterPosition(view)
        layoutManager?.let {
            // This is null when the adapter is not a UniversalAdapter or the item is not
            // UniversalRvData; such items fall to the zero and default spacing branches.
            val itemAt =
                ((parent.adapter as? UniversalAdapter)?.getItemOrNull(itemPosition)) as? UniversalRvData
            when (itemAt) {
                is V2ImageTextSnippetDataType15 -> {
                    outRect.top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                is CheckBoxModel, is TextFieldData -> {
                    // CheckBoxModel is also in the femto group below, so checkboxes get
                    // verticalSpacing above and below but femto spacing at the sides.
                    outRect.top = verticalSpacing
                    outRect.bottom = verticalSpacing
                }
                else -> {
                    // Unmatched and null items get no vertical gap.
                    outRect.top = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                    outRect.bottom =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                }
            }

            // Int.MIN_VALUE leaves the horizontal offsets untouched
            (if (itemAt is TextSnippetType4Data ||
                itemAt is SnippetConfigSeparatorType ||
                itemAt is CheckBoxModel ||
                itemAt is TitleRvData ||
                itemAt is HorizontalRvData ||
                itemAt is ZFormSnippetDataType1 ||
                itemAt is ImageTextSnippetDataType13
            ) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto) else defaultSpacing ?: ResourceUtils.getDimensionPixelOffset(
                R.dimen.sushi_spacing_base
            )).takeIf { it != Int.MIN_VALUE }?.let { px ->
                outRect.right = px
                // Left and right always match; for example, with defaultSpacing = 24 a text field
                // gets 24 px on both sides, while a TitleRvData gets the femto dimension.
                outRect.left = px
            }
        }
    }
}
