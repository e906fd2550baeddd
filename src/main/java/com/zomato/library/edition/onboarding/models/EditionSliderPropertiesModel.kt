/*
 * Holds a slider's limits from JSON: max, step and the current value. It implements Serializable
 * so it can be written with Java serialization.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * value is the only var, so the position can change after parsing while max and step stay fixed.
 */
data class EditionSliderPropertiesModel(@SerializedName("max")
                                        @Expose
                                        val maxSteps: Int?,
                                        @SerializedName("step")
                                        @Expose
                                        val step: Int?,
                                        @SerializedName("value")
                                        @Expose
                                        var value: Int?): Serializable
