/*
 * Builds named analytics events and sends them. createEvent makes an event that goes to Firebase
 * only unless told otherwise. Each track method then passes its own property list to
 * addDefaultProperties, which appends the SDK version and user id and dispatches at once. The
 * shared provider is read each time a property is built, so it should be set before anything is
 * tracked. The location and banner helpers only return property lists for callers to send
 * themselves.
 */
package f.b.analytics

import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties.*

object FwAnalytics {
    // While this is null, beneficiary name and SDK version are sent as "" and user id as null. The
    // value is read when properties are built, not when the event is created.
    var provider: UserInfoProvider? = null

    // The returned event is not sent until addDefaultProperties or track is called on it.
    fun createEvent(name: FwEventName, sendToFirebase: Boolean = true, sendToCleverTap: Boolean = false): FwAnalyticsEvent {
        return FwAnalyticsEvent().apply {
            eventName = name.eventName
            this.sendToFirebase = sendToFirebase
            this.sendToCleverTap = sendToCleverTap
        }
    }

    // Nothing is sent here. The beneficiary name comes first, so lat lands in Firebase slot 3 once
    // sent. A missing cafeteria name or page id stays null, which leaves its slot null.
    fun createLocationProperties(lat: Double, lng: Double, cafeteriaName: String? = null, pageId: String? = null): List<FwEventProperty> {
        return listOf(FwEventProperty.createBeneficiaryNameProperty(),
            FwEventProperty.create(SELECTED_CAFETERIA_NAME, cafeteriaName),
            FwEventProperty.create(SELECTED_LOCATION_LAT, lat),
            FwEventProperty.create(SELECTED_LOCATION_LONG, lng),
            FwEventProperty.create(CURRENT_PAGEID, pageId)
        )
    }

    // The timestamp is the current epoch milliseconds as a string, taken when this list is built
    // rather than when it is sent.
    fun createBannerProperties(
        bannerId: String?,
        bannerSortOrder: String?,
        bannerType: String?,
        countOfActiveBanners: String?
    ): List<FwEventProperty> {
        return listOf(
            FwEventProperty.create(BANNER_ID, bannerId),
            FwEventProperty.create(BANNER_SORT_ORDER, bannerSortOrder),
            FwEventProperty.create(BANNER_TYPE, bannerType),
            FwEventProperty.createBeneficiaryNameProperty(),
            FwEventProperty.create(COUNT_OF_ACTIVE_BANNERS, countOfActiveBanners),
            FwEventProperty.create(TIMESTAMP, System.currentTimeMillis().toString())
        )
    }

    // Firebase maps values by position, so this order fixes the slots: pageId is variable1. With
    // nine properties plus the two defaults, user id ends up in putVariable(11). A null
    // isPromotedItem is sent as "".
    fun trackAddItem(
        pageId: String,
        itemId: String,
        comboId: String,
        menuCategoryName: String,
        itemName: String,
        itemRank: Int,
        addedFrom: String,
        itemPrice: Double,
        isPromotedItem: String? = null
    ) {
        createEvent(name = FwEventName.ADD_ITEM_BUTTON_CLICK).addDefaultProperties(listOf(
            FwEventProperty.create(PAGEID, pageId),
            FwEventProperty.create(MENU_CATEGORY_NAME, menuCategoryName),
            FwEventProperty.create(ITEM_NAME, itemName),
            FwEventProperty.create(ITEM_RANK, itemRank),
            FwEventProperty.create(ADDED_FROM, addedFrom),
            FwEventProperty.create(ITEM_PRICE, itemPrice),
            FwEventProperty.create(ITEM_ID, itemId),
            FwEventProperty.create(COMBO_ID, comboId),
            FwEventProperty.create(IS_PROMOTED_ITEM, isPromotedItem ?: ""),
        ))
    }

    // The feedback text is the only property before the two defaults are appended.
    fun trackCovidMaskFeedback(feedback: String) {
        createEvent(name = FwEventName.COVID_MASK_FEEDBACK_CLICKED).addDefaultProperties(listOf(
            FwEventProperty.create(FEEDBACK, feedback),
        ))
    }

    // Every value is passed as a caller-supplied string, including the cart amount.
    fun trackOrderStatusPageOpen(orderId: String, multipleCounter: String, orderStatus: String, source: String, cartAmount: String) {
        createEvent(name = FwEventName.ORDER_STATUS_PAGE_OPEN).addDefaultProperties(listOf(
            FwEventProperty.create(ORDER_ID, orderId),
            FwEventProperty.create(MULTIPLE_COUNTER, multipleCounter),
            FwEventProperty.create(ORDER_DISPLAY_STATUS, orderStatus),
            FwEventProperty.create(SOURCE, source),
            FwEventProperty.create(CART_AMOUNT, cartAmount)
        ))
    }

