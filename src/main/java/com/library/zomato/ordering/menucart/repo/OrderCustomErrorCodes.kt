/*
 * Lists order and payment error cases, each giving a fixed code string and a message that ends
 * with " #" and that code. The TEMP_CART entries use codes 15001 to 15005 and the others 10009 to
 * 10012.
 */
package com.library.zomato.ordering.menucart.repo

import app.utils.ResourceHelper
import com.library.zomato.ordering.R

enum class OrderCustomErrorCodes {
    TEMP_CART_ERROR_DEFAULT{
        override fun errorCode() : String {
            return "15001"
        }

        override fun errorMessage(): String {
            // Loads the localized generic message from resources. DEFAULT_ERROR,
            // PAYMENTS_SDK_RETURNS_NULL and PAYMENTS_SDK_MAKE_PAYMENT_FAILURE build the same text,
            // so only the code tells them apart.
            return ResourceHelper.getString(R.string.error_message) + " #" + errorCode()
        }
    },
    TEMP_CART_ERROR_CALCULATE_API{
        override fun errorCode() : String {
            return "15002"
        }

        override fun errorMessage() : String {
            // Produces "Calculate Cart API Failure #15002"; this and the other fixed English texts
            // are not looked up from resources.
            return "Calculate Cart API Failure " + "#" + errorCode()
        }
    },
    TEMP_CART_ERROR_CALCULATE_API_PAYMENTS_NULL {
        override fun errorCode(): String {
            return "15003"
        }

        override fun errorMessage(): String {
            return "Calculate Cart API returning null Payments Data" + " #" + errorCode()
        }
    },
    TEMP_CART_ERROR_PAYMENTS_SDK_DEFAULT {
        override fun errorCode(): String {
            return "15004"
        }

        override fun errorMessage(): String {
            return "Payments SDK: DefaultPayments API Failure" + " #" + errorCode()
        }
    },
    TEMP_CART_ERROR_CALCULATE_API_CODE {
        override fun errorCode(): String {
            return "15005"
        }

        override fun errorMessage(): String {
            return "Calculate Cart Code Variable Failure" + " #" + errorCode()
        }
    },
    DEFAULT_ERROR {
        override fun errorCode() : String {
            return "10009"
        }

        override fun errorMessage(): String {
            return ResourceHelper.getString(R.string.error_message) + " #" + errorCode()
        }
    },
    CANCELLED_FROM_PAYMENTS_SDK {
        override fun errorCode() : String {
            return "10010"
        }

        override fun errorMessage(): String {
            return "Payment Cancelled" + " #" + errorCode()
        }
    },
    PAYMENTS_SDK_RETURNS_NULL {
        override fun errorCode() : String {
            return "10011"
        }

        override fun errorMessage(): String {
            return ResourceHelper.getString(R.string.error_message) + " #" + errorCode()
        }
    },
    PAYMENTS_SDK_MAKE_PAYMENT_FAILURE {
        override fun errorCode() : String {
            return "10012"
        }

        override fun errorMessage(): String {
            return ResourceHelper.getString(R.string.error_message) + " #" + errorCode()
        }
    };


    /**
     * Every constant overrides both methods, and each errorMessage appends its own errorCode, so
     * the suffix always matches the constant.
     */
    abstract fun errorMessage(): String

    abstract fun errorCode(): String

}
