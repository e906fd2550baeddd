/*
 * Binds a selectable cell into a RecyclerView item. Text comes from the cell data; background,
 * stroke, corner radius and text colours come from one of three style sets chosen by the data's
 * state. One-shot flags in the data are first folded into that state and then cleared. Clicks
 * report the data, its state at click time and the adapter position to the CellInteraction passed
 * in, and the holder itself never changes state on click. Margins, minimum width and an optional
 * elevation animator are applied on every bind.
 */
package app.switcher

import android.animation.AnimatorInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.snippet.state.UiState

open class CellViewHolder(view: View, val interaction: CellInteraction) : RecyclerView.ViewHolder(view) {

    val rootView = view
    val titleView: ZTextView = view.findViewById(R.id.tv_cell_title)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_cell_sub_title)

    open fun bind(data: ZCellData) {
        // Without a context nothing is bound at all, including the click listener.
        val context = rootView.context ?: return

        rootView.apply {
            titleView.setZTextDataDefault(
                ZTextData.create(13, data.cellData?.titleData))
            subtitleView.setZTextDataDefault(
                ZTextData.create(24, data.cellData?.subtitleData))

            // isDisabled true wins over defaultSelected: both true gives UiState.Failed, and
            // defaultSelected true alone gives UiState.Loading. Any other non-null mix, such as
            // both false, gives UiState.Idle.
            if(data.cellData?.defaultSelected != null || data.cellData?.isDisabled != null) {
                data.state = when {
                    data.cellData?.isDisabled == true -> UiState.Failed
                    data.cellData?.defaultSelected == true -> UiState.Loading
                    else -> UiState.Idle
                }
                // Clearing the flags makes this conversion happen once, so later binds of the same
                // data keep whatever state it holds by then rather than re-deriving it.
                data.cellData?.defaultSelected = null
                data.cellData?.isDisabled = null
            }

            // The three branches differ only in which style set they read and in isSelected, which
            // is true only for UiState.Loading. Fill and stroke colours are resource ids resolved
            // through the context. Stroke width keeps its fractional pixel value, while corner
            // radius is rounded to whole pixels.
            when (data.state) {
                UiState.Idle -> {
                    val fillColor =
                        data.unselectedStateUI.run { ContextCompat.getColor(context, bgColor) }
                    val strokeWidth =
                        data.unselectedStateUI.run { context.resources.getDimension(strokeWidth) }
                    val strokeColor =
                        data.unselectedStateUI.run { ContextCompat.getColor(context, strokeColor) }
                    val cornerRadius =
                        data.unselectedStateUI.run { context.resources.getDimensionPixelSize(cornerRadius) }
                    setStrokedBackgroundDefault(
                        fillColor,
                        strokeWidth,
                        strokeColor,
                        cornerRadius
                    )
                    titleView.setTextColor(data.unselectedStateUI.textColor.getColor(context))
                    subtitleView.setTextColor(data.unselectedStateUI.textColor.getColor(context))
                    this.isSelected = false
                }

                UiState.Loading -> {
                    val fillColor =
                        data.selectedStateUI.run { ContextCompat.getColor(context, bgColor) }
                    val strokeWidth =
                        data.selectedStateUI.run { context.resources.getDimension(strokeWidth) }
                    val strokeColor =
                        data.selectedStateUI.run { ContextCompat.getColor(context, strokeColor) }
                    val cornerRadius =
                        data.selectedStateUI.run { context.resources.getDimensionPixelSize(cornerRadius) }
                    setStrokedBackgroundDefault(
                        fillColor,
                        strokeWidth,
                        strokeColor,
                        cornerRadius
                    )
                    titleView.setTextColor(data.selectedStateUI.textColor.getColor(context))
                    subtitleView.setTextColor(data.selectedStateUI.textColor.getColor(context))
                    this.isSelected = true
                }

                UiState.Failed -> {
                    val fillColor =
                        data.disabledStateUI.run { ContextCompat.getColor(context, bgColor) }
                    val strokeWidth =
                        data.disabledStateUI.run { context.resources.getDimension(strokeWidth) }
                    val strokeColor =
                        data.disabledStateUI.run { ContextCompat.getColor(context, strokeColor) }
                    val cornerRadius =
                        data.disabledStateUI.run { context.resources.getDimensionPixelSize(cornerRadius) }
                    setStrokedBackgroundDefault(
                        fillColor,
                        strokeWidth,
                        strokeColor,
                        cornerRadius
                    )
                    titleView.setTextColor(data.disabledStateUI.textColor.getColor(context))
                    subtitleView.setTextColor(data.disabledStateUI.textColor.getColor(context))
                    this.isSelected = false
                }
            }
            setOnClickListener {
                if (it != null) {
                    // adapterPosition is read when the click happens, so it reflects the item's
                    // current place in the adapter.
                    interaction.onCellClicked(
                        data, data.state, adapterPosition)
                }
            }
            // When the flag is set, the animator is cleared, so a recycled view does not keep one
            // set by an earlier bind.
            if (!data.disableSelectAnimation) {
                this.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.elevate_selection)
            } else {
                this.stateListAnimator = null
            }
            // Runs on each bind so a recycled view does not keep margins from another cell.
            setMarginsFromLayoutConfig(data.layoutConfigData)
            // data.width is a dimension resource id, turned into pixels here.
            this.minimumWidth = context.resources.getDimensionPixelSize(data.width)
        }
    }

    interface CellInteraction {
        fun onCellClicked(item: ZCellData, state: UiState, pos: Int)
    }

}
