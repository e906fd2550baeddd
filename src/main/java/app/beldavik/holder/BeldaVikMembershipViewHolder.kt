/*
 * Inflates the thank-you membership row and looks up its text, image and button views once, so a
 * binder can fill them without repeating findViewById calls. The optional TextCallback is only
 * stored here, and none of the shown code invokes it.
 */
package app.beldavik.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.beldavik.TextCallback
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZTextView

class BeldaVikMembershipViewHolder(viewGroup: ViewGroup, val listener: TextCallback? = null) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_red_thank_you_membership, viewGroup, false)) {
    val labelText: ZTextView = itemView.findViewById(R.id.labelText)
    val titleText: ZTextView = itemView.findViewById(R.id.titleText)
    val profileImage: ZCircularImageView = itemView.findViewById(R.id.profileImage)
    val membershipText: ZTextView = itemView.findViewById(R.id.membershipText)
    val validityText: ZTextView = itemView.findViewById(R.id.validityText)
    val footerText: ZTextView = itemView.findViewById(R.id.footerText)
    /**
     * The two buttons come from the layout ids button and button2.
     */
    val firstButton: ZButton = itemView.findViewById(R.id.button)
    val secondButton: ZButton = itemView.findViewById(R.id.button2)
}
