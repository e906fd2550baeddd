/*
 * Renders address rows in a recycler list and sends their taps to a listener. The delegate is
 * registered for EditionAddressSnippetData, inflates a type-10 text snippet layout for each holder
 * and hands the listener to that holder. Binding runs the base class first and then the holder's
 * own bind, and the holder also greys out disabled rows. A tapped row reports its address ID and
 * type to the listener.
 */
package app.edition.address.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.snippet.textsnippet.type10.TextSnippetType10ViewHolder
import com.zomato.library.edition.R
import com.zomato.library.edition.address.models.EditionAddressSnippetData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class AddressSnippetDelegate(val interaction: AddressActionListener) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionAddressSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val parentView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_text_type10_snippet,
            parent,
            false
        )


        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        // The inner container gets width 0 with weight 1, so it fills the rest of the row's width,
        // plus base spacing on all four sides.
        val childLayout = parentView.findViewById<View>(R.id.ll_inner_container)as LinearLayout
        childLayout.layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1.0f
        ).also {
            val baseSpacing = parent.context.getPixelOffset(R.dimen.sushi_spacing_base)
            it.setMargins(baseSpacing,baseSpacing,baseSpacing,baseSpacing)
        }

        // The row spans the parent's width and wraps its height.
        parentView.layoutParams = layoutParams
        return AddressSnippetViewHolder(parentView, interaction)
    }

    class AddressSnippetViewHolder(view: View, val actionListener: AddressActionListener?) :
        TextSnippetType10ViewHolder(view, null) {

        /**
         * Data of any other type is ignored; the address ID and type may be null and are passed on
         * as they are.
         */
        override fun onItemClicked(data: TextSnippetType10Data) {
            (data as? EditionAddressSnippetData)?.let {
                actionListener?.onAddressSelected(it.addressID, it.type)
            }
        }

        // Disabled addresses are greyed out and not clickable
        override fun onBindExtras(data: TextSnippetType10Data) {
            (data as? EditionAddressSnippetData)?.let {
                rootView.isEnabled = !it.isDisabled
                // Both branches set a colour, so a recycled holder never keeps the grey from a
                // disabled row it showed before.
                if (it.isDisabled) {
                    rootView.setBackgroundColor(ContextCompat.getColor(rootView.context,R.color.sushi_grey_200))
                } else {
                    rootView.setBackgroundColor(ContextCompat.getColor(rootView.context,R.color.sushi_white))
                }
            }
        }
    }

    override fun bindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        // The cast fails on any other data type, so this delegate must only get
        // EditionAddressSnippetData rows.
        val temp = data as EditionAddressSnippetData
        val snippetHolder = holder as AddressSnippetViewHolder?
        super.bindView(temp, snippetHolder)
        snippetHolder?.bind(temp)
    }

    interface AddressActionListener {
        fun onAddressSelected(addressId: Int?, type: String?)
    }
}
