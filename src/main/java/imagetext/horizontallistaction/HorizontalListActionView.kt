/*
 * A vertical, centered, clickable row with an icon and a title, padded on both sides by the page
 * side spacing. A tap on the row, the icon or the title goes to one shared handler, which passes
 * the bound data to the optional listener after a 200 ms delay. setData fills the views and stores
 * the data. Attaching and detaching write true and false into that data's visibleLD.
 */
package imagetext.horizontallistaction

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZCircleIconView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.utils.setZTextDataDefault

class HorizontalListActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private var listener: HorizontalListActionClickListener? = null
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ZHorizontalListActionData?> {

    private var data: ZHorizontalListActionData? = null

    /**
     * The data is read when the delay ends, not at tap time, so a setData call during those 200 ms
     * changes what the listener gets.
     */
    private val clickListener = OnClickListener {
        postDelayed({
            listener?.onHorizontalListActionClicked(data)
        }, 200)
    }

    init {
        inflate(context, R.layout.layout_snippet_list_action, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setOnClickListener(clickListener)
        findViewById<ZCircleIconView>(R.id.icon)?.setOnClickListener(clickListener)
        findViewById<ZTextView>(R.id.title)?.setOnClickListener(clickListener)
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side).let {
            setPadding(it, 0, it, 0)
        }
    }

    override fun setData(rawData: ZHorizontalListActionData?) {
        // Null input returns at once, so the previous views and data stay, and clicks still report
        // the old data.
        val data = rawData ?: return
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(23,
            textData = data.titleData, textColorAttr = android.R.attr.colorAccent))
        findViewById<ZCircleIconView>(R.id.icon)?.bindData(data.icon, 8)
        this.data = data
    }

    override fun onAttachedToWindow() {
        // Nothing is written if setData has not run yet, and setData does not write visibleLD
        // itself, so a view bound while already attached is not marked visible until its next
        // attach.
        data?.visibleLD?.value = true
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        data?.visibleLD?.value = false
        super.onDetachedFromWindow()
    }


    interface HorizontalListActionClickListener{

        fun onHorizontalListActionClicked(data : ZHorizontalListActionData?)
    }
}
