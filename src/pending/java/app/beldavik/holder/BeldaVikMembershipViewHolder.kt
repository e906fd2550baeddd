package app.beldavik.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.beldavik.TextCallback
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZTextView
import kotlinx.android.synthetic.main.layout_red_thank_you_membership.view.*

class BeldaVikMembershipViewHolder(viewGroup: ViewGroup, val listener: TextCallback? = null) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_red_thank_you_membership, viewGroup, false)) {
    // Binds the views from the membership layout once per holder so they are not looked up again
    // on each bind.
    val labelText: ZTextView = itemView.labelText
    val titleText: ZTextView = itemView.titleText
    val profileImage: ZCircularImageView = itemView.profileImage
    val membershipText: ZTextView = itemView.membershipText
    val validityText: ZTextView = itemView.validityText
    val footerText: ZTextView = itemView.footerText
    // The ids "button" and "button2" map to firstButton and secondButton.
    val firstButton: ZButton = itemView.button
    val secondButton: ZButton = itemView.button2
}
