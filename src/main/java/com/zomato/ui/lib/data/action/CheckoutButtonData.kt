/*
 * Holds the checkout button's item placeholder, read from the "item_placeholder" key and
 * Serializable like its parent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckoutButtonData(@Expose @SerializedName("item_placeholder") val itemPlaceholder: ItemPlaceholderData?) : Serializable
