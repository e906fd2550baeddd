/*
 * Keeps the root view plus title and subtitle ZTextViews, looked up by id once per holder so each
 * bind reuses them.
 */
package app.edition.snippet.imagetext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.lib.atom.ZTextView

class BoxViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    val rootView = rootView
    val titleView: ZTextView = rootView.findViewById(R.id.tv_edition_box_title)
    val subtitleView: ZTextView = rootView.findViewById(R.id.tv_edition_box_subtitle)
}
