/*
 * Carries the context for opening one item's customisation flow as a single Serializable value, so
 * it can be passed whole between screens or kept in saved state. Java serialization of an instance
 * succeeds only if every non-null nested value is itself serializable.
 */
package com.library.zomato.ordering.data

import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * Every parameter has a default, so callers name only what they know. addAction, filterVR, uuid,
 * customizationType and updateAll are vars that can change after construction, and like all
 * properties they feed equals, hashCode and copy.
 */
data class CustomizationHelperData(
    val itemId: String = "",
    val categoryId: String? = null,
    internal val menuName: String? = null,
    internal val categoryName: String? = null,
    val boxDetails: BoxDetails? = null,
    val action: Int = 0,
    val positionInRail: Int? = null,
    val trackingDishType: String? = null,
    val rank: Int? = null,
    val customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null,
    val menuTabId: String? = null,
    val isRecommendedItem: Boolean = false,
    val recommendedParentItemId: String? = null,
    val menuId: String? = null,
    val nextPageDataHealthy: NextPageDataHealthy? = null,
    val setupOnlineOrdering: Boolean = false,
    val actionItemData: Serializable? = null,
    val menuItem: UniversalRvData? = null,
    val position: Int? = null,
    var addAction: AddAction? = null,
    var filterVR: Boolean = false,
    var uuid: String? = null,
    var customizationType: CustomizationType = CustomizationType.Menu,
    var updateAll: Boolean = false,
    /** Units the customisation is opened for; the add-on sheet asks for one unit of the last used one. */
    val qty: Int = 1,
) : Serializable
