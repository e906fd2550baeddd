/*
 * Drives a rating popup that has a negative and a positive icon button, each styled by whether it
 * is selected. bind wires both icons through bindIcon. A tap marks that side selected and the
 * other unselected in the shared RatingPopupData, reports that side's click action to the
 * communicator, and then calls bind again so both icons redraw. Between taps, the data object is
 * the only place the selection is held.
 */
package restaurant.corefeatures

import android.text.method.LinkMovementMethod
import android.view.View
import com.library.zomato.ordering.R
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.ui.lib.atom.ZCircleIconView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.CircularIconData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import app.utils.ResourceHelper

internal class RatingPopupViewHolder(val itemView: View, val communicator: ActionCommunicator) {

    val subtitleView = itemView.findViewById<ZTextView>(R.id.popup_subtitle2)

    init {
        // Gives the card a white stroked background with rounded corners; clipToOutline then clips
        // the children to that rounded shape.
        itemView.setStrokedBackgroundDefault(
                ResourceHelper.getColor(com.zomato.ui.android.R.color.sushi_white),
                ResourceHelper.getDimension(R.dimen.corner_radius),
                0, 0)
        itemView.clipToOutline = true
        // Lets link spans in the second subtitle respond to taps.
        subtitleView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Selected icons are drawn black 500 and unselected ones grey 400. A null icon hides its view,
     * and a null view leaves everything unchanged.
     */
    fun bindIcon(data: IconData?, iconView: ZCircleIconView?, selected: Boolean, clickAction: View.OnClickListener) {
        iconView?.let {
            if (data != null) {
                val code = data.code
                val color = if (selected) {
                    ColorData("black", "500")
                } else {
                    ColorData("grey", "400")
                }
                val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
                val circularIconData = CircularIconData(code, null, null, color, null, strokeWidth)
                it.bindData(circularIconData, View.GONE)
                // A selected icon is shown as already chosen and no longer reacts to taps
                if (selected) {
                    it.isClickable = false
                } else {
                    // setOnClickListener also makes the view clickable again, which undoes the
                    // isClickable = false set by an earlier selected bind.
                    it.setOnClickListener(clickAction)
                }
            } else {
                iconView.visibility = View.GONE
            }
        }
    }

    fun bind(alertData: RatingPopupData) {
        // Each handler updates the data, then notifies, then rebinds. For example, tapping
        // negative leaves the negative icon black and not clickable, and the positive icon grey
        // and tappable.
        val negativeClick = View.OnClickListener {
            alertData.isNegativeSelected = true
            alertData.isPositiveSelected = false
            communicator.onActionClicked(alertData.negativeAction?.clickAction)
            bind(alertData)
        }

        val positiveClick = View.OnClickListener {
            alertData.isNegativeSelected = false
            alertData.isPositiveSelected = true
            communicator.onActionClicked(alertData.positiveAction?.clickAction)
            bind(alertData)
        }

        // If the layout has no view with this id, findViewById returns null and bindIcon skips
        // that icon.
        bindIcon(alertData.negativeAction?.prefixIcon,
            itemView.findViewById(R.id.negative_button),
            alertData.isNegativeSelected, negativeClick)
        bindIcon(alertData.positiveAction?.prefixIcon,
            itemView.findViewById(R.id.positive_button),
            alertData.isPositiveSelected, positiveClick)
    }
}
