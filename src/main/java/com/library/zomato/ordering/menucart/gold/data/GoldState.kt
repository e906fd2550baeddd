/*
 * Lists the gold unlock states, each paired with the string it is matched by, plus integer codes
 * for actions and sources and a lookup from a string to a state.
 */
package com.library.zomato.ordering.menucart.gold.data

enum class GoldState(val state: String) {
    UNLOCK_UNAVAILABLE("UNLOCK_UNAVAILABLE"),
    UNLOCK_HIDDEN("UNLOCK_HIDDEN"),
    UNLOCK_VISIBLE("UNLOCK_VISIBLE"),
    UNLOCK_IN_PROGRESS("UNLOCK_IN_PROGRESS"),
    UNLOCK_COMPLETED("UNLOCK_COMPLETED"),
    /**
     * This constant shares its string with UNLOCK_COMPLETED, so getState never returns it and it
     * can only be used directly.
     */
    UNLOCK_COMPLETED_BUT_HIDDEN("UNLOCK_COMPLETED"),
    UNLOCK_REMOVED_DUE_TO_SALT("UNLOCK_REMOVED_DUE_TO_SALT"),
    ADD_MEMBERSHIP("ADD_MEMBERSHIP"),
    INVALID("");

    companion object {
        const val ACTION_CLICK = 0
        const val ACTION_CANCEL_UNLOCK = 1
        const val ACTION_COMPLETE_UNLOCK = 2

        const val SOURCE_MENU_FAB = 0
        const val SOURCE_MENU_CARD = 1
        const val SOURCE_CART_CARD = 2
        const val SOURCE_CART_MODIFY = 3
        const val SOURCE_UNLOCK_DIALOG = 4
        const val SOURCE_MEMBERSHIP_ADDED = 5
        const val SOURCE_MEMBERSHIP_REMOVED = 6
        const val SOURCE_CART_POPUP = 7
        const val SOURCE_MENU_SNACK_BAR = 8
        const val SOURCE_CART_SNACK_BAR = 9

        @Retention(AnnotationRetention.SOURCE)
        annotation class Action

        @Retention(AnnotationRetention.SOURCE)
        annotation class Source

        /**
         * Scans values() in declaration order and returns the first case-insensitive match, so
         * "unlock_completed" yields UNLOCK_COMPLETED; null or unmatched input yields INVALID.
         */
        fun getState(state: String?) =
            values().find { it.state.equals(state, ignoreCase = true) } ?: INVALID
    }
}
