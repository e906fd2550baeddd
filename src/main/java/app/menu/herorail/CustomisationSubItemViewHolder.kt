/*
 * Looks up a customisation sub-item row's views once at construction and keeps the communicator
 * that receives its location action and change events; this class sets no click listeners itself.
 */
package app.menu.herorail

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeAttributeUtils
import com.library.zomato.ordering.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class CustomisationSubItemViewHolder(
        itemView: View,
        val communicator: LocationCommunicator) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val disclaimerView: ZTextView = itemView.findViewById(R.id.disclaimer)
    val titleIconView: ZIconFontTextView = itemView.findViewById(R.id.title_icon_font)
    val changeButton: ZIconFontTextView = itemView.findViewById(R.id.change_button)
    val actionButton: SushiButton = itemView.findViewById(R.id.action_button)
    val locationContainer: View = itemView.findViewById(R.id.location_container)
    val container: View = itemView.findViewById(R.id.container)
    /**
     * Resolved from the theme once per holder; the !! makes construction throw if the
     * fontFamilyRegular attribute yields no typeface.
     */
    val fontFamily: Typeface =
            ThemeAttributeUtils.getTypefaceFromAttr(itemView.context, R.attr.fontFamilyRegular)!!

    /**
     * Two separate entry points let the owner tell an action button tap from a change tap.
     */
    interface LocationCommunicator {
        fun onLocationActionClicked()
        fun onLocationChangeClicked()
    }
}
