/*
 * Serializable pair of an identifier and a message text that Gson can read from JSON.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MenuCustomisationMessageInfo(@Expose
                                        @SerializedName("identifier")
                                        val instructionIdentifier: String?,
                                              @Expose
                                              @SerializedName("text")
                                              var message: String?): Serializable
