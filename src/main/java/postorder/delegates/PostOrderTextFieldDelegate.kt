/*
 * Renders a text input row with an optional flex-wrapped list of tag chips. createViewHolder
 * inflates the row and gives the tag list its layout manager. bindView fills the tags, sets the
 * hint and text, and attaches focus and text listeners. The delegate also handles tag taps:
 * onLinkClicked copies the tapped text into the input of the holder it last created.
 */
package postorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postorder.ui.presenters.PostOrderTagActionHandler
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.util.FlexBoxManager
import com.library.zomato.ordering.postorder.data.PostOrderTextFieldRvData
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PostOrderTextFieldDelegate(
    val interaction: PostOrderTextFieldInteraction
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(PostOrderTextFieldRvData::class.java), PostOrderTagActionHandler {

    /**
     * Overwritten by every createViewHolder call, so it refers to the newest row. It must be set
     * before onLinkClicked runs, since reading an uninitialized lateinit property throws.
     */
    private lateinit var holder: SimpleViewHolder
    /**
     * A tags adapter held by the delegate; each bound row gets its own tags adapter.
     */
    private val tagsAdapter = UniversalAdapter(listOf(PostOrderTagsDelegate(this)))
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_post_order_text_field, parent, false)
        // The nullable lookup lets layouts without a tagsRV skip the layout manager setup.
        val tagsRV = view.findViewById<ZTouchInterceptRecyclerView?>(R.id.tagsRV)
        tagsRV?.run {
            val flexboxLayoutManager = FlexBoxManager(parent.context)
            flexboxLayoutManager.flexWrap = 1
            flexboxLayoutManager.alignItems = 1
            layoutManager = flexboxLayoutManager
        }
        holder = SimpleViewHolder(view)
        return holder
    }

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // Smart-casts the generic item. A row of any other type would throw ClassCastException
        // here.
        item as PostOrderTextFieldRvData
        holder as SimpleViewHolder?
        super.bindView(item, holder)
        holder?.itemView?.run itemView@{

            // When tagsData is null, the tag list keeps whatever adapter it had before.
            if (item.tagsData != null) {
                val tagsRV = findViewById<ZTouchInterceptRecyclerView?>(R.id.tagsRV)
                // A new adapter on each bind keeps tags from different rows apart. This delegate
                // is the handler, so tag taps go to onLinkClicked.
                val rowTagsAdapter = UniversalAdapter(listOf(PostOrderTagsDelegate(this@PostOrderTextFieldDelegate)))
                tagsRV?.adapter = rowTagsAdapter

                item.tagsData?.tagsList.let {
                    // A null tagsList inserts an empty list, which leaves the chips empty rather
                    // than failing.
                    rowTagsAdapter.insertItems(it?.toList() ?: ArrayList())
                }
            }

            val textFieldData = item.textFieldData

            val inputLayout = findViewById<ZTextInputField>(R.id.inputLayout)
            inputLayout?.run {
                // Each property is applied through its own lookup. When inputLayout is missing,
                // every step is skipped.
                setEditTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary))
            }
            findViewById<ZTextInputField>(R.id.inputLayout)?.run {
                // The placeholder is the unfocused hint. The focus listener below switches it to
                // the title while editing.
                editText.hint = textFieldData.placeholder?.title?.text ?: ""
            }
            findViewById<ZTextInputField>(R.id.inputLayout)?.run {
                val text = textFieldData.text ?: ""
                // A null text becomes an empty string, so a reused row never keeps the previous
                // row's input.
                setTextWithSelection(text)
            }
            findViewById<ZTextInputField>(R.id.inputLayout)?.run {
                setEditTextFocusListener(PostOrderTextFieldFocusListener(this@itemView, textFieldData))
            }
            findViewById<ZTextInputField>(R.id.inputLayout)?.run {
                // The watcher gets this delegate and the current item, so edits are tied to the
                // row that was last bound.
                setTextWatcher(PostOrderTextFieldWatcher(this@PostOrderTextFieldDelegate, item))
            }

        }
    }

    // Puts the tapped tag text into the field unless it already holds that text (ignoring case).
    override fun onLinkClicked(text: String?) {
        val inputText = holder.itemView.findViewById<ZTextInputField>(R.id.inputLayout)?.inputText?.toString()
        // This is true only when the field exists and its text differs ignoring case. For example,
        // with "Gate 2" shown, a tap on "gate 2" changes nothing, and a missing field leaves it
        // false.
        val shouldChange = inputText?.equals(text, true) == false
        if (shouldChange) {
            holder.itemView.findViewById<ZTextInputField>(R.id.inputLayout)?.setTextWithSelection(text ?: "")
        }
    }


}
