/*
 * Shows one cashback amount as a single styled text line and places the currency symbol on the
 * side the model asks for. It tells its interaction each time new data is applied. `setData`
 * writes the formatted text back into the model's title, then styles the child text view from it,
 * and only then fires the callback.
 */
package app.edition.onboarding.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.ui.animation.DataReceiver
import com.zomato.library.edition.onboarding.models.EditionCashbackValueModel
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setZTextDataDefault

class CashbackValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CashbackInteraction
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<EditionCashbackValueModel> {

    val titleView = ZTextView(context)

    /**
     * The view sizes itself to full width and to the height of its text. A parent that adds it
     * with its own layout params replaces these.
     */
    init {
        this.layoutParams = LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        this.addView(titleView)
    }

    /**
     * The symbol is added only when the text does not already contain it, so binding the same
     * model twice does not add it twice. For example, text "50" with symbol "$" becomes "50$" when
     * alignment is right and "$50" otherwise. A second bind sees "$" and leaves the text alone.
     */
    override fun setData(data: EditionCashbackValueModel) {
        data?.titleData?.text = data?.titleData?.text?.let {
            val currencyModel = data.currencyModel
            val symbol = currencyModel?.symbol
            if (symbol != null && !it.contains(symbol)) {
                StringBuilder().apply {
                    // Alignment is compared by enum name, so any value other than the exact name
                    // of `right`, including null, puts the symbol first.
                    if (currencyModel.alignment == TextData.ALIGNMENT.right.name)
                        append(it).append(currencyModel.symbol)
                    else
                        append(currencyModel.symbol).append(it)
                }.toString()
            } else
                it
        }

        titleView.setZTextDataDefault(ZTextData.create(26, data?.titleData))
        // If the title has no alignment, the text falls back to start gravity.
        titleView.gravity = data?.titleData?.alignment?.let { getGravityFromAlignment(it) } ?: Gravity.START

        // This runs after the text and gravity are set, so the listener sees the view in its
        // updated state.
        interaction.onChanged()
    }


    interface CashbackInteraction {
        fun onChanged()
    }
}
