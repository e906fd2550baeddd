/*
 * Holds the views of a text-button row and routes stepper and subtitle taps to an optional
 * Interaction. The callbacks read snippetData when the tap happens, so a binder must assign it
 * first; until then they pass nulls. Views are looked up once with nullable types, so a layout
 * without one of the ids leaves that view null and skips its setup.
 */
package snippet.textbutton.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import f.b.b.a.tracking.TrackingHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2

class TextButtonType2ViewHolder(
    itemView: View,
    val interaction: Interaction?,
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSubtitleClick(actionItemData: ActionItemData?, trackingHolder: TrackingHolder?)
        fun onActionClick(actionItemData: ActionItemData?, trackingHolder: TrackingHolder?)
    }

    val titleView: ZTextView? = itemView.findViewById(R.id.title)

    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)

    val priceView: ZTextView? = itemView.findViewById(R.id.price)

    val actionButton: ZStepper? = itemView.findViewById(R.id.action_button)

    val iconView: ZIconFontTextView? = itemView.findViewById(R.id.icon)

    init {
        // Add and remove both report the same clickAction and button data, so the receiver cannot
        // tell them apart from these arguments.
        actionButton?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onAddClicked() {
                interaction?.onActionClick(
                    snippetData?.buttonData?.clickAction,
                    snippetData?.buttonData)
            }

            override fun onRemoveClicked() {
                interaction?.onActionClick(
                    snippetData?.buttonData?.clickAction,
                    snippetData?.buttonData
                )
            }

            override fun onMaxCountReached() {
            }
        })
        subtitleView?.setOnClickListener {
            // Passes the subtitle's suffix icon action, with the whole snippet as the tracking
            // holder.
            interaction?.onSubtitleClick(snippetData?.subtitleData?.suffixIcon?.clickAction,snippetData)
        }
    }

    /**
     * This is declared after init, but init only reads it inside callbacks. Its null initial value
     * therefore never overwrites data that a binder sets later.
     */
    var snippetData: TextButtonSnippetDataType2? = null
}
