/*
 * Renders a list item with a title and two subtitles, all filled from one data item, and sets
 * their margins. createViewHolder inflates the layout, and the holder looks up the text views by
 * id once. bindView then passes the item's three text data values, in order, to the title and the
 * two subtitles. It chooses margins from the item's layout config, or from a newly built
 * LayoutConfigData when the item has none.
 */
package app.lornevio.snippets.type3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayTextSnippetType3Data
import com.appsflyer.R
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextSnippetType3Delegate : BaseScaleRenderer<ZomatoPayTextSnippetType3Data, TextSnippetType3Delegate.TextSnippetType3ViewHolder>(ZomatoPayTextSnippetType3Data::class.java) {

    /**
     * Keeps the views found by id when the holder is built. Each lookup is typed as nullable,
     * since the layout may lack that id, so the text calls below use safe calls.
     */
    class TextSnippetType3ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleView: ZTextView? = view.findViewById(R.id.title)
        val subtitle1View: ZTextView? = view.findViewById(R.id.subtitle_1)
        val subtitle2View: ZTextView? = view.findViewById(R.id.subtitle_2)

        init {
            val separator: NitroZSeparator? = view.findViewById(R.id.separator)
        }
    }

    override fun createViewHolder(parent: ViewGroup): TextSnippetType3ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_text_snippet_type_3, parent, false)
        return TextSnippetType3ViewHolder(view)
    }

    override fun bindView(
        item: ZomatoPayTextSnippetType3Data,
        holder: TextSnippetType3ViewHolder?
    ) {
        super.bindView(item, holder)
        // super.bindView runs even when the holder is null. With no holder there is nothing to
        // fill, so binding stops here.
        val vh = holder ?: return

        vh.titleView?.setZTextDataDefault(item.textData1)
        vh.subtitle1View?.setZTextDataDefault(item.textData2)
        vh.subtitle2View?.setZTextDataDefault(item.textData3)

        // With a config, each view takes only some sides. The title gets start and top, the first
        // subtitle gets start and bottom, and the second subtitle gets only end. So marginTop
        // moves only the title, and marginBottom moves only the first subtitle.
        val config = item.layoutConfigData
        if (config != null) {
            vh.titleView.setMarginsFromResourcesDefault(
                start = config.marginStart,
                top = config.marginTop
            )
            vh.subtitle1View.setMarginsFromResourcesDefault(
                start = config.marginStart,
                bottom = config.marginBottom
            )
            vh.subtitle2View.setMarginsFromResourcesDefault(
                end = config.marginEnd
            )
        } else {
            // No layout config: apply a default one
            val emptyConfig = LayoutConfigData()
            // One default instance is built and shared by all three views.
            vh.titleView.setMarginsFromLayoutConfig(emptyConfig)
            vh.subtitle1View.setMarginsFromLayoutConfig(emptyConfig)
            vh.subtitle2View.setMarginsFromLayoutConfig(emptyConfig)
        }
    }
}
