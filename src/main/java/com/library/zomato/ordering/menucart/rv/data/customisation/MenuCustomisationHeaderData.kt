/*
 * Header row model for the customisation sheet, built either field by field or straight from a
 * CustomizationViewModel through the secondary constructor; several fields are var, so the header
 * can be changed after it is built.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.healthy.data.NutritionData
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.cart.menu.CustomizationViewModel

data class MenuCustomisationHeaderData(
    val title: String,
    val subtitle1: String? = null,
    val subtitle: String? = null,
    var truncate: Boolean = true,
    val leftImages: List<FoodTag>? = null,
    val rating: ZMenuDishRating? = null,
    val tagData: TagData? = null,
    var nutrition: NutritionData? = null,
    var tagsList: List<TagData>? = null,
    var menuType: CustomizationType = CustomizationType.Menu,
    var resCardData: ResCardData? = null,
    val customizationHelperData: CustomizationHelperData?) : UniversalRvData {

    /**
     * Arguments map by position: the item description goes to subtitle1 and priceString goes to
     * subtitle, truncate starts true, and resCardData starts null.
     */
    constructor(repo: CustomizationViewModel, customizationType: CustomizationType) : this(
        repo.getItemName(),
        repo.getItemDesc(),
        repo.priceString,
        true,
        repo.foodTags,
        repo.dishRating,
        repo.tagData,
        repo.nutrition,
        repo.tagObjects,
        customizationType,
        null,
        repo.customizationHelperData)
}
