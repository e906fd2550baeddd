/*
 * Carries the toolbar title as Gson-mapped, Serializable text data; the title stays null when the
 * payload has no "title" key.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

class LorneVioV2ToolbarData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null) : Serializable
