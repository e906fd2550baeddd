/*
 * Turns a profile response into the flat row list for a universal recycler view, and builds a map
 * of confirmation data by key. buildItems walks the response entries in order and chooses a row by
 * the runtime type of each payload. Some snippets pass through, some after being changed in place.
 * Action snippets and left/right text entries are wrapped in other row types, background
 * containers become separators, and lists become horizontal rows with card sizes set. Payload
 * types not listed are dropped.
 */
package user.profile.confirmation

import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.user.models.userprofile.ActionConfirmationData
import com.library.tonguestun.faworderingsdk.user.models.userprofile.FwUserProfileResponse
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.singletextleftright.SnippetLeftRightTextData
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.utils.ResourceHelper
import user.profile.model.json.ActionConfirmationAlertInfo
import user.profile.model.json.BgColorContainer
import user.profile.model.json.DialogButtonsData

class ProfileItemsMapperImpl : ProfileItemsMapper {
    override fun buildItems(response: FwUserProfileResponse): List<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        // A null anywhere in the data, attributes or data chain gives an empty list. Row order
        // follows entry order.
        response.data?.attributes?.data?.forEach { data ->
            when (data.data) {
                is ImageTextSnippetDataType40 -> list.add(data.data as ImageTextSnippetDataType40)
                is ImageTextSnippetDataType31 -> {
                    (data.data as ImageTextSnippetDataType31).isImageOverlayRequired = false
                    // The overlay flag is cleared on the response's own payload object, not on a
                    // copy, before it is added.
                    list.add(data.data as ImageTextSnippetDataType31)
                }
                is ImageTextSnippetDataType45 -> list.add(data.data as ImageTextSnippetDataType45)
                is ActionSnippetType1Data -> list.add(ActionButtonData(
                    (data.data as ActionSnippetType1Data).image?.url,
                    null,
                    (data.data as ActionSnippetType1Data).title?.text,
                    null,
                    null,
                    null,
                    subtitle = (data.data as ActionSnippetType1Data).subtitle?.text,
                    clickAction = (data.data as ActionSnippetType1Data).clickAction
                ))
                is ImageTextSnippetDataType47 -> {
                    (data.data as ImageTextSnippetDataType47).viewWidth = null
                    (data.data as ImageTextSnippetDataType47).viewHeight = null
                    // A standalone type-47 card has its width and height cleared to null. Cards in
                    // a multi-item list get fixed sizes further down.
                    list.add(data.data as ImageTextSnippetDataType47)
                }
                is DialogButtonsData -> list.add(SnippetLeftRightTextData(
                    ZTextData.Companion.create(24, (data.data as DialogButtonsData).leftText),
                    rightText = ZTextData.Companion.create(23, (data.data as DialogButtonsData).rightText),
                    key = (data.data as DialogButtonsData).clickAction
                ))
                is BgColorContainer -> list.add(ViewSeperatorData())
                is List<*> -> {
                    // Only lists whose first element is a type-47 card are sized. A single card
                    // has its size cleared; two or more each get half-width sizing.
                    if ((data.data as List<*>).firstOrNull() is ImageTextSnippetDataType47) {
                        if ((data.data as List<*>).size == 1) {
                            (data.data as List<*>).firstOrNull()?.let { (it as? ImageTextSnippetDataType47)?.viewWidth = null }
                            (data.data as List<*>).firstOrNull()?.let { (it as? ImageTextSnippetDataType47)?.viewHeight = null }
                        } else {
                            // Two cards per row, with base spacing at both edges and between them
                            val viewWidth = (ViewUtils.getScreenWidth()
                                .minus((ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 3))
                                .div(2))
                            // Worked example: screen width 1080 and base spacing 16 give (1080 -
                            // 48) / 2 = 516 px per card. The division is integer division, and the
                            // height comes from a fixed dimension.
                            val viewHeight = (ResourceHelper.getDimensionPixelSize(R.dimen.fw_snippet_47_height))
                            (data.data as List<ImageTextSnippetDataType47>).forEach { item ->
                                item.viewWidth = viewWidth
                                // Every element is treated as a type-47 card, even though only the
                                // first one was type-checked.
                                item.viewHeight = viewHeight
                            }
                        }
                    }
                    // Every list payload becomes one horizontal row, whatever its element type.
                    // The cast hands over the same list instance, including any sizes just
                    // written.
                    list.add(HorizontalRvData(horizontalListItems = data.data as? MutableList<UniversalRvData>))
                }
            }
        }
        return list
    }

    override fun buildActionMap(list: List<ActionConfirmationAlertInfo>): Map<String, ActionConfirmationData> {
        val map = HashMap<String, ActionConfirmationData>()
        // An entry is skipped when its key or its data is null. If a key appears more than once,
        // the later entry overwrites the earlier one. An empty input gives an empty map.
        list.forEach { info ->
            info.key?.let { key -> info.data?.let { map[key] = it } }
        }
        return map
    }
}
