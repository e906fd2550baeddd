/*
 * Handles a click by telling the holder's interaction that tip loading changed. It passes the
 * defaultTipFlag from the bottom button's OpenTipCartAction, or null when that action is absent or
 * of another type.
 */
package app.crystal.rv.delegates

import android.view.View
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.snippets.ridertip.RiderTipSnippetData

class RiderTipClickListener(
    val itemView: View?,
    val holder: RiderTipSnippet,
    val tipData: RiderTipSnippetData
) : View.OnClickListener {


    override fun onClick(v: View) {
        holder.interaction.onTipLoadingChanged((tipData.bottomButton?.clickAction?.actionData as? OpenTipCartAction)?.defaultTipFlag)

    }
}
