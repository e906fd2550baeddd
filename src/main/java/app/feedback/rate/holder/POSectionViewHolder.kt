/*
 * Holds the title, subtitle and right-icon views of a PO section row, along with its bound data.
 * POSectionClickListener reads snippetData when the tap happens and hands it to POSectionListener.
 */
package app.feedback.rate.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke

/**
 * ViewHolder for the PO section snippet.
 */
class POSectionViewHolder(view: View, val listener: POSectionListener?) :
    RecyclerView.ViewHolder(view) {

    val rootView: View = view
    val titleView: ZTextView? = view.findViewById(R.id.title)
    val subtitleView: ZTextView? = view.findViewById(R.id.subtitle)
    val iconContainer: View? = view.findViewById(R.id.icon_container)
    val rightIcon: ZIconFontTextView? = view.findViewById(R.id.right_icon)

    /**
     * Set by whoever binds the row. While it is null, taps through POSectionClickListener are
     * dropped.
     */
    var snippetData: FeedbackPOSectionSnippetData? = null

    /**
     * The oval look does not depend on bound data, so it is applied once when the holder is
     * created: a white fill, a grey_300 stroke and a small stroke width.
     */
    init {
        iconContainer?.setOvalBackgroundWithStroke(
            view.resources.getColor(R.color.sushi_white),
            view.resources.getColor(R.color.sushi_grey_300),
            view.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }

    /**
     * Receives the bound section data when the row is tapped.
     */
    interface POSectionListener {
        fun onSectionClicked(section: FeedbackPOSectionSnippetData)
    }
}
