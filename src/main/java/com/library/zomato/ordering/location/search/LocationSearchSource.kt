/*
 * Names each screen that can open the location search, with a fixed string in source for each
 * constant. The strings differ from the constant names in wording and case; for example,
 * ORDER_CART carries "Delivery_Cart". So the string cannot be derived from the name, and valueOf
 * cannot look a constant up by it. Renaming a constant leaves its string as it is.
 */
package com.library.zomato.ordering.location.search

/**
 * Screen from which the location search was opened, with its string value in [source].
 */
enum class LocationSearchSource(val source: String) {
    APP_HOME("Home"),
    APP_LAUNCH("App_Launch"),
    APP_LAUNCH_CACHE("App_Launch_Cache"),
    EDIT_PROFILE("Consumer_Edit_Profile"),
    ADDRESS_BOOK("Location_Address_Book"),
    ORDER_CART("Delivery_Cart"),
    ORDER_CART_CHECKOUT("Delivery_Cart_Checkout"),
    ORDER_MENU("Delivery_Menu"),
    QUICK_MEALS_MENU("Quick_Meals_Menu"),
    QUICK_MEALS_CART("Quick_Meals_Cart"),
    NO_LOCATION("Location_Permission"),
    ORDER_HOME("Delivery_Home"),
    ORDER_SEARCH("Delivery_Search"),
    /**
     * Unlike most strings here, this one is lowercase; the strings follow no single case rule, so
     * they have to be compared exactly as written.
     */
    GROCERY_HOME("grocery_home"),
    TAKEAWAY_HOME("Pickup_Home"),
    TAKEAWAY_SEARCH("Pickup_Search"),
    FOR_YOU("Consumer_For_You"),
    NIGHTLIFE("Consumer_Night_Life"),
    COLLECTIONS("Consumer_Collections"),
    CONSUMER_SEARCH("Consumer_Search"),
    CONSUMER_GENERAL_SEARCH("Consumer_General_Search"),
    CONSUMER_SEARCH_RESULT("Consumer_Search_Results"),
    BRAND("Consumer_Brands"),
    CUISINES("Consumer_Cuisines"),
    EDITORIAL_VIDEOS("Consumer_Editorial_Videos"),
    TABLE_FINDER("Book_Table"),
    GOLD("Gold_Home"),
    GOLD_SEARCH("Gold_Search"),
    GOLD_DELIVERY("Gold_Delivery"),
    GOLD_DINEOUT("Gold_Dineout"),
    EVENTS("Consumer_Events"),
    ORDER_PROFILE("Order_Profile"),
    LOCATION_ERROR("Location_Error"),
    FOOD_AT_WORK("Food_At_Work"),
    EDITION_CARD("Edition_Card"),
    /**
     * The string "Invalid" is unrelated to the constant's name, so a search through entries by
     * source must use the string.
     */
    PAGE_INVALID("Invalid"),
    WATCH("Watch_Videos"),
    GALVOTRO("Galvotro"),
    ALCOBEV("Alocbev"),
    GIFTING("gifting"),
    NUTRITION_STORE("Nutrition_Store"),
    NUTRITION_CART("Nutrition_Cart"),
    /**
     * This string and the next are lowercase with underscores, unlike the capitalised strings
     * above.
     */
    LOCATION_CORRECTION_PROMPT("address_correction_prompt"),
    GENERIC_BOTTOMSHEET_PROMPT("generic_bottomsheet_prompt")
}
