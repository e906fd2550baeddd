/*
 * View holder for generic autosuggest cards: it inflates the generic card layout and looks up its
 * child views and two spacing sizes once, so binding code reuses these fields instead of searching
 * the view tree on every bind.
 */
package app.search.autosuggest.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView

import app.search.fragment.listeners.SearchItemListener
import app.utils.ResourceHelper

/**
 * The layout is inflated against the parent for its layout params but not attached, since
 * RecyclerView attaches holder views itself; callback defaults to null, and then
 * GenericCardClickListener ignores taps.
 */
class GenericCardViewHolder(viewGroup: ViewGroup, val callback: SearchItemListener? =null): RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_generic_v14, viewGroup, false)) {
    val iconView: ZRoundedImageView = itemView.findViewById(R.id.icon)
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtextView: ZTextView = itemView.findViewById(R.id.subtext)
    val infoTextView: ZTextView = itemView.findViewById(R.id.infoText)
    val overlayImageView: ZCircularImageView = itemView.findViewById(R.id.overlayView)
    val overlayIconView: ZIconFontTextView = itemView.findViewById(R.id.overlayIcon)
    val rightTopTagView: ZTag = itemView.findViewById(R.id.rightTopTag)
    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.root)
    /**
     * Pixel offsets resolved once per holder from the spacing dimension resources.
     */
    val microSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    val femtoSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
}
