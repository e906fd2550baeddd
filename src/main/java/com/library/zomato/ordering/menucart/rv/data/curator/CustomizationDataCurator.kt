/*
 * Declares the set of hooks that turn a ZMenuItem into rows for the customization list. The
 * curate* hooks default to null, so an implementation overrides only the sections it shows and the
 * caller skips any null result. Carousel, header, tag lookup and section-option building have no
 * default, so every implementation has to provide them.
 */
package com.library.zomato.ordering.menucart.rv.data.curator

import app.cart.menu.CustomizationViewModel
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import restaurant.photo.carousel.CarouselData2
import restaurant.photo.carousel.CarouselHost

interface CustomizationDataCurator {
    /**
     * A null default means this section is left out unless an implementation overrides the hook.
     */
    fun curateDisclaimerTagsEmptySnippetData(item: ZMenuItem): EmptySnippetData? = null
    fun curateDisclaimerTagsZTextViewItemRendererData(item: ZMenuItem): List<ZTextViewItemRendererData>? = null
    fun curateFoodLegendsTagLayoutDataType4(item: ZMenuItem): TagLayoutDataType4? = null
    fun curateFoodLegendsZTextViewItemRendererData(item: ZMenuItem): ZTextViewItemRendererData? = null
    fun curateInfoTagsTagLayoutDataType4(item: ZMenuItem): TagLayoutDataType4? = null
    fun curateSecondarySlugs(item: ZMenuItem): TagLayoutDataType4? = null
    fun curateSeparator(): SeparatorItemData? = null
    fun curateSpecialInstructions(item: ZMenuItem): TextFieldData? = null
    /**
     * Has no default; builds carousel data from a list of media and an index into it.
     */
    fun getCarouselData(media: ArrayList<Media>, index: Int): CarouselData2
    fun getCustomizationHeaderData(
        repo: CustomizationViewModel,
        customizationType: CustomizationType
    ): MenuCustomisationHeaderData
    /**
     * The return type is nullable, so an implementation can return no carousel for an item.
     */
    fun getMenuCustomisationsCarouselData(
        item: ZMenuItem,
        index: Int,
        host: CarouselHost
    ): MenuCustomisationsCarouselData?
    fun getTags(tags: List<String>): List<FoodTag>?
    fun addSectionOptionData(
        item: ZMenuItem,
        sectionData: ZMenuItem,
        customizationType: CustomizationType,
        list: MutableList<UniversalRvData>,
        repo: CustomizationViewModel,
        showHeader: Boolean? = null
    )
}
