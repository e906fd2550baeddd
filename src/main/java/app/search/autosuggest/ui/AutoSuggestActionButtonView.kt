/*
 * Shows an autosuggest action-button card as a vertical layout, with a title text above a row of
 * buttons built from the card's data. Each call to setData rebuilds the button row, so rebinding
 * the view replaces the old buttons instead of adding to them. Each button's click listener is
 * given this view and that button's data. The listener field can be changed after construction.
 */
package app.search.autosuggest.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.searchv14.data.AutoSuggestActionButtonCard

/**
 * Autosuggest card with a title and one button per action button of the card; a tap on a button
 * goes to [interaction] with that button's data.
 */
class AutoSuggestActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    buttonClickListener: ButtonClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<AutoSuggestActionButtonCard> {

    var interaction: ButtonClickListener? = buttonClickListener

    private val titleView = TextView(context)
    private val buttonsLayout = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(buttonsLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: AutoSuggestActionButtonCard) {
        val title = data.titleData?.text
        titleView.text = title
        // An untitled card (null or empty text) hides the title row, so only its buttons show.
        titleView.visibility = if (title.isNullOrEmpty()) GONE else VISIBLE
        // Clearing first stops a reused view from keeping the buttons of the card it showed
        // before.
        buttonsLayout.removeAllViews()
        // Null button entries are skipped, and a null list leaves the row empty.
        data.actionButtons?.filterNotNull()?.forEach { buttonData ->
            val button = Button(context)
            button.text = buttonData.text
            button.setOnClickListener(ActionButtonClickListener(this, buttonData))
            buttonsLayout.addView(button)
        }
    }
}
