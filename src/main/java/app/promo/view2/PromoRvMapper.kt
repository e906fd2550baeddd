/*
 * Flattens a promo vouchers response into one ordered list of recycler rows. Each section can add
 * a header snippet, followed by its vouchers with separator rows between them. The companion's
 * createSeparator builds those divider rows without needing a mapper instance.
 */
package app.promo.view2

import android.text.TextUtils
import app.promo.network.model.PromoVouchersResponse
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PromoRvMapper : RvDataMapper {

    /**
     * Expects a PromoVouchersResponse; the cast below throws ClassCastException for any other type
     * instead of returning an empty list.
     */
    override fun mapToRvData(response: Any): List<UniversalRvData> {
        val results = mutableListOf<UniversalRvData>()
        val promoResponse = response as PromoVouchersResponse
        val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        // A null vouchers object or a null data list skips the loop, so the result is an empty
        // list.
        promoResponse.vouchers?.data?.let {
            for (promoSection in it) {

                // TextUtils.isEmpty treats null and empty titles alike, so an untitled section
                // adds no header but still adds its vouchers; the header gets base spacing on all
                // four sides.
                if (!TextUtils.isEmpty(promoSection.title)) {
                    results.add(
                        SnippetTwoTextData(
                            title = ZTextData.Companion.create(
                                24,
                                text = promoSection.title,
                                textColorRes = R.color.color_absolute_black
                            ),
                            subTitle = ZTextData.Companion.create(
                                13,
                                text = promoSection.subTitle,
                                textColorRes = R.color.sushi_grey_400
                            ),
                            background = ResourceHelper.getDrawable(R.color.sushi_grey_200),
                            padding = PaddingData(padding, padding, padding, padding)
                        )

                    )
                }

                // Separators go between vouchers, not after the last one
                promoSection.vouchers?.forEachIndexed { index, fwPromoData ->
                    results.add(fwPromoData)
                    // With three vouchers this adds v0, separator, v1, separator, v2, because
                    // indices 0 and 1 are below size minus one and index 2 is not.
                    if (index < (promoSection.vouchers?.size ?: 0) - 1) {
                        results.add(createSeparator())
                    }

                }

            }
        }
        return results
    }

    companion object {
        /**
         * Builds a new divider on every call, with base spacing in MarginData's last two slots and
         * its thickness taken from divider_height.
         */
        fun createSeparator(
            lineColor: Int? = null,
            height: Int? = null
        ): ViewSeperatorData {
            val margin =
                ResourceHelper.getDimensionPixelOffset(com.library.tonguestun.faworderingsdk.R.dimen.sushi_spacing_base)
            return ViewSeperatorData(
                marginData = MarginData(null, height, margin, margin),
                separatorBackground = ResourceHelper.getDrawable(R.color.color_divider),
                separatorHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.divider_height)
            )
        }
    }
}
