/*
 * Holds the views of an action card, looking up the title, subtitle, right button, two icons and
 * an image by id under root; any of them may be missing from the layout and is then null. On
 * construction it gives root a rounded grey background. The nested ActionHandler interface takes a
 * nullable ActionItemData for handling button clicks.
 */
package app.toast

import android.view.View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setRoundedBackground

class ActionCardViewHolder(root: View, val actionHandler: ActionHandler?) {
  val rootView = root
  val titleView: ZTextView? = root.findViewById(R.id.title)
  val subtitleView: ZTextView? = root.findViewById(R.id.subtitle)
  val rightActionButton: ZButton? = root.findViewById(R.id.right_action_button)
  val iconView: ZIconFontTextView? = root.findViewById(R.id.icon)
  val icon2View: ZIconFontTextView? = root.findViewById(R.id.icon2)
  val imageView: ZRoundedImageView? = root.findViewById(R.id.image)
  init {
    // The corner radius is the micro spacing dimension converted to pixels.
    root.setRoundedBackground(
      root.resources.getColor(R.color.sushi_grey_900),
      root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    )
  }
  interface ActionHandler{
    fun handleButtonClickInteraction(itemData: ActionItemData?)
  }
}