    // This and the next two public methods differ only in event name and the optional rating, and
    // all three go through trackOrderStatusClick.
    fun trackOrderStatusEmailBillButtonClick(orderId: String, multipleCounter: String, orderStatus: String) =
        trackOrderStatusClick(FwEventName.ORDER_STATUS_EMAIL_BILL_BUTTON_CLICK, orderId, multipleCounter, orderStatus)

    fun trackOrderStatusViewDetailsButtonClick(orderId: String, multipleCounter: String, orderStatus: String) =
        trackOrderStatusClick(FwEventName.ORDER_STATUS_VIEW_DETAILS_BUTTON_CLICK, orderId, multipleCounter, orderStatus)

    fun trackOrderStatusRateButtonClick(orderId: String, multipleCounter: String, orderStatus: String, rating: String) =
        trackOrderStatusClick(FwEventName.ORDER_STATUS_RATE_BUTTON_CLICK, orderId, multipleCounter, orderStatus, rating)

    // listOfNotNull drops the rating when it is null. The view-details and email events then carry
    // three properties, so user id sits in variable5. The rate event carries four, so user id sits
    // in variable6.
    private fun trackOrderStatusClick(name: FwEventName, orderId: String, multipleCounter: String, orderStatus: String, rating: String? = null) {
        createEvent(name = name).addDefaultProperties(listOfNotNull(
            FwEventProperty.create(ORDER_ID, orderId),
            FwEventProperty.create(MULTIPLE_COUNTER, multipleCounter),
            FwEventProperty.create(ORDER_DISPLAY_STATUS, orderStatus),
            rating?.let { FwEventProperty.create(RATING, it) }
        ))
    }

    // Sends the event with only the SDK version and user id as properties.
    fun trackEvent(event: FwEventName) {
        createEvent(name = event).addDefaultProperties(emptyList())
    }

    // All six values are strings in a fixed order, so rating always occupies Firebase variable3.
    fun trackRateExperience(
        orderId: String,
        multipleCounter: String,
        rating: String,
        level1Tag: String,
        level2Tag: String,
        comment: String
    ) {
        createEvent(name = FwEventName.RATE_EXPERIENCE_SUBMIT_BUTTON_CLICK).addDefaultProperties(listOf(
            FwEventProperty.create(ORDER_ID, orderId),
            FwEventProperty.create(MULTIPLE_COUNTER, multipleCounter),
            FwEventProperty.create(RATING, rating),
            FwEventProperty.create(LEVEL_1_TAG, level1Tag),
            FwEventProperty.create(LEVEL_2_TAG, level2Tag),
            FwEventProperty.create(COMMENT, comment)
        ))
    }

    // Uses the same property order as trackAddItem, so add and remove events fill the same
    // Firebase slots. Only the event name differs.
    fun trackRemoveItem(
        pageId: String,
        itemId: String,
        comboId: String,
        menuCategoryName: String,
        itemName: String,
        itemRank: Int,
        addedFrom: String,
        itemPrice: Double,
        isPromotedItem: String? = null
    ) {
        createEvent(name = FwEventName.REMOVE_ITEM_BUTTON_CLICK).addDefaultProperties(listOf(
            FwEventProperty.create(PAGEID, pageId),
            FwEventProperty.create(MENU_CATEGORY_NAME, menuCategoryName),
            FwEventProperty.create(ITEM_NAME, itemName),
            FwEventProperty.create(ITEM_RANK, itemRank),
            FwEventProperty.create(ADDED_FROM, addedFrom),
            FwEventProperty.create(ITEM_PRICE, itemPrice),
            FwEventProperty.create(ITEM_ID, itemId),
            FwEventProperty.create(COMBO_ID, comboId),
            FwEventProperty.create(IS_PROMOTED_ITEM, isPromotedItem ?: ""),
        ))
    }

    // One property, so the defaults occupy variable2 and variable3.
    fun trackViewCart(currentPageId: String) {
        createEvent(name = FwEventName.VIEW_CART_BUTTON_CLICK).addDefaultProperties(listOf(
            FwEventProperty.create(CURRENT_PAGEID, currentPageId),
        ))
    }
}
