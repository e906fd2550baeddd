/*
 * Turns fetched plan page data into what the screen draws. List items come straight from the
 * shared snippet curator, and the header is rebuilt container by container. Header mapping
 * tolerates nulls at each level, so a missing container becomes null and a missing item is dropped
 * rather than failing. Text sizes, colors, image aspect ratio and spacing are fixed here rather
 * than taken from the data.
 */
package app.pro.planpage.ui

import app.search.autosuggest.mapping.SnippetRvCurator
import com.application.zomato.R
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.application.zomato.pro.planPage.data.ProPlanPageHeaderData
import com.application.zomato.pro.planPage.domain.ZProPlanPageBenefitsItemData
import com.application.zomato.pro.planPage.domain.ZProPlanPageHeaderBottomContainer
import com.application.zomato.pro.planPage.domain.ZProPlanPageHeaderData
import com.application.zomato.pro.planPage.domain.ZProPlanPageHeaderMiddleContainer
import com.application.zomato.pro.planPage.domain.ZProPlanPageHeaderTopContainer
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.lib.data.image.ImageType
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PlanPageMapperImpl : PlanPageMapper {
    /**
     * Does no mapping itself: the response's snippets go to SnippetRvCurator as they are, and its
     * list is returned.
     */
    override fun toRvItems(proPlanPageData: ProHomePageData): List<UniversalRvData> {
        return SnippetRvCurator.curateSnippets(proPlanPageData.snippets)
    }

    /**
     * Each container maps on its own, so a null top, middle or bottom container leaves only that
     * field null. In the top container, image1 and image2 get a transparent fallback color and an
     * aspect ratio of 5.0 via copy, while bgImage gets neither. The bottom title uses size 23 with
     * no color set here. Its buttons pass through unchanged, and bgColor is built only when
     * present.
     */
    override fun toHeaderData(data: ProPlanPageHeaderData?): ZProPlanPageHeaderData? {
        // Null input returns null. For middle items, mapNotNull drops null entries, so [a, null,
        // b] yields two benefit items, while a null items list stays null. Each item's title is
        // size 24 and its subtitle size 12, both white. showBottomSeparator is 1 only when the
        // separator type equals "line" exactly, so "dashed" or a missing separator gives 0.
        // isImageCircular is false when the image is null, since null never equals CIRCLE. Top and
        // bottom spacing both use the page-side dimension.
        return data?.let { planHeaderData ->
            ZProPlanPageHeaderData(
                topContainer = planHeaderData.topContainer?.let { topContainer ->
                    ZProPlanPageHeaderTopContainer(
                        bgImage = ZImageData.fromImageData(topContainer.bgImage),
                        image1 = ZImageData.fromImageData(
                            topContainer.image1,
                            fallBackColorRes = R.color.color_transparent
                        ).copy(aspectRatio = 5.0f),
                        image2 = ZImageData.fromImageData(
                            topContainer.image2,
                            fallBackColorRes = R.color.color_transparent
                        ).copy(aspectRatio = 5.0f)
                    )
                },
                middleContainer = planHeaderData.middleContainer?.let { middleContainer ->
                    ZProPlanPageHeaderMiddleContainer(
                        bgImage = middleContainer.bgImage?.let { ZImageData.fromImageData(it) },
                        items = middleContainer.items?.mapNotNull { item ->
                            item?.let { planBenefitItemData ->
                                ZProPlanPageBenefitsItemData(
                                    image = ZImageData.fromImageData(
                                        planBenefitItemData.image,
                                        fallBackColorRes = R.color.color_transparent
                                    ).copy(aspectRatio = 5.0f),
                                    title = ZTextData.create(
                                        textSize = 24,
                                        textData = planBenefitItemData.title,
                                        colorRes = R.color.sushi_white
                                    ),
                                    subtitle = ZTextData.create(
                                        textSize = 12,
                                        textData = planBenefitItemData.subtitle,
                                        colorRes = R.color.sushi_white
                                    ),
                                    // 1 when the bottom separator is a line, else 0
                                    showBottomSeparator = if (planBenefitItemData.bottomSeparator?.snippetConfigSeparatorType?.type == "line") 1 else 0,
                                    bgColor = planBenefitItemData.bgColor?.let { ZColorData.create(it) },
                                    isImageCircular = planBenefitItemData.image?.type == ImageType.CIRCLE,
                                    spacingConfiguration =
                                        DineUtils.getSpacingConfiguration(
                                            spacingTop = R.dimen.sushi_spacing_page_side,
                                            spacingBottom = R.dimen.sushi_spacing_page_side
                                        )
                                )
                            }
                        }
                    )
                },
                bottomContainer = planHeaderData.bottomContainer?.let { bottomContainer ->
                    ZProPlanPageHeaderBottomContainer(
                        title = ZTextData.create(
                            textSize = 23,
                            textData = bottomContainer.title
                        ),
                        button = bottomContainer.button,
                        button2 = bottomContainer.button2,
                        bgColor = bottomContainer.bgColor?.let { ZColorData.create(it) }
                    )
                }
            )
        }
    }

}
