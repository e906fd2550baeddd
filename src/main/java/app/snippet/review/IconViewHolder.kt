/*
 * Binds an optional font icon, its tag and a notification dot inside one item view. The
 * constructor styles the dot once. bindIcon then either shows the icon with its text, color and
 * tag, or hides it. It always ends by setting the dot's visibility through
 * setNotificationDotVisible, which callers can also use on its own to toggle the dot.
 */
package app.snippet.review

import android.view.View
import com.zomato.ui.android.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setRoundedStrokeBackground

class IconViewHolder(val itemView: View) {
    fun bindIcon(iconData: IconData?, iconNotificationDotVisible: Boolean) {
        if (iconData != null) {
            itemView.findViewById<ZIconFontTextView>(R.id.icon_font).visibility = View.VISIBLE
            itemView.findViewById<ZIconFontTextView>(R.id.icon_font).text = iconData.code
            val color = iconData.color
            val context = itemView.context
            // Color is applied only when the icon has a color and the view's context resolves it;
            // otherwise the icon keeps whatever text color it had from an earlier bind.
            val colorInt: Int? = if (color != null) context?.getColorFromData(color) else null

            if (colorInt != null) {
                itemView.findViewById<ZIconFontTextView>(R.id.icon_font)
                    .setTextColor(colorInt.toInt())
            }
            // The tag view is looked up as nullable; when the layout has no icon_tag, the icon
            // itself is hidden even though iconData was given.
            val tagView = itemView.findViewById<ZTag?>(R.id.icon_tag)
            if (tagView != null) {
                tagView.setZTagDataWithVisibility(
                    ZTagData.fromTagData(
                        iconData.tagData
                    )
                )
            } else {
                itemView.findViewById<ZIconFontTextView>(R.id.icon_font).visibility = View.GONE
            }
        } else {
            itemView.findViewById<ZIconFontTextView>(R.id.icon_font).visibility = View.GONE
        }
        setNotificationDotVisible(iconNotificationDotVisible)
    }

    fun setNotificationDotVisible(visible: Boolean) {
        itemView.findViewById<View>(R.id.notification_dot)
            .setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Gives the dot a red fill with a white stroke of nano spacing, and passes the base spacing
     * for all eight radius values.
     */
    init {
        val spacingBase =
            itemView.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                .toFloat()
        setRoundedStrokeBackground(
            itemView.findViewById<View?>(R.id.notification_dot),
            itemView.getResources().getColor(R.color.sushi_red_500),
            floatArrayOf(spacingBase, spacingBase, spacingBase, spacingBase, spacingBase, spacingBase, spacingBase, spacingBase),
            itemView.getResources().getColor(R.color.sushi_white),
            itemView.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )
    }
}
