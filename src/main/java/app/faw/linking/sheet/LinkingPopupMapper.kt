package app.faw.linking.sheet

import com.application.zomato.privolia.syrorex.network.SyroRexModelPopupModel
import app.ui.imageitem.ImageItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Rows of the linking popup, top to bottom: the image (widthRatio of the screen wide, heightRatio
 * of its width high), the title, both subtitles, the notice, then one button per action in the
 * order the response lists them. Parts the popup leaves out get no row.
 */
class LinkingPopupMapper(
    private val screenWidth: Int,
    private val widthRatio: Double,
    private val heightRatio: Double
) : LinkingItemMapper {

    override fun map(popupModel: SyroRexModelPopupModel): List<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        val content = popupModel.modelContent
        content?.image?.url?.let { url ->
            val width = (screenWidth * widthRatio).toInt()
            items.add(ZImageViewItemRendererData(ImageItemData(null, null, url,
                    width = width, height = (width * heightRatio).toInt())))
        }
        addText(items, content?.title, 24)
        addText(items, content?.subtitle1, 13)
        addText(items, content?.subtitle2, 13)
        addText(items, popupModel.notice, 11)
        popupModel.actions?.forEach { button ->
            items.add(ZButtonItemRendererData(ZButtonItemData(text = TextData(button.text),
                    buttonType = button.type, action = button.clickAction)))
        }
        return items
    }

    private fun addText(items: MutableList<UniversalRvData>, text: TextData?, type: Int) {
        if (text?.text.isNullOrEmpty()) return
        items.add(ZTextViewItemRendererData(ZTextViewItemData(textData = ZTextData.create(type, text))))
    }
}
