/*
 * Lowercase type strings that the APIData deserialiser matches to pick a payload class.
 */
package com.library.zomato.ordering.searchv14.data

object APITypes {
    const val TYPE_AUTOSUGGESTION_API = "autosuggestion_api"
    const val TYPE_BLANK_STATE_API = "blank_state_api"
}
