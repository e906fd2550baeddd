/*
 * Describes one schedule tab as an optional title with an optional list of sections, both parsed
 * by Gson.
 */
package galvotro.schedule.data

import com.application.zomato.galvotro.v2.data.ZLScheduleSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

data class ZLScheduleTabData(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("sections")
    @Expose
    val sections: List<ZLScheduleSection>?
)
