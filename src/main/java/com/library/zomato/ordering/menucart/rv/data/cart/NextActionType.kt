/*
 * Lists the actions the cart can take next. They run from login, phone, address and payment steps
 * to placing, retrying or forcing an order and closing the cart. Each constant carries no data or
 * behaviour of its own.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

/**
 * Ordinals and values() follow this declaration order, so a constant inserted in the middle shifts
 * the ordinal of every constant after it.
 */
enum class NextActionType {
    NONE,
    OPEN_LOGIN,
    OPEN_NEW_USER_FLOW,
    ADD_PHONE,
    ADD_ADDRESS,
    CHANGE_PHONE,
    UPDATE_ADDRESS,
    SELECT_ADDRESS,
    CHANGE_ADDRESS,
    ADD_PIN,
    ADD_PAYMENT,
    LINK_WALLET,
    CHANGE_PAYMENT,
    CHANGE_PAYMENT_FOR_OFSE,
    REMOVE_GIFT,
    CHANGE_PAYMENT_AFTER_INSTRUCTION_ADDED,
    CONTINUE_WITH_COD_FOR_INSTRUCTION,
    SHOW_CANCEL_AND_PLACE_ORDER,
    PLACE_ORDER,
    PLACE_ORDER_PAY_LATER, // PAY LATER
    CALCULATE_CART,
    RETRY_PLACE_ORDER,
    OPEN_PROMOS,
    OPEN_SPECIAL_INSTRUCTIONS,
    OPEN_ITEM_INSTRUCTIONS,
    OPEN_DIRECTIONS,
    RESET_TIP,
    MAKE_FORCED_ORDER,
    CLOSE_CART,
    REMOVE_NON_AVAILABLE_ITEMS,
    REMOVE_NON_AVAILABLE_ITEMS_AND_CLOSE_CART,
    REVERT_GOLD_UNLOCK,
    REVERT_GOLD_UNLOCK_AND_SHOW_PROMO,
    UNLOCK_GOLD,
    REMOVE_GOLD_MEMBERSHIP,
    REMOVE_CONTACT,
    REMOVE_PROMO,
    ADD_INSTRUCTION,
    REMOVE_INSTRUCTION_DATA,
    KYC_VERIFICATION_FLOW,
    EDIT_CUSTOMISATIONS,
    MENU_REPEAT,
    /** Places the order once the payment is confirmed (the dine sub-order cart). */
    PLACE_ORDER_PAYMENT_CONFIRM
}
