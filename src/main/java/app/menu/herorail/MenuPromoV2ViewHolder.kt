package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.snippets.SnippetActionCallbacks
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.organisms.snippets.tagViews.ZUniversalTagView

/**
 * Promo shown as a tag (the menu's promo rail and its carousel); clicks and views go to the
 * optional listener, as the first promo card's do.
 */
class MenuPromoV2ViewHolder(
    itemView: View,
    val listener: MenuPromoV2Listener?,
    val layoutType: Int = 1
) : RecyclerView.ViewHolder(itemView), SnippetActionCallbacks {

    var menuPromoV2Data: MenuPromoV2Data? = null

    val tagUniversalView: ZUniversalTagView = itemView.findViewById(R.id.tag_universal_view)

    init {
        itemView.setOnClickListener {
            menuPromoV2Data?.let { listener?.onPromoClicked(it) }
        }
    }

    /**
     * Shows the tag, its subtitle on at most subtitleMaxLines lines, and hands taps on it to the
     * listener.
     */
    fun ZUniversalTagView.setTagData(data: TagData?, subtitleMaxLines: Int, listener: MenuPromoV2Listener?) {
        bindTagData(data, subtitleMaxLines, android.widget.LinearLayout.VERTICAL)
        setOnClickListener {
            menuPromoV2Data?.let { listener?.onPromoClicked(it) }
        }
    }

    override fun onPrimaryAction() {
        menuPromoV2Data?.let { listener?.onPromoViewed(it) }
    }

    override fun onSecondaryAction() {
    }

    /**
     * The tag promo is a promo: it is reported through the promo card's calls.
     */
    interface MenuPromoV2Listener : MenuPromoViewHolder.PromoListener
}
