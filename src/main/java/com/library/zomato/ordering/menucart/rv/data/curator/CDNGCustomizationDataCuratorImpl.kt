/*
 * Builds the display models for the parts of a menu item's customization screen. Each override
 * reads one field of a ZMenuItem, such as disclaimer tags, food legends, info tags, secondary
 * slugs or instructions. It returns null when that field is missing or empty, so the caller can
 * leave that section out. Tag strings become FoodTag objects through getTags, which comes from the
 * parent class. Each spacing object is anonymous, and its getters read dimensions from
 * ResourceHelper every time they are accessed.
 */
package com.library.zomato.ordering.menucart.rv.data.curator

import app.cart.menu.CustomizationViewModel
import app.cart.menu.ProCartProvider
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Overrides only the curation hooks shown here, and passes menuRepo through to
 * MenuCustomizationDataCuratorImpl unchanged.
 */
class CDNGCustomizationDataCuratorImpl(menuRepo: ProCartProvider?) : MenuCustomizationDataCuratorImpl(menuRepo) {

    /**
     * Returns a spacer of sushi_spacing_base pixels only when disclaimer tags exist. Callers can
     * pair it with the disclaimer text rows, which use the same guard.
     */
    override fun curateDisclaimerTagsEmptySnippetData(item: ZMenuItem): EmptySnippetData? =
        item.disclaimerTags?.takeIf { it.isNotEmpty() }?.run {
            EmptySnippetData(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
        }

    /**
     * Returns null when disclaimerTags is null or empty. If getTags returns null, the result is an
     * empty list rather than null.
     */
    override fun curateDisclaimerTagsZTextViewItemRendererData(item: ZMenuItem) =
        item.disclaimerTags?.takeIf { it.isNotEmpty() }?.run {
            // Tags without a disclaimer are dropped. For example, if two tags resolve and one has
            // a null disclaimer, one text row is produced.
            getTags(this)?.mapNotNull { it.disclaimer }.orEmpty().map {
                ZTextViewItemRendererData(
                    textViewItemData = ZTextViewItemData(
                        textData = ZTextData.create(
                            fontSize = 13,
                            textColorResId = R.color.sushi_grey_700,
                            textData = it,
                        ),
                        layoutConfigData = LayoutConfigData(
                            paddingBottom = R.dimen.sushi_spacing_macro,
                        )
                    ),
                    spacingConfiguration = object : SpacingConfiguration {
                        // Only the left and right sides get real pixel values
                        // (sushi_spacing_base). Top and bottom return Int.MIN_VALUE, and the
                        // SpacingConfiguration consumer decides what that means.
                        override val bottomSpacing: Int get() = Int.MIN_VALUE

                        override val topSpacing: Int get() = Int.MIN_VALUE

                        override val leftSpacing: Int get() =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                        override val rightSpacing: Int get() =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    }
                )
            }
        }

    /**
     * Uses the same guard as curateFoodLegendsZTextViewItemRendererData, so the legend title and
     * its tags are both present or both null.
     */
    override fun curateFoodLegendsTagLayoutDataType4(item: ZMenuItem) =
        item.foodLegends?.takeIf { !it.foodTags.isNullOrEmpty() }?.run {
            TagLayoutDataType4(
                data = foodTags?.map {
                    TagLayoutItemDataType1(
                        imageData = it.image,
                        titleData = it.title,
                        betweenSpacing = R.dimen.sushi_spacing_macro
                    )
                },
                horizontalSpacing = R.dimen.size20,
                verticalSpacing = R.dimen.sushi_spacing_alone,
                spacingConfiguration = object : SpacingConfiguration {
                    override val bottomSpacing: Int get() = Int.MIN_VALUE

                    // A top gap of sushi_spacing_extra; the other three sides return
                    // Int.MIN_VALUE.
                    override val topSpacing: Int get() =
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                    override val leftSpacing: Int get() = Int.MIN_VALUE

                    override val rightSpacing: Int get() = Int.MIN_VALUE
                }
            )
        }

    /**
     * Produces the legend title at font size 23, with page-side padding at the start and end.
     */
    override fun curateFoodLegendsZTextViewItemRendererData(item: ZMenuItem): ZTextViewItemRendererData? =
        item.foodLegends?.takeIf { !it.foodTags.isNullOrEmpty() }?.run {
            ZTextViewItemRendererData(
                textViewItemData = ZTextViewItemData(
                    textData = ZTextData.create(
                        fontSize = 23,
                        textData = title,
                        textColorResId = R.color.sushi_grey_700
                    ),
                    layoutConfigData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side
                    )
                ),
                spacingConfiguration = object : SpacingConfiguration {
                    override val bottomSpacing: Int get() = Int.MIN_VALUE

                    override val topSpacing: Int get() =
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                    override val leftSpacing: Int get() = Int.MIN_VALUE

                    override val rightSpacing: Int get() = Int.MIN_VALUE
                }
            )
        }

    /**
     * Each info tag becomes a title-only tag item. Empty or null infoTags gives null.
     */
    override fun curateInfoTagsTagLayoutDataType4(item: ZMenuItem) =
        item.infoTags?.takeIf { it.isNotEmpty() }?.run {
            TagLayoutDataType4(
                data = toList().map {
                    TagLayoutItemDataType1(
                        titleData = it,
                    )
                },
                horizontalSpacing = R.dimen.sushi_spacing_micro,
                verticalSpacing = R.dimen.sushi_spacing_loose,
                spacingConfiguration = object : SpacingConfiguration {
                    override val bottomSpacing: Int get() = Int.MIN_VALUE

                    // The top gap here matches the vertical spacing between rows,
                    // sushi_spacing_loose.
                    override val topSpacing: Int get() =
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

                    override val leftSpacing: Int get() = Int.MIN_VALUE

                    override val rightSpacing: Int get() = Int.MIN_VALUE
                }
            )
        }

    /**
     * Builds an image-only tag row from the slugs resolved by getTags.
     */
    override fun curateSecondarySlugs(item: ZMenuItem): TagLayoutDataType4? =
        item.secondarySlugs?.takeIf { it.isNotEmpty() }?.run {
            // Resolved tags without an image are skipped.
            getTags(item.secondarySlugs)?.mapNotNull { it.image }?.map {
                TagLayoutItemDataType1(
                    imageData = it,
                )
            }?.takeIf {
                it.isNotEmpty()
            }?.run {
                TagLayoutDataType4(
                    data = this,
                    verticalSpacing = R.dimen.sushi_spacing_micro,
                    horizontalSpacing = R.dimen.sushi_spacing_micro,
                    spacingConfiguration = object : SpacingConfiguration {
                        override val bottomSpacing: Int get() = Int.MIN_VALUE

                        override val topSpacing: Int get() =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                        override val leftSpacing: Int get() = Int.MIN_VALUE

                        override val rightSpacing: Int get() = Int.MIN_VALUE
                    }
                )
            }
        }

    /**
     * Returns a new grey_200 separator with zero side padding each time it is called.
     */
    override fun curateSeparator(): SeparatorItemData =
        SeparatorItemData(R.color.sushi_grey_200).apply {
            sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.zerodp)
        }

    /**
     * Passes the item's instructions field through unchanged, so the result is null when the item
     * has none.
     */
    override fun curateSpecialInstructions(item: ZMenuItem): TextFieldData? =
        item.instructions

    /**
     * Wraps the view model and customization type in a new header object on every call.
     */
    override fun getCustomizationHeaderData(
        repo: CustomizationViewModel,
        customizationType: CustomizationType
    ): MenuCustomisationHeaderData =
        MenuCustomisationHeaderData(
            repo,
            customizationType
        )


}
