package edition.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.edition.toolbar.MarkdownTextViewHolder
import app.rv.holders.BaseScaleRenderer
import app.switcher.CheckBoxCheckListener
import app.switcher.CheckBoxClickListener
import app.switcher.CheckBoxViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig

class CheckBoxRenderer(val interaction: CheckBoxViewHolder.CheckBoxListener) : BaseScaleRenderer<ZCheckBox2Data, RecyclerView.ViewHolder>(ZCheckBox2Data::class.java) {

    /**
     * For lists whose host may not take checkbox changes (the crystal list hands its snippet host
     * and no listener): changes go to the listener when given, else to the host when it listens,
     * else nowhere.
     */
    constructor(host: Any?, listener: CheckBoxViewHolder.CheckBoxListener?) :
        this(listener ?: host as? CheckBoxViewHolder.CheckBoxListener ?: UnheardChecks)

    /** Takes the changes of a list that nobody listens to: the box only shows its new state. */
    private object UnheardChecks : CheckBoxViewHolder.CheckBoxListener {
        override fun onCheckChanged(index: Int, checkboxGroupId: String?, isChecked: Boolean) = Unit
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_checkbox_snippet_type_1, parent, false)
        return MarkdownTextViewHolder(view, interaction)
    }

    override fun bindView(data: ZCheckBox2Data, t: RecyclerView.ViewHolder?) {
        val checkBoxData = data as ZCheckBox2Data
        super.bindView(checkBoxData, t)
        (t as MarkdownTextViewHolder?)?.let {
            // Detach the listener first, so that setting isChecked on a recycled holder doesn't
            // notify the previous item's listener.
            it.checkBox.setOnCheckedChangeListener(null)
            it.bindText(it.titleView, checkBoxData.checkBoxData?.titleData)
            it.bindText(it.subTitleView, checkBoxData.checkBoxData?.subtitleData)
            it.checkBox.isChecked = checkBoxData.isChecked
            it.rootView.setOnClickListener(CheckBoxClickListener(it))
            // Attached only after isChecked is set, so binding itself never reports a change.
            it.checkBox.setOnCheckedChangeListener(CheckBoxCheckListener(it, checkBoxData))
            // Both branches set the enabled state and the background, because a recycled holder
            // may still carry the other state.
            if(checkBoxData.checkBoxData?.isDisabled == true) {
                it.rootView.isEnabled = false
                it.rootView.setBackgroundColor(ContextCompat.getColor(it.rootView.context, R.color.sushi_grey_200))
            } else {
                it.rootView.isEnabled = true
                it.rootView.setBackgroundColor(ContextCompat.getColor(it.rootView.context, R.color.color_transparent))
            }
            it.rootView.setMarginsFromLayoutConfig(checkBoxData.layoutConfigData)
        }
    }
}
