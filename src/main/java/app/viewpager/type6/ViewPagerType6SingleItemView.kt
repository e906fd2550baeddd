package app.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6ItemData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * One of the two items of a type 6 pager page (item1 and item2 of item_viewpager_combined_type6):
 * its image, title and tag. Null data, the missing second item of an odd last page, hides the item.
 */
class ViewPagerType6SingleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseViewPagerItemView<ViewPagerSnippetType6ItemData>(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.item_viewpager_type6, this)
    }

    override fun setData(data: ViewPagerSnippetType6ItemData?) {
        visibility = if (data == null) View.INVISIBLE else View.VISIBLE
        data ?: return
        findViewById<ZRoundedImageView>(R.id.viewPagerType6Image).setImageDataOrHide(data.imageData)
        findViewById<ZTextView>(R.id.viewPagerType6Title).setZTextDataDefault(ZTextData.create(22, data.titleData))
        findViewById<ZTag>(R.id.viewPagerType6Tag).setZTagDataWithVisibility(ZTagData.fromTagData(data.tag))
    }
}
