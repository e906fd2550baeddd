/*
 * Builds a vertical stack of a title, an editable text field and a button in code, then fills it
 * from type 5 snippet data through setData. The data from the last setData call is kept in a
 * field, so the click handler, set once at construction, reads the current button's action when
 * tapped rather than the action from the first bind.
 */
package app.crystal.snippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.crystalrevolution.snippets.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextData
import crystal.snippet.listener.LinkClickListener

/**
 * Crystal snippet type 5: a title, a text field and a bottom button; a tap on the button hands the
 * button's deeplink to the link listener.
 */
class CrystalSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val linkClickListener: LinkClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<CrystalSnippetDataType5> {

    private val title = ZTextView(context)
    private val textField = EditText(context)
    private val bottomButton = ZButton(context)
    private var data: CrystalSnippetDataType5? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(textField)
        addView(bottomButton)
        // The handler reads data when tapped. A tap does nothing before any setData, when the
        // action is not a DeeplinkActionData, or when its url is null.
        bottomButton.setOnClickListener {
            (data?.bottomButton?.clickAction?.actionData as? DeeplinkActionData)?.url?.let { link ->
                linkClickListener?.onLinkClick(link)
            }
        }
    }

    override fun setData(data: CrystalSnippetDataType5) {
        this.data = data
        setZTextData(title, ZTextData.create(23, data.title))
        val field = data.textField
        // With no text field in the data the field is hidden. Its hint and text are still set from
        // the null values below, which clears anything a previous bind left in a reused view.
        textField.visibility = if (field == null) View.GONE else View.VISIBLE
        textField.hint = field?.placeholder?.text
        textField.setText(field?.text?.text)
        // A null isInactive counts as active, so the field is disabled only when the flag is true.
        textField.isEnabled = field?.isInactive != true
        bottomButton.setDataWithVisibility(data.bottomButton)
    }
}
