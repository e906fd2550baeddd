/*
 * Shows a generic checkbox with a subtitle and reports each check change to an Interaction. The
 * checked-change listener is set once at construction and reads the data field at the moment of
 * change. It therefore always updates the checkBoxData bound most recently by setData before
 * calling onCheckChanged.
 */
package snippet.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.checkbox.ZCheckboxSnippetData
import com.zomato.ui.lib.utils.setZTextDataDefault

class CheckBoxSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZCheckboxSnippetData> {
    
    @JvmField
    var data: ZCheckboxSnippetData? = null

    interface Interaction {
        fun onCheckChanged(isChecked: Boolean, data: ZCheckboxSnippetData?)
    }

    init {
        View.inflate(context, R.layout.item_checkbox_generic, this)
        orientation = VERTICAL
        // Before any setData the data is null, so no state is stored, but onCheckChanged still
        // fires with null data.
        findViewById<ZCheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            data?.checkBoxData?.setChecked(isChecked)
            interaction?.onCheckChanged(isChecked, data)
        }
    }

    override fun setData(data: ZCheckboxSnippetData) {
        if (data != null) {
            this.data = data
            findViewById<ZCheckBox>(R.id.checkbox).setCheckBoxData(data.checkBoxData)
            findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(data.checkBoxData.subtitle)
        }
    }

}
