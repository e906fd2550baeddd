/*
 * A horizontal row with a checkbox and title that displays one CitizenShipCheckbox item and
 * reports toggles. setData stores the item, sets the title and checked state, then attaches a
 * listener that writes each new state back into the item and forwards it to the optional callback.
 * Tapping anywhere on the row clicks the checkbox once data has been set. Child views are found
 * through a lazily created id cache.
 */
package app.ralrerio.cartpage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.ralrerio.cartPage.data.model.CitizenShipCheckbox
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import app.filter.search.callbacks.StateCallback
import java.util.HashMap

class CitizenShipCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: StateCallback<in CitizenShipCheckbox>? = null)
    : LinearLayout(context, attrs, defStyleAttr), DataReceiver<CitizenShipCheckbox> {

    val listener: StateCallback<CitizenShipCheckbox>?
    val checkBox: ZCheckBox
    val titleText: ZTextView

    private var viewCache: HashMap<Int, View?>? = null

    var currentData: CitizenShipCheckbox? = null

    init {
        // The constructor accepts a contravariant callback; it is cast to the exact type so it can
        // be stored in the field.
        this.listener = listener as StateCallback<CitizenShipCheckbox>?

        inflate(context, R.layout.checkbox_citizenship, this)

        orientation = HORIZONTAL

        checkBox = findViewCached(R.id.checkBox_left) as ZCheckBox
        titleText = findViewCached(R.id.checkbox_title) as ZTextView

        // Clicks before the first setData are ignored, since there is no item to update.
        setOnClickListener({
            if (currentData != null) checkBox.performClick() })
    }

    override fun setData(data: CitizenShipCheckbox) {
        currentData = data
        titleText.setZTextDataDefault(ZTextData.create(15,
            currentData?.titleData, null, null, null, null, null, 0, R.color.sushi_black))

        // Detaching the listener first keeps the programmatic isChecked change below from
        // reporting a toggle or writing back into the item.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = currentData?.isSelected ?: false
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener
        {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                currentData?.let {
                    it.isSelected = isChecked
                    listener?.onStateChanged(isChecked, it)
                }
            }

        })
    }

    /**
     * A null lookup result is stored too, but the null check below means that id is searched again
     * on the next call.
     */
    fun findViewCached(findId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![findId]
        if (view == null) {
            view = findViewById<View>(findId)
            viewCache!![findId] = view
        }

        return view
    }
}
