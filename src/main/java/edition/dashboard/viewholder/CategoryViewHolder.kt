/*
 * Renders one toggleable category row in a RecyclerView: bind stores the state model and draws its
 * active or inactive look, and a click on the row flips isActive on that same model, tells the
 * optional listener with the adapter position, then redraws through bind.
 */
package edition.dashboard.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setContainerViewData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class CategoryViewHolder(view: View, val listener: CategoryListener? = null) : RecyclerView.ViewHolder(view) {

    val rootView = view
    val imageView = view.findViewById<ImageView>(R.id.iv_edition_category)
    val titleView = view.findViewById<ZTextView>(R.id.tv_edition_category_title)
    val subtitleView = view.findViewById<ZTextView>(R.id.tv_edition_category_subtitle)

    var state: EditionCategoryStateModel? = null

    init {
        view.setOnClickListener {
            state?.let {
                // This changes the bound model object itself, so anyone else holding that object
                // sees the new flag.
                it.isActive = it.isActive.not()
                // The listener is called after the flip, so it receives the new isActive value.
                listener?.onCategoryClicked(it, adapterPosition)
                bind(it)
            }
        }
    }

    fun bind(state: EditionCategoryStateModel) {
        this.state = state

        // If the chosen look is null, bind returns after storing the state, and the views keep
        // whatever an earlier bind drew.
        val data =
            (
                if (state.isActive) {
                    state.activeState
                } else {
                    state.inactiveState
                }
                ) ?: return

        rootView.setContainerViewData(data.containerData)
        imageView.setImageDataOrHideDefault(data.imageData)
        titleView.setZTextDataDefault(ZTextData.create(13, data.titleData))
        subtitleView.setZTextDataDefault(ZTextData.create(13, data.subTitleData))
    }

    interface CategoryListener {
        fun onCategoryClicked(data: EditionCategoryStateModel, position: Int)
    }
}
