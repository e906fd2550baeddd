/*
 * Models the contacts response as Gson reads it. The outer object holds a header and a list of
 * sections, and each section nests a SectionHeader, its contact rows, a button and bottom text.
 * Every field is nullable with a null default, so a missing key leaves null instead of failing.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Response body of get_all_contacts: the screen header and the contact sections, each with its own
 * header, contacts, button and bottom text.
 */
class AllContactDetails(
    @Expose @SerializedName("header") val header: OrderForSomeOneHeaderData? = null,
    @Expose @SerializedName("results") val results: List<ContactSection>? = null,
) : Serializable {

    /**
     * Because every parameter has a default, Kotlin also generates a no-argument constructor. A
     * section whose JSON lacks a part keeps that part null, so readers must check each one.
     */
    class ContactSection(
        @Expose @SerializedName("header") val header: SectionHeader? = null,
        @Expose @SerializedName("items") val items: List<ContactSectionItem>? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null,
        @Expose @SerializedName("bottom_text") val bottomText: TextData? = null,
    ) : Serializable

    /**
     * Holds the title line above a section's contacts and an optional button beside it; either may
     * be null.
     */
    class SectionHeader(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null,
    ) : Serializable
}
