/*
 * Describes an instruction input row: identifier, title, placeholder and postback params, plus the
 * mutable instructionText, shouldBeFocusedAtStart and maxTextLength fields.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
import java.io.Serializable

/**
 * This is a plain class rather than a data class, so two instances are equal only if they are the
 * same object.
 */
class AddInstructionData(
    val identifier: String,
    val image: ImageData? = null,
    val title: TextData?,
    val subtitle1: TextData?,
    val placeholder: String?,
    var instructionText: String? = "",
    val isInactive: Boolean,
    val postbackParams: String?,
    var shouldBeFocusedAtStart: Boolean = false,
    var maxTextLength: Int? = null,
    val trackingData: TrackingData? = null,
    // Set for the delivery instruction field, whose input title describes what to write.
    val hasDescriptionField: Boolean = false
) : UniversalRvData, ActionHolder, Serializable
