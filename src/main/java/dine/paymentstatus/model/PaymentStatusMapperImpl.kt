/*
 * Builds payment status view data from network page data. The header takes its title and
 * background from the page data, and it uses a stored preference to decide whether to show the
 * multi-order tooltip. The row builder goes through the sections in order and turns each
 * recognised section into one snippet.
 */
package dine.paymentstatus.model

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.DineCarouselSection
import com.library.zomato.ordering.dine.commons.DineGradientBannerSection
import com.library.zomato.ordering.dine.commons.DinePaymentPendingUserSection
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetData
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusHeaderData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.utils.Prefs

class PaymentStatusMapperImpl : PaymentStatusMapper {
    override fun buildHeader(pageData: DinePaymentStatusPageData?, payload: DinePaymentStatusOrdersData?): DinePaymentStatusHeaderData {
        val title = ZTextData.create(26, pageData?.pageHeaderData?.title)

        val bgColor = ZColorData.create(pageData?.pageBgColor)

        // The preference is read before it is written, so only the first call that sees more than
        // one order shows the tooltip. With 2 orders and the flag unset, the flag is stored and
        // showTooltip is true. The next call reads true and gets false. A single order or a null
        // payload never sets the flag.
        val prepaidTooltipAlreadyShown = Prefs.getBoolean("dine_prepaid_tooltip", false)
        val isPlural = (payload?.orders?.size ?: 0) > 1
        if(!prepaidTooltipAlreadyShown && isPlural) Prefs.putBoolean("dine_prepaid_tooltip", true)
        val showTooltip = !prepaidTooltipAlreadyShown && isPlural
        // Empty tooltip text is turned into null, so it is treated the same as missing text.
        val tooltipText = pageData?.tooltip?.text?.takeIf { it.isNotEmpty() }

        return DinePaymentStatusHeaderData(title, bgColor, payload, showTooltip, tooltipText)
    }

    override fun buildRvItems(
        pageData: DinePaymentStatusPageData,
        pageModel: DinePaymentStatusPageModel
    ): List<UniversalRvData> {
        val vm = mutableListOf<UniversalRvData>()
        // A null sections list gives an empty result. Section types not matched below produce no
        // row, and the rows keep the order of the sections.
        pageData.sections?.forEach {
            when(it) {
                is DinePaymentPendingUserSection -> {
                    vm.add(ZDinePaymentPendingSnippetData(
                            id = it.id.toString(),
                            title = ZTextData.create(35, it.title),
                            subtitle = ZTextData.create(23, it.subtitle),
                            buttonData = it.buttonData,
                            bgColor = ZColorData.create(it.bgColor, defaultColor = R.color.sushi_white),
                            items = it.items?.mapNotNull {
                                // Null user entries are dropped. Every user item that is kept has
                                // clicks disabled but is still marked enabled.
                                if (it != null) ZDineUserItem.fromNetworkData(
                                    it
                                ).apply {
                                    disableClick = true
                                    isEnabled = true
                                } else null
                            }
                    ))
                }
                is DineGradientBannerSection -> {
                    vm.add(ZDineGradientBannerData.fromNetworkData(it, true))
                }
                is DineCarouselSection -> {
                    vm.add(ViewPagerSnippetType5Data().apply {
                        // The section's items replace any default carousel items; if the snippet's
                        // own list is null, nothing is cleared or added.
                        items?.clear()
                        items?.addAll(it.items ?: emptyList())
                        shouldAutoScroll = it.shouldAutoScroll
                    })
                }
            }
        }
        return vm
    }
}
