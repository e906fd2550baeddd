package app.switcher

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * A row of a title and a trailing on/off switch; flipping the switch tells the listener the row's
 * position, its id and the new state.
 */
class SwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var listener: Listener? = null,
) : LinearLayout(context, attrs, defStyle), DataReceiver<SwitcherView.SwitcherData> {

    interface Listener {
        fun onCheckedChange(position: Int, id: String?, isChecked: Boolean)
    }

    /** One switch row: the id handed back on change, its title and whether it is on. */
    data class SwitcherData(
        val id: String? = null,
        val title: TextData? = null,
        var isChecked: Boolean = false,
    ) : UniversalRvData

    private val titleView = ZTextView(context)
    private val switch = SwitchCompat(context)
    private var data: SwitcherData? = null

    /** The adapter position of the bound row. */
    var position: Int = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(spacing, spacing, spacing, spacing)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        switch.setOnCheckedChangeListener { _, isChecked ->
            val current = data ?: return@setOnCheckedChangeListener
            if (current.isChecked == isChecked) return@setOnCheckedChangeListener
            current.isChecked = isChecked
            listener?.onCheckedChange(position, current.id, isChecked)
        }
    }

    override fun setData(data: SwitcherData) {
        this.data = null
        titleView.setZTextDataDefault(ZTextData.create(23, data.title))
        switch.isChecked = data.isChecked
        this.data = data
    }
}
