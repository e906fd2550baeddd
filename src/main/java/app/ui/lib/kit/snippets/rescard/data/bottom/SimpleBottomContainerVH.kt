package app.ui.lib.kit.snippets.rescard.data.bottom

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.rescard.data.HasBottomImageSubtitles
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * The bottom container of a card whose layout lays its bottom items side by side in
 * circular_views_switcher: every item of the card's bottom image subtitles is shown in one row,
 * with the title only on the first. A card without items hides the row.
 */
class SimpleBottomContainerVH(view: View) : BottomContainerVH<ResBottomContainer, ZResCardBaseData> {

    private val container: LinearLayout? = view.findViewById(R.id.circular_views_switcher)

    override fun setData(data: ZResCardBaseData?) {
        val container = container ?: return
        // Entries with neither image nor title are dropped so no blank item is shown.
        val items = (data as? HasBottomImageSubtitles)?.bottomImageSubtitle
            ?.filter { it.imageData != null || it.titleData != null }.orEmpty()
        container.removeAllViews()
        if (items.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(container.context)
        items.forEachIndexed { index, item ->
            val itemView = inflater.inflate(R.layout.v2_res_cart_type_3_bottom_switcher, container, false)
            itemView.findViewById<ZTextView>(R.id.bottom_container_title)?.apply {
                setZTextDataDefault(ZTextData.create(12, item.titleData))
                if (index != 0) visibility = View.GONE
            }
            itemView.findViewById<ZIconFontTextView>(R.id.bottom_container_icon).setIconViewData(item.iconData)
            itemView.findViewById<ImageView>(R.id.bottom_container_image)?.apply {
                visibility = if (item.imageData?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
                setImageDataDefault(item.imageData, item.imageData?.aspectRatio)
            }
            container.addView(itemView)
        }
    }
}
