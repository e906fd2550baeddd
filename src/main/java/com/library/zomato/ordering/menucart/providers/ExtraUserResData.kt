/*
 * Holds optional user and restaurant identifiers as nullable strings that default to null, so
 * callers set only the fields they know.
 */
package com.library.zomato.ordering.menucart.providers

data class ExtraUserResData(val userPhone: String? = null,
                            val resID: String? = null,
                            val addressID: String? = null,
                            val vendorID: String? = null,
                            val vendorAuthKey: String? = null,
                            val selectedContactId: String? = null,
                            val userName: String? = null)
