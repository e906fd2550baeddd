/*
 * Gson maps the JSON "sections" array onto tabs, which stays null when that key is absent.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GalvotroStarter(@Expose @SerializedName("sections") val tabs : List<ZLScheduleSection>?): Serializable
