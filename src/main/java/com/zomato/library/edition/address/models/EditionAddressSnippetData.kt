/*
 * Address list row model that extends a text snippet with a type tag, an address id and a disabled
 * flag, and answers its four spacing values by passing the row itself to calls on um.
 */
package com.zomato.library.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import f.j.b.f.h.a.um
import java.io.Serializable

class EditionAddressSnippetData : TextSnippetType10Data(), SpacingConfigurationHolder, Serializable {
    @Expose
    @SerializedName("type")
    val type: String? = null
    @Expose
    @SerializedName("address_id")
    val addressID: Int? = null
    /**
     * Starts as false, so rows whose payload has no disabled key stay enabled.
     */
    @Expose
    @SerializedName("disabled")
    val isDisabled: Boolean = false
    override val bottomSpacing: Int
        get() = um.f1(this)
    override val leftSpacing: Int
        get() = um.y1(this)
    override val rightSpacing: Int
        get() = um.I1(this)
    override val topSpacing: Int
        get() = um.P1(this)
    override var spacingConfiguration: SpacingConfiguration? = null
}
