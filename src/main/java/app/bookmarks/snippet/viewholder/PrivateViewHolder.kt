/*
 * View holder for a private-setting row: it looks up the title, subtitle and checkbox once when
 * created and keeps the optional listener. PrivateCheckListener notifies that listener after
 * writing a checkbox change into the item.
 */
package app.bookmarks.snippet.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.appsflyer.R
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView

class PrivateViewHolder(val view: View, val listener: PrivateListener? = null): RecyclerView.ViewHolder(view) {
    val titleView: ZTextView = view.findViewById(R.id.title)
    val subtitleView = view.findViewById<ZTextView>(R.id.subtitle)
    val checkBox = view.findViewById<ZCheckBox>(R.id.checkBox)

    interface PrivateListener {
        fun onPrivateSelected(privateData: BookmarkCollectionPrivateSnippetData)
    }
}
