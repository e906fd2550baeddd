/*
 * Lists the kinds of bottom sheet as enum constants, each returning from value() a string equal to
 * its own constant name. A nullable errorType field is carried by every constant, and three
 * error-type strings sit in the companion object.
 */
package com.zomato.zdatakit.restaurantModals

enum class BottomSheetType {
    MENU {
        override fun value(): String {
            return "MENU"
        }
    },
    MORE_INFO {
        override fun value(): String {
            return "MORE_INFO"
        }
    },
    HYGIENE_RATING {
        override fun value(): String {
            return "HYGIENE_RATING"
        }
    },
    TRANSPARENCY {
        override fun value(): String {
            return "TRANSPARENCY"
        }
    },
    PACKAGING_QUALITY {
        override fun value(): String {
            return "PACKAGING_QUALITY"
        }
    },
    INGREDIENT_QUALITY {
        override fun value(): String {
            return "INGREDIENT_QUALITY"
        }
    },
    HYPERPURE {
        override fun value(): String {
            return "HYPERPURE"
        }
    },
    MAP {
        override fun value(): String {
            return "MAP"
        }
    },
    VOTES {
        override fun value(): String {
            return "VOTES"
        }
    },
    TV_SHOW_DETAIL {
        override fun value(): String {
            return "TV_SHOW_DETAIL"
        }
    },
    ERROR {
        override fun value(): String {
            return "ERROR"
        }
    };

    /**
     * Enum constants are single shared instances, so a value set here on a constant such as ERROR
     * is seen by every holder of that constant until it is set again.
     */
    var errorType: String? = null

    /**
     * Each constant must override this; all current overrides return exactly the constant's name.
     */
    abstract fun value(): String

    companion object {

        const val ERROR_TYPE_GENERIC = "ERROR_GENERIC"
        const val ERROR_TYPE_MENU = "ERROR_MENU"
        const val ERROR_TYPE_REVIEW = "ERROR_REVIEW"
    }

}
