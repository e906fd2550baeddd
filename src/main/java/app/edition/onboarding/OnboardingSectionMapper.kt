/*
 * Flattens the onboarding page's typed sections into one flat list of snippet data for a recycler,
 * keeping the order of the sections. Each section's payload is matched by its type. Most cases add
 * the inner data object after setting a spacing configuration on it, some wrap item lists in
 * HorizontalRvData, and the title case builds a new text item. Types that match no case and null
 * payloads add nothing. Inner objects are changed in place, so the response data keeps these
 * settings afterwards.
 */
package app.edition.onboarding

import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateInnerListClosure1x1x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateInnerListClosure1x10x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateInnerListClosure1x11x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateInnerListClosure1x13x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateInnerListClosure1x14x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateInnerListClosure1x3x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateInnerListClosure1x8x2
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateInnerListClosure1x9x1
import com.zomato.library.edition.onboarding.repo.EditionOnboardingCuratorCurateThirdTierListClosure1x3x1
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

object OnboardingSectionMapper {

    /**
     * Returns a new list whose size can differ from the input. A section may add nothing, one
     * item, up to three items for a transaction section, or one item per entry for a type-31
     * section.
     */
    fun toSnippetList(data : List<EditionOnboardingSection.TypeData>) : List<Any> {


        val newList = ArrayList<Any>()
        for (obj in data) {
            // Inside the branches, the section's payload hides the parameter that has the same
            // name.
            when(val data = obj.data) {
                is EditionOnboardingSection.EditionDashboardTransactionData -> {
                    val config = data.config
                    // A separator is added before the transaction data only when config, the top
                    // separator and its type are all non-null.
                    config?.topSeparator?.snippetConfigSeparatorType?.apply {
                        spacingConfiguration = EditionOnboardingCuratorCurateInnerListClosure1x1x1()
                        bgColor = data.config?.bottomSeparator?.bgColor
                        newList?.add(this)
                    }
                    // When all three are present, the order is top separator, then transaction
                    // data, then bottom separator.
                    data.transactionData?.let { newList?.add(it) }
                    data.config?.bottomSeparator?.snippetConfigSeparatorType?.apply {
                        spacingConfiguration = EditionOnboardingCuratorCurateInnerListClosure1x3x1()
                        bgColor = data.config?.bottomSeparator?.bgColor
                        newList?.add(this)
                    }
                }
                is EditionOnboardingSection.ButtonFAQData -> {
                    data.buttonFAQModel?.buttonData?.apply {
                        // All four paddings receive the same dimension resource id, not a pixel
                        // value.
                        val pad = R.dimen.sushi_spacing_extra
                        layoutConfigData = LayoutConfigData(pad, pad, pad, pad)
                        // The item type is copied from the FAQ model onto the button data before
                        // the button data is added.
                        itemType = data.buttonFAQModel?.itemType
                        newList?.add(this)
                    }
                }
                is EditionOnboardingSection.TextSnippetData -> {
                    val pad = R.dimen.sushi_spacing_base
                    val pad2 = R.dimen.sushi_spacing_extra
                    // Gravity follows the title's alignment. When the title or its alignment is
                    // null, the fallback constant is used for both the layout gravity and the text
                    // gravity.
                    val gravity = data.titleData?.title?.alignment?.run {
                        getGravityFromAlignment(this)
                    } ?: 8388611 //Gravity.START

                    // A text item is always added for this section, even when titleData is null.
                    // Horizontal padding uses the base spacing and vertical padding uses the extra
                    // spacing.
                    newList.add(
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                ZTextData.create(
                                    25,
                                    data.titleData?.title
                                ),
                                layoutConfigData = LayoutConfigData(
                                    paddingStart = pad,
                                    paddingEnd = pad,
                                    paddingTop = pad2,
                                    paddingBottom = pad2,
                                    layoutGravity = gravity,
                                    gravity = gravity
                                ),
                                textColorAttr = android.R.attr.textColorPrimary
                            )
                        )
                    )
                }

                is EditionOnboardingSection.ImageTextType12Data -> {
                    // Payloads of image-text type 12 and type 1 are added unchanged.
                    data.imageTextData?.let { newList?.add(it) }
                }

                is EditionOnboardingSection.EditionImageTextType1Data -> {
                    data.imageTextData?.let { newList?.add(it) }
                }

                is EditionOnboardingSection.ImageTextType31Data -> {
                    // continue skips the whole section when it has no item list.
                    val itemList = data.imageTextDataList?.itemList ?: continue

                    // Every item is added, whatever its type. Only type-31 items that are also
                    // LayoutConfigHolder get the section's span layout, and only when the section
                    // has a layoutConfig.
                    for (item in itemList) {
                        (item as? ImageTextSnippetDataType31)?.apply {
                            val layoutConfig = data.layoutConfig
                            if (layoutConfig != null) {
                                (this as? LayoutConfigHolder)?.spanLayoutConfig =
                                    SpanLayoutConfig.fromLayoutData(layoutConfig)
                            }
                        }
                        newList.add(item)
                    }
                }
                is EditionOnboardingSection.EditionBenefitHorizontalData -> {
                    // map { it } copies the benefits into a new list; a null list skips the
                    // section through continue.
                    val itemListBenefitHorizontal =
                        data.benefitHorizontalData?.listBenefitHorizontal
                            ?.map { it }
                            ?: continue

                    newList.add(
                        HorizontalRvData(itemListBenefitHorizontal).apply {
                            spacingConfiguration = EditionOnboardingCuratorCurateInnerListClosure1x8x2()
                        }
                    )
                }
                is EditionOnboardingSection.EditionSliderData -> {
                    // The slider model is added as it is, once its spacing has been set.
                    data.editionSliderModel?.let {
                        newList.add(it.apply {
                            spacingConfiguration = EditionOnboardingCuratorCurateInnerListClosure1x9x1()
                        })
                    }
                }

                is EditionOnboardingSection.EditionEarningsValueModel -> {
                    data.sliderValue?.apply {
                        // The title text is reset to "0" every time the list is built, which
                        // overwrites the text the server sent.
                        titleData?.text = "0"
                        spacingConfiguration = EditionOnboardingCuratorCurateInnerListClosure1x10x1()
                        newList.add(this)
                    }
                }
                is EditionOnboardingSection.EditionImageTextVerticalType2DataOnboarding -> {
                    data.imageTextVerticalData?.apply {
                        spacingConfiguration = EditionOnboardingCuratorCurateInnerListClosure1x11x1()
                        newList.add(this)
                    }
                }

                is EditionOnboardingSection.EditionHorizontalListData -> {
                    // Only vertical type 1, vertical type 3 and gradient-text items are kept.
                    // Items with null data or another type are dropped.
                    data.horizontalListData?.items?.let { items ->
                        val newItemList = ArrayList<UniversalRvData>()
                        items.forEach {
                            // return@forEach skips only this item, in the way continue does in a
                            // plain loop.
                            val snippetData = it.data ?: return@forEach
                            when (snippetData) {
                                is EditionOnboardingSection.EditionImageTextVerticalType1Data -> {
                                    snippetData.imageTextData?.let { data -> newItemList.add(data) }
                                }
                                is EditionOnboardingSection.EditionImageTextVerticalType3Data -> {
                                    snippetData.imageTextData?.let { data -> newItemList.add(data) }
                                }
                                is EditionOnboardingSection.EditionGradientTextData -> {
                                    (snippetData.gradientTextModel)?.apply {
                                        // Gradient text nested in a horizontal list gets
                                        // third-tier spacing, unlike a top-level gradient section.
                                        spacingConfiguration = EditionOnboardingCuratorCurateThirdTierListClosure1x3x1()
                                        newItemList.add(this)
                                    }
                                }
                            }
                        }

                        // The horizontal row is added even when no items were kept; only a null
                        // items list adds nothing.
                        HorizontalRvData(newItemList)?.let {
                            newList.add(it)
                        }
                    }
                }

                is EditionOnboardingSection.EditionGradientTextData -> {
                    // A top-level gradient section gets its own spacing, which differs from that
                    // of gradient items nested in a horizontal list.
                    data.gradientTextModel?.apply {
                        spacingConfiguration = EditionOnboardingCuratorCurateInnerListClosure1x13x1()
                        newList.add(this)
                    }
                }
                is EditionOnboardingSection.EditionImageTextType2Data -> {
                    // The spacing is set only when the image-text data is non-null; otherwise the
                    // section adds nothing.
                    data.imageTextData?.apply {
                        spacingConfiguration = EditionOnboardingCuratorCurateInnerListClosure1x14x1()
                        newList.add(this)
                    }
                }
                is EditionOnboardingSection.ImageTextCarouselType2Data -> {
                    // Carousel data is added unchanged, and no spacing configuration is set on it
                    // here.
                    data.carouselData?.let { newList.add(it) }
                }

                is EditionOnboardingSection.ImageTextCarouselType3Data -> {
                    data.carouselData?.let { newList.add(it) }
                }

                else -> {}
            }
        }

        return newList
    }

}
