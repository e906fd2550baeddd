package app.sdk.food.ordering.promo.viewmodel

import app.ordering.sdk.core.promo.contract.PromoCurator
import app.ordering.sdk.core.promo.repository.model.PromoResponse
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The FW SDK's promo list rows: each section's title (when it has one), then its promos, with a
 * spacer after each section.
 */
class FawPromoCurator : PromoCurator {

    companion object {
        /** A blank row of the given height in pixels. */
        fun createSpacer(height: Int): ViewSeperatorData = ViewSeperatorData(separatorHeight = height)
    }

    override fun toRvData(response: PromoResponse): List<UniversalRvData?>? {
        val rows = mutableListOf<UniversalRvData?>()
        response.page?.sections?.forEach { section ->
            if (!section.title.isNullOrEmpty()) {
                rows.add(SnippetTwoTextData(title = ZTextData.create(defaultTextSize = 23, fallbackText1 = section.title)))
            }
            section.promos?.let { rows.addAll(it) }
            rows.add(createSpacer(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)))
        }
        return rows
    }
}
