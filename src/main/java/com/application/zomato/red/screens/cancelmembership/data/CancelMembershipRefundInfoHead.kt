/*
 * Holds the head of a refund info section, a nullable title and subtitle, kept Serializable along
 * with its enclosing section.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class CancelMembershipRefundInfoHead(
    @Expose@SerializedName("title")
    val title: TextData?,
    @Expose@SerializedName("subtitle")
    val subtitle: TextData?) : Serializable
